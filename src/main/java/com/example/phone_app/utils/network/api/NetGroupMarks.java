package com.example.phone_app.utils.network.api;

import android.content.Context;

import com.example.phone_app.R;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.GroupMarksResponse;
import com.google.gson.Gson;

/**
 * Network model for retrieving group marks based on the specified subject.
 */
public class NetGroupMarks extends BaseNetworkModel<GroupMarksResponse> {

    private String subject = null;

    /**
     * Constructor initializing the network model with the context and user data.
     *
     * @param context The application context.
     * @param user    The user data.
     */
    public NetGroupMarks(Context context, User user) {
        super(context, GroupMarksResponse.class, user, "group-marks-thread");
    }

    /**
     * Generates the JSON payload for the POST request to retrieve group marks.
     *
     * @return The JSON payload.
     */
    @Override
    protected String getJsonPayload() {
        return "{"
                + "\"login\": " + new Gson().toJson(user.getLogin()) + ", "
                + "\"subject\": " + new Gson().toJson(subject) + ", "
                + "\"token\": \"" + user.getToken() + "\" "
                + "}";
    }

    /**
     * Retrieves the URL for fetching group marks.
     *
     * @return The URL string.
     */
    @Override
    protected String getUrlStr() {
        return context.getString(R.string.url_group_marks);
    }

    /**
     * Sets the subject for which group marks will be fetched.
     *
     * @param args Variable number of arguments (expects a String as the first argument, the subject).
     * @throws IllegalArgumentException if the first argument is missing or not a String.
     */
    @Override
    public void setPayload(Object... args) {
        if (args.length < 1 || !(args[0] instanceof String)) {
            throw new IllegalArgumentException("Expected subject String");
        }
        this.subject = (String) args[0];
    }
}
