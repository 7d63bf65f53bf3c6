package com.example.phone_app.fragments;

import com.example.phone_app.R;

/**
 * Dialog telling that the server knows a newer version of the app.
 */
public class UpdateFragment extends AboutFragment {

    public static UpdateFragment newInstance() {
        return new UpdateFragment();
    }

    @Override
    protected int getTitleId() {
        return R.string.update_title;
    }

    @Override
    protected int getTextId() {
        return R.string.update_text;
    }

    @Override
    protected int getIconId() {
        return R.drawable.ic_info_96;
    }
}
