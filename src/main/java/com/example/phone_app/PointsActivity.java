/*
 * Shows the points of one subject, received as the Parcelable "subject" extra; without it the
 * screen warns and returns to MainActivity. Tapping the group-rating label posts the subject's
 * name through NetGroupMarks. On success it opens GroupRatingActivity with the students map as
 * JSON and the subject name. A running flag keeps taps from starting overlapping requests.
 */
package com.example.phone_app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.adapters.PointsAdapter;
import com.example.phone_app.enums.ToastType;
import com.example.phone_app.models.Subject;
import com.example.phone_app.utils.ToastHelper;
import com.example.phone_app.utils.network.api.NetGroupMarks;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PointsActivity extends BaseActivity {

    /**
     * Created in onCreate only after a subject is present, using the activity's user.
     */
    private NetGroupMarks netGroupMarks;

    protected RecyclerView pointsView;
    protected PointsAdapter adapter;
    protected Subject subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("ACTIVITY", "Create Points");

        subject = getIntent().getParcelableExtra("subject");
        if (Objects.isNull(subject)) {

            Intent intent = new Intent(this, MainActivity.class);

            ToastHelper.showCustomToast(this, getString(R.string.fail_load_points), ToastType.WARNING);
            startActivity(intent);
            finish();
            // Returning stops onCreate before any code reads the null subject.
            return;
        }

        netGroupMarks = new NetGroupMarks(this, user);

        pointsView = findViewById(R.id.points);
        pointsView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PointsAdapter(subject, this);
        pointsView.setAdapter(adapter);

        TextView subject_name = findViewById(R.id.subject_name);
        subject_name.setText(subject.getName());
        subject_name.setOnClickListener(v -> toHome());

        TextView groupRating = findViewById(R.id.group_rating);
        // The method reference fits OnClickListener because getGroupData takes the clicked View.
        groupRating.setOnClickListener(this::getGroupData);
    }

    private void getGroupData(View view) {
        // Taps are ignored while a request is in flight.
        if (Boolean.TRUE.equals(netGroupMarks.isRunning())) return;

        netGroupMarks.setRunning(true);
        // The subject's name is the only payload sent.
        netGroupMarks.setPayload(subject.getName());
        netGroupMarks.sendPost();

        // One observer is added on the first tap only: a later one would at once get the earlier
        // reply and open the group's marks again.
        if (!netGroupMarks.getResponse().hasObservers()) netGroupMarks.getResponse().observe(this, result -> {
            Map<String, Map<String, Map<String, String>>> students;

            if ("success".equals(result.getMessage())) {
                ToastHelper.showCustomToast(this, getString(R.string.success_get_rating), ToastType.SUCCESS);

                students = result.getStudents();

                Intent intent = new Intent(this, GroupRatingActivity.class);

                Gson gson = new Gson();
                // The nested map goes through the Intent as a JSON string. GroupRatingActivity
                // decodes it with the same three-level map type.
                intent.putExtra("students", gson.toJson(students));
                intent.putExtra("subject", subject.getName());

                startActivity(intent);

                // The flag is cleared after starting the next screen, so a later tap can fetch
                // again.
                netGroupMarks.setRunning(false);
                return;
            }

            // A reply with a non-null message other than "success" is shown as a warning and
            // clears the flag. A reply without a message leaves the request marked running.
            if (Objects.nonNull(result.getMessage())){
                ToastHelper.showCustomToast(this, result.getMessage(), ToastType.WARNING);
                netGroupMarks.setRunning(false);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d("ACTIVITY", "Destroy Points");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_points;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_points;
    }

    /**
     * No subject list is rendered on this screen, so updates are ignored.
     */
    @Override
    protected void onSubjectsUpdated(List<Subject> subjectsList) {}
}
