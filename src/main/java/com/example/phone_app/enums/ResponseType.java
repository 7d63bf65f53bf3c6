/*
 * Five constants naming the kinds of response the app distinguishes, from LOGIN to
 * SCHEDULE_FILTER.
 */
package com.example.phone_app.enums;

public enum ResponseType {
    LOGIN,
    MARKS_DATA,
    GROUP_DATA,
    SCHEDULE_PRE,
    SCHEDULE_FILTER
}
