/*
 * Runs the sign-in screen. On view creation it goes straight to MainActivity when
 * SharedPreferences already hold a session; otherwise it wires a button that posts the entered
 * credentials through NetLogin. A successful response fills the User, writes it to the same
 * preferences file that isAuth reads, and opens MainActivity. A failure message re-enables the
 * form. settings is assigned in onViewCreated and must be set before isAuth or savePrefs run.
 */
package com.example.phone_app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.phone_app.MainActivity;
import com.example.phone_app.R;
import com.example.phone_app.enums.ToastType;
import com.example.phone_app.models.User;
import com.example.phone_app.utils.ToastHelper;
import com.example.phone_app.utils.network.api.NetLogin;

public class LoginFragment extends Fragment {

    /**
     * Rebuilt either from preferences by isAuth or from the text fields on each click; the
     * response observer completes it.
     */
    protected User user;
    SharedPreferences settings;
    private NetLogin netLogin;

    public LoginFragment() {
        super(R.layout.fragment_login);
    }

    /**
     * Only login, token, group name and group site id must be non-empty. Password, name and user
     * id are read with "" as default and are never checked. It returns true and fills user only
     * when all four are present.
     */
    public boolean isAuth() {
        String login = settings.getString(getString(R.string.prefs_login), "");
        String token = settings.getString(getString(R.string.prefs_token), "");
        String groupName = settings.getString(getString(R.string.prefs_group_name), "");
        String groupSiteId = settings.getString(getString(R.string.prefs_group_site_id), "");

        if (login.isEmpty() || token.isEmpty() || groupName.isEmpty() || groupSiteId.isEmpty()) return false;

        user = new User(settings.getString(getString(R.string.prefs_login), ""),
                settings.getString(getString(R.string.prefs_password), ""),
                settings.getString(getString(R.string.prefs_name), ""),
                settings.getString(getString(R.string.prefs_user_id), ""),
                token,
                groupName,
                groupSiteId
        );

        return true;
    }

    public void toMainActivity() {
        Intent mainIntent = new Intent(getActivity(), MainActivity.class);
        startActivity(mainIntent);
        // Finishing the host activity removes the login screen from the back stack once
        // MainActivity starts.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void savePrefs(User user) {
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putString(getString(R.string.prefs_login), user.getLogin());
        prefEditor.putString(getString(R.string.prefs_password), user.getPassword());
        // An empty name from the server is stored as the fail_username string instead.
        if (user.getName().isEmpty()) prefEditor.putString(getString(R.string.prefs_name), getString(R.string.fail_username));
        else prefEditor.putString(getString(R.string.prefs_name), user.getName());
        prefEditor.putString(getString(R.string.prefs_token), user.getToken());
        prefEditor.putString(getString(R.string.prefs_user_id), user.getUser_id());
        prefEditor.putString(getString(R.string.prefs_group_name), user.getGroupName());
        prefEditor.putString(getString(R.string.prefs_group_site_id), user.getGroupSiteId());
        Log.d("SAVE PREFS", user.getGroupSiteId() + " ");
        // apply() writes to disk asynchronously, while this SharedPreferences instance sees the
        // new values at once.
        prefEditor.apply();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        settings = requireContext().getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE);
        if (isAuth()) {
            toMainActivity();
            // Returning here skips the form setup, because the activity is already finishing.
            return;
        }
        Button signInButton = view.findViewById(R.id.btn_sign_in);
        ProgressBar progress = view.findViewById(R.id.progressBar);
        EditText loginEdit = view.findViewById(R.id.edit_login);
        EditText passwordEdit = view.findViewById(R.id.edit_password);

        signInButton.setOnClickListener(v -> {
            // The new User carries only the typed credentials; name, id, token and group fields
            // start empty until setData fills them.
            user = new User(loginEdit.getText().toString(), passwordEdit.getText().toString(), "", "", "", "", "");
            Log.i("Login", user.getLogin());

            // A click while a request is still marked running is ignored, so only one request is
            // in flight at a time.
            if (netLogin != null && Boolean.TRUE.equals(netLogin.isRunning())) return;

            netLogin = new NetLogin(requireContext(), user);
            progress.setVisibility(View.VISIBLE);
            loginEdit.setEnabled(false);
            passwordEdit.setEnabled(false);
            signInButton.setEnabled(false);

            // The running flag is set before sending, so repeated taps during the request hit the
            // guard above.
            netLogin.setRunning(true);
            netLogin.sendPost();
            // The observer is tied to the view lifecycle and stops receiving results once this
            // fragment's view is destroyed.
            netLogin.getResponse().observe(getViewLifecycleOwner(), result -> {
                // Only the exact message "success" counts as a login. Any other non-null message
                // is shown as a warning toast and unlocks the inputs, and a null message changes
                // nothing.
                if ("success".equals(result.getMessage())) {
                    user.setData(result);
                    savePrefs(user);
                    toMainActivity();
                    ToastHelper.showCustomToast(getActivity(), getString(R.string.success_auth), ToastType.SUCCESS);
                    netLogin.setRunning(false);
                } else {
                    if (result.getMessage() != null) {
                        ToastHelper.showCustomToast(getActivity(), result.getMessage(), ToastType.WARNING);
                        netLogin.setRunning(false);
                        progress.setVisibility(View.GONE);
                        loginEdit.setEnabled(true);
                        passwordEdit.setEnabled(true);
                        signInButton.setEnabled(true);
                    }
                }
            });
        });
    }
}
