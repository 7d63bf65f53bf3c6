/*
 * Base class for the app's Robolectric tests, run with the main looper paused, so queued work runs
 * only when a test idles it. The static startStub launches a Python script from stubs/ on a
 * loopback port and waits until the port accepts connections, and stopStubs ends every such
 * process after the class. The controller of each launched screen is kept in a list; launch,
 * follow and current search that list, and closeScreens tears the screens down after each test.
 * Users are saved straight into the app's shared preferences, either directly or after a real
 * login request to the backend stub.
 */
package com.example.phone_app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric: starts the stand-ins of stubs/ on loopback, launches screens the
 * way the app starts them, and waits for replies from the network threads.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    /**
     * Loopback ports passed to the stub scripts with --port; saveSignedInUser posts to
     * BACKEND_PORT.
     */
    static final int BACKEND_PORT = 8085;
    static final int BRS_PORT = 8086;

    /**
     * One list per test instance, in launch order; current scans it from the end to find the
     * newest live screen.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Static, because a stub lives for the whole test class and is ended by the AfterClass method.
     */
    private static final List<Process> stubs = new ArrayList<>();

    static void startStub(String script, int port, String... args) throws Exception {
        // The command is python3 stubs/<script> --port <port>, followed by the extra args; output
        // and errors both go to target/<script>.log.
        List<String> command = new ArrayList<>(List.of("python3", "stubs/" + script, "--port", String.valueOf(port)));
        command.addAll(List.of(args));
        stubs.add(new ProcessBuilder(command).redirectOutput(new File("target/" + script + ".log"))
                .redirectErrorStream(true).start());
        // Tries up to 100 times with a 100 ms sleep between tries, about 10 seconds, until a
        // socket connects; try-with-resources closes each probe connection at once.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        // Reached only when no connection succeeded; the process is still in stubs, so stopStubs
        // ends it.
        fail("stand-in " + script + " did not start");
    }

    @AfterClass
    public static void stopStubs() throws InterruptedException {
        for (Process p : stubs) {
            // waitFor blocks until the process has exited, so the next test class can start its
            // stub on the same port.
            p.destroy();
            p.waitFor();
        }
        stubs.clear();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : controllers) {
            // Skips screens already destroyed, for example by recreate or by launch, so no
            // controller is destroyed twice; the idle below runs the work that teardown queued.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        idle();
    }

    Context context() {
        return RuntimeEnvironment.getApplication();
    }

    SharedPreferences prefs() {
        // The same preferences file that the app uses, named by the prefs_file string resource.
        return context().getSharedPreferences(context().getString(R.string.prefs_file), Context.MODE_PRIVATE);
    }

    /** Signs in at the backend stand-in and saves the user as LoginFragment does. */
    void saveSignedInUser(String login, String password) throws IOException {
        // Posts the login and password as JSON to /api/login and parses the reply as an object of
        // string values; an error status makes getInputStream throw an IOException.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/api/login").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(new Gson().toJson(Map.of("login", login, "password", password)).getBytes(StandardCharsets.UTF_8));
        }
        Map<String, String> reply;
        try (InputStream in = http.getInputStream()) {
            reply = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
        }
        // A key missing from the reply becomes a null value in the saved preferences.
        saveUser(login, password, reply.get("name"), reply.get("token"), reply.get("user_id"),
                reply.get("group_name"), reply.get("group_site_id"));
    }

    void saveUser(String login, String password, String name, String token, String userId,
                  String groupName, String groupSiteId) {
        // The keys come from the same string resources the app reads; commit finishes writing
        // before it returns.
        prefs().edit()
                .putString(context().getString(R.string.prefs_login), login)
                .putString(context().getString(R.string.prefs_password), password)
                .putString(context().getString(R.string.prefs_name), name)
                .putString(context().getString(R.string.prefs_token), token)
                .putString(context().getString(R.string.prefs_user_id), userId)
                .putString(context().getString(R.string.prefs_group_name), groupName)
                .putString(context().getString(R.string.prefs_group_site_id), groupSiteId)
                .commit();
    }

    /** Launches a screen; as Android does, screens that finished are destroyed first. */
    <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Screens that called finish are destroyed before the new launch, so current, which skips
        // destroyed screens, never returns one.
        for (ActivityController<?> c : controllers) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // setup drives the new screen through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(context(), type));
    }

    LoginActivity signInWith(String login, String password) {
        LoginActivity activity = launch(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.edit_login)).setText(login);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        // Only starts the sign-in; callers wait for its network reply themselves.
        activity.findViewById(R.id.btn_sign_in).performClick();
        return activity;
    }

    /** The screen that `from` started last, launched with its intent. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so the next call sees the
        // following start, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return launch(type, intent);
    }

    /** The newest live instance of a screen: a language change or start may have recreated it. */
    <T extends Activity> T current(Class<T> type) {
        // Searches from the newest controller down, so after a recreate the new instance is found
        // before the old one.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (type.isInstance(a) && !a.isDestroyed()) return type.cast(a);
        }
        throw new AssertionError("no live " + type.getSimpleName());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as replies from network threads arrive. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 seconds; each pass idles the main looper, checks the condition, then
        // sleeps 20 ms so network threads can post their replies.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
