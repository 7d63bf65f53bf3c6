/*
 * Robolectric tests for the launcher, the navigation drawer, the dialogs it opens, log out and the
 * language switch. They run against a backend stub, started once for the class, that reports
 * version 2 as the newest, so home shows the update dialog. Most tests begin with signedInHome,
 * which signs in at the stub over HTTP, saves the user and launches MainActivity. Helpers then
 * fire drawer items, read text from shown dialogs and follow the intents that a screen started.
 */
package com.example.phone_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;

import java.time.Duration;

/**
 * The launcher, the drawer and what it opens, and the update dialog: the backend
 * stand-in here knows a newer version of the app than this one.
 */
public class AppShellTest extends AppTestBase {

    /**
     * Runs once before the class; the "--newest-version 2" arguments make the stub report a
     * version newer than the app, which homeOffersTheNewerVersion relies on.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        startStub("backend.py", BACKEND_PORT, "--newest-version", "2");
    }

    /**
     * Fires a drawer menu item as if it were tapped, with flags 0, then idles the paused main
     * looper so the started work and any dialog commit run.
     */
    private static void pick(Activity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Finds the dialog fragment by its tag and fails, naming the tag, unless its dialog exists and
     * is showing; only then does it read a view from the dialog.
     */
    private static TextView dialogText(AppCompatActivity activity, String tag, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, dialog != null && dialog.requireDialog().isShowing());
        return dialog.requireDialog().findViewById(id);
    }

    private MainActivity signedInHome() throws Exception {
        saveSignedInUser("ivanov", "secret1");
        return launch(MainActivity.class);
    }

    /**
     * Clicks the toolbar's navigation button, advances the paused main looper by one second and
     * calls computeScroll, so the drawer's slide settles before isOpen is checked.
     */
    private static void tap(ImageButton menuButton, DrawerLayout drawer) {
        menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    private static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void launcherShowsTheSignInForm() {
        LoginActivity login = launch(LoginActivity.class);

        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_password).getVisibility());
        assertEquals("Sign in", ((TextView) login.findViewById(R.id.btn_sign_in)).getText().toString());
    }

    @Test
    public void homeOffersTheNewerVersion() throws Exception {
        signedInHome();
        // The update dialog is added only after the version reply comes back from a network
        // thread, so this loops until the fragment exists, then idles once more so the dialog is
        // shown.
        waitUntil("update dialog", () -> current(MainActivity.class).getSupportFragmentManager().findFragmentByTag("update-dialog") != null);
        idle();

        assertEquals("Update", dialogText(current(MainActivity.class), "update-dialog", R.id.dialog_title).getText().toString());
    }

    @Test
    public void drawerOpensClosesAndGoesHome() throws Exception {
        MainActivity main = signedInHome();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ImageButton menuButton = null;
        // Keeps the last ImageButton child of the toolbar as the drawer toggle; menuButton stays
        // null if there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) menuButton = (ImageButton) toolbar.getChildAt(i);
        }
        NavigationView nav = main.findViewById(R.id.navigationView);
        assertEquals("Иванов Иван", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_info)).getText().toString());

        tap(menuButton, drawer);
        assertTrue(drawer.isOpen());
        tap(menuButton, drawer);
        assertFalse(drawer.isOpen());

        pick(main, R.id.nav_settings);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        // Going home from settings must finish the settings screen and start MainActivity, which
        // follow then launches.
        pick(settings, R.id.nav_go_home);
        assertTrue(settings.isFinishing());
        follow(settings, MainActivity.class);
    }

    @Test
    public void headerShowsThePlaceholderWithoutAUser() {
        // No user is saved in this test, so the header shows the placeholder name and the screen
        // starts LoginActivity.
        MainActivity main = launch(MainActivity.class);

        NavigationView nav = main.findViewById(R.id.navigationView);
        assertEquals("Student", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_info)).getText().toString());
        follow(main, LoginActivity.class);
    }

    @Test
    public void loginDetailsShowTheSavedCredentials() throws Exception {
        MainActivity main = signedInHome();
        pick(main, R.id.nav_login_details);

        assertEquals("Login: ivanov\nPassword: secret1",
                dialogText(main, "login-details-dialog", R.id.dialog_content).getText().toString());
    }

    @Test
    public void aboutOpensItsDialog() throws Exception {
        MainActivity main = signedInHome();
        pick(main, R.id.nav_about);

        assertEquals("About", dialogText(main, "about-dialog", R.id.dialog_title).getText().toString());
        assertEquals(main.getString(R.string.about_text), dialogText(main, "about-dialog", R.id.dialog_content).getText().toString());
    }

    @Test
    public void logOutClearsTheUser() throws Exception {
        MainActivity main = signedInHome();
        pick(main, R.id.nav_log_out);

        assertTrue(main.isFinishing());
        // Log out must remove every saved preference, not only the login.
        assertTrue(prefs().getAll().isEmpty());
        follow(main, LoginActivity.class);
    }

    @Test
    public void russianRecreatesOpenScreensAndLogOutBringsBackEnglish() throws Exception {
        MainActivity main = signedInHome();
        pick(main, R.id.nav_settings);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        Spinner locales = settings.findViewById(R.id.locale_value);
        assertEquals("EN", locales.getSelectedItem());

        // Index 1 is the RU entry. Selecting it saves "RU", destroys the settings screen and
        // recreates both open screens, so current is needed to reach the new instances.
        locales.setSelection(1);
        idle();
        assertEquals("RU", prefs().getString("lang", ""));
        assertTrue(settings.isDestroyed());
        assertEquals("Настройки", title(current(SettingsActivity.class)));
        assertEquals("Оценки", title(current(MainActivity.class)));
        assertEquals("RU", ((Spinner) current(SettingsActivity.class).findViewById(R.id.locale_value)).getSelectedItem());

        pick(current(SettingsActivity.class), R.id.nav_log_out);
        // Log out resets the language, so after signing in again the home title is back in
        // English.
        saveSignedInUser("ivanov", "secret1");
        launch(MainActivity.class);
        assertEquals("Marks", title(current(MainActivity.class)));
    }

    @Test
    public void savedLanguageIsKeptOnTheNextStart() throws Exception {
        saveSignedInUser("ivanov", "secret1");
        // commit writes synchronously, so the language is saved before MainActivity reads it at
        // launch.
        prefs().edit().putString("lang", "RU").commit();

        launch(MainActivity.class);
        assertEquals("Оценки", title(current(MainActivity.class)));
    }
}
