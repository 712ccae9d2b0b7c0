package com.bravemex.android;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.download.BackNavigationClickListener;
import app.main.HelpSubmitCallback;
import app.ui.base.BaseActivity;
import zendesk.support.CreateRequest;
import zendesk.support.Support;

/**
 * The help screen (the drawer's "Bantuan" entry): a message to the support desk, filed as a
 * Zendesk request under the member's support identity; HelpSubmitCallback tells how it went.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setupDrawer((DrawerLayout) findViewById(R.id.help_drawer_layout), findViewById(R.id.help_drawer));
        // The navigation button opens or closes the drawer.
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackNavigationClickListener(this, 6));

        EditText message = findViewById(R.id.help_message);
        findViewById(R.id.help_send).setOnClickListener(v -> {
            CreateRequest request = new CreateRequest();
            request.setSubject(getString(R.string.title_help));
            request.setDescription(message.getText().toString());
            Support.INSTANCE.provider().requestProvider().createRequest(request, new HelpSubmitCallback(this));
        });
    }
}
