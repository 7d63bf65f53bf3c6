/*
 * Response holding a message and a three-level map with string keys and string values at the
 * deepest level. getStudents returns the map as stored.
 */
package com.example.phone_app.responses_data;

import java.util.Map;

public class GroupMarksResponse extends BaseResponse {
    private final Map<String, Map<String, Map<String, String>>> students;

    /**
     * The message-only form leaves students null.
     */
    public GroupMarksResponse(String message) {
        super(message);
        this.students = null;
    }

    public GroupMarksResponse(String message, Map<String, Map<String, Map<String, String>>> students) {
        super(message);
        this.students = students;
    }

    public Map<String, Map<String, Map<String, String>>> getStudents() {
        return students;
    }
}
