package com.example.phone_app.utils.network.api;

import android.content.Context;

import com.example.phone_app.R;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.LoginResponse;

/**
 * Network model for signing the user in with login and password.
 */
public class NetLogin extends BaseNetworkModel<LoginResponse> {

    /**
     * Constructor initializing the network model with the context and user data.
     *
     * @param context The application context.
     * @param user    The user data holding login and password.
     */
    public NetLogin(Context context, User user) {
        super(context, LoginResponse.class, user, "login-thread");
    }

    /**
     * Generates the JSON payload for the POST request with the user's credentials.
     *
     * @return The JSON payload.
     */
    @Override
    protected String getJsonPayload() {
        return "{"
                + "\"login\": \"" + user.getLogin() + "\", "
                + "\"password\": \"" + user.getPassword() + "\" "
                + "}";
    }

    /**
     * Retrieves the URL for signing in.
     *
     * @return The URL string.
     */
    @Override
    protected String getUrlStr() {
        return context.getString(R.string.url_login);
    }

    /**
     * No additional data is needed: the credentials come from the user.
     *
     * @param args Variable number of arguments (not used).
     */
    @Override
    public void setPayload(Object... args) {}
}
