package c;

import android.content.Intent;

/** Stand-in for the androidx activity result: result code h, data i. */
public final class b_2 {
	public final int h;
	public final Intent i;

	public b_2(int h, Intent i) {
		this.h = h;
		this.i = i;
	}
}
