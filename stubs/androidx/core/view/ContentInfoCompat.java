package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Stand-in for androidx's ContentInfoCompat, over the framework ContentInfo. */
public final class ContentInfoCompat {
	public static final int SOURCE_INPUT_METHOD = ContentInfo.SOURCE_INPUT_METHOD;
	final ContentInfo info;

	ContentInfoCompat(ContentInfo info) {
		this.info = info;
	}

	public static final class Builder {
		private final ContentInfo.Builder builder;

		public Builder(ClipData clip, int source) {
			builder = new ContentInfo.Builder(clip, source);
		}

		public void setLinkUri(Uri linkUri) {
			builder.setLinkUri(linkUri);
		}

		public void setExtras(Bundle extras) {
			builder.setExtras(extras);
		}

		public ContentInfoCompat build() {
			return new ContentInfoCompat(builder.build());
		}
	}
}
