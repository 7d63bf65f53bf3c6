/*
 * Response with a message and a need_update flag.
 */
package com.example.phone_app.responses_data;

public class SyncResponse extends BaseResponse{
    Boolean need_update;

    /**
     * Here need_update stays null, not false.
     */
    public SyncResponse(String message) {
        super(message);
    }

    public SyncResponse(String message, Boolean need_update) {
        super(message);
        this.need_update = need_update;
    }

    public Boolean getNeed_update() {
        return need_update;
    }
}
