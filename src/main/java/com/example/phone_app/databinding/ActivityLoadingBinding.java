/*
 * Typed view binding for the activity_loading layout: a ConstraintLayout root with a progress bar,
 * a RecyclerView for stage rows and a title text. inflate builds the tree without attaching and
 * adds it to the parent only when requested, then hands it to bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first missing id. The binding
 * holds references only; it sets no adapter or text.
 */
package com.example.phone_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.phone_app.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Only exposed here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView loadingProgressList;

  @NonNull
  public final TextView loadingTitle;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView loadingProgressList,
      @NonNull TextView loadingTitle) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingProgressList = loadingProgressList;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives the same result as attaching during
    // inflation, while still letting bind receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block leaves id at the lookup that failed. For example, if
    // loading_progress is missing, the other two ids are never looked up.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_progress_list;
      RecyclerView loadingProgressList = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressList == null) {
        break missingId;
      }

      id = R.id.loading_title;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, loadingProgress,
          loadingProgressList, loadingTitle);
    }
    // Converts the failing numeric id to its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
