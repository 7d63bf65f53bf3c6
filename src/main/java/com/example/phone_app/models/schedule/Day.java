/*
 * Builds the card view for one weekday of a schedule. render inflates the day card, titles and
 * colours its header, then shows either one centred placeholder text or one row per Record, each
 * row built by that Record's own render. isEmpty decides which branch runs, by asking each Record
 * whether it holds any data.
 */
package com.example.phone_app.models.schedule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.phone_app.R;
import com.example.phone_app.enums.WeekDay;

import java.util.Calendar;
import java.util.List;

public class Day {
    private final WeekDay weekDay;
    private final List<Record> records;

    public Day(WeekDay weekDay, List<Record> records) {
        this.weekDay = weekDay;
        this.records = records;
    }

    public View render(Context context, Boolean isCurrentWeek) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dayView = layoutInflater.inflate(R.layout.card_week_day, null);

        TextView weekDayView = dayView.findViewById(R.id.week_day);
        weekDayView.setPadding(0, 15, 0, 15);
        Calendar calendar = Calendar.getInstance();
        int currentDayNum = calendar.get(Calendar.DAY_OF_WEEK);

        weekDayView.setText(context.getString(weekDay.getResId()));
        // Calendar.DAY_OF_WEEK counts Sunday as 1 through Saturday as 7, so the header is
        // highlighted only when WeekDay's number uses that scale and matches today. isCurrentWeek
        // is unboxed here, so it must be non-null.
        if (isCurrentWeek && weekDay.getNum() == currentDayNum) {
            weekDayView.setBackgroundColor(context.getColor(R.color.currentDay));
        } else {
            weekDayView.setBackgroundColor(context.getColor(R.color.weekDayTitle));
        }

        LinearLayout records_layout = dayView.findViewById(R.id.records_layout);
        // An empty day still gets its card and title. The placeholder takes the place of all rows,
        // and the early return skips the loop.
        if (isEmpty()) {
            TextView notData = new TextView(context);

            notData.setText(context.getText(R.string.not_schedule_data));
            notData.setGravity(Gravity.CENTER);
            notData.setTextColor(context.getColor(R.color.black));
            notData.setTextSize(15);
            notData.setTypeface(null, Typeface.BOLD);

            records_layout.addView(notData);
            return dayView;
        }

        for (int i = 0; i<records.size(); i++) {
            Record record = records.get(i);
            // Rows alternate background by position: index 0 uses evenDay, 1 uses oddDay, 2 uses
            // evenDay again. The stripes restart on every day card.
            int colorId = i % 2 == 0 ? R.color.evenDay : R.color.oddDay;
            records_layout.addView(record.render(context, context.getColor(colorId)));
        }

        return dayView;
    }

    /**
     * Returns true for an empty list and when every record reports empty. A single record with
     * data makes the whole day render all its rows, including any empty ones among them.
     */
    public boolean isEmpty() {
        for (Record record : records) {
            if (!record.isEmpty()) return false;
        }
        return true;
    }
}
