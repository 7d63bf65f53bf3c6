/*
 * Shows a dialog built from custom_dialog, whose title, icon and body text come from three
 * overridable resource getters. A subclass reuses the layout and styling by overriding only those
 * getters. onCreateView inflates the layout, and onViewCreated sets the title with the icon at its
 * start, sets the content text and clears the window background. onStart then widens the window to
 * the full screen width.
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

/**
 * Dialog telling what the app is. UpdateFragment shows its own text in the same dialog.
 */
public class AboutFragment extends DialogFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    /**
     * onViewCreated reads these ids, so an override takes effect without touching the view code.
     */
    protected int getTitleId() {
        return R.string.about_title;
    }

    protected int getTextId() {
        return R.string.about_text;
    }

    protected int getIconId() {
        return R.drawable.ic_about_96;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView header = view.findViewById(R.id.dialog_title);
        header.setText(getTitleId());
        Drawable drawable = ContextCompat.getDrawable(requireContext(), getIconId());
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
            // they are set here to 80 by 80 pixels; without them the icon would not show.
            drawable.setBounds(0, 0, 80, 80);
            header.setCompoundDrawables(drawable, null, null, null);
        }

        TextView content = view.findViewById(R.id.dialog_content);
        content.setText(getTextId());

        // With a transparent window background only the inflated layout is drawn, not the default
        // dialog frame.
        requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is used without a dialog, hence the check before its
        // window is resized.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
