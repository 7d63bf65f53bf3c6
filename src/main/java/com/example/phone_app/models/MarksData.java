/*
 * Immutable holder pairing a student name and a boxed current flag with one Subject; getCurrent
 * returns whatever Boolean was passed in, null included.
 */
package com.example.phone_app.models;

public class MarksData {
    private final String student_name;
    private final Boolean isCurrent;

    private final Subject subject;

    public MarksData(String student_name, Boolean isCurrent, Subject subject) {
        this.student_name = student_name;
        this.isCurrent = isCurrent;
        this.subject = subject;
    }

    public String getStudent_name() {
        return student_name;
    }

    public Boolean getCurrent() {
        return isCurrent;
    }

    public Subject getSubject() {
        return subject;
    }
}
