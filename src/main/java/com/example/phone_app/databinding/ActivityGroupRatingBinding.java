/*
 * Typed view binding for the activity_group_rating layout: a ConstraintLayout with a points table
 * that scrolls both ways, a separately scrolling column of student names, and header texts.
 * inflate always inflates without attaching and then adds the root to the parent itself if asked.
 * bind looks up eight children in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException with that view's resource name. The binding is built only when
 * all eight are found.
 */
package com.example.phone_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.phone_app.R;

public final class ActivityGroupRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameHeader;

  /**
   * Header row of the points table, kept apart from the rows of pointsTable itself.
   */
  @NonNull
  public final TableRow pointsHeader;

  @NonNull
  public final TableLayout pointsTable;

  @NonNull
  public final LinearLayout studentNames;

  /**
   * Vertical scroller for the name column. It is separate from tableScroll, and nothing in this
   * class links their scroll positions.
   */
  @NonNull
  public final ScrollView studentsColumn;

  @NonNull
  public final TextView subjectNamePoints;

  /**
   * Lets the points table scroll sideways inside the vertical tableScroll.
   */
  @NonNull
  public final HorizontalScrollView tableHorizontalScroll;

  @NonNull
  public final ScrollView tableScroll;

  private ActivityGroupRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameHeader, @NonNull TableRow pointsHeader,
      @NonNull TableLayout pointsTable, @NonNull LinearLayout studentNames,
      @NonNull ScrollView studentsColumn, @NonNull TextView subjectNamePoints,
      @NonNull HorizontalScrollView tableHorizontalScroll, @NonNull ScrollView tableScroll) {
    this.rootView = rootView;
    this.nameHeader = nameHeader;
    this.pointsHeader = pointsHeader;
    this.pointsTable = pointsTable;
    this.studentNames = studentNames;
    this.studentsColumn = studentsColumn;
    this.subjectNamePoints = subjectNamePoints;
    this.tableHorizontalScroll = tableHorizontalScroll;
    this.tableScroll = tableScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while leaving attachment
    // to the branch below.
    View root = inflater.inflate(R.layout.activity_group_rating, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the ids below, and the first miss ends the search. For example,
    // if both points_table and table_scroll are absent, the error names points_table, because its
    // lookup comes earlier.
    missingId: {
      id = R.id.name_header;
      TextView nameHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameHeader == null) {
        break missingId;
      }

      id = R.id.points_header;
      TableRow pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.points_table;
      TableLayout pointsTable = ViewBindings.findChildViewById(rootView, id);
      if (pointsTable == null) {
        break missingId;
      }

      id = R.id.student_names;
      LinearLayout studentNames = ViewBindings.findChildViewById(rootView, id);
      if (studentNames == null) {
        break missingId;
      }

      id = R.id.students_column;
      ScrollView studentsColumn = ViewBindings.findChildViewById(rootView, id);
      if (studentsColumn == null) {
        break missingId;
      }

      id = R.id.subject_name_points;
      TextView subjectNamePoints = ViewBindings.findChildViewById(rootView, id);
      if (subjectNamePoints == null) {
        break missingId;
      }

      id = R.id.table_horizontal_scroll;
      HorizontalScrollView tableHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (tableHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.table_scroll;
      ScrollView tableScroll = ViewBindings.findChildViewById(rootView, id);
      if (tableScroll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A layout whose root is another type throws
      // ClassCastException at this point rather than the missing-view error.
      return new ActivityGroupRatingBinding((ConstraintLayout) rootView, nameHeader, pointsHeader,
          pointsTable, studentNames, studentsColumn, subjectNamePoints, tableHorizontalScroll,
          tableScroll);
    }
    // id still holds the id of the failed lookup, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
