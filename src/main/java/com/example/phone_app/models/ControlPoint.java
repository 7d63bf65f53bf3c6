package com.example.phone_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.example.phone_app.R;

/**
 * One control point of a subject: its title and the mark for it.
 */
public class ControlPoint implements Parcelable {
    private final String name;
    private final String mark;

    public ControlPoint(String name, String mark) {
        this.name = name;
        this.mark = mark;
    }

    protected ControlPoint(Parcel in) {
        name = in.readString();
        mark = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ControlPoint> CREATOR = new Creator<ControlPoint>() {
        @Override
        public ControlPoint createFromParcel(Parcel in) {
            return new ControlPoint(in);
        }

        @Override
        public ControlPoint[] newArray(int size) {
            return new ControlPoint[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getMark() {
        return mark;
    }

    /**
     * A mark above zero is green, zero or below is red, and a mark that is not a number (an
     * absence) is grey.
     */
    public int getMarkColorId() {
        try {
            return Double.parseDouble(mark) > 0 ? R.color.greenMark : R.color.redMark;
        } catch (NumberFormatException e) {
            return R.color.greyMark;
        }
    }
}
