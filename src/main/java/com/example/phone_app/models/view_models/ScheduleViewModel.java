/*
 * Holds schedule screen state as LiveData so it survives configuration changes. It keeps the day
 * lists for odd and even weeks, which of the two is selected, the current filter value and type,
 * and a week type number. The setters use setValue, so they must run on the main thread, and
 * observers see each change.
 */
package com.example.phone_app.models.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.phone_app.enums.FilterType;
import com.example.phone_app.models.schedule.Day;

import java.util.List;

public class ScheduleViewModel extends ViewModel {
    private final MutableLiveData<List<Day>> oddDays = new MutableLiveData<>();
    private final MutableLiveData<List<Day>> evenDays = new MutableLiveData<>();
    /**
     * Starts false, so the even-week list is selected first. The other fields stay null until
     * their setters run.
     */
    private final MutableLiveData<Boolean> isOdd = new MutableLiveData<>(false);

    private final MutableLiveData<String> currFilterValue = new MutableLiveData<>();
    private final MutableLiveData<FilterType> currentFilterType = new MutableLiveData<>();
    private final MutableLiveData<Integer> currentWeekType = new MutableLiveData<>();

    /**
     * These getters expose read-only LiveData, so outside code changes state only through the
     * setters.
     */
    public LiveData<List<Day>> getOddDays() {
        return oddDays;
    }

    public LiveData<List<Day>> getEvenDays() { return evenDays; }

    public LiveData<Boolean> getIsOdd() {
        return isOdd;
    }

    public LiveData<String> getCurrFilterValue() {
        return currFilterValue;
    }

    public LiveData<FilterType> getCurrentFilterType() {
        return currentFilterType;
    }

    /**
     * Unlike the other getters, this one returns the mutable holder, so callers can also set the
     * week type through it directly.
     */
    public MutableLiveData<Integer> getCurrentWeekType() {
        return currentWeekType;
    }

    public void setCurrentWeekType(Integer week_type) {
        currentWeekType.setValue(week_type);
    }

    public void setOddDays(List<Day> oddDays) {
        this.oddDays.setValue(oddDays);
    }

    public void setEvenDays(List<Day> evenDays) {
        this.evenDays.setValue(evenDays);
    }

    public void setIsOdd(Boolean isOdd) {
        this.isOdd.setValue(isOdd);
    }

    public void setCurrFilterValue(String val) {
        this.currFilterValue.setValue(val);
    }

    public void setCurrentFilterType(FilterType filterType) {
        this.currentFilterType.setValue(filterType);
    }

    /**
     * Toggles between odd and even weeks. A null flag is left unchanged.
     */
    public void switchWeekType() {
        if (this.isOdd.getValue() != null) this.isOdd.setValue(!this.isOdd.getValue());
    }
}
