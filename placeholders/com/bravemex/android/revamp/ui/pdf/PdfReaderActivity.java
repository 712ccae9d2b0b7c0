// Placeholder until READ brings com/bravemex/android/revamp/ui/pdf/PdfReaderActivity.kt
package com.bravemex.android.revamp.ui.pdf;

public class PdfReaderActivity extends android.app.Activity {
}
