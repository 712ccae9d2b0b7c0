/*
 * Callbacks for media selection changes and for the picker being shown or dismissed.
 */
package app.ui;

import java.util.List;

public interface MediaPickerListener {

  void onMediaSelected(List<FileMetadata> selectedItems);

  void onMediaDeselected(List<FileMetadata> oldItems);

  void onVisible();

  void onDismissed();
}
