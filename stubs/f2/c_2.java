package f2;

import android.content.*;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Stand-in for androidx's compat wrappers: i holds a k0.d_2 builder, or this, a g_2 over the info. */
public final class c_2 implements app.chat.g_2 {
	public final Object i;
	private InputContentInfo info;

	public c_2(ClipData clip, int source) {
		i = new k0.d_2(clip, source);
	}

	public c_2(InputContentInfo info) {
		this.info = info;
		i = this;
	}

	public void b() {
		info.requestPermission();
	}

	public Object h() {
		return info;
	}

	public ClipDescription f() {
		return info.getDescription();
	}

	public Uri i() {
		return info.getContentUri();
	}

	public Uri d() {
		return info.getLinkUri();
	}
}
