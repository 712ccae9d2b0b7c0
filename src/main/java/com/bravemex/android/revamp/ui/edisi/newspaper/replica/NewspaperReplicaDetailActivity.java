/*
 * Hosts one NewspaperReplicaDetailFragment. It passes the intent extras to the fragment as its
 * arguments and swaps it into the container with fade animations. When the session state changes,
 * it resets the fragment's read button label, whichever way the state changed.
 */
package com.bravemex.android.revamp.ui.edisi.newspaper.replica;

import app.ui.base.BaseOfflineActivity;


import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.bravemex.android.R;

public final class NewspaperReplicaDetailActivity extends BaseOfflineActivity {
    /**
     * Created along with the activity, so onSessionChanged and getFragment() refer to this same
     * instance.
     */
    public final NewspaperReplicaDetailFragment fragment = new NewspaperReplicaDetailFragment();

    public final NewspaperReplicaDetailFragment getFragment() {
        return this.fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_newspaper_replica_detail);
        Bundle extras = getIntent().getExtras();
        NewspaperReplicaDetailFragment newspaperReplicaDetailFragment = this.fragment;
        // Must happen before the fragment is added; a fragment's arguments cannot be set once its
        // state has been saved.
        newspaperReplicaDetailFragment.setArguments(extras);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fades in on enter and out on exit; the two zeros mean no animation when popping back.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        transaction.replace(R.id.container, newspaperReplicaDetailFragment, null);
        // Allowed even after state saving, but a commit made then is not kept if the activity's
        // state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onSessionChanged(boolean sessionActive) {
        NewspaperReplicaDetailFragment fragment = this.fragment;
        // Reads the fragment's binding, so the fragment's view must already exist; the label comes
        // from the fragment's resources.
        fragment.getBinding().readButton.setText(fragment.getString(R.string.read));
    }
}
