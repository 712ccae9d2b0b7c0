/*
 * Shows a zine's editorial text under its publisher logo. The zine comes from saved state first
 * and from the intent second. It is written back on save, so the screen survives being recreated.
 */
package com.bravemex.android.zine;

import app.ui.base.BaseOfflineActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.model.zine.Zine;
import com.squareup.picasso.Picasso;

public class ZineEditorialActivity extends BaseOfflineActivity {
	public static final int NO_VALUE = 0;

	public Zine zine = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zine_activity_editorial);

		if (savedInstanceState != null) {
			// Saved state wins over the intent, because it holds whatever onSaveInstanceState last
			// stored.
			zine = savedInstanceState.getParcelable("extra_zine_model");
		}

		if (zine == null) {
			zine = getIntent().getParcelableExtra("extra_zine_model");
		}

		if (zine == null) {
			// Returning right after finish keeps the view code below from reading a null zine.
			finish();
			return;
		}

		MaterialToolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(v -> finish());

		ImageView logoView = findViewById(R.id.zde_publisher_logo);
		String logoUrl;
		boolean hasDarkMode = getResources().getBoolean(R.bool.is_dark_mode);
		// Dark mode uses the dark logo only when its URL is non-empty. An empty chosen URL hides
		// the logo view.
		if (hasDarkMode && !zine.publisher.logo_url_dark.isEmpty()) {
			logoUrl = zine.publisher.logo_url_dark;
		} else {
			logoUrl = zine.publisher.logo_url;
		}
		if (logoView != null) {
			if (logoUrl != null && !logoUrl.equals("")) {
				Picasso.get().load(logoUrl).into(logoView);
			} else {
				logoView.setVisibility(View.GONE);
			}
		}

		TextView text = findViewById(R.id.zde_text);
		if (text != null) {
			text.setText(zine.editorial);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Every item is reported as handled, and only the home item closes the screen.
		return true;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("extra_zine_model", zine);
		super.onSaveInstanceState(outState);
	}
}
