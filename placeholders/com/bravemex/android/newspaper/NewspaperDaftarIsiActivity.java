// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperDaftarIsiActivity.java
package com.bravemex.android.newspaper;

public class NewspaperDaftarIsiActivity extends android.app.Activity {
    public void promptLogin() {
    }
}
