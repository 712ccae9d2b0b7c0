/*
 * Wraps an InputConnection so committed content goes first to a MultiDispatchListener. The call is
 * passed on to the wrapped connection only when that listener returns false.
 */
package app.ixvenix;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import com.bravemex.android.book.MultiDispatchListener;

public final class ImageCommitConnection extends InputConnectionWrapper {
	public final MultiDispatchListener callback;

	public ImageCommitConnection(InputConnection inputConnection, MultiDispatchListener multiDispatchListener) {
		// false marks the wrapper as not mutable, as the InputConnectionWrapper constructor
		// defines.
		super(inputConnection, false);
		this.callback = multiDispatchListener;
	}

	@Override
	public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
		InputContentHolder created = null;
		InputContentHolder content = null;
		// Below API 25, or when the info is null, the listener receives null content.
		if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
			created = new InputContentHolder(new InputContentInfoWrapper(inputContentInfo));
			content = created;
		}
		if (this.callback.commitInputContent(content, i, bundle)) {
			return true;
		}
		return super.commitContent(inputContentInfo, i, bundle);
	}
}
