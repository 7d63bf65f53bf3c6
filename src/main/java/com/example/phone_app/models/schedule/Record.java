/*
 * Holds one schedule row of six strings and turns it into a horizontal LinearLayout with one
 * centred TextView per field. render fixes the column order and relative widths, and renderText
 * applies the shared cell styling. isEmpty lets the owning day decide whether to draw rows at all.
 */
package com.example.phone_app.models.schedule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class Record {
    private final String lessonNum;
    private final String subject;
    private final String subGroup;
    private final String lessonType;
    private final String teacher;
    private final String classroom;

    public Record(String lessonNum, String subject, String subGroup, String lessonType, String teacher, String classroom) {
        this.lessonNum = lessonNum;
        this.subject = subject;
        this.subGroup = subGroup;
        this.lessonType = lessonType;
        this.teacher = teacher;
        this.classroom = classroom;
    }

    /**
     * backColor is a resolved colour int, not a resource id.
     */
    public LinearLayout render(Context context, int backColor) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        container.setBackgroundColor(backColor);

        // Weights 1, 6, 1, 2, 3, 2 sum to 15, so the subject column gets 6/15 of the row and the
        // lesson number 1/15. Only the first and last cells ask for wider outer padding, which
        // gives the row a margin at both edges.
        container.addView(renderText(context, lessonNum, 1f, true, true, false));
        container.addView(renderText(context, subject, 6f, true, false, false));
        container.addView(renderText(context, subGroup, 1f, false, false, false));
        container.addView(renderText(context, lessonType, 2f, false, false, false));
        container.addView(renderText(context, teacher, 3f, false, false, false));
        container.addView(renderText(context, classroom, 2f, false, false, true));

        return container;
    }

    /**
     * A zero width with a weight makes LinearLayout split horizontal space by weight rather than
     * by text length. Padding is in pixels: 15 on a requested outer side and 5 otherwise. Text
     * size 16 is in scaled pixels.
     */
    private TextView renderText(Context context, String content, float width, Boolean bold, Boolean leftPadding, Boolean rightPadding) {
        TextView widget = new TextView(context);
        widget.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, width));
        widget.setText(content);
        widget.setGravity(Gravity.CENTER);
        widget.setPadding(leftPadding ? 15 : 5, 15, rightPadding ? 15 : 5, 15);
        widget.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        widget.setTextColor(context.getColor(android.R.color.black));
        widget.setTextSize(16);
        return widget;
    }

    /**
     * lessonNum is ignored, so a row that carries only a lesson number still counts as empty. The
     * other five fields must be non-null for this check.
     */
    public boolean isEmpty() {
        return subject.isEmpty() && subGroup.isEmpty() && lessonType.isEmpty() && teacher.isEmpty() && classroom.isEmpty();
    }

    @NonNull
    @Override
    public String toString() {
        // Joins all six fields with single spaces, so an empty field leaves a double space.
        return lessonNum + " " + subject + " " + subGroup + " " + lessonType + " " + teacher + " " + classroom;
    }
}
