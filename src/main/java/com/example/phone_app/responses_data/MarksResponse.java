/*
 * Response with a message, a name, a last-update string and a two-level subjects map whose inner
 * values are strings.
 */
package com.example.phone_app.responses_data;

import androidx.annotation.NonNull;

import java.util.Map;

public class MarksResponse extends BaseResponse {
    private final String name;
    private final String last_update;
    private final Map<String, Map<String, String>> subjects;

    /**
     * The message-only form leaves all three fields null.
     */
    public MarksResponse(String message) {
        super(message);
        this.name = null;
        this.last_update = null;
        this.subjects = null;
    }

    public MarksResponse(String message, String name, String last_update, Map<String, Map<String, String>> subjects) {
        super(message);
        this.name = name;
        this.last_update = last_update;
        this.subjects = subjects;
    }

    public String getName() {
        return name;
    }

    /**
     * Exposes the last_update field under a camel-case getter name.
     */
    public String getLastUpdate() {
        return last_update;
    }

    public Map<String, Map<String, String>> getSubjects() {
        return subjects;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes the inherited message and every field, and the subjects map prints through
        // Map.toString.
        return "DataResponse{" +
                "message='" + super.getMessage() + '\'' +
                ", name='" + name + '\'' +
                ", last_update='" + last_update + '\'' +
                ", subjects=" + subjects +
                '}';
    }
}
