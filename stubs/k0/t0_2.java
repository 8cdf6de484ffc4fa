package k0;

import android.view.*;

/** Stand-in for androidx's ViewCompat: what the view did not take of the payload. */
public final class t0_2 {
    public static ContentInfo h(View view, Object payload) {
        return view.performReceiveContent((ContentInfo) payload);
    }
}
