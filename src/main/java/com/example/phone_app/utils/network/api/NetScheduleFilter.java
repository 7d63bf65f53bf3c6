package com.example.phone_app.utils.network.api;

import android.content.Context;

import com.example.phone_app.R;
import com.example.phone_app.enums.FilterType;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.ScheduleFilterResponse;

/**
 * Network model for retrieving schedule filter data based on the specified filter type and record ID.
 */
public class NetScheduleFilter extends BaseNetworkModel<ScheduleFilterResponse> {

    private FilterType filterType = null;
    private String recordId = null;

    /**
     * Constructor initializing the network model with context and user data.
     *
     * @param context The application context.
     * @param user    The user data.
     */
    public NetScheduleFilter(Context context, User user) {
        super(context, ScheduleFilterResponse.class, user, "schedule-filter-thread");
    }

    /**
     * Generates the JSON payload for the POST request to retrieve schedule filter data.
     *
     * @return The JSON payload.
     */
    @Override
    protected String getJsonPayload() {
        return "{"
                + "\"login\": \"" + user.getLogin() + "\", "
                + "\"filter_type\": \"" + filterType.getShortName() + "\", "
                + "\"record_id\": \"" + recordId + "\", "
                + "\"token\": \"" + user.getToken() + "\" "
                + "}";
    }

    /**
     * Retrieves the URL for fetching schedule filter data.
     *
     * @return The URL string.
     */
    @Override
    protected String getUrlStr() {
        return context.getString(R.string.url_schedule_filter);
    }

    /**
     * Sets the filter type and record ID for the request payload.
     *
     * @param args Variable number of arguments (FilterType and recordId String).
     * @throws IllegalArgumentException if the arguments are not of expected types.
     */
    @Override
    public void setPayload(Object... args) {
        if (args.length != 2 || !(args[0] instanceof FilterType) || !(args[1] instanceof String)) {
            throw new IllegalArgumentException("Expected FilterType and recordId String");
        }
        this.filterType = (FilterType) args[0];
        this.recordId = (String) args[1];
    }
}
