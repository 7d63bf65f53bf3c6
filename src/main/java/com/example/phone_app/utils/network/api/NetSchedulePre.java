package com.example.phone_app.utils.network.api;

import android.content.Context;

import com.example.phone_app.R;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.SchedulePreResponse;

/**
 * Network model for retrieving schedule pre-data for the user.
 */
public class NetSchedulePre extends BaseNetworkModel<SchedulePreResponse> {

    /**
     * Constructor initializing the network model with context and user data.
     *
     * @param context The application context.
     * @param user    The user data.
     */
    public NetSchedulePre(Context context, User user) {
        super(context, SchedulePreResponse.class, user, "schedule-pre-thread");
    }

    /**
     * Generates the JSON payload for the POST request to retrieve schedule pre-data.
     *
     * @return The JSON payload.
     */
    @Override
    protected String getJsonPayload() {
        return "{"
                + "\"login\": \"" + user.getLogin() + "\", "
                + "\"token\": \"" + user.getToken() + "\" "
                + "}";
    }

    /**
     * Retrieves the URL for fetching schedule pre-data.
     *
     * @return The URL string.
     */
    @Override
    protected String getUrlStr() {
        return context.getString(R.string.url_schedule_pre);
    }

    /**
     * This method does nothing as no payload is required for this model.
     *
     * @param args Variable number of arguments (not used).
     */
    @Override
    public void setPayload(Object... args) {}
}
