/*
 * Spinner adapter for choosing the app language, which forwards each selection to a
 * SettingsListener. The selected position is turned into a locale by AppLocale.getLocaleById, so
 * the item order must match those ids. Selections reach the listener only after
 * setItemSelectedListener has been called with the spinner.
 */
package com.example.phone_app.adapters.spinner;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.example.phone_app.enums.AppLocale;
import com.example.phone_app.interfaces.SettingsListener;

import java.util.List;

public class LocaleSpinnerAdapter extends BaseSpinnerAdapter {
    private final SettingsListener listener;

    public LocaleSpinnerAdapter(Context context, List<String> items, SettingsListener listener) {
        super(context, items);
        this.listener = listener;
    }

    public void setItemSelectedListener(AdapterView<?> spinner) {
        // Обработчик выбора элемента
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With a null listener, selections are ignored.
                if (listener != null) {
                    // The position is passed as the locale id. For example, choosing the first
                    // item asks for id 0.
                    listener.setLocale(AppLocale.getLocaleById(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }
}
