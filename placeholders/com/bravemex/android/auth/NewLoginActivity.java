// Placeholder until ACC brings com/bravemex/android/auth/NewLoginActivity.kt
package com.bravemex.android.auth;

public class NewLoginActivity extends android.app.Activity {
}
