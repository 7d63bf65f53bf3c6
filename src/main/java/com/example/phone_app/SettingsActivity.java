/*
 * Sets up the settings screen with a spinner of locale strings from AppLocale. Its adapter, given
 * this activity as the SettingsListener, handles selections. The spinner starts on the entry equal
 * to the current locale's enum name.
 */
package com.example.phone_app;

import android.os.Bundle;
import android.widget.Spinner;

import com.example.phone_app.adapters.spinner.LocaleSpinnerAdapter;
import com.example.phone_app.enums.AppLocale;
import com.example.phone_app.interfaces.SettingsListener;
import com.example.phone_app.models.Subject;

import java.util.List;

public class SettingsActivity extends BaseActivity implements SettingsListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spinner localeSpinner = findViewById(R.id.locale_value);
        LocaleSpinnerAdapter spinnerAdapter = new LocaleSpinnerAdapter(this, AppLocale.getAllLocalesStr(), this);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        localeSpinner.setAdapter(spinnerAdapter);
        // This is called after setAdapter, so the adapter is already attached to the spinner it is
        // given.
        spinnerAdapter.setItemSelectedListener(localeSpinner);
        // The position comes from matching currentLocale.name() against the same string list the
        // adapter shows.
        int defaultPosition = AppLocale.getAllLocalesStr().indexOf(currentLocale.name());
        localeSpinner.setSelection(defaultPosition);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_settings;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.title_settings;
    }

    @Override
    protected void onSubjectsUpdated(List<Subject> subjectsList) {

    }
}
