/*
 * Immutable record of a student's number, name, rating mark and group name, plus an isUser flag.
 * It implements Parcelable so it can travel in a Bundle or Intent. All values are strings except
 * the flag, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.example.phone_app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RatingStudent implements Parcelable {
    private final String num;
    private final String name;
    private final String ratingMark;
    private final String groupName;
    private final boolean isUser;

    public RatingStudent(String num, String name, String ratingMark, String groupName, boolean isUser) {
        this.num = num;
        this.name = name;
        this.ratingMark = ratingMark;
        this.groupName = groupName;
        this.isUser = isUser;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side
     * shifts every value into the wrong field.
     */
    protected RatingStudent(Parcel in) {
        num = in.readString();
        name = in.readString();
        ratingMark = in.readString();
        groupName = in.readString();
        // The boolean travels as a byte: 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isUser = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(num);
        dest.writeString(name);
        dest.writeString(ratingMark);
        dest.writeString(groupName);
        dest.writeByte((byte) (isUser ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<RatingStudent> CREATOR = new Creator<RatingStudent>() {
        @Override
        public RatingStudent createFromParcel(Parcel in) {
            return new RatingStudent(in);
        }

        @Override
        public RatingStudent[] newArray(int size) {
            return new RatingStudent[size];
        }
    };

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getRatingMark() {
        return ratingMark;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isUser() {
        return isUser;
    }
}
