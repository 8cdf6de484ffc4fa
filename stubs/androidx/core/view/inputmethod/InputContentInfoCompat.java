package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Stand-in for androidx's InputContentInfoCompat, over the framework InputContentInfo. */
public final class InputContentInfoCompat {
	private final InputContentInfo info;

	private InputContentInfoCompat(InputContentInfo info) {
		this.info = info;
	}

	public static InputContentInfoCompat wrap(Object info) {
		return new InputContentInfoCompat((InputContentInfo) info);
	}

	public void requestPermission() {
		info.requestPermission();
	}

	public Object unwrap() {
		return info;
	}

	public ClipDescription getDescription() {
		return info.getDescription();
	}

	public Uri getContentUri() {
		return info.getContentUri();
	}

	public Uri getLinkUri() {
		return info.getLinkUri();
	}
}
