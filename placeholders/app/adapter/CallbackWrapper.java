// Placeholder until LIB brings app/adapter/CallbackWrapper.kt
package app.adapter;

import androidx.activity.result.ActivityResultCallback;

public final class CallbackWrapper implements ActivityResultCallback<Boolean> {
    public CallbackWrapper(int kind) {
    }

    @Override
    public void onActivityResult(Boolean result) {
    }
}
