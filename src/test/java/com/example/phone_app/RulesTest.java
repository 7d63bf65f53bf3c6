/*
 * Checks the model rules the jobs depend on, and the error paths of screens started without the
 * data they need. The model checks cover Subject totals, mark colours and parcelling, and the card
 * of a day without lessons. They build objects directly, with context() for rendering. The screen
 * tests sign a user in, launch an activity and look at the saved preferences, the shown views and
 * the toasts, against a backend started once for the class.
 */
package com.example.phone_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.phone_app.enums.WeekDay;
import com.example.phone_app.models.Subject;
import com.example.phone_app.models.schedule.Day;
import com.example.phone_app.models.schedule.Record;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The rules that the jobs rest on, and the screens' error paths. */
public class RulesTest extends AppTestBase {

    @BeforeClass
    public static void startBackend() throws Exception {
        startStub("backend.py", BACKEND_PORT);
    }

    private static Subject subject(String... marks) {
        // LinkedHashMap keeps the marks in argument order under keys P0, P1 and so on, so "third
        // from the end" always names a known mark.
        Map<String, String> points = new LinkedHashMap<>();
        for (int i = 0; i < marks.length; i++) points.put("P" + i, marks[i]);
        return new Subject("S", points);
    }

    @Test
    public void totalIsTheThirdPointFromTheEndAndSetsTheColour() {
        // With four marks the third from the end is index 1, "20".
        assertEquals("20", subject("5", "20", "1", "2").getTotal_mark());
        // With only two marks there is no third from the end, and the total falls back to "0.0".
        assertEquals("0.0", subject("5", "20").getTotal_mark());
        // 19.9 gives red, 20 gives yellow and 40 gives green, while a non-numeric total gives
        // grey.
        assertEquals(R.color.redMark, subject("19.9", "0", "0").getMarkColorId());
        assertEquals(R.color.yellowMark, subject("20", "0", "0").getMarkColorId());
        assertEquals(R.color.greenMark, subject("40", "0", "0").getMarkColorId());
        assertEquals(R.color.greyMark, subject("н", "0", "0").getMarkColorId());

        Parcel parcel = Parcel.obtain();
        // An empty last mark survives the parcel round trip and the copy keeps its order, so its
        // total is still the mark at index 1.
        subject("5", "20", "1", "").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Subject copy = Subject.CREATOR.createFromParcel(parcel);
        assertEquals(Map.of("S", Map.of("P0", "5", "P1", "20", "P2", "1", "P3", "")), Subject.toMap(List.of(copy)));
        assertEquals("20", copy.getTotal_mark());
    }

    @Test
    public void dayWithoutLessonsShowsThePlaceholder() {
        // A record with only its number filled in counts as no lesson, so the day renders a single
        // "No classes" line instead of a record row.
        Record onlyNumber = new Record("1", "", "", "", "", "");
        View card = new Day(WeekDay.MON, List.of(onlyNumber)).render(context(), false);

        LinearLayout records = card.findViewById(R.id.records_layout);
        assertEquals(1, records.getChildCount());
        assertEquals("No classes", ((TextView) records.getChildAt(0)).getText().toString());
    }

    @Test
    public void olderServerMarksAreDropped() throws Exception {
        saveSignedInUser("ivanov", "secret1");
        // The saved marks carry a last-update time far in the future, so whatever the backend
        // returns is older and must not replace them.
        prefs().edit().putString("subjects_data", "{\"Kept\":{\"a\":\"1\",\"b\":\"2\",\"c\":\"3\"}}")
                .putString("last_update", "01.01.2099 10:00").commit();
        launch(MainActivity.class);
        // Nothing signals that the sync was skipped, so the test runs the main looper for about
        // 1.5 s (30 × 50 ms) before checking that the saved data and shown time are unchanged.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            idle();
        }

        assertTrue(prefs().getString("subjects_data", "").contains("Kept"));
        assertEquals("01.01.2099 10:00", ((TextView) current(MainActivity.class).findViewById(R.id.lastUpdate)).getText().toString());
    }

    @Test
    public void unknownLanguageFallsBackToEnglish() throws Exception {
        saveSignedInUser("ivanov", "secret1");
        // An unsupported language code in the preferences is replaced with EN on launch.
        prefs().edit().putString("lang", "XX").commit();
        launch(MainActivity.class);

        assertEquals("EN", prefs().getString("lang", ""));
    }

    @Test
    public void screensWithoutTheirDataWarnAndGoHome() throws Exception {
        saveSignedInUser("ivanov", "secret1");

        // Each screen is launched without its extras, shows its warning toast and hands over to
        // the main screen.
        PointsActivity points = launch(PointsActivity.class);
        assertTrue(ShadowToast.showedCustomToast("Failed to load points", R.id.toast_text));
        follow(points, MainActivity.class);

        ScheduleActivity schedule = launch(ScheduleActivity.class);
        assertTrue(ShadowToast.showedCustomToast("Failed to load the schedule", R.id.toast_text));
        assertTrue(schedule.isFinishing());
        follow(schedule, MainActivity.class);

        // Even with a subject name, the group-rating screen has no group marks to show and warns.
        launch(GroupRatingActivity.class, new Intent(context(), GroupRatingActivity.class).putExtra("subject", "S"));
        assertTrue(ShadowToast.showedCustomToast("Failed to load group marks", R.id.toast_text));
    }
}
