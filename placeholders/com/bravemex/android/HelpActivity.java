// Placeholder until the part that brings the Zendesk help screen writes com/bravemex/android/HelpActivity (missing in the first commit)
package com.bravemex.android;

public class HelpActivity extends app.ui.base.BaseActivity {
}
