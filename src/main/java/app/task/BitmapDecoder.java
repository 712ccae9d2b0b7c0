package app.task;

import android.graphics.Bitmap;

import com.bravemex.reader.core.ReaderCore;

/**
 * Holds background decoded bitmap operation.
 */
public abstract class BitmapDecoder implements BitmapSource {

  /**
   * A reference for controlling the destruction of ReaderCore.
   */
  public ReaderCore.Cookie cookie;

  /**
   * New instance of {@link ReaderCore.Cookie}.
   *
   * @param context the reader core to create a {@link ReaderCore.Cookie} from
   */
  public BitmapDecoder(ReaderCore context) {
    // Inner-class creation ties the cookie to this ReaderCore instance. BitmapTask destroys it
    // after the result is delivered.
    cookie = context.new Cookie();
  }

  /**
   * Decodes the bitmap.
   *
   * @param cookie  instance of {@link ReaderCore.Cookie}
   * @param args    utility arguments
   * @return        the decoded bitmap
   */
  public abstract Bitmap decode(ReaderCore.Cookie cookie, Object... args);
}
