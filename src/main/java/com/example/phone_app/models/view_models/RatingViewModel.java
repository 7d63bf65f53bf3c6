/*
 * Keeps rating screen state in LiveData so it survives configuration changes. It holds two student
 * lists, group and inst, plus a flag that chooses between them. Observers read these through the
 * getters, and the setters or switchRating update them.
 */
package com.example.phone_app.models.view_models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.phone_app.models.RatingStudent;

import java.util.List;

public class RatingViewModel extends ViewModel {
    /**
     * Starts true, so the group list is the first choice.
     */
    private final MutableLiveData<Boolean> isGroup = new MutableLiveData<>(true);
    private final MutableLiveData<List<RatingStudent>> group = new MutableLiveData<>();
    private final MutableLiveData<List<RatingStudent>> inst = new MutableLiveData<>();

    public MutableLiveData<List<RatingStudent>> getGroup() {
        return group;
    }

    public MutableLiveData<Boolean> getIsGroup() {
        return isGroup;
    }

    public MutableLiveData<List<RatingStudent>> getInst() {
        return inst;
    }

    public void setIsGroup(Boolean isGroup) {
        this.isGroup.setValue(isGroup);
    }

    public void setGroup(List<RatingStudent> group) {
        this.group.setValue(group);
    }

    public void setInst(List<RatingStudent> inst) {
        this.inst.setValue(inst);
    }

    /**
     * Flips the flag only when it holds a value. Like the setters, it uses setValue, so it must
     * run on the main thread.
     */
    public void switchRating() {
        if (this.isGroup.getValue() != null) this.isGroup.setValue(!this.isGroup.getValue());
    }
}
