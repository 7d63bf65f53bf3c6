/*
 * Response carrying a schedule as a map of maps whose values are lists of string lists, plus an
 * integer week value.
 */
package com.example.phone_app.responses_data;

import java.util.List;
import java.util.Map;

public class ScheduleFilterResponse extends BaseResponse {
    private final Integer week_data;
    private final Map<String, Map<String, List<List<String>>>> schedule;

    public ScheduleFilterResponse(String message) {
        super(message);
        this.schedule = null;
        this.week_data = null;
    }

    public ScheduleFilterResponse(String message, Map<String, Map<String, List<List<String>>>> schedule, int week_data) {
        super(message);
        this.schedule = schedule;
        this.week_data = week_data;
    }

    public Map<String, Map<String, List<List<String>>>> getSchedule() { return schedule; }

    /**
     * Unboxes the stored Integer, so call it only on responses built with the full constructor,
     * because the message-only form stores null.
     */
    public int getWeek_data() { return week_data; }
}
