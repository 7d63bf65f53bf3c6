/*
 * Shows a dialog with a saved login and password. newInstance packs both into the fragment
 * arguments, and onViewCreated reads them back into the inflated custom_dialog layout and clears
 * the window background. onStart then stretches the window to full width. Create it through
 * newInstance, since without arguments both values show as "—".
 */
package com.example.phone_app.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.example.phone_app.R;
import com.example.phone_app.models.User;

public class LoginDetailsFragment extends DialogFragment {
    private static final String ARG_LOGIN = "arg_login";
    private static final String ARG_PASSWORD = "arg_password";

    /**
     * The bundle keeps plain strings, so the values survive the fragment being recreated by the
     * system.
     */
    public static LoginDetailsFragment newInstance(User user) {
        LoginDetailsFragment fragment = new LoginDetailsFragment();

        Bundle args = new Bundle();
        args.putString(ARG_LOGIN, user.getLogin());
        args.putString(ARG_PASSWORD, user.getPassword());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bundle.getString with a default yields "—" when the key is absent or holds null, and the
        // outer check covers a fragment that has no arguments at all.
        String login = getArguments() != null ? getArguments().getString(ARG_LOGIN, "—") : "—";
        String password = getArguments() != null ? getArguments().getString(ARG_PASSWORD, "—") : "—";

        TextView header = view.findViewById(R.id.dialog_title);
        header.setText(R.string.details_title);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_login_details_96);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first; 80 by 80 is in pixels.
            drawable.setBounds(0, 0, 80, 80);
            header.setCompoundDrawables(drawable, null, null, null);
        }

        TextView content = view.findViewById(R.id.dialog_content);
        content.setText(getString(R.string.details_text, login, password));
        // Selectable text lets the user copy the login and password from the dialog.
        content.setTextIsSelectable(true);

        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Runs after super.onStart() has shown the dialog, so the window fills the screen
            // width and wraps its content height.
            getDialog().getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
