/*
 * Shows a list of student ratings that switches between a group list and an inst list, both passed
 * in through the launching intent. onCreate sets up the RecyclerView and switch button, gives both
 * lists to the view model, and observes its group flag so that each change rebuilds the adapter
 * and relabels the button.
 */
package com.example.phone_app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.adapters.RatingAdapter;
import com.example.phone_app.models.RatingStudent;
import com.example.phone_app.models.Subject;
import com.example.phone_app.models.view_models.RatingViewModel;

import java.util.List;

public class RatingActivity extends BaseActivity {
    private RecyclerView ratingView;
    private RatingViewModel ratingViewModel;
    private TextView switchRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ratingView = findViewById(R.id.rating);
        ratingView.setLayoutManager(new LinearLayoutManager(this));

        switchRating = findViewById(R.id.switch_rating);

        switchRating.setOnClickListener(this::switchRating);

        ratingViewModel = new ViewModelProvider(this).get(RatingViewModel.class);

        ratingViewModel.getIsGroup().observe(this, this::updateRatings);

        ratingViewModel.setGroup(getIntent().getParcelableArrayListExtra("group"));
        ratingViewModel.setInst(getIntent().getParcelableArrayListExtra("inst"));

        ratingViewModel.setIsGroup(true);

        // Renders once with the current flag, and the observer registered above handles each later
        // switch.
        updateRatings(ratingViewModel.getIsGroup().getValue());
    }

    private void switchRating(View v) {
        ratingViewModel.switchRating();
    }

    private void updateRatings(Boolean isGroup) {
        List<RatingStudent> students = (isGroup ? ratingViewModel.getGroup() : ratingViewModel.getInst()).getValue();

        // If the selected list holds no value, the view and button label stay as they were.
        if (students == null)
            return;

        // A new adapter is built on every switch and is told which mode it shows.
        ratingView.setAdapter(new RatingAdapter(students, this, isGroup));

        switchRating.setText(isGroup ? R.string.btn_rating_group : R.string.btn_rating_inst);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_rating;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_rating;
    }

    /**
     * Left empty, so subject updates do not change this screen.
     */
    @Override
    protected void onSubjectsUpdated(List<Subject> subjectsList) {}
}
