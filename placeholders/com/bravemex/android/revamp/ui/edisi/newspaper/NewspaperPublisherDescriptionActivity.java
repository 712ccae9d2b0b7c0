// Placeholder until NEWS brings com/bravemex/android/revamp/ui/edisi/newspaper/NewspaperPublisherDescriptionActivity (missing in the first commit)
package com.bravemex.android.revamp.ui.edisi.newspaper;

public class NewspaperPublisherDescriptionActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
}
