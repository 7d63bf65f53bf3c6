package com.example.phone_app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. It hosts LoginFragment, which signs the user in or goes straight on to
 * MainActivity when a user is saved.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
