package com.example.phone_app.adapters.spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.example.phone_app.R;

import java.util.List;

/**
 * Spinner adapter that shows a list of strings in the app's spinner item layout.
 */
public class BaseSpinnerAdapter extends ArrayAdapter<String> {

    public BaseSpinnerAdapter(Context context, List<String> items) {
        super(context, R.layout.spinner_dropdown_item, items);
    }
}
