package com.example.phone_app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.phone_app.adapters.ScheduleAdapter;
import com.example.phone_app.adapters.spinner.BaseSpinnerAdapter;
import com.example.phone_app.enums.FilterType;
import com.example.phone_app.enums.ToastType;
import com.example.phone_app.enums.WeekDay;
import com.example.phone_app.models.Subject;
import com.example.phone_app.models.schedule.Day;
import com.example.phone_app.models.schedule.Record;
import com.example.phone_app.models.view_models.ScheduleViewModel;
import com.example.phone_app.utils.ToastHelper;
import com.example.phone_app.utils.network.api.NetScheduleFilter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Активность с расписаниями
 */
public class ScheduleActivity extends BaseActivity {
    private RecyclerView scheduleView;
    private List<Day> evenDays;
    private List<Day> oddDays;
    private NetScheduleFilter netScheduleFilter;
    private FilterType currFilterType;
    private Spinner recordSpinner;
    private RadioGroup filterRadioGroup;
    // Все доступные данные схем группы, учителей и тд
    private List<String> classroomValues, classroomIds;
    private List<String> teachersValues, teachersIds;
    private List<String> groupsValues, groupsIds;
    // Кнопка смены четности списка расписания
    private TextView switchWeek;
    // Модель представления для отслеживания чётности недели
    private ScheduleViewModel scheduleViewModel;
    private Integer currentWeekType;
    private LinearLayout filterLayout;
    private String currentFilterValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ACTIVITY", "Schedule");
        // Views and listeners are bound first, because extractData can call getSchedule, which
        // reads the radio group and spinner.
        mapSignals();
        scheduleView = findViewById(R.id.schedule);
        scheduleView.setLayoutManager(new LinearLayoutManager(this));
        filterLayout = findViewById(R.id.filter_layout);
        recordSpinner = findViewById(R.id.record_value);
        // Создаем модель представления
        scheduleViewModel = new ViewModelProvider(this).get(ScheduleViewModel.class);
        // Добавляем наблюдатель для отслеживания изменения чётности
        scheduleViewModel.getIsOdd().observe(this, this::updateSchedule);
        // Created before extractData, because extractData may start a request through it.
        netScheduleFilter = new NetScheduleFilter(this, user);
        extractData();
    }

    /**
     * Получение для заполнения фильтра аудиторий, учителей, групп
     */
    private void extractData() {
        String classroomsJson = getIntent().getStringExtra("classrooms");
        String teachersJson = getIntent().getStringExtra("teachers");
        String groupsJson = getIntent().getStringExtra("groups");
        Gson gson = new Gson();
        // A missing extra gives a null string, so Gson returns null and the check below reopens
        // MainActivity.
        Map<String, String> classrooms = gson.fromJson(classroomsJson, new TypeToken<Map<String, String>>() {}.getType());
        Map<String, String> teachers = gson.fromJson(teachersJson, new TypeToken<Map<String, String>>() {}.getType());
        Map<String, String> groups = gson.fromJson(groupsJson, new TypeToken<Map<String, String>>() {}.getType());
        // Проверка на null
        if (classrooms == null || teachers == null || groups == null) {
            Intent intent = new Intent(this, MainActivity.class);
            ToastHelper.showCustomToast(this, getString(R.string.fail_load_schedule_pre), ToastType.WARNING);
            startActivity(intent);
            finish();
            return; // Прекращаем выполнение метода
        }

        classroomValues = new ArrayList<>();
        classroomIds = new ArrayList<>();
        teachersValues = new ArrayList<>();
        teachersIds = new ArrayList<>();
        groupsValues = new ArrayList<>();
        groupsIds = new ArrayList<>();

        // Ids and values are filled in the same pass, so index i in a values list matches index i
        // in its ids list. getSchedule relies on this, because it maps the spinner position back
        // to an id.
        for (Map.Entry<String, String> classroomEntry : classrooms.entrySet()) {
            classroomIds.add(classroomEntry.getKey());
            classroomValues.add(classroomEntry.getValue());
        }

        for (Map.Entry<String, String> teacherEntry : teachers.entrySet()) {
            teachersIds.add(teacherEntry.getKey());
            teachersValues.add(teacherEntry.getValue());
        }

        for (Map.Entry<String, String> groupEntry : groups.entrySet()) {
            groupsIds.add(groupEntry.getKey());
            groupsValues.add(groupEntry.getValue());
        }
        // The group list matches the group filter that is checked at first; a restored check of
        // another filter swaps the list through changeFilterType.
        recordSpinner.setAdapter(getSpinnerAdapter(FilterType.GROUP));
        // A stored filter type means a schedule was already loaded in this view model, so only the
        // week type and the title are restored and no request is sent.
        if (scheduleViewModel.getCurrentFilterType().getValue() != null) {
            currentWeekType = scheduleViewModel.getCurrentWeekType().getValue();
            currentFilterValue = scheduleViewModel.getCurrFilterValue().getValue();
            if (currentFilterValue != null) {
                setToolbarTitle(String.format("%s - %s", getString(R.string.nav_schedule), currentFilterValue));
            }
        }
        else {
            // First open: the group list is shown, the user's group is preselected and its
            // schedule is loaded. If the group name is not in the list, nothing is loaded until
            // the user asks.
            int userGroupIndex = groupsValues.indexOf(user.getGroupName());
            Log.d("SCHEDULE", userGroupIndex + "");
            if (userGroupIndex != -1) {
                Log.d("SCHEDULE", "SET " + userGroupIndex);
                recordSpinner.setSelection(userGroupIndex);
                // The View argument is not used, so null is passed.
                getSchedule(null);
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_schedule;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_schedule;
    }

    @Override
    protected void onSubjectsUpdated(List<Subject> subjectsList) {

    }

    private void mapSignals() {
        filterRadioGroup = findViewById(R.id.filter_type);
        filterRadioGroup.setOnCheckedChangeListener(this::changeFilterType);
        TextView getSchedule = findViewById(R.id.get_schedule);
        getSchedule.setOnClickListener(this::getSchedule);
        switchWeek = findViewById(R.id.switch_week_type);
        switchWeek.setOnClickListener(this::switchWeekType);
        ImageView filterButton = findViewById(R.id.filterButton);
        filterButton.setOnClickListener(this::displayFilters);
    }

    /**
     * Shows or hides the filter panel and the spinner together. INVISIBLE counts as hidden.
     */
    private void displayFilters(View view) {
        if (filterLayout.getVisibility() == View.VISIBLE) {
            // View visible -> make gone
            filterLayout.setVisibility(View.GONE);
            recordSpinner.setVisibility(View.GONE);
        }
        else {
            // View gone, invisible -> make visible
            filterLayout.setVisibility(View.VISIBLE);
            recordSpinner.setVisibility(View.VISIBLE);
        }
    }

    private void switchWeekType(View view) {
        scheduleViewModel.switchWeekType();
    }

    /**
     * Splits the response into odd and even weeks. Only the key "odd" goes to oddDays; every other
     * key goes to evenDays, and a later key replaces an earlier one. An empty map leaves both
     * lists empty.
     */
    public void parseSchedule(Map<String, Map<String, List<List<String>>>> jsonSchedule) {
        oddDays = new ArrayList<>(); // Инициализация списка для нечетных дней недели
        evenDays = new ArrayList<>(); // Инициализация списка для четных дней недели

        // Обработка данных JSON
        for (Map.Entry<String, Map<String, List<List<String>>>> scheduleEntry : jsonSchedule.entrySet()) {
            String week_type = scheduleEntry.getKey(); // Получение типа недели (четная/ нечетная)
            Map<String, List<List<String>>> daysData = scheduleEntry.getValue(); // Получение данных по дням недели для текущей недели

            List<Day> days = new ArrayList<>(); // Инициализация списка для дней недели для текущей недели

            // Обработка данных по дням недели
            for (Map.Entry<String, List<List<String>>> dayEntry : daysData.entrySet()) {
                String dayOfWeek = dayEntry.getKey(); // Получение аббревиатуры дня недели
                WeekDay weekDay = getWeekDay(dayOfWeek); // Преобразование аббревиатуры в день недели
                List<Record> recordList = new ArrayList<>(); // Создание списка для хранения записей расписания на текущий день недели

                // Обработка данных по парам для текущего дня недели
                List<List<String>> records = dayEntry.getValue(); // Получение всех пар на текущий день
                for (List<String> record : records) {  // Запись на конкретную пару
                    // Rows that do not have exactly six fields are dropped silently. A day with no
                    // valid rows is still added with an empty list.
                    if (record.size() == 6) { // Проверка на количество элементов в списке
                        Record scheduleRecord = new Record(record.get(0), record.get(1), record.get(2), record.get(3), record.get(4), record.get(5)); // Копирование в новую сущность

                        recordList.add(scheduleRecord);
                    }
                }
                // Добавление в список всех дней недели на четной / нечетной неделе
                days.add(new Day(weekDay, recordList));
            }
            // Добавление в соответствующий список в зависимости от типа недели.
            if (week_type.equals("odd")) {
                oddDays = days;
            } else {
                evenDays = days;
            }
        }
    }

    /**
     * Swapping the adapter also swaps which ids list getSchedule indexes, so the spinner position
     * stays aligned with the chosen filter.
     */
    private void changeFilterType(RadioGroup radioGroup, int checkedFilterId) {
        if (checkedFilterId == R.id.filter_classroom) {
            recordSpinner.setAdapter(getSpinnerAdapter(FilterType.CLASSROOM));
        }
        else if (checkedFilterId == R.id.filter_teacher) {
            recordSpinner.setAdapter(getSpinnerAdapter(FilterType.TEACHER));
        }
        else if (checkedFilterId == R.id.filter_group) {
            recordSpinner.setAdapter(getSpinnerAdapter(FilterType.GROUP));
        }
    }

    private BaseSpinnerAdapter getSpinnerAdapter(FilterType filterType) {
        BaseSpinnerAdapter spinnerAdapter;
        // Stays empty for a filter type that has no case below.
        List<String> recordValues = new ArrayList<>();
        switch (filterType) {
            case CLASSROOM: recordValues = classroomValues; break;
            case TEACHER: recordValues = teachersValues; break;
            case GROUP: recordValues = groupsValues; break;
        }
        spinnerAdapter = new BaseSpinnerAdapter(this, recordValues);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        return spinnerAdapter;
    }

    /**
     * Renders the odd or even days. Nothing is drawn until a schedule has been stored.
     */
    private void updateSchedule(Boolean isOdd) {
        // Обновляем расписание: переключаем неделю, меняем текст кнопки и обновляем дни
        List<Day> scheduleDays = isOdd ? scheduleViewModel.getOddDays().getValue() : scheduleViewModel.getEvenDays().getValue();
        if (scheduleDays == null) { return; }
        // Week code 1 is odd and 2 is even. isCurrWeek is true only when the shown week is the
        // current one.
        Boolean isCurrWeek = (isOdd && currentWeekType == 1) || (!isOdd && currentWeekType == 2);
        ScheduleAdapter scheduleAdapter = new ScheduleAdapter(scheduleDays, this, isCurrWeek);
        scheduleView.setAdapter(scheduleAdapter);
        switchWeek.setText(isOdd ? R.string.btn_odd : R.string.btn_even); // Устанавливаем текст кнопки в соответствии с текущей неделей
        // The week switch button appears only once a schedule has been shown.
        if (switchWeek.getVisibility() != View.VISIBLE) { // Проверка на возможность пользователя переключать четность недели
            switchWeek.setVisibility(View.VISIBLE);
        }
    }

    private void getSchedule(View v) {
        // Blocks a second request while one is running. The flag is set below and cleared when a
        // response with a message arrives.
        if (Boolean.TRUE.equals(netScheduleFilter.isRunning())) { return; }
        int selectedId = filterRadioGroup.getCheckedRadioButtonId();
        int currInd = recordSpinner.getSelectedItemPosition();
        currentFilterValue = recordSpinner.getSelectedItem().toString();
        String record_id = null;
        if (selectedId == R.id.filter_classroom) {
            currFilterType = FilterType.CLASSROOM;
            // currInd comes from the spinner, whose adapter was built from the matching values
            // list.
            record_id = classroomIds.get(currInd);
        }
        else if (selectedId == R.id.filter_teacher) {
            currFilterType = FilterType.TEACHER;
            record_id = teachersIds.get(currInd);
        }
        else if (selectedId == R.id.filter_group) {
            currFilterType = FilterType.GROUP;
            record_id = groupsIds.get(currInd);
        }
        // No radio button checked and no earlier filter type means no request is sent.
        if (currFilterType == null) { return; }
        Log.d("SCHEDULE-get", currFilterType.getShortName() + " " + record_id);
        netScheduleFilter.setRunning(true);
        netScheduleFilter.setPayload(currFilterType, record_id);
        netScheduleFilter.sendPost();
        // One observer is added on the first request only: a later one would at once get the
        // earlier reply and handle it again.
        if (!netScheduleFilter.getResponse().hasObservers()) netScheduleFilter.getResponse().observe(this, result -> {
            if ("success".equals(result.getMessage())) {
                Map<String, Map<String, List<List<String>>>> schedule = result.getSchedule();
                // Преобразование
                parseSchedule(schedule);
                Log.d("schedule", result.getMessage() + " " + result.getWeek_data());
                // Assigned before setIsOdd, because the parity observer reads this field.
                currentWeekType = result.getWeek_data(); // Устанавливаем полученный тип недели
                // Days are stored before the parity is set, because the parity observer reads
                // them.
                scheduleViewModel.setOddDays(oddDays);
                scheduleViewModel.setEvenDays(evenDays);
                // Week code 1 selects the odd week. Any other code shows the even week.
                scheduleViewModel.setIsOdd(currentWeekType == 1);
                // Установка текущего типа недели
                scheduleViewModel.setCurrentWeekType(result.getWeek_data());
                scheduleViewModel.setCurrentFilterType(currFilterType);
                scheduleViewModel.setCurrFilterValue(currentFilterValue);
                if (currentFilterValue != null) {
                    setToolbarTitle(String.format("%s - %s", getString(R.string.nav_schedule), currentFilterValue));
                }
                netScheduleFilter.setRunning(false);
            }
            else if (result.getMessage() != null) {
                ToastHelper.showCustomToast(this, result.getMessage(), ToastType.WARNING);
                netScheduleFilter.setRunning(false);
            }
        });
    }

    /**
     * Получает объект WeekDay, соответствующий переданной аббревиатуре дня недели.
     *
     * @param weekDay Аббревиатура дня недели (например, "ПН" для понедельника).
     * @return Объект WeekDay, соответствующий переданной аббревиатуре.
     * @throws IllegalArgumentException Если переданная аббревиатура не соответствует ни одному из известных дней недели.
     */
    private WeekDay getWeekDay(String weekDay) {
        // A null argument throws NullPointerException. There is no case for Sunday, so it throws
        // as unknown.
        switch (weekDay) {
            case "ПН":
                return WeekDay.MON;
            case "ВТ":
                return WeekDay.TUE;
            case "СР":
                return WeekDay.WED;
            case "ЧТ":
                return WeekDay.THU;
            case "ПТ":
                return WeekDay.FRI;
            case "СБ":
                return WeekDay.SAT;
            default:
                throw new IllegalArgumentException("Unknown weekday: " + weekDay);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("ACTIVITY", "Destroy Schedule");
    }
}
