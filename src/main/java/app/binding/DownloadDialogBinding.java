/*
 * Inflates and holds the progress views of the download dialog. inflate builds the layout against
 * an optional parent, finds the row, bar and text by id, and passes them to the constructor.
 * getRoot then gives the dialog its content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bravemex.android.R;

/** Views of DownloadDialogFragment (R.layout.download_dialog): the progress row, its bar and its text. */
public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  public DownloadDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; the caller must
    // still add the root itself.
    View root = inflater.inflate(R.layout.download_dialog, parent, false);
    // findViewById returns null for an id it cannot find, so these @NonNull fields can still end
    // up null. The root cast throws if the layout's top view is not a LinearLayout.
    return new DownloadDialogBinding((LinearLayout) root, root.findViewById(R.id.progress_layout),
        root.findViewById(R.id.progress_bar), root.findViewById(R.id.progress_text));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
