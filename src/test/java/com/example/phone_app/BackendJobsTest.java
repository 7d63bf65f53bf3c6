/*
 * Robolectric tests of sign-in, the home marks list, a subject's points, group marks and the
 * timetable, run against the backend stub started with no extra arguments. Each test saves a user,
 * either through a real login request or straight into preferences, launches a screen and uses
 * waitUntil until a toast or view change shows that a network reply was applied. The next screen
 * is always reached through follow, so the intents the app builds, extras included, are what start
 * it. The expected names, marks and counts are those the stub returns for each login.
 */
package com.example.phone_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Calendar;

/** Sign in, home, points, group marks and the timetable against the backend stand-in. */
public class BackendJobsTest extends AppTestBase {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started without --newest-version, unlike in the shell tests.
        startStub("backend.py", BACKEND_PORT);
    }

    @Test
    public void signInSavesTheUserAndOpensHome() throws Exception {
        LoginActivity activity = signInWith("ivanov", "secret1");
        // Sign-in finishes LoginActivity once the reply is handled, so isFinishing marks the end
        // of the round trip.
        waitUntil("home", activity::isFinishing);

        assertEquals("Иванов Иван", prefs().getString("name", ""));
        assertEquals("1021", prefs().getString("group_site_id", ""));
        assertTrue(ShadowToast.showedCustomToast("Signed in", R.id.toast_text));
        follow(activity, MainActivity.class);

        // A saved user skips the form.
        LoginActivity again = launch(LoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordWarnsAndEnablesTheForm() throws Exception {
        LoginActivity activity = signInWith("ivanov", "wrong");
        // Waits for the custom toast whose text view has the id toast_text; after it the form must
        // be usable again and no token may be saved.
        waitUntil("warning", () -> ShadowToast.showedCustomToast("Invalid authorization data", R.id.toast_text));

        assertTrue(activity.findViewById(R.id.edit_login).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_sign_in).isEnabled());
        assertFalse(activity.isFinishing());
        assertEquals("", prefs().getString("token", ""));
    }

    /**
     * Home asks for marks when it launches, and the "Marks updated" toast shows the reply was
     * applied; current is used because the screen may have been recreated meanwhile.
     */
    private MainActivity homeWithServerMarks() throws Exception {
        launch(MainActivity.class);
        waitUntil("marks", () -> ShadowToast.showedCustomToast("Marks updated", R.id.toast_text));
        return current(MainActivity.class);
    }

    @Test
    public void homeReplacesSavedMarksAndThePlaceholderName() throws Exception {
        saveSignedInUser("ivanov", "secret1");
        // Seeds the placeholder name, an old marks cache and an old update time, so the test can
        // check that the server reply replaces all three.
        prefs().edit().putString("name", context().getString(R.string.fail_username))
                .putString("subjects_data", "{\"Old subject\":{\"a\":\"1\",\"b\":\"2\",\"c\":\"3\"}}")
                .putString("last_update", "01.01.2020 10:00").commit();

        MainActivity main = homeWithServerMarks();

        RecyclerView subjects = main.findViewById(R.id.subjects);
        // Only the server's one subject remains, so the cached subject was dropped, not merged.
        assertEquals(1, subjects.getAdapter().getItemCount());
        RecyclerView.ViewHolder card = subjects.findViewHolderForAdapterPosition(0);
        assertEquals("Математика (Экзамен)", ((TextView) card.itemView.findViewById(R.id.name)).getText().toString());
        TextView total = card.itemView.findViewById(R.id.mark);
        assertEquals("25.5", total.getText().toString());
        // The total 25.5 must be shown in yellowMark.
        assertEquals(main.getColor(R.color.yellowMark), total.getCurrentTextColor());
        assertEquals("01.12.2026 10:00", ((TextView) main.findViewById(R.id.lastUpdate)).getText().toString());
        assertTrue(prefs().getString("subjects_data", "").contains("Математика (Экзамен)"));
        assertEquals("Иванов Иван", prefs().getString("name", ""));
        NavigationView nav = main.findViewById(R.id.navigationView);
        assertEquals("Иванов Иван", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_info)).getText().toString());
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        // Saved directly with the token "expired", which the stub does not accept, so home must
        // log out.
        saveUser("ivanov", "secret1", "Иванов Иван", "expired", "11", "ИВТ-21", "1021");
        launch(MainActivity.class);
        waitUntil("log out", () -> current(MainActivity.class).isFinishing());

        assertTrue(ShadowToast.showedCustomToast(context().getString(R.string.fail_auth), R.id.toast_text));
        // An empty default here means the login key was removed.
        assertEquals("", prefs().getString("login", ""));
        follow(current(MainActivity.class), LoginActivity.class);
    }

    private PointsActivity openFirstSubject(MainActivity main) {
        RecyclerView subjects = main.findViewById(R.id.subjects);
        // Needs the first card to be bound already, since findViewHolderForAdapterPosition returns
        // null for a position that is not bound.
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(main, PointsActivity.class);
    }

    @Test
    public void subjectCardShowsItsPoints() throws Exception {
        saveSignedInUser("ivanov", "secret1");
        PointsActivity points = openFirstSubject(homeWithServerMarks());

        RecyclerView list = points.findViewById(R.id.points);
        assertEquals(5, list.getAdapter().getItemCount());
        // The second point has a mark of 0.0, which is drawn red because a mark of zero or below
        // is red.
        View empty = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("КТ 2", ((TextView) empty.findViewById(R.id.name)).getText().toString());
        TextView mark = empty.findViewById(R.id.mark);
        assertEquals("0.0", mark.getText().toString());
        assertEquals(points.getColor(R.color.redMark), mark.getCurrentTextColor());

        // Tapping the subject name works as back: the screen finishes and starts MainActivity.
        points.findViewById(R.id.subject_name).performClick();
        assertTrue(points.isFinishing());
        follow(points, MainActivity.class);
    }

    @Test
    public void groupMarksShowEveryStudentOfTheGroup() throws Exception {
        saveSignedInUser("petrova", "secret2");
        PointsActivity points = openFirstSubject(homeWithServerMarks());
        points.findViewById(R.id.group_rating).performClick();
        // peekNextStartedActivity leaves the intent queued, so follow can still take it.
        waitUntil("group marks", () -> shadowOf(points).peekNextStartedActivity() != null);
        GroupRatingActivity group = follow(points, GroupRatingActivity.class);
        // A second tap opens the group's marks once, when the new reply comes.
        points.findViewById(R.id.group_rating).performClick();
        // Nothing starts at the tap itself; exactly one start follows the reply, and a further
        // idle starts none, so one tap never opens the screen twice.
        assertNull(shadowOf(points).peekNextStartedActivity());
        waitUntil("group marks again", () -> shadowOf(points).getNextStartedActivity() != null);
        idle();
        assertNull(shadowOf(points).getNextStartedActivity());

        LinearLayout names = group.findViewById(R.id.student_names);
        TableRow header = group.findViewById(R.id.points_header);
        TableLayout table = group.findViewById(R.id.points_table);
        // Three students give three name rows and three table rows; five points give five header
        // cells, each of which splits its title over two lines.
        assertEquals(3, names.getChildCount());
        assertEquals(3, table.getChildCount());
        assertEquals(5, header.getChildCount());
        assertEquals("КТ\n1", ((TextView) header.getChildAt(0)).getText().toString());
        // Petrova (user 12) is the second row: her cells are highlighted, positive marks green.
        TableRow own = (TableRow) table.getChildAt(1);
        TextView first = (TextView) own.getChildAt(0);
        assertEquals("40", first.getText().toString());
        assertEquals(group.getColor(R.color.greenMark), first.getCurrentTextColor());
        // The signed-in student's cells have the evenDay fill and the other students' cells white,
        // both set as GradientDrawable colours.
        assertEquals(group.getColor(R.color.evenDay), ((GradientDrawable) first.getBackground()).getColor().getDefaultColor());
        TextView other = (TextView) ((TableRow) table.getChildAt(0)).getChildAt(0);
        assertEquals(group.getColor(R.color.white), ((GradientDrawable) other.getBackground()).getColor().getDefaultColor());

        ScrollView namesScroll = group.findViewById(R.id.students_column);
        ScrollView tableScroll = group.findViewById(R.id.table_scroll);
        // Shrinks both scroll views so their content can scroll; scrolling the table must move the
        // names column to the same vertical offset.
        namesScroll.getLayoutParams().height = 10;
        tableScroll.getLayoutParams().height = 10;
        namesScroll.requestLayout();
        tableScroll.requestLayout();
        idle();
        tableScroll.scrollTo(0, 5);
        assertEquals(5, namesScroll.getScrollY());
    }

    /** Today's card (none on Sunday) is the highlighted one when the shown week is the current one. */
    private void assertDays(ScheduleActivity schedule, boolean currentWeek) {
        RecyclerView days = schedule.findViewById(R.id.schedule);
        // Creates and binds a holder by hand for each position, so all six days are checked
        // whatever the RecyclerView has laid out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) days.getAdapter();
        assertEquals(6, adapter.getItemCount());
        String[] names = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        // Calendar numbers Sunday 1 and Monday 2, so Monday gives 0 and Saturday 5; on Sunday the
        // result is -1 and matches no card.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        for (int i = 0; i < 6; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(days, 0);
            adapter.bindViewHolder(holder, i);
            View card = ((LinearLayout) holder.itemView.findViewById(R.id.records_layout)).getChildAt(0);
            TextView title = card.findViewById(R.id.week_day);
            assertEquals(names[i], title.getText().toString());
            // currentDay is expected only on today's card, and only when the shown week is the
            // current one; every other card expects weekDayTitle.
            int colour = currentWeek && i == today ? R.color.currentDay : R.color.weekDayTitle;
            assertEquals(schedule.getColor(colour), ((ColorDrawable) title.getBackground()).getColor());
        }
    }

    @Test
    public void timetableOfTheUsersGroupThenOfATeacher() throws Exception {
        saveSignedInUser("ivanov", "secret1");
        MainActivity main = homeWithServerMarks();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_schedule, 0);
        waitUntil("schedule lists", () -> shadowOf(main).peekNextStartedActivity() != null);
        ScheduleActivity schedule = follow(main, ScheduleActivity.class);
        // The adapter is set when the timetable reply is handled.
        waitUntil("timetable", () -> ((RecyclerView) schedule.findViewById(R.id.schedule)).getAdapter() != null);

        Spinner records = schedule.findViewById(R.id.record_value);
        assertEquals("ИВТ-21", records.getSelectedItem());
        assertEquals("Schedule - ИВТ-21", schedule.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle().toString());
        TextView week = schedule.findViewById(R.id.switch_week_type);
        // Odd ISO week numbers are the odd week; for example, ISO week 13 expects "Odd week".
        boolean oddNow = LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) % 2 == 1;
        assertEquals(oddNow ? "Odd week" : "Even week", week.getText().toString());
        assertDays(schedule, true);

        // Switching shows the other week, which is not the current one, so no card is highlighted.
        week.performClick();
        idle();
        assertEquals(oddNow ? "Even week" : "Odd week", week.getText().toString());
        assertDays(schedule, false);

        // Recreated (as a language change does), the screen keeps the shown week and loads again.
        schedule.recreate();
        idle();
        ScheduleActivity again = current(ScheduleActivity.class);
        androidx.appcompat.widget.Toolbar toolbar = again.findViewById(R.id.toolbar);
        assertDays(again, false);
        assertEquals("Schedule - ИВТ-21", toolbar.getTitle().toString());
        again.findViewById(R.id.get_schedule).performClick();
        TextView weekAgain = again.findViewById(R.id.switch_week_type);
        waitUntil("timetable again", () -> (oddNow ? "Odd week" : "Even week").equals(weekAgain.getText().toString()));
        assertDays(again, true);

        View filters = again.findViewById(R.id.filter_layout);
        Spinner values = again.findViewById(R.id.record_value);
        again.findViewById(R.id.filterButton).performClick();
        assertEquals(View.VISIBLE, filters.getVisibility());
        assertEquals(View.VISIBLE, values.getVisibility());

        ((RadioButton) again.findViewById(R.id.filter_teacher)).setChecked(true);
        // Selects the teacher by matching the spinner's text; if that text is absent, the
        // selection stays and the later wait times out.
        for (int i = 0; i < values.getCount(); i++) {
            if ("Орлова Е. В.".equals(values.getItemAtPosition(i))) values.setSelection(i);
        }
        again.findViewById(R.id.get_schedule).performClick();
        // Until the teacher's reply comes, the group's timetable stays.
        assertEquals("Schedule - ИВТ-21", toolbar.getTitle().toString());
        waitUntil("teacher's timetable", () -> "Schedule - Орлова Е. В.".equals(toolbar.getTitle().toString()));

        again.findViewById(R.id.filterButton).performClick();
        assertEquals(View.GONE, filters.getVisibility());
        assertEquals(View.GONE, values.getVisibility());

        // From home, the timetable opens once per tap, when the new reply comes.
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_schedule, 0);
        // As with group marks: nothing starts at the tap, one start follows the reply, and a
        // further idle adds none.
        assertNull(shadowOf(main).peekNextStartedActivity());
        waitUntil("schedule lists again", () -> shadowOf(main).getNextStartedActivity() != null);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
