/*
 * Runs the reload-marks and rating items of the main screen's drawer against locally started
 * backend and BRS servers. It checks what the loading screen, the saved preferences and the
 * screens that follow show. The tests sign a user in, open LoadingActivity through
 * loadingFromDrawer, then wait for it to finish and hand over, or for a failure toast.
 * failedLoadFromDrawer overwrites one saved preference before the load so the site rejects it.
 * stages binds every row of the loading list through stageRow so the stage texts can be compared
 * in order.
 */
package com.example.phone_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Reloading marks and ratings from the BRS stand-in, with the backend stand-in beside it. */
public class BrsJobsTest extends AppTestBase {

    /**
     * Both servers are started once for the class: the reload test reads marks from the BRS server
     * and later reads the group's marks back from the backend.
     */
    @BeforeClass
    public static void startStandIns() throws Exception {
        startStub("backend.py", BACKEND_PORT);
        startStub("brs.py", BRS_PORT);
    }

    private LoadingActivity loadingFromDrawer(int item) throws Exception {
        MainActivity main = launch(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        assertTrue(main.isFinishing());
        return follow(main, LoadingActivity.class);
    }

    /** A load that fails: the saved value under key (a password, a group) is not the site's. */
    private LoadingActivity failedLoadFromDrawer(int item, String key, String value, String toast) throws Exception {
        saveSignedInUser("ivanov", "secret1");
        // commit rather than apply, so the changed value is written before the activity reads it.
        prefs().edit().putString(key, value).commit();
        // Cleared so that the toast check below only sees toasts from this load; one test calls
        // this helper twice in a row.
        ShadowToast.reset();
        LoadingActivity loading = loadingFromDrawer(item);
        // The failure toast marks the end of the failed load, after which the caller inspects the
        // stage list.
        waitUntil("failure", () -> ShadowToast.showedCustomToast(toast, R.id.toast_text));
        return loading;
    }

    /** The loading screen's stage row at position i, bound by its adapter. */
    private static View stageRow(LoadingActivity loading, int i) {
        RecyclerView list = loading.findViewById(R.id.loading_progress_list);
        // A fresh holder of view type 0 is made and bound by hand, so a row at any position can be
        // read whether or not the list has laid it out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static List<String> stages(LoadingActivity loading) {
        List<String> texts = new ArrayList<>();
        // The count is read from the adapter on each pass, so the result holds every stage present
        // at the call, in adapter order.
        for (int i = 0; i < ((RecyclerView) loading.findViewById(R.id.loading_progress_list)).getAdapter().getItemCount(); i++) {
            texts.add(((TextView) stageRow(loading, i).findViewById(R.id.stage_text)).getText().toString());
        }
        return texts;
    }

    @Test
    public void reloadReadsTheSiteSavesMarksAndUploadsTheGroup() throws Exception {
        saveSignedInUser("sidorov", "secret3");
        LoadingActivity loading = loadingFromDrawer(R.id.nav_reload_marks);
        // A finishing loading screen means the job succeeded and handed over to the main screen.
        waitUntil("home", loading::isFinishing);

        // One stage per subject read from the site sits between the subject list and the final
        // stage, so two subjects give six rows.
        assertEquals(List.of("Loading started", "Signed in to BRS", "Subject list received",
                "Математика", "Физика", "Marks loaded"), stages(loading));
        assertTrue(((ProgressBar) loading.findViewById(R.id.loading_progress)).getProgress() > 50);
        String saved = prefs().getString("subjects_data", "");
        // The stored total of 45 matches the two check points, 20 + 25, under the subject's full
        // name from the site.
        assertTrue(saved, saved.contains("\"Физика (Зачёт)\":{\"КТ 1\":\"20\",\"КТ 2\":\"25\",\"Итого\":\"45\""));
        MainActivity main = follow(loading, MainActivity.class);
        RecyclerView subjects = main.findViewById(R.id.subjects);
        // Two subjects, matching the two subject stages above.
        assertEquals(2, subjects.getAdapter().getItemCount());

        // The group's marks reached the backend: Physics was only on the site.
        subjects.findViewHolderForAdapterPosition(1).itemView.performClick();
        PointsActivity points = follow(main, PointsActivity.class);
        points.findViewById(R.id.group_rating).performClick();
        // The group-rating screen is expected to start only once the group marks have been
        // fetched, so waiting for a started activity waits for that reply.
        waitUntil("group marks", () -> shadowOf(points).peekNextStartedActivity() != null);
        GroupRatingActivity group = follow(points, GroupRatingActivity.class);
        // Three students are listed, and the table's second row belongs to the second student,
        // whose first cell is checked.
        assertEquals(3, ((LinearLayout) group.findViewById(R.id.student_names)).getChildCount());
        TableRow petrova = (TableRow) ((TableLayout) group.findViewById(R.id.points_table)).getChildAt(1);
        assertEquals("35", ((TextView) petrova.getChildAt(0)).getText().toString());
    }

    @Test
    public void wrongSitePasswordShowsTheLoginFailedStage() throws Exception {
        // The changed saved password makes the BRS sign-in fail right after the first stage.
        LoadingActivity loading = failedLoadFromDrawer(R.id.nav_reload_marks, "password", "changed", "Failed to load marks");

        assertEquals(List.of("Loading started", "BRS login failed: wrong login or password",
                "Marks could not be loaded"), stages(loading));
        // On failure the loading screen stays open with its stages and no marks are saved, so only
        // back closes it.
        assertFalse(loading.isFinishing());
        assertFalse(prefs().getString("subjects_data", "").contains("Физика"));
        loading.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(loading.isFinishing());
    }

    @Test
    public void wrongSitePasswordFailsTheRatingsAndBackLeaves() throws Exception {
        // The same failure on the ratings path ends with a ratings stage instead of a marks stage.
        LoadingActivity loading = failedLoadFromDrawer(R.id.nav_rating, "password", "changed", "Failed to load ratings");

        assertEquals(List.of("Loading started", "BRS login failed: wrong login or password",
                "Ratings could not be loaded"), stages(loading));
        assertFalse(loading.isFinishing());
        loading.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(loading.isFinishing());
    }

    @Test
    public void ratingsFailWhenTheSiteHasNoRatingsForTheGroup() throws Exception {
        // Here the sign-in succeeds, so the failure comes at the ratings page, after the second
        // stage.
        List<String> failed = List.of("Loading started", "Signed in to BRS", "Ratings could not be loaded");
        // The site does not know the group: the ratings page answers an error.
        LoadingActivity unknown = failedLoadFromDrawer(R.id.nav_rating, "group_site_id", "1099", "Failed to load ratings");
        assertEquals(failed, stages(unknown));
        ImageView icon = stageRow(unknown, failed.size() - 1).findViewById(R.id.stage_image);
        // The final stage of this failure shows the info icon, told apart by the resource id the
        // drawable was created from.
        assertEquals(R.drawable.ic_info_96, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Nothing is published for the group yet: the ratings page links no rating.
        LoadingActivity empty = failedLoadFromDrawer(R.id.nav_rating, "group_site_id", "1023", "Failed to load ratings");
        assertEquals(failed, stages(empty));
        assertFalse(empty.isFinishing());
    }

    @Test
    public void ratingsShowTheGroupThenTheInstitute() throws Exception {
        saveSignedInUser("ivanov", "secret1");
        LoadingActivity loading = loadingFromDrawer(R.id.nav_rating);
        waitUntil("ratings", loading::isFinishing);
        RatingActivity rating = follow(loading, RatingActivity.class);

        RecyclerView list = rating.findViewById(R.id.rating);
        TextView switchRating = rating.findViewById(R.id.switch_rating);
        // The screen opens on the group rating, and the button's text names the list being shown.
        assertEquals("Group rating", switchRating.getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        // Petrova 75+85, Ivanov 55.5+15, Sidorov 10+45: Ivanov is second and highlighted.
        View ivanov = list.findViewHolderForAdapterPosition(1).itemView;
        TextView name = ivanov.findViewById(R.id.student_name);
        assertEquals("Иванов Иван", name.getText().toString());
        // The signed-in student's row is coloured with weekDayTitle, and group names stay hidden
        // in the group list.
        assertEquals(rating.getColor(R.color.weekDayTitle), name.getCurrentTextColor());
        assertEquals(View.GONE, ivanov.findViewById(R.id.group_name).getVisibility());

        // The click switches to the institute list, and idle runs the main looper so the change is
        // applied before the adapter is read.
        switchRating.performClick();
        idle();
        assertEquals("Institute rating", switchRating.getText().toString());
        // Four entries across groups, and each row now shows its group name.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        TextView group = first.findViewById(R.id.group_name);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals("ИВТ-21", group.getText().toString());
    }
}
