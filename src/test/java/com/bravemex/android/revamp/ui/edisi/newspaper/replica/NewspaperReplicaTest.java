package com.bravemex.android.revamp.ui.edisi.newspaper.replica;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.binding.NewspaperReplicaDetailBinding;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The replica edition's screen against the stand-in. */
public class NewspaperReplicaTest extends StandInTest {

    @Test
    public void replicaEditionOpenedByIdShowsItsDateAndFreeButton() throws Exception {
        // As the newspaper list starts it: only the edition's id.
        Intent intent = new Intent(app(), NewspaperReplicaDetailActivity.class).putExtra("nsd_extra_ns_id", 303L);
        NewspaperReplicaDetailActivity activity = Robolectric.buildActivity(NewspaperReplicaDetailActivity.class, intent).setup().get();
        NewspaperReplicaDetailFragment fragment = activity.getFragment();
        waitFor(() -> fragment.getNewspaper() != null);
        NewspaperReplicaDetailBinding binding = (NewspaperReplicaDetailBinding) fragment.getBinding();
        assertEquals(fragment.getNewspaper().pubDateTxt, binding.nsdPubDate.getText().toString());
        assertEquals(View.VISIBLE, binding.nsdBuyButton.getVisibility());
        assertEquals(activity.getString(R.string.free), binding.nsdBuyButton.getText().toString());
    }
}
