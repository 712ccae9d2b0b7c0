/*
 * Records the text around the initial selection of an EditorInfo so input methods can read it. On
 * API 30 and later the work goes to EditorInfoApi30. On older versions the text and selection
 * offsets go into extras through putSurroundingText. An invalid selection or a password input
 * stores null with offsets 0,0, and text longer than 2048 chars is trimmed to a window around the
 * selection.
 */
package app.ixvenix;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoSupport {

	public static final String[] EMPTY_STRINGS = new String[0];

	public static void setSurroundingText(EditorInfo editorInfo, CharSequence text) {
		if(Build.VERSION.SDK_INT >= 30) {
			EditorInfoApi30.setInitialSurroundingText(editorInfo, text);
		}else {
			// Null text throws NullPointerException here.
			text.getClass();
			int sdkInt = Build.VERSION.SDK_INT;
			if(sdkInt>=30) {
				EditorInfoApi30.setInitialSurroundingText(editorInfo, text);
			}else {
				int selStart=editorInfo.initialSelStart;
				int selEnd=editorInfo.initialSelEnd;
				// min and max put the selection in order, so a reversed selection, with its start
				// after its end, still works.
				int min = selStart>selEnd ? selEnd:selStart;
				int max = selStart<=selEnd ? selEnd:selStart;
				int length = text.length();
				if(min<0 || max>length) {
					putSurroundingText(editorInfo, null,0,0);
				}else {
					int inputTypeBits = editorInfo.inputType & 4095;
					// password inputs get no surrounding text
					if(!(inputTypeBits==129 || inputTypeBits==225 || inputTypeBits==18)) {
						if(length<=2048) {
							putSurroundingText(editorInfo,text,min,max);
						}else {
							// keep at most 2048 chars around the selection, without splitting surrogate pairs
							int selLength = max-min;
							// A selection longer than 1024 chars is dropped: the kept text is only
							// the parts before and after it, and head and end both sit at
							// beforeLength.
							int keptSelLength = selLength>1024 ? 0:max-min;
							int textAfterLength = text.length()-max;
							int available = 2048-keptSelLength;
							// Up to 80% of the budget goes before the selection. Example: length
							// 5000 with the caret at 3000 gives available 2048, a before limit of
							// 1638, after 410, start 1362, and head and end at 1638.
							int afterLength = Math.min(textAfterLength,available-Math.min(min,(int)(available*0.8)));
							int beforeLength = Math.min(min,available-afterLength);
							int start = min-beforeLength;
							// The edges move inward so the window never starts on a low surrogate
							// or ends on a high surrogate.
							if(Character.isLowSurrogate(text.charAt(start))) {
								beforeLength--;
								start++;
							}
							if(Character.isHighSurrogate(text.charAt(max+afterLength-1))) {
								afterLength--;
							}
							int selEndOffset = keptSelLength+beforeLength;
							CharSequence charSequence = keptSelLength!=selLength ? TextUtils.concat(text.subSequence(start,beforeLength+start),text.subSequence(max,afterLength+max)):text.subSequence(start,selEndOffset+afterLength+start);
							putSurroundingText(editorInfo,charSequence,beforeLength,selEndOffset);
						}
					}else {
						putSurroundingText(editorInfo, null,0,0);
					}
				}
			}
		}
	}

	public static void putSurroundingText(EditorInfo editorInfo, final CharSequence text, int selectionHead, int selectionEnd) {
		if (editorInfo.extras == null) {
			editorInfo.extras = new Bundle();
		}
		SpannableStringBuilder spannableStringBuilder = text != null ? new SpannableStringBuilder(text) : null;
		editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
		editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
		editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
	}
}
