// Placeholder until P2 brings app/pdf/FileCacheHelper.kt
package app.pdf;

public class FileCacheHelper implements com.squareup.picasso.Callback {
    public FileCacheHelper(int kind) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}
