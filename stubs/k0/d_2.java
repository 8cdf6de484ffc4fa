package k0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Stand-in for androidx's ContentInfoCompat builder, over the framework one. */
public final class d_2 {
	private final ContentInfo.Builder builder;

	public d_2(ClipData clip, int source) {
		builder = new ContentInfo.Builder(clip, source);
	}

	public void d(Uri linkUri) {
		builder.setLinkUri(linkUri);
	}

	public void b(Bundle extras) {
		builder.setExtras(extras);
	}

	public ContentInfo a() {
		return builder.build();
	}
}
