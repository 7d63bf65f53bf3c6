package com.example.phone_app.utils.network.api;

import android.content.Context;

import com.example.phone_app.R;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.MarksResponse;

/**
 * Network model for retrieving the user's marks from the server.
 */
public class NetMarks extends BaseNetworkModel<MarksResponse> {

    /**
     * Constructor initializing the network model with the context and user data.
     *
     * @param context The application context.
     * @param user    The user data.
     */
    public NetMarks(Context context, User user) {
        super(context, MarksResponse.class, user, "marks-thread");
    }

    /**
     * Generates the JSON payload for the POST request to retrieve the user's marks.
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
     * Retrieves the URL for fetching the marks.
     *
     * @return The URL string.
     */
    @Override
    protected String getUrlStr() {
        return context.getString(R.string.url_marks);
    }

    /**
     * No additional data is needed for this model.
     *
     * @param args Variable number of arguments (not used).
     */
    @Override
    public void setPayload(Object... args) {}
}
