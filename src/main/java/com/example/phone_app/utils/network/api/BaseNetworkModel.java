package com.example.phone_app.utils.network.api;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Abstract base class for handling network requests.
 *
 * @param <T> Type extending BaseResponse that this model handles.
 */
public abstract class BaseNetworkModel<T extends BaseResponse> {

    // Shared OkHttpClient instance with configured timeouts
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS) // Connection timeout
            .readTimeout(100, TimeUnit.SECONDS)    // Read timeout
            .writeTimeout(100, TimeUnit.SECONDS)   // Write timeout
            .build();
    protected final MutableLiveData<Boolean> running = new MutableLiveData<>(false);
    protected final MutableLiveData<T> response = new MutableLiveData<>();
    protected final Context context;
    protected User user;
    private final Class<T> type; // Response class type
    protected final String tag;   // Tag for logging network request logs

    /**
     * Constructor to initialize the network model with context, response type, user data, and a tag.
     *
     * @param context The application context.
     * @param type    The response class type.
     * @param user    The user associated with the request.
     * @param tag     Tag used for logging.
     */
    public BaseNetworkModel(Context context, Class<T> type, User user, String tag) {
        Log.d(tag, "NEW INSTANCE");
        this.type = type;
        this.tag = tag;
        this.user = user;
        this.context = context;
    }

    /**
     * Returns the LiveData response for reactive handling.
     *
     * @return LiveData containing the response or null.
     */
    public LiveData<T> getResponse() {
        return response;
    }

    /**
     * Sets the running status of the network request.
     *
     * @param value true if running, false otherwise.
     */
    public void setRunning(Boolean value) {
        running.setValue(value);
    }

    /**
     * Returns the current running status of the network request.
     *
     * @return true if currently running, false otherwise.
     */
    public Boolean isRunning() {
        return running.getValue();
    }

    /**
     * Returns the JSON payload for the POST request.
     *
     * @return JSON string for the request payload.
     */
    protected abstract String getJsonPayload();

    /**
     * Returns the URL string for the POST request.
     *
     * @return URL string.
     */
    protected abstract String getUrlStr();

    /**
     * Sets the payload for the network request.
     *
     * @param args Variable number of arguments, eg subject string.
     */
    public abstract void setPayload(Object... args);

    /**
     * Sends a POST request with a JSON payload.
     */
    public void sendPost() {
        Log.i(tag, "Start " + isRunning());

        Runnable runnable = () -> {
            // Build the request body with JSON payload
            RequestBody body = RequestBody.create(
                    getJsonPayload(), MediaType.get("application/json; charset=utf-8"));

            // Build the request
            Request request = new Request.Builder()
                    .url(getUrlStr()) // Use the generated URL
                    .post(body)
                    .build();

            // Make the request and handle the response
            try (Response responseHttp = client.newCall(request).execute()) {
                if (responseHttp.isSuccessful() && responseHttp.body() != null) {
                    String respJson = responseHttp.body().string();
                    Log.d("network-thread", "Success");

                    // Parse the response into the expected type
                    Gson gson = new Gson();
                    T responseData = gson.fromJson(respJson, type);

                    // Use postValue for background thread safety
                    response.postValue(responseData);
                } else {
                    Log.e("network-thread", "Error code: " + responseHttp.code());
                    String message = responseHttp.code() == 401 ? "Invalid authorization data" : "Error: " + responseHttp.code();

                    // Handle error response
                    try {
                        T instance = type.getDeclaredConstructor(String.class).newInstance(message);
                        response.postValue(instance);
                    } catch (Exception e1) {
                        Log.e("network-thread", e1.toString());
                    }
                }
            } catch (IOException | JsonParseException io_e) {
                // Handle IOException, or a body that is not the expected JSON
                try {
                    T instance = type.getDeclaredConstructor(String.class).newInstance(io_e.toString());
                    response.postValue(instance);
                } catch (Exception e) {
                    Log.e("network-thread", e.toString());
                }
            }
        };

        // Start the network request in a new thread
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
