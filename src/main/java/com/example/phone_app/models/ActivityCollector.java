package com.example.phone_app.models;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open screen, so that a language change can recreate all of them.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Works on a copy, because a recreated screen removes itself and its new instance adds itself.
     */
    public static void recreateAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.recreate();
        }
    }
}
