/*
 * Links each weekday from Monday to Saturday to a string resource for its name and to its
 * java.util.Calendar day constant; Sunday has no constant here.
 */
package com.example.phone_app.enums;

import com.example.phone_app.R;

import java.util.Calendar;

public enum WeekDay {
    MON(R.string.monday, Calendar.MONDAY),
    TUE(R.string.tuesday, Calendar.TUESDAY),
    WED(R.string.wednesday, Calendar.WEDNESDAY),
    THU(R.string.thursday, Calendar.THURSDAY),
    FRI(R.string.friday, Calendar.FRIDAY),
    SAT(R.string.saturday, Calendar.SATURDAY);


    private final int resId;
    /**
     * num holds the Calendar value, so MON is 2 and SAT is 7, which equals ordinal() plus 2.
     */
    private final int num;

    WeekDay(int resId, int num) {
        this.resId = resId;
        this.num = num;
    }

    public int getResId() {
        return this.resId;
    }

    public int getNum() {
        return this.num;
    }
}
