/*
 * Shows a zine's table of contents as text. The zine is restored from saved state or taken from
 * the intent, and the screen closes when neither has one.
 */
package com.bravemex.android.zine;

import app.ui.base.BaseOfflineActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.model.zine.Zine;

public class ZineTocActivity extends BaseOfflineActivity {
	public static final int NO_VALUE = 0;

	public Zine zine = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zine_activity_toc);

		if (savedInstanceState != null) {
			zine = savedInstanceState.getParcelable("extra_zine_model");
		}

		if (zine == null) {
			zine = getIntent().getParcelableExtra("extra_zine_model");
		}

		if (zine == null) {
			// Return stops setup, so no view is bound without a zine.
			finish();
			return;
		}

		MaterialToolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(v -> finish());

		TextView text = findViewById(R.id.zt_text);
		if (text != null) {
			text.setText(zine.toc);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Storing the zine here lets onCreate read it back first after the activity is recreated.
		outState.putParcelable("extra_zine_model", zine);
		super.onSaveInstanceState(outState);
	}
}
