package lambdas;

import android.view.View;

/**
 * A TaggedRunnable with a null stream id, the id used for the local user.
 */
public final class ModeRunnable extends TaggedRunnable {
	public ModeRunnable(int mode, View cellView) {
		super(null, mode, cellView);
	}
}
