/*
 * Runs a BRS parse chosen by the "type" extra and shows its progress as a bar and a list of stage
 * messages. Type 0 runs brsMarks, type 1 runs brsRating, and any other value goes straight to
 * MainActivity. Each parser has a running flag: if it is already set, the screen returns to main
 * instead of starting a second parse. Both parsers' responses are observed, whatever the type.
 * Each reply adds a stage row and advances the bar. An empty result shows a warning, and a
 * non-empty one either saves marks and opens main, or opens RatingActivity with the "group" and
 * "inst" lists.
 */
package com.example.phone_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.adapters.LoadingAdapter;
import com.example.phone_app.enums.AppLocale;
import com.example.phone_app.enums.ToastType;
import com.example.phone_app.models.RatingStudent;
import com.example.phone_app.models.Subject;
import com.example.phone_app.utils.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class LoadingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Toolbar and navigation stay hidden while loading and are shown again only on a
        // successful result.
        toolbar.setVisibility(View.GONE);
        navigationView.setVisibility(View.GONE);

        // Back presses are swallowed so the screen cannot be left while parsing is in progress.
        // A failed load disables this callback, so back leaves the screen again.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            // do not handle pressed button back
            @Override
            public void handleOnBackPressed() {
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // A missing extra reads as -1, which takes the last branch to main.
        int loading_type = getIntent().getIntExtra("type", -1);

        if (loading_type == 0)
        {
            // Boolean.TRUE.equals treats a null running flag as not running.
            if (Boolean.TRUE.equals(brsMarks.isRunning())){
                toMain();
                return;
            }
            brsMarks.setRunning(true);
            brsMarks.parseBrs();
        }
        else if(loading_type == 1)
        {
            if (Boolean.TRUE.equals(brsRating.isRunning())){
                toMain();
                return;
            }
            brsRating.setRunning(true);
            brsRating.parseBrs();
        }
        else
        {
            // There is no return here, so the progress views and both observers below are still
            // set up before the activity finishes.
            toMain();
        }

        // An AtomicInteger is used because the observer lambdas need a mutable counter and may
        // only capture effectively final locals. It starts at 5 stages and grows by each link
        // count a reply reports.
        AtomicInteger stageAmount = new AtomicInteger(5); // default stage amount

        ProgressBar progressBar = findViewById(R.id.loading_progress);
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        RecyclerView loadingView = findViewById(R.id.loading_progress_list);
        loadingView.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<String> stages = new ArrayList<>();
        ArrayList<Boolean> stageStatuses = new ArrayList<>();
        LoadingAdapter adapter = new LoadingAdapter(stages, stageStatuses, this);
        loadingView.setAdapter(adapter);

        brsMarks.getResponse().observe(this, result -> {
            List<Subject> subjects = result.getElements();

            if (result.getLinkCount() != null){
                stageAmount.addAndGet(result.getLinkCount());
            }

            int progress;

            // Until a link count arrives, each stage is worth 5 percent, so stage 3 shows 15. With
            // a link count of 15 the total becomes 20, and stage 10 shows round(100.0 / 20 * 10) =
            // 50.
            if (stageAmount.get() == 5){
                progress = result.getStageNum() * 5;
            }
            else{
                progress = (int) Math.round(100.0 / stageAmount.get() * result.getStageNum());
            }

            progressBar.setProgress(progress);
            // The new row's position is taken from the stage number, not the list size, and the
            // list scrolls to it.
            adapter.addStage(result.getMessage(), result.getStageStatus());
            adapter.notifyItemInserted(result.getStageNum());
            loadingView.smoothScrollToPosition(result.getStageNum());

            // A null list marks an intermediate stage, an empty list a failed parse, and a
            // non-empty list the finished result.
            if (Objects.nonNull(subjects) && subjects.isEmpty()){
                ToastHelper.showCustomToast(this, getString(R.string.fail_load_marks), ToastType.WARNING);
                callback.setEnabled(false);
                brsMarks.setRunning(false);
                return;
            }
            if (Objects.nonNull(subjects)){
                // Formats the update time as day.month.year hour:minute in the RU locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", AppLocale.RU.getLocale());
                last_update = sdf.format(new Date());

                // marksData is replaced before saveSubjects is called, so the saved data is the
                // new subject list.
                marksData = Subject.toMap(subjects);
                saveSubjects();
                ToastHelper.showCustomToast(this, getString(R.string.success_get_marks), ToastType.SUCCESS);
                // The flag is cleared before leaving, so a later load can start a new parse.
                brsMarks.setRunning(false);

                toolbar.setVisibility(View.VISIBLE);
                navigationView.setVisibility(View.VISIBLE);

                toMain();
            }
        });

        brsRating.getResponse().observe(this, result -> {
            Map<String, List<RatingStudent>> students = result.getElements();

            if (result.getLinkCount() != null){
                stageAmount.addAndGet(result.getLinkCount());
            }

            // Ratings always use the proportional formula; there is no fixed 5-percent step as for
            // marks.
            int progress = (int) Math.round(100.0 / stageAmount.get() * result.getStageNum());

            progressBar.setProgress(progress);
            adapter.addStage(result.getMessage(), result.getStageStatus());
            adapter.notifyItemInserted(result.getStageNum());
            loadingView.smoothScrollToPosition(result.getStageNum());

            if (Objects.nonNull(students) && students.isEmpty()){
                ToastHelper.showCustomToast(this, getString(R.string.fail_load_ratings), ToastType.WARNING);
                callback.setEnabled(false);
                brsRating.setRunning(false);
                return;
            }
            if (Objects.nonNull(students)){
                brsRating.setRunning(false);

                toolbar.setVisibility(View.VISIBLE);
                navigationView.setVisibility(View.VISIBLE);

                toRating(students);
            }
        });
    }

    private void toMain(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Missing "group" or "inst" entries become empty lists, so RatingActivity always receives both
     * extras. Each list is copied into an ArrayList because putParcelableArrayListExtra takes that
     * type.
     */
    private void toRating(Map<String, List<RatingStudent>> students) {
        List<RatingStudent> groupList = students.get("group");
        List<RatingStudent> instList = students.get("inst");

        if (groupList == null) groupList = new ArrayList<>();
        if (instList == null) instList = new ArrayList<>();

        Intent intent = new Intent(this, RatingActivity.class);
        intent.putParcelableArrayListExtra("group", new ArrayList<>(groupList));
        intent.putParcelableArrayListExtra("inst", new ArrayList<>(instList));
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_loading;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_points;
    }

    @Override
    protected void onSubjectsUpdated(List<Subject> subjectsList) {}
}
