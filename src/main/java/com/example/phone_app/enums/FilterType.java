/*
 * Three filter kinds, each carrying a lowercase plural short name returned by getShortName.
 */
package com.example.phone_app.enums;

public enum FilterType {
    CLASSROOM("classrooms"),
    TEACHER("teachers"),
    GROUP("groups");
    private final String shortName;

    FilterType(String filterType) {
        this.shortName = filterType;
    }

    public String getShortName() {
        return shortName;
    }
}
