/*
 * Drops picked files larger than the stream's maximum size, shows a short toast when any were
 * dropped, and passes the rest to the stream.
 */
package app.ui;

import android.widget.Toast;

import com.bravemex.android.R;

import java.util.ArrayList;
import java.util.List;

import zendesk.belvedere.ImageStream;

public final class FileSizeFilterCallback extends MainThreadCallback {

  public final ImageStream stream;

  public FileSizeFilterCallback(ImageStream stream) {
    this.stream = stream;
  }

  @Override public final void success(Object data) {
    @SuppressWarnings("unchecked") List<FileMetadata> mediaResults = (List<FileMetadata>) data;
    final List<FileMetadata> result = new ArrayList<>(mediaResults.size());

    for (FileMetadata mediaResult : mediaResults) {
      // A maximum of -1 means no limit. With a limit of 10, files of size 5 and 12 keep only 5,
      // and the toast shows because 1 differs from 2.
      if (mediaResult.getSize() <= stream.e.getMaxFileSize()
          || stream.e.getMaxFileSize() == -1L) {
        result.add(mediaResult);
      }
    }

    if (result.size() != mediaResults.size()) {
      Toast.makeText(stream.getContext(), R.string.belvedere_image_stream_file_too_large,
          Toast.LENGTH_SHORT).show();
    }

    stream.B(result);
  }
}
