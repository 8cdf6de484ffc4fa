package androidx.appcompat.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.*;
import android.widget.EditText;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.chat.ActivityResultHandler;

/** Stand-in for androidx's AppCompatEditText: a keyboard's content goes to onCommitContent. */
public class AppCompatEditText extends EditText {
	public AppCompatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo info) {
		return new InputConnectionWrapper(super.onCreateInputConnection(info), false) {
			@Override
			public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
				// Commits go to ActivityResultHandler here; androidx's AppCompatEditText passes
				// them to the receive-content listener.
				return new ActivityResultHandler(1, AppCompatEditText.this).onCommitContent(InputContentInfoCompat.wrap(content), flags, opts);
			}
		};
	}
}
