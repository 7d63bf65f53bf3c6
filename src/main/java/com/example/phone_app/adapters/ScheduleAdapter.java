/*
 * Shows one card per Day of a week schedule. Each Day builds its own content view through render,
 * which gets the context and whether this week is the current one. The adapter then places that
 * view in the card's records_layout container. The same isCurrentWeek value is used for every day
 * this adapter shows.
 */
package com.example.phone_app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.R;
import com.example.phone_app.models.schedule.Day;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    private final List<Day> days;
    private final Context context;
    /**
     * The Boolean passed to the constructor is unboxed into this primitive and handed unchanged to
     * each Day.render call.
     */
    private final boolean isCurrentWeek;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout container;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.records_layout);
        }
    }

    public ScheduleAdapter(List<Day> days, Context context, Boolean isCurrentWeek) {
        this.days = days;
        this.context = context;
        this.isCurrentWeek = isCurrentWeek;
    }

    @NonNull
    @Override
    public ScheduleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_week_day, parent, false);
        return new ScheduleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleAdapter.ViewHolder holder, int position) {
        Day day = days.get(position);
        // A recycled holder still contains the previous day's view. Clearing it first keeps days
        // from stacking inside one card.
        holder.container.removeAllViews();
        // A new day view is built on each bind rather than reused, so render runs again whenever a
        // card is rebound.
        holder.container.addView(day.render(context, isCurrentWeek));

        Animation fallDownAnimation = AnimationUtils.loadAnimation(context, R.anim.item_fall_in);
        holder.itemView.startAnimation(fallDownAnimation);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
