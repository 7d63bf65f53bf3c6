package com.example.phone_app.utils.network.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.example.phone_app.R;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.SyncResponse;

/**
 * Network model for handling app sync requests.
 */
public class NetSync extends BaseNetworkModel<SyncResponse> {

    /**
     * Constructor initializing the network model with context and user data.
     *
     * @param context The application context.
     * @param user    The user data.
     */
    public NetSync(Context context, User user) {
        super(context, SyncResponse.class, user, "sync-thread");
    }

    /**
     * Generates the JSON payload for the POST request with sync details such as version code.
     *
     * @return The JSON payload.
     */
    @Override
    protected String getJsonPayload() {
        try {
            // Retrieve the version code of the application
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            int versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pInfo.getLongVersionCode();
            } else {
                versionCode = pInfo.versionCode;
            }

            return "{"
                    + "\"version_code\": \"" + versionCode + "\", "
                    + "\"app\": \"" + context.getString(R.string.application_name) + "\", "
                    + "\"token\": \"" + user.getToken() + "\" "
                    + "}";
        } catch (PackageManager.NameNotFoundException e) {
            // Log and return an empty JSON object if the package info cannot be retrieved
            Log.e(tag, e.toString());
            return "{}";
        }
    }

    /**
     * Retrieves the URL for the sync request.
     *
     * @return The URL string.
     */
    @Override
    protected String getUrlStr() {
        return context.getString(R.string.url_sync);
    }

    /**
     * Sets the payload for the sync request; no additional data is needed.
     *
     * @param args Variable number of arguments (not used).
     */
    @Override
    public void setPayload(Object... args) {
    }
}
