/*
 * Shows a title and a description taken from the launching intent's extras under the keys
 * info_title and description, inside a screen whose layout comes from a lazily created view
 * binding. The toolbar's navigation button is wired to BackNavigationClickListener.
 */
package com.bravemex.android.revamp.ui.alvinor;

import app.pdf.AlvinorBindingFactory;

import app.download.BackNavigationClickListener;

import app.binding.AlvinorInfoBannerBinding;

import android.os.Bundle;

import kotlin.LazyKt;

import app.ui.base2.BaseActivity;

import kotlin.Lazy;

public final class AlvinorInfoBannerActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Built on the first getBinding() call, not at construction, so inflation happens inside
     * onCreate once the activity is attached.
     */
    public final Lazy binding = LazyKt.lazy(new AlvinorBindingFactory(this, 5));

    public final AlvinorInfoBannerBinding getBinding() {
        return (AlvinorInfoBannerBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first getBinding() call inflates the layout; later calls reuse the same binding.
        setContentView(getBinding().getRoot());
        getBinding().toolbar.setNavigationOnClickListener(new BackNavigationClickListener(this, 2));
        Bundle extras = getIntent().getExtras();
        // Without extras, both texts keep their layout defaults. A missing key gives null, which
        // TextView shows as empty text.
        if (extras != null) {
            getBinding().titleText.setText(extras.getString("info_title"));
            getBinding().descriptionText.setText(extras.getString("description"));
        }
    }
}
