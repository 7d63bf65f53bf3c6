/*
 * Binds a list of Subject objects to RecyclerView cards. onCreateViewHolder inflates card_subject
 * and keeps its name and mark views in a ViewHolder, and onBindViewHolder fills those views for
 * one position. The list and the context are kept as given, not copied, so the cards follow
 * whatever the caller's list holds when the adapter is notified. Each bind also sets a click
 * listener that starts PointsActivity with that Subject as an extra, and plays the fall-in
 * animation.
 */
package com.example.phone_app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.PointsActivity;
import com.example.phone_app.R;
import com.example.phone_app.models.Subject;

import java.util.List;

/**
 * Lists subjects, one card per subject with its name and total mark. Tapping a card opens its
 * points.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {

    /**
     * Read on every bind and on every count query; the adapter never edits it.
     */
    private final List<Subject> subjects;
    /**
     * Used to resolve the mark colour, load the card animation and start PointsActivity.
     */
    private final Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView mark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            mark = itemView.findViewById(R.id.mark);
        }
    }

    public SubjectAdapter(List<Subject> subjects, Context context) {
        this.subjects = subjects;
        this.context = context;
    }

    @NonNull
    @Override
    public SubjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectAdapter.ViewHolder holder, int position) {
        Subject subject = subjects.get(position);
        holder.name.setText(subject.getName());
        holder.mark.setText(subject.getTotal_mark());
        // The colour id comes from the Subject itself; for example, the home test expects a total
        // of 25.5 in yellowMark.
        holder.mark.setTextColor(context.getColor(subject.getMarkColorId()));

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PointsActivity.class);
            // The Subject travels under the key "subject", and the points screen must read it with
            // the same key.
            intent.putExtra("subject", subject);
            context.startActivity(intent);
        });

        // Loaded and started on every bind, so a recycled card animates again when it is rebound,
        // not only when it first shows.
        Animation fallDownAnimation = AnimationUtils.loadAnimation(context, R.anim.item_fall_in);
        holder.itemView.startAnimation(fallDownAnimation);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
