// Placeholder until NEWS brings com/bravemex/android/newspaper/NewspaperArticleByTagActivity.java
package com.bravemex.android.newspaper;

public class NewspaperArticleByTagActivity extends android.app.Activity {
}
