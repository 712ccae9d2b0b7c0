package com.bravemex.android;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.main.OfflineDialogListener;

/**
 * Shown when the app starts without a connection: a member may stay (to read what is
 * downloaded), a guest can only leave.
 */
public class OfflineActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        new AlertDialog.Builder(this)
                .setTitle(R.string.offline_title)
                .setMessage(R.string.offline_message)
                .setCancelable(false)
                .setPositiveButton(R.string.offline_ok, new OfflineDialogListener(this, 0))
                .setNegativeButton(R.string.offline_close, new OfflineDialogListener(this, 1))
                .show();
    }
}
