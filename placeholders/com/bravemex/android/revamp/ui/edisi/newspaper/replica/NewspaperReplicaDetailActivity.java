// Placeholder until NEWS brings com/bravemex/android/revamp/ui/edisi/newspaper/replica/NewspaperReplicaDetailActivity.java
package com.bravemex.android.revamp.ui.edisi.newspaper.replica;

public class NewspaperReplicaDetailActivity extends android.app.Activity {
    public NewspaperReplicaDetailFragment fragment;
}
