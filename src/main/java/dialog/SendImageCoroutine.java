/*
 * Coroutine body for one image upload: reads the picked URI's bytes, posts them for the session's
 * room, then marks the message SENT or FAILED and asks the dialog to redraw.
 */
package dialog;

import android.net.Uri;

import com.kz.meeting.model.ChatMessage;

import java.io.InputStream;

public final class SendImageCoroutine implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	private final ChatDialog dialog;
	private final Uri uri;
	private final ChatMessage message;

	public SendImageCoroutine(ChatDialog dialog, Uri uri, ChatMessage message, Object continuation) {
		this.dialog = dialog;
		this.uri = uri;
		this.message = message;
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		boolean sent;
		try (InputStream in = dialog.getContext().getContentResolver().openInputStream(uri)) {
			sent = api.ApiClient.sendImage(session.UserSession.roomId, message.senderId, in.readAllBytes()).isSuccess();
		} catch (Exception e) {
			// A detached dialog or a URI that cannot be read lands here and counts as FAILED, like
			// an unsuccessful reply.
			sent = false;
		}
		message.status = sent ? ChatMessage.MessageStatus.SENT : ChatMessage.MessageStatus.FAILED;
		dialog.refresh();
		return kotlin.Unit.INSTANCE;
	}
}
