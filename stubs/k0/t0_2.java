package k0;

import android.view.*;

/** Stand-in for androidx's ViewCompat: the part the view did not take. */
public final class t0_2 {
	public static ContentInfo h(View view, Object payload) {
		return view.performReceiveContent((ContentInfo) payload);
	}
}
