package dialog;

import android.net.Uri;
import android.os.*;

import com.kz.meeting.model.ChatMessage;

import java.io.InputStream;

import api.ApiClient;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import session.UserSession;

public final class SendImageCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ChatDialog dialog;
    private final Uri uri;
    private final ChatMessage message;

    public SendImageCoroutine(ChatDialog dialog, Uri uri, ChatMessage message, Continuation<?> completion) {
        this.dialog = dialog;
        this.uri = uri;
        this.message = message;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        boolean sent;
        try (InputStream in = dialog.F().getContentResolver().openInputStream(uri)) {
            sent = ApiClient.sendImage(UserSession.roomId, message.senderId, in.readAllBytes()).isSuccess();
        } catch (Exception e) {
            sent = false;
        }
        message.status = sent ? ChatMessage.MessageStatus.SENT : ChatMessage.MessageStatus.FAILED;
        new Handler(Looper.getMainLooper()).post(dialog::refresh);
        return Unit.INSTANCE;
    }
}
