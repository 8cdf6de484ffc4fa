package androidx.core.view;

import android.view.*;

/** Stand-in for androidx's ViewCompat: the part of the content that the view did not take. */
public final class ViewCompat {
	public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
		ContentInfo rest = view.performReceiveContent(payload.info);
		return rest == null ? null : new ContentInfoCompat(rest);
	}
}
