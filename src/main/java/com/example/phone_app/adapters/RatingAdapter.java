/*
 * Renders a ranked list of RatingStudent entries, each row showing number, name, rating mark and,
 * in one mode, the group name. The isGroup flag is fixed at construction and hides the group
 * column for every row when true. The current user's row is marked by the color of the name. Rows
 * replay a fall-in animation on each bind.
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
import com.example.phone_app.models.RatingStudent;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ViewHolder>{

    private final List<RatingStudent> students;
    private final Context context;
    /**
     * When true, every row hides group_name. When false, every row shows it with that student's
     * group.
     */
    private final Boolean isGroup;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView num;
        TextView student_name;
        TextView student_mark;
        TextView group_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.student_num);
            student_name = itemView.findViewById(R.id.student_name);
            student_mark = itemView.findViewById(R.id.student_mark);
            group_name = itemView.findViewById(R.id.group_name);
        }
    }

    public RatingAdapter(List<RatingStudent> students, Context context, Boolean isGroup) {
        this.students = students;
        this.context = context;
        this.isGroup = isGroup;
    }

    @NonNull
    @Override
    public RatingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_student_rating, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RatingAdapter.ViewHolder holder, int position) {
        RatingStudent student = students.get(position);
        holder.num.setText(student.getNum());
        holder.student_name.setText(student.getName());
        // Both branches set a color because holders are recycled. Without the black branch, a
        // reused row could keep the user's highlight.
        if (student.isUser()) {
            holder.student_name.setTextColor(context.getColor(R.color.weekDayTitle));
        } else {
            holder.student_name.setTextColor(context.getColor(R.color.black));
        }
        holder.student_mark.setText(student.getRatingMark());
        // GONE removes the group column from layout entirely, so it takes no space, rather than
        // leaving a blank gap.
        if (isGroup) {
            holder.group_name.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because the holder may come from a recycled row.
            holder.group_name.setVisibility(View.VISIBLE);
            holder.group_name.setText(student.getGroupName());
        }

        // Replayed on every bind, including rebinds of rows scrolled back into view.
        Animation fallDownAnimation = AnimationUtils.loadAnimation(context, R.anim.item_fall_in);
        holder.itemView.startAnimation(fallDownAnimation);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }
}
