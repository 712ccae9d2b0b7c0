package app.task;

import com.bravemex.reader.core.ReaderCore;

import callback.TaskCallback;

/**
 * A task that decodes a bitmap in the background and destroys the decoder's cookie afterwards.
 */
public final class BitmapTask extends AsyncTask2 {

  public final TaskCallback delegate;
  public final BitmapSource loader;

  /**
   * loader must be a BitmapDecoder, because both the background and post-execute code cast it.
   */
  public BitmapTask(TaskCallback delegate, BitmapDecoder loader) {
    this.delegate = delegate;
    this.loader = loader;
  }

  @Override public final Object doInBackground(Object... params) {
    BitmapDecoder input = (BitmapDecoder) loader;
    return input.decode(input.cookie, params);
  }

  @Override public final void onPostExecute(Object result) {
    delegate.onPostExecute(result);

    // Runs after the delegate. The cookie is cleared once destroyed, so a second call does not
    // destroy it again.
    BitmapDecoder input = (BitmapDecoder) loader;
    ReaderCore.Cookie cookie = input.cookie;
    if (cookie != null) {
      cookie.destroy();
      input.cookie = null;
    }
  }

  @Override public final void onPreExecute() { delegate.onPreExecute(); }

  @Override public final void onCancelled(Object result) {
    // A cancelled task never reaches onPostExecute, so the cookie is destroyed here instead.
    BitmapDecoder input = (BitmapDecoder) loader;
    ReaderCore.Cookie cookie = input.cookie;
    if (cookie != null) {
      cookie.destroy();
      input.cookie = null;
    }
  }
}
