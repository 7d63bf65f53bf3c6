/*
 * Response holder that pairs a message with a generic elements payload and three stage-related
 * values: stage number, link count and stage status. All fields are final and read through
 * getters.
 */
package com.example.phone_app.responses_data;

public class BrsResponse<T> extends BaseResponse {
    private final T elements;
    private final Integer stageNum;
    private final Integer linkCount;
    private final Boolean stageStatus;

    /**
     * Message-only replies set stageStatus to false and leave elements, stageNum and linkCount
     * null. Callers must check for null before using those three.
     */
    public BrsResponse(String message) {
        super(message);
        this.stageStatus = false;
        this.stageNum = null;
        this.linkCount = null;
        this.elements = null;
    }

    public BrsResponse(String message, T elements, Integer stageNum, Boolean stageStatus, Integer linkCount) {
        super(message);
        this.stageStatus = stageStatus;
        this.elements = elements;
        this.stageNum = stageNum;
        this.linkCount = linkCount;
    }

    public T getElements() {
        return this.elements;
    }

    public Integer getStageNum() {
        return this.stageNum;
    }

    public Integer getLinkCount() {
        return this.linkCount;
    }

    public Boolean getStageStatus() {
        return this.stageStatus;
    }
}
