/*
 * Shared base for the app's drawer screens. onCreate registers the activity with
 * ActivityCollector, reads the language and saved login from shared preferences, and sends the
 * user to the login screen when the saved profile is incomplete. It then builds the network
 * helpers, sets up the toolbar and drawer, and inflates the subclass layout. Drawer items dispatch
 * to methods that open activities, dialogs or requests. Marks results are observed on this
 * activity, held in marksData, prevData and last_update, and saved as JSON before the subclass
 * hook runs. A language change is saved, and every collected activity is recreated.
 */
package com.example.phone_app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.phone_app.enums.AppLocale;
import com.example.phone_app.enums.ToastType;
import com.example.phone_app.fragments.AboutFragment;
import com.example.phone_app.fragments.LoginDetailsFragment;
import com.example.phone_app.models.ActivityCollector;
import com.example.phone_app.models.Subject;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.SchedulePreResponse;
import com.example.phone_app.utils.ToastHelper;
import com.example.phone_app.utils.network.api.NetMarks;
import com.example.phone_app.utils.network.api.NetSchedulePre;
import com.example.phone_app.utils.network.api.NetSync;
import com.example.phone_app.utils.network.parse.BrsMarks;
import com.example.phone_app.utils.network.parse.BrsRating;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    protected Toolbar toolbar;
    private DrawerLayout drawerLayout;
    protected NavigationView navigationView;

    protected SharedPreferences settings;
    protected AppLocale currentLocale;

    protected User user;
    protected NetSync netSync;
    protected BrsMarks brsMarks;
    protected BrsRating brsRating;

    /**
     * Server timestamp text in "dd.MM.yyyy HH:mm" form; getMarks compares each response against it
     * and saveSubjects stores it with the marks.
     */
    protected String last_update;
    /**
     * marksData is what gets saved, while prevData is used only to detect unchanged responses;
     * getMarks sets both to the same map.
     */
    protected Map<String, Map<String, String>> marksData;
    protected Map<String, Map<String, String>> prevData;

    /**
     * Created in onCreate, so getMarks and toSchedule must not run before it.
     */
    private NetMarks netMarks;
    private NetSchedulePre netSchedulePre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets ActivityCollector.recreateAll in setLocale reach this activity;
        // onDestroy removes it again.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_base);

        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.navigationView);

        // The preferences must be opened before loadSettings and isSavedUser, because both read
        // from them.
        settings = getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE);
        loadSettings();
        // setLocale returns early when the configuration already uses this language, so only a
        // mismatch saves and recreates activities.
        setLocale(currentLocale);

        // finish() does not end onCreate. The rest still runs with user unset, so the helpers
        // receive that value and setupToolBar falls back to the placeholder label.
        if (!isSavedUser()) {
            Log.i("main", "not user");
            Intent loginActivity = new Intent(this, LoginActivity.class);
            startActivity(loginActivity);
            finish();
        }

        netMarks = new NetMarks(this, user);
        netSchedulePre = new NetSchedulePre(this, user);
        brsMarks = new BrsMarks(this, user);
        brsRating = new BrsRating(this, user);
        netSync = new NetSync(this, user);

        setupToolBar();

        FrameLayout contentFrame = findViewById(R.id.content_frame);
        // The subclass layout is attached inside content_frame of the shared activity_base layout.
        getLayoutInflater().inflate(this.getLayoutResourceId(), contentFrame, true);
    }

    private void setupToolBar() {
        // The drawer header at index 0 holds the user_info label.
        View headerView = navigationView.getHeaderView(0);
        TextView userLabel = headerView.findViewById(R.id.user_info);

        toolbar.setTitle(getToolbarTitle());

        // Without a user or with an empty name, the label shows the fail_username text. getMarks
        // later uses that same text as a marker for replacing the name.
        if (user != null && !user.getName().isEmpty()) {
            userLabel.setText(user.getName());
        } else {
            userLabel.setText(R.string.fail_username);
        }

        navigationView.setNavigationItemSelectedListener(this);

        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle ties the drawer to the toolbar. syncState makes the indicator match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_toolbar, R.string.close_toolbar);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Returns false if any saved field except group_name is empty, and user is then left
     * unchanged. Only a complete profile builds user. Note that the constructor takes user_id
     * before token.
     */
    protected boolean isSavedUser() {
        String login = settings.getString(getString(R.string.prefs_login), "");
        String password = settings.getString(getString(R.string.prefs_password), "");
        String name = settings.getString(getString(R.string.prefs_name), "");
        String token = settings.getString(getString(R.string.prefs_token), "");
        String user_id = settings.getString(getString(R.string.prefs_user_id), "");
        String group_name = settings.getString(getString(R.string.prefs_group_name), "");
        String group_site_id = settings.getString(getString(R.string.prefs_group_site_id), "");

        if (login.isEmpty() || password.isEmpty() || name.isEmpty() ||
                token.isEmpty() || user_id.isEmpty() || group_site_id.isEmpty()) {
            return false;
        }

        this.user = new User(login, password, name, user_id, token, group_name, group_site_id);
        return true;
    }

    abstract protected int getToolbarTitle();
    abstract protected int getLayoutResourceId();
    abstract protected void onSubjectsUpdated(List<Subject> subjects);

    protected void loadSettings() {
        // The language is picked by comparing the stored code, default "EN", with each AppLocale
        // name. An unknown code matches none of them and falls back to EN below.
        String lang = settings.getString(getString(R.string.prefs_lang), "EN");

        for (AppLocale locale : AppLocale.getAllLocales()) {
            if (lang.equals(locale.name())) {
                currentLocale = locale;
            }
        }

        if (currentLocale == null) {
            currentLocale = AppLocale.EN;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each menu id maps to one action. For an unknown id nothing runs, but the drawer still
        // closes and the item is reported as handled.
        int id = item.getItemId();

        if (id == R.id.nav_go_home) {
            Log.i("menu", "Go home");
            toHome();

        } else if (id == R.id.nav_schedule) {
            Log.i("menu", "Schedule");
            toSchedule();

        } else if (id == R.id.nav_reload_marks) {
            Log.i("menu", "Reload");
            reloadMarks();

        } else if (id == R.id.nav_about) {
            Log.i("menu", "About");
            showAbout();

        } else if (id == R.id.nav_log_out) {
            Log.i("menu", "Log out");
            logOut();

        } else if (id == R.id.nav_settings) {
            Log.i("menu", "Settings");
            toSettings();

        } else if (id == R.id.nav_login_details) {
            Log.i("menu", "Login details");
            showLoginDetails();

        } else if (id == R.id.nav_rating) {
            Log.i("menu", "Ratings");
            showRatings();
        }

        drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button opens a closed drawer and consumes the event. An open drawer is closed,
        // and the event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            if (!drawerLayout.isOpen()) {
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            }
            drawerLayout.closeDrawers();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void getMarks() {
        // While a marks request is running, further calls return here. The flag is cleared on
        // success or on a failure that carries a message; a null message leaves it set.
        if (Boolean.TRUE.equals(netMarks.isRunning())) {
            return;
        }

        netMarks.setRunning(true);
        netMarks.sendPost();

        netMarks.getResponse().observe(this, result -> {
            if ("success".equals(result.getMessage())) {
                // Cleared for every success, so a response that is dropped or unchanged does not
                // leave the flag set.
                netMarks.setRunning(false);

                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

                // A response is dropped when its time is earlier than the stored one, for example
                // 11:30 against a stored 12:00 on the same day. Equal or later times go on. A
                // parse failure is only logged, and the result is then applied.
                try {
                    Date new_last_update = formatter.parse(result.getLastUpdate());
                    Date last_update_data = formatter.parse(last_update);

                    if (new_last_update != null && last_update_data != null) {
                        if (new_last_update.before(last_update_data)) {
                            return;
                        }
                    }

                } catch (ParseException e) {
                    Log.e("getMarks", e.toString());
                }

                last_update = result.getLastUpdate();

                String name = result.getName();

                // The server name replaces the current one only while the user still carries the
                // fail_username placeholder.
                if (!name.isEmpty() && user.getName().equals(getString(R.string.fail_username))) {
                    user.setName(name);
                    saveUserName(name);
                }

                Map<String, Map<String, String>> currentData = result.getSubjects();

                // Map equality compares contents, and on the first response prevData is null, so
                // equals is false and the data is taken. Subclasses receive null in
                // onSubjectsUpdated and must read marksData. The success toast only appears when
                // the data changed.
                if (!currentData.equals(prevData)) {
                    prevData = currentData;
                    marksData = currentData;

                    last_update = result.getLastUpdate();

                    Log.i("main-activity", "data: " + result.getSubjects().toString());

                    saveSubjects();
                    onSubjectsUpdated(null);
                    ToastHelper.showCustomToast(this, getString(R.string.success_get_marks), ToastType.SUCCESS);
                }
            } else if (result.getMessage() != null) {
                ToastHelper.showCustomToast(this, result.getMessage(), ToastType.WARNING);
                netMarks.setRunning(false);
            }
        });
    }

    /**
     * Stores marksData as Gson JSON together with last_update. apply writes the preferences in the
     * background.
     */
    protected void saveSubjects() {
        Gson gson = new Gson();

        String marks_json = gson.toJson(marksData);

        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putString(getString(R.string.prefs_subjects_data), marks_json);
        prefsEditor.putString(getString(R.string.prefs_last_update), last_update);
        prefsEditor.apply();

        Log.i("save-marks", marksData.toString() + " " + last_update);
    }

    protected void saveLocale(AppLocale locale) {
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putString(getString(R.string.prefs_lang), locale.name());
        prefsEditor.apply();
    }

    /**
     * Besides saving, this updates the drawer header label, so the new name shows without
     * recreating the activity.
     */
    protected void saveUserName(String name) {
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putString(getString(R.string.prefs_name), name);
        prefsEditor.apply();

        Log.i("save-name", "Name was saved");

        View headerView = navigationView.getHeaderView(0);
        TextView userLabel = headerView.findViewById(R.id.user_info);
        userLabel.setText(name);
    }

    /**
     * Opens the loading screen with type 0; showRatings uses type 1. Only MainActivity finishes
     * itself, so other screens stay in the back stack.
     */
    protected void reloadMarks() {
        Log.i("get-data", "reload");

        Intent loading_intent = new Intent(this, LoadingActivity.class);
        loading_intent.putExtra("type", 0);
        startActivity(loading_intent);

        if (this instanceof MainActivity) {
            finish();
        }
    }

    /**
     * clear removes every stored value, including the language and marks, before the login screen
     * opens.
     */
    protected void logOut() {
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.clear();
        prefsEditor.apply();

        Intent loginActivity = new Intent(this, LoginActivity.class);
        startActivity(loginActivity);
        finish();
    }

    protected void showLoginDetails() {
        LoginDetailsFragment.newInstance(user).show(getSupportFragmentManager(), "login-details-dialog");
    }

    protected  void showAbout() {
        AboutFragment.newInstance().show(getSupportFragmentManager(), "about-dialog");
    }

    protected void toSchedule() {
        // This does nothing on the schedule screen itself, or while a schedule request is in
        // flight.
        if (this instanceof ScheduleActivity) {
            return;
        }

        if (Boolean.TRUE.equals(netSchedulePre.isRunning())) {
            return;
        }

        netSchedulePre.setRunning(true);
        netSchedulePre.sendPost();

        // One observer is added on the first call only: a later one would at once get the
        // earlier response and open the schedule again.
        if (!netSchedulePre.getResponse().hasObservers()) netSchedulePre.getResponse().observe(this, result -> {
            if ("success".equals(result.getMessage())) {
                netSchedulePre.setRunning(false);
                launchScheduleActivity(result);

            } else if (result.getMessage() != null) {
                ToastHelper.showCustomToast(this, result.getMessage(), ToastType.WARNING);
                netSchedulePre.setRunning(false);
            }
        });
    }

    /**
     * Same flow as reloadMarks, but the loading screen receives type 1.
     */
    protected void showRatings() {
        Log.i("get-data", "rating");

        Intent loading_intent = new Intent(this, LoadingActivity.class);
        loading_intent.putExtra("type", 1);
        startActivity(loading_intent);

        if (this instanceof MainActivity) {
            finish();
        }
    }

    /**
     * From any screen other than MainActivity, this opens it and finishes the current screen.
     */
    protected void toHome() {
        if (this instanceof MainActivity) {
            return;
        }

        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        finish();
    }

    protected void toSettings() {
        Intent settingsActivity = new Intent(this, SettingsActivity.class);
        startActivity(settingsActivity);
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Compares the language tag of the first configured locale with the target's tag. Only on a
     * difference does it remember and save the locale, set the JVM default, update the resource
     * configuration and recreate every collected activity, this one included, so their strings
     * reload.
     */
    public void setLocale(AppLocale locale) {
        Locale newLocale = locale.getLocale();
        Locale current = getResources().getConfiguration().getLocales().get(0);

        Log.d("LOCALE", current + " -> " + newLocale);

        if (current.toLanguageTag().equals(newLocale.toLanguageTag())) {
            return;
        }

        currentLocale = locale;

        saveLocale(locale);

        Configuration config = new Configuration();
        config.setLocale(newLocale);
        Locale.setDefault(newLocale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        ActivityCollector.recreateAll();
    }

    /**
     * The three maps are passed as JSON strings under "classrooms", "teachers" and "groups", and
     * ScheduleActivity must decode those keys.
     */
    private void launchScheduleActivity(SchedulePreResponse result) {

        Map<String, String> classrooms = result.getClassrooms();
        Map<String, String> teachers = result.getTeachers();
        Map<String, String> groups = result.getGroups();

        Intent intent = new Intent(this, ScheduleActivity.class);

        Gson gson = new Gson();

        intent.putExtra("classrooms", gson.toJson(classrooms));
        intent.putExtra("teachers", gson.toJson(teachers));
        intent.putExtra("groups", gson.toJson(groups));

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so recreateAll never reaches a destroyed activity.
        ActivityCollector.removeActivity(this);
    }
}
