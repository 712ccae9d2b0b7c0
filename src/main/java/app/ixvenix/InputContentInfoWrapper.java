/*
 * InputContentSource backed by the platform InputContentInfo. Every method forwards to the wrapped
 * object, which is either built from URIs and a description or taken as given.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
	public final InputContentInfo info;

	public InputContentInfoWrapper(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
		this.info = new InputContentInfo(contentUri, clipDescription, linkUri);
	}

	/**
	 * obj must be an InputContentInfo; any other type throws ClassCastException here.
	 */
	public InputContentInfoWrapper(Object obj) {
		this.info = (InputContentInfo) obj;
	}

	@Override 
	public Uri getContentUri() {
		return this.info.getContentUri();
	}

	@Override 
	public ClipDescription getDescription() {
		return this.info.getDescription();
	}

	@Override 
	public Uri getLinkUri() {
		return this.info.getLinkUri();
	}

	@Override 
	public final void requestPermission() {
		this.info.requestPermission();
	}

	@Override 
	public Object getInputContentInfo() {
		return this.info;
	}
}
