/*
 * Home screen that lists subjects with their marks and the last update time. onCreate starts one
 * server sync, guarded by a running flag, and then loads saved marks from the settings and renders
 * them if any exist. A successful sync may show an update dialog and then calls getMarks. An
 * invalid-authorization reply logs out with a warning. onSubjectsUpdated renders either the saved
 * map or a supplied list and keeps marksData in step with what is shown.
 */
package com.example.phone_app;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.adapters.SubjectAdapter;
import com.example.phone_app.enums.ToastType;
import com.example.phone_app.fragments.UpdateFragment;
import com.example.phone_app.models.Subject;
import com.example.phone_app.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MainActivity extends BaseActivity {

    protected SubjectAdapter adapter;
    protected List<Subject> subjects;
    protected RecyclerView subjectsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("main", "start app");
        Log.d("ACTIVITY", "Create Main");

        subjectsView = findViewById(R.id.subjects);

        syncServer();

        // Passing null tells onSubjectsUpdated to build the list from the marksData just loaded by
        // isSavedMarks.
        if (!isSavedMarks()) Log.i("main", "not saved marks");
        else onSubjectsUpdated(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d("ACTIVITY", "Destroy Main");
    }

    @SuppressWarnings("unchecked")
    protected boolean isSavedMarks() {

        Log.i("is-saved-marks", "start");

        String marks_json =
                settings.getString(getString(R.string.prefs_subjects_data), "");

        // When no update was ever saved, the fail_last_update string is shown as the time text.
        last_update =
                settings.getString(getString(R.string.prefs_last_update),
                        getString(R.string.fail_last_update));

        TextView lastUpdate = findViewById(R.id.lastUpdate);
        lastUpdate.setText(last_update);

        // An empty stored string means no saved marks; marksData is left unchanged and false is
        // returned.
        if (marks_json.isEmpty()) return false;

        Gson gson = new Gson();
        Type subjectsType = new TypeToken<Map<String, Map<String, String>>>(){}.getType();

        Log.i("is-saved-marks", "end");
        marksData = gson.fromJson(marks_json, subjectsType);

        return true;
    }

    private void syncServer()
    {
        // If a sync is already running, this returns before adding an observer, so this activity
        // gets no callback for that sync.
        if (Boolean.TRUE.equals(netSync.isRunning())) return;

        netSync.setRunning(true);
        netSync.sendPost();

        netSync.getResponse().observe(this, result -> {

            // The literal is on the left so a null message simply matches nothing.
            if ("success".equals(result.getMessage())) {
                if (result.getNeed_update())
                {
                    UpdateFragment.newInstance().show(getSupportFragmentManager(), "update-dialog");
                }
                getMarks();
            }

            if ("Invalid authorization data".equals(result.getMessage()))
            {
                logOut();
                ToastHelper.showCustomToast(this, getString(R.string.fail_auth), ToastType.WARNING);
            }

            // The flag is cleared after any reply, whatever its message.
            netSync.setRunning(false);
        });
    }

    @Override
    protected void onSubjectsUpdated(List<Subject> subjectsList) {

        Log.i("render-subjects", "start");

        TextView lastUpdate = findViewById(R.id.lastUpdate);
        lastUpdate.setText(last_update);

        // Null rebuilds the list from marksData. A supplied list is adopted and also written back
        // to marksData, so later saves match the screen.
        if (Objects.isNull(subjectsList)){
            subjects = Subject.fromMap(marksData);
        } else {
            subjects = subjectsList;
            marksData = Subject.toMap(subjectsList);
        }

        // A new layout manager and adapter are set on every call, replacing whatever list was
        // shown before.
        subjectsView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubjectAdapter(subjects, this);
        subjectsView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_home;
    }
}
