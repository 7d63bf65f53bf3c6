package com.example.phone_app.utils.network.parse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.phone_app.R;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.BrsResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Headers;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * BaseNetBrs is a generic base class for network operations that interact with the BRS web service.
 *
 * @param <T> The type of response data expected from the BRS.
 */
public class BaseNetBrs<T> {

    /**
     * Base URL for the BRS service, parameterized with a specific endpoint. The system property
     * brs.base_url, read once, points it at another address.
     */
    protected static final String BASE_URL = System.getProperty("brs.base_url", "http://203.0.113.10:7777/zion/") + "%s";

    /**
     * Login URL for the BRS service.
     */
    protected static final String LOGIN_URL = String.format(BASE_URL, "f?p=503:LOGIN_DESKTOP");

    /**
     * Login POST URL for sending login credentials to the BRS service.
     */
    protected static final String LOGIN_POST_URL = String.format(BASE_URL, "wwv_flow.accept");

    protected final MutableLiveData<Boolean> running = new MutableLiveData<>(false);
    /**
     * Each stage is a row of its own, so every posted response reaches the main thread: plain
     * postValue would keep only the last of the values posted before the main thread runs.
     */
    protected final MutableLiveData<BrsResponse<T>> response = new MutableLiveData<BrsResponse<T>>() {
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        @Override
        public void postValue(BrsResponse<T> value) {
            mainThread.post(() -> setValue(value));
        }
    };
    protected final Context context;
    protected final User user;
    protected final String tag;
    protected final OkHttpClient client;

    protected boolean isAuth = false;
    protected String sessionId;
    protected int stageNum;

    /**
     * Constructor for BaseNetBrs. Initializes the network client and credentials.
     *
     * @param user    The user object containing login credentials.
     * @param context The application context.
     * @param tag     A tag used for logging.
     */
    public BaseNetBrs(User user, Context context, String tag) {
        // Set up a cookie manager for the session
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        this.tag = tag;
        this.user = user;
        this.context = context;

        // Build the OkHttpClient with cookie handling and redirect following
        this.client = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .followRedirects(true)
                .followSslRedirects(true)
                .build();
    }

    /**
     * Returns the LiveData response for reactive handling.
     *
     * @return LiveData containing the response or null.
     */
    public LiveData<BrsResponse<T>> getResponse() {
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
     * URL-encodes a value for a form body; null is passed through unchanged.
     */
    private static String formEncode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Performs a login operation to the BRS service.
     * This method fetches the login page, extracts hidden form parameters, and sends a POST request with login credentials.
     */
    protected void login() {
        Log.d(tag, "start login");

        // Fetch the login page
        Document doc = fetchDocument(LOGIN_URL);
        if (doc == null) {
            return;  // Exit if document fetch fails
        }

        // Extract hidden form fields for the login request
        Element elInstance = doc.selectFirst("input[name=p_instance]");
        Element elSubmissionId = doc.selectFirst("input[name=p_page_submission_id]");
        Element elChecksum = doc.selectFirst("input[name=p_page_checksum]");

        String pInstance = elInstance != null ? elInstance.val() : null;
        String pSubmissionId = elSubmissionId != null ? elSubmissionId.val() : null;
        String pPageChecksum = elChecksum != null ? elChecksum.val() : null;

        // Parse additional parameters
        List<Element> args = doc.select("input[name=p_arg_names]");
        List<Element> checksums = doc.select("input[name=p_arg_checksums]");

        // Construct the payload using the collected data
        String payload = String.format(
                "p_flow_id=503&p_flow_step_id=101&p_instance=%s&p_page_submission_id=%s&p_request=LOGIN&"
                        + "p_arg_names=%s&p_t01=%s&p_arg_names=%s&p_t02=%s&p_arg_names=%s&p_t03=&p_arg_checksums=%s&"
                        + "p_arg_names=%s&p_t04=&p_arg_checksums=%s&p_md5_checksum=&p_page_checksum=%s",
                pInstance, pSubmissionId, args.get(0).val(), formEncode(user.getLogin()), args.get(1).val(),
                formEncode(user.getPassword()),
                args.get(2).val(), checksums.get(0).val(), args.get(3).val(), checksums.get(1).val(), pPageChecksum
        );

        // Create and send the POST request for login
        RequestBody body = RequestBody.create(payload, MediaType.get("application/x-www-form-urlencoded"));
        Request postRequest = new Request.Builder()
                .url(LOGIN_POST_URL)
                .headers(defaultHeaders())
                .post(body)
                .build();

        // Handle login response
        try (Response loginResp = client.newCall(postRequest).execute()) {
            // A rejected sign-in is redirected back to the login page, which also answers 2xx.
            if (loginResp.isSuccessful() && !loginResp.request().url().toString().contains("LOGIN_DESKTOP")) {
                isAuth = true;
                sessionId = pInstance;
                Log.i(tag, "Login successful");
                response.postValue(new BrsResponse<T>(
                        context.getString(R.string.brs_login_successful),
                        null, 2, true, 0));
            } else {
                Log.e(tag, "Login failed");
                response.postValue(new BrsResponse<T>(
                        context.getString(R.string.brs_login_failed),
                        null, 2, false, 0));
            }
        } catch (IOException e) {
            Log.e(tag, "IOException occurred during login POST request: " + e.getMessage());
        }
    }

    /**
     * Returns a Headers instance with the default headers used for making requests to the BRS service.
     *
     * @return The default headers.
     */
    protected Headers defaultHeaders() {
        return new Headers.Builder()
                .add("User-Agent", "Mozilla/5.0 (Android)")
                .add("Accept", "text/html")
                .add("Accept-Language", "ru-RU,ru;q=0.9,en-US;q=0.8,en;q=0.7")
                .add("Referer", LOGIN_URL)
                .add("Origin", "http://brs-portal.example:7777")
                .add("Content-Type", "application/x-www-form-urlencoded")
                .build();
    }

    /**
     * Fetches the HTML document from the given URL.
     *
     * @param url The URL to fetch the document from.
     * @return The parsed Document object or null if the request fails.
     */
    public Document fetchDocument(String url) {
        try {
            // Make GET request to fetch the document
            Request request = new Request.Builder()
                    .url(url)
                    .headers(defaultHeaders())
                    .build();

            // Handle the response
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    Log.e(tag, "Failed to load: " + url);
                    return null;
                }

                ResponseBody body = response.body();
                if (body == null) {
                    Log.e(tag, "Empty response body: " + url);
                    return null;
                }

                // Parse the HTML document
                return Jsoup.parse(body.string());
            }
        } catch (IOException e) {
            Log.e(tag, "Error fetching URL: " + url, e);
            return null;
        }
    }
}
