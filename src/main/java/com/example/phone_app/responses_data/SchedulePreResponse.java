/*
 * Response holding three string-to-string maps, for classrooms, teachers and groups, which the
 * getters return as stored.
 */
package com.example.phone_app.responses_data;

import java.util.Map;

public class SchedulePreResponse extends BaseResponse {
    private final Map<String, String> classrooms;
    private final Map<String, String> teachers;
    private final Map<String, String> groups;

    /**
     * The message-only form leaves all three maps null, so callers must check for null before
     * reading them.
     */
    public SchedulePreResponse(String message) {
        super(message);
        this.classrooms = null;
        this.teachers = null;
        this.groups = null;
    }

    public SchedulePreResponse(String message, Map<String, String> classrooms, Map<String, String> teachers, Map<String, String> groups) {
        super(message);
        this.classrooms = classrooms;
        this.teachers = teachers;
        this.groups = groups;
    }

    public Map<String, String> getClassrooms() { return classrooms; }

    public Map<String, String> getTeachers() { return teachers; }

    public Map<String, String> getGroups() { return groups; }
}
