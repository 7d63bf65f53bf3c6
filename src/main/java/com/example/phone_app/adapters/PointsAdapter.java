/*
 * Lists the control points of one Subject, each row showing the point's name and its mark in a
 * color. The adapter holds the Subject itself, so getItemCount and every bind read
 * subject.getPoints() afresh. Rows replay a fall-in animation on each bind.
 */
package com.example.phone_app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.R;
import com.example.phone_app.models.ControlPoint;
import com.example.phone_app.models.Subject;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.ViewHolder> {

    /**
     * Source of all rows: position n binds subject.getPoints().get(n).
     */
    private final Subject subject;
    /**
     * Used for color lookups and loading the animation. Inflation uses the parent's own context
     * instead.
     */
    private final Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView point;
        TextView mark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            point = itemView.findViewById(R.id.name);
            mark = itemView.findViewById(R.id.mark);
        }
    }

    public PointsAdapter(Subject subject, Context context) {
        this.subject = subject;
        this.context = context;
    }

    @NonNull
    @Override
    public PointsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointsAdapter.ViewHolder holder, int position) {
        ControlPoint point = subject.getPoints().get(position);
        holder.point.setText(point.getName());
        // An empty mark string is shown as "0.0" in redMark. Any other mark is shown as its own
        // text in the color id that the point supplies.
        if (point.getMark().isEmpty()){
            holder.mark.setText("0.0");
            holder.mark.setTextColor(context.getColor(R.color.redMark));
        } else {
            holder.mark.setText(point.getMark());
            holder.mark.setTextColor(context.getColor(point.getMarkColorId()));
        }
        // Clears any click listener, so every row, including a recycled one, stays non-clickable.
        holder.itemView.setOnClickListener(null);

        Animation fallDownAnimation = AnimationUtils.loadAnimation(context, R.anim.item_fall_in);
        holder.itemView.startAnimation(fallDownAnimation);
    }

    @Override
    public int getItemCount() {
        return subject.getPoints().size();
    }
}
