package app.chat;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
	void b();

	Object h();

	ClipDescription f();

	Uri i();

	Uri d();
}
