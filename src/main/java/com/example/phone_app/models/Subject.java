/*
 * Holds one subject's named control-point marks, built from a name-to-mark map, with a total mark
 * picked from that list and a color resource chosen from the total. toMap and fromMap convert
 * lists of subjects to and from nested maps, keeping order through LinkedHashMap. The Parcel
 * constructor and writeToParcel carry the name and points. total_mark is never written to the
 * parcel; both constructors recompute it from points, so points must be assigned first.
 */
package com.example.phone_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.example.phone_app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Subject implements Parcelable {

    private final String name;
    private final List<ControlPoint> points;
    private final String total_mark;

    public Subject(String name, Map<String, String> points_dict) {
        this.name = name;
        // Point order follows the given map's iteration order, which decides the entry that
        // extractTotalMark picks.
        this.points = extractControlPoints(points_dict);
        this.total_mark = extractTotalMark();
    }

    protected Subject(Parcel source) {
        this.name = source.readString();
        this.points = source.createTypedArrayList(ControlPoint.CREATOR);
        this.total_mark = extractTotalMark();
    }

    // The total mark is the third control point from the end
    protected String extractTotalMark() {
        // With points a, b, c, d the size is 4, the index is 1 and the mark of b is returned; with
        // fewer than three points the total is "0.0".
        if (points.size() >= 3) {
            ControlPoint controlPoint = points.get(points.size() - 3);
            return controlPoint.getMark();
        }
        return "0.0";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(points);
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new Subject(source);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };

    public String getName() {
        return name;
    }
    public String getTotal_mark() {
        return total_mark;
    }
    public List<ControlPoint> getPoints() { return points; }

    public int getMarkColorId() {
        try {
            double mark = Double.parseDouble(total_mark);
            // Bands are below 20 red, 20 up to but not including 40 yellow, and 40 and above
            // green. For example "35.5" gives yellow and the "0.0" fallback gives red, while text
            // that does not parse as a double gives grey.
            if (mark < 20)
                return R.color.redMark;
            else if (mark >= 20 && mark < 40)
                return R.color.yellowMark;
            else
                return R.color.greenMark;
        } catch (NumberFormatException e) {
            return R.color.greyMark;
        }
    }

    public static Map<String, Map<String, String>> toMap(List<Subject> subjectList) {
        Map<String, Map<String, String>> subjectMap = new LinkedHashMap<>();

        for (Subject subject : subjectList) {
            Map<String, String> pointsMap = new LinkedHashMap<>();
            for (ControlPoint point : subject.points) {
                pointsMap.put(point.getName(), point.getMark());
            }
            // A repeated subject name overwrites the earlier entry's points but keeps its original
            // position; repeated point names inside one subject behave the same way.
            subjectMap.put(subject.getName(), pointsMap);
        }

        return subjectMap;
    }
    /**
     * Each entry goes through the public constructor, so total marks are recomputed; list order
     * follows the map's iteration order.
     */
    public static List<Subject> fromMap(Map<String, Map<String, String>> subjectMap) {
        List<Subject> result = new ArrayList<>();

        for (Map.Entry<String, Map<String, String>> subjectEntry : subjectMap.entrySet()) {
            String subject_name = subjectEntry.getKey();
            Map<String, String> points = subjectEntry.getValue();
            Subject subject = new Subject(subject_name, points);
            result.add(subject);
        }

        return result;
    }
    static List<ControlPoint> extractControlPoints(Map<String, String> points_dict) {
        List<ControlPoint> controlPoints = new ArrayList<>();

        // Each entry becomes one ControlPoint in the map's iteration order; an empty map gives an
        // empty list.
        for (Map.Entry<String, String> pointEntry : points_dict.entrySet()) {
            String point_name = pointEntry.getKey();
            String point_mark = pointEntry.getValue();

            ControlPoint controlPoint = new ControlPoint(point_name, point_mark);
            controlPoints.add(controlPoint);
        }

        return controlPoints;
    }
}
