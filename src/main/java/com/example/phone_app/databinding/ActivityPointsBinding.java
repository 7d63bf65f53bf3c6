/*
 * Typed view binding for the activity_points layout: a ConstraintLayout root with a group-rating
 * text, a RecyclerView of points and a subject-name text. inflate builds the tree without
 * attaching, adds it to the parent only on request, then calls bind. bind resolves the three
 * children in a fixed order, and the first missing one ends the search with a NullPointerException
 * carrying its resource name.
 */
package com.example.phone_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.phone_app.R;

public final class ActivityPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupRating;

  /**
   * Only the view is exposed. Filling it with rows is left to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView points;

  @NonNull
  public final TextView subjectName;

  private ActivityPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupRating, @NonNull RecyclerView points,
      @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.groupRating = groupRating;
    this.points = points;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens below only if
    // requested.
    View root = inflater.inflate(R.layout.activity_points, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order group_rating, points, subject_name. For example, if points and
    // subject_name are both missing, the message names points.
    missingId: {
      id = R.id.group_rating;
      TextView groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.points;
      RecyclerView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityPointsBinding((ConstraintLayout) rootView, groupRating, points,
          subjectName);
    }
    // Maps the id left from the failed lookup to its resource name, so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
