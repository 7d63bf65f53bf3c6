/*
 * Shows a group's points for one subject as a fixed column of student names beside a table of
 * marks whose header row holds the point titles. onCreate reads the subject name and a JSON string
 * from the launching Intent and decodes the JSON into nested maps of user id, then student name,
 * then point title to mark. It adds one name cell and one row of mark cells per name, and takes
 * the header cells from the first name visited. After layout the header heights are matched, and
 * the names column and the table scroll together vertically. Cells whose user id equals the id of
 * the activity's user get a separate border drawable.
 */
package com.example.phone_app;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.example.phone_app.enums.ToastType;
import com.example.phone_app.models.Subject;
import com.example.phone_app.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupRatingActivity extends BaseActivity {

    /**
     * Set by setDataToPage before any cell is added; addStudent, addMarks and addPointContent
     * append to them.
     */
    LinearLayout studNames;
    TableRow pointsHeader;
    TableLayout pointsTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("rating-activity", "CREATE");
        setRatingTitle();
        // setDataToPage runs before alignTable so the header cells it adds exist when alignTable
        // walks the header row's children.
        setDataToPage();
        alignTable();
        sync_scrolling();
    }

    private void setRatingTitle(){
        String subject_name = getIntent().getStringExtra("subject");

        TextView subject_title = findViewById(R.id.subject_name_points);
        subject_title.setText(subject_name);

        subject_title.setOnClickListener(v -> toHome());
    }

    private void setDataToPage(){
        // The TypeToken keeps the full nested generic type at runtime, so Gson builds maps of maps
        // of strings rather than guessing the value types.
        Type studentsType = new TypeToken<Map<String, Map<String, Map<String, String>>>>(){}.getType();
        Gson gson = new Gson();
        String students_string = getIntent().getStringExtra("students");

        Map<String, Map<String, Map<String, String>>> students;
        // Gson returns null when the extra is missing, and the warning path below handles that.
        students = gson.fromJson(students_string, studentsType);

        if (students == null){
            ToastHelper.showCustomToast(this, getString(R.string.fail_load_group_rating), ToastType.WARNING);
            return;
        }

        studNames = findViewById(R.id.student_names);
        pointsHeader = findViewById(R.id.points_header);
        pointsTable = findViewById(R.id.points_table);

        // Header cells are added only while this is false, so they come from the first name
        // visited. The marks of every later name fill columns in their own map's iteration order,
        // which for Gson's maps follows the JSON key order. Example: {"7": {"Ann": {"Lab 1": "5",
        // "Test": "0"}}} gives a name cell "Ann", header cells "Lab\n1" and "Test", and a marks
        // row "5", "0".
        boolean isHeaderExist = false;
        for(Map.Entry<String, Map<String, Map<String, String>>> studEntry : students.entrySet()){
            String userId = studEntry.getKey();
            Map<String, Map<String, String>> user_data = studEntry.getValue();

            for(Map.Entry<String, Map<String, String>> userDataEntry : user_data.entrySet()){
                String studentName = userDataEntry.getKey();
                Map<String, String> pointsData = userDataEntry.getValue();
                // A user id may hold more than one name; each name gets its own name cell and
                // marks row, and all of them share that id for highlighting.
                addStudent(studentName, userId);
                List<String> marks = new ArrayList<>();

                for(Map.Entry<String, String> pointsEntry : pointsData.entrySet()){
                    String pointContent = pointsEntry.getKey();
                    String pointMark = pointsEntry.getValue();

                    if (!isHeaderExist){

                        addPointContent(pointContent);
                    }
                    marks.add(pointMark);
                }

                // add marks for student
                addMarks(marks, userId);
                // The flag is set after the first name's row, even if that name had no points.
                isHeaderExist = true;
            }
        }
    }

    /**
     * The sizes are applied inside post() so they run after layout, when getHeight() returns the
     * measured height rather than 0. The name header and each header cell are then stretched to
     * the header row's height, which follows its tallest cell. That height grows because
     * addPointContent breaks titles onto several lines.
     */
    private void alignTable(){
        TextView nameHeader = findViewById(R.id.name_header);
        TableRow pointsHeader = findViewById(R.id.points_header);

        nameHeader.post(() -> {
            nameHeader.getLayoutParams().height = pointsHeader.getHeight();
            nameHeader.requestLayout();
        });

        int childCount = pointsHeader.getChildCount();

        for (int i = 0; i < childCount; i++){
            View child = pointsHeader.getChildAt(i);

            if (child instanceof TextView){
                TextView textView = (TextView) child;
                textView.post(() -> {
                    textView.getLayoutParams().height = pointsHeader.getHeight();
                    textView.requestLayout();
                });
            }
        }
    }

    /**
     * Builds one TableRow with a cell per mark, in list order, so column positions match the
     * header cells added for the first name.
     */
    private void addMarks(List<String> marks, String user_id){
        TableRow marksRow = new TableRow(this);

        for(String mark: marks){
            TextView markView = new TextView(this);
            markView.setText(mark);
            markView.setPadding(10, 10, 10, 10);
            markView.setGravity(Gravity.CENTER);

            if (user.getUser_id().equals(user_id)){
                markView.setBackground(AppCompatResources.getDrawable(this, R.drawable.cell_borders_curr_user));
            }
            else{
                markView.setBackground(AppCompatResources.getDrawable(this, R.drawable.cell_borders));
            }

            // A mark that parses to a number above zero turns green, so "5" is green and "0" keeps
            // the default colour. Text that is not a number is only logged, and its cell is still
            // added.
            try{
                if (Double.parseDouble(mark) > 0){
                    markView.setTextColor(getColor(R.color.greenMark));
                }
            }catch (NumberFormatException e){
                Log.d("format", String.format("cant format `%s` to Double", mark));
            }

            marksRow.addView(markView);
        }

        pointsTable.addView(marksRow);
    }

    /**
     * Every space becomes a line break, so "Lab work 1" is shown on three lines. This keeps
     * columns narrow but makes the header row taller.
     */
    private void addPointContent(String content){
        TextView contentView = new TextView(this);
        contentView.setBackground(AppCompatResources.getDrawable(this, R.drawable.cell_borders));
        contentView.setPadding(10, 10, 10, 10);
        contentView.setText(content.replace(" ", "\n"));

        pointsHeader.addView(contentView);
    }

    /**
     * Each name sits in its own HorizontalScrollView, so a long name scrolls sideways inside the
     * names column.
     */
    private void addStudent(String name, String user_id){
        HorizontalScrollView student = new HorizontalScrollView(this);

        TextView studView = new TextView(this);
        studView.setText(name);
        studView.setPadding(10, 10, 10, 10);

        if(user.getUser_id().equals(user_id)){
            studView.setBackground(AppCompatResources.getDrawable(this, R.drawable.cell_borders_curr_user));
        }
        else{
            studView.setBackground(AppCompatResources.getDrawable(this, R.drawable.cell_borders));
        }

        student.addView(studView);
        studNames.addView(student);
    }

    /**
     * Each listener copies the other view's vertical offset and pins x to 0. Scrolling to the
     * offset a view already has produces no further scroll change, so the two views settle
     * together.
     */
    private void sync_scrolling(){
        ScrollView studentsScroll = findViewById(R.id.students_column);
        ScrollView tableScroll = findViewById(R.id.table_scroll);

        studentsScroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            tableScroll.scrollTo(0, scrollY);
        });

        tableScroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            studentsScroll.scrollTo(0, scrollY);
        });
    }

    /**
     * No subject list is rendered on this screen, so updates are ignored.
     */
    @Override
    protected void onSubjectsUpdated(List<Subject> subjectsList) {}

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_group_rating;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_group_marks;
    }
}
