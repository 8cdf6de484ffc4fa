package m4;

import android.view.View;

/** Stand-in for the view-binding lookup. */
public final class s0_2 {
	public static View e0(View view, int id) {
		return view.findViewById(id);
	}
}
