/*
 * Receives activity results of two kinds, chosen by mode. Mode 2 treats the result as a map from
 * permission name to grant flag and shows a toast on MainActivity when a needed permission was
 * refused. Any other mode treats it as an image-pick result for a ChatDialog: an IMAGE message in
 * SENDING state is added to the dialog, then SendImageCoroutine is launched on the application
 * scope with the same message and URI. onCommitContent does not use mode; it wraps content
 * committed by an input method and hands it to the View held in target.
 */
package app.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.kz.meeting.KZMeetingApp;
import com.kz.meeting.model.ChatMessage;
import com.kz.meeting.ui.MainActivity;
import com.meetingapp.resources.R;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import dialog.ChatDialog;
import dialog.SendImageCoroutine;
import session.UserSession;

public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    /**
     * Selects the branch in onActivityResult; any value other than 2 takes the image-pick path.
     */
    public final int mode;
    /**
     * Must be a MainActivity for mode 2, a ChatDialog for the other modes, and a View for
     * onCommitContent, since each path casts it without checking.
     */
    public final Object target;

    public ActivityResultHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (mode) {
            case 2:
                handlePermissionResult((MainActivity) target, (Map) result);
                break;
            default:
                // Result of picking an image to send in the chat
                ActivityResult data = (ActivityResult) result;
                ChatDialog dialog = (ChatDialog) target;
                // Nothing happens unless the result is Activity.RESULT_OK and the intent carries a
                // data URI.
                if (data.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = data.getData();
                    if (intent != null) {
                        Uri imageUri = intent.getData();
                        if (imageUri != null) {
                            Log.d("ChatDialog", "startImageSend: uri=" + imageUri);
                            long currentTimeMillis = System.currentTimeMillis();
                            String senderId = UserSession.userId;
                            // The text is empty and the image URI string is stored in the message;
                            // this same object is both shown by addMessage and passed to the
                            // coroutine.
                            ChatMessage message = new ChatMessage(senderId, "", ChatMessage.MessageType.IMAGE, currentTimeMillis, true, ChatMessage.MessageStatus.SENDING, imageUri.toString());
                            dialog.addMessage(message, true);
                            KZMeetingApp app = KZMeetingApp.instance;
                            // If the application instance is not set, this throws after the
                            // message has already been added to the dialog, so it stays shown in
                            // SENDING state.
                            if (app == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                throw null;
                            }
                            BuildersKt.launch(app.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendImageCoroutine(dialog, imageUri, message, null));

                            break;
                        }
                    }
                }
                break;
        }
    }

    public final boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle options) {
        // On API 25+ with the read-permission flag set, permission is requested first. If that
        // fails, the content is rejected with false.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) && ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0)) {
            try {
                inputContent.requestPermission();
            }
            catch (Exception e) {
                Log.w("InputConnectionCompat", "Can\'t insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object wrapped = inputContent.unwrap();
            // The caller's options are copied rather than modified; a null options yields a fresh
            // Bundle holding only the unwrapped content info.
            Bundle extras = options == null ? new Bundle() : new Bundle(options);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", ((Parcelable) wrapped));
            options = extras;
        }
        // The clip has a single item, the content URI, labelled by the content's description.
        ClipData clip = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(options);
        // performReceiveContent returns whatever part of the payload the view did not consume, so
        // null means everything was accepted and this returns true.
        return ViewCompat.performReceiveContent(((View) target), builder.build()) == null;
    }

    private static void handlePermissionResult(MainActivity activity, Map permissions) {
        boolean audioDenied = false;
        int msg;
        // An empty map leaves audioDenied false, so only the Bluetooth check below can still raise
        // a toast.
        if (!permissions.isEmpty()) {
            Iterator iterator = permissions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (Intrinsics.areEqual(entry.getKey(), "android.permission.RECORD_AUDIO")
                        && !((Boolean) entry.getValue()).booleanValue()) {
                    audioDenied = true;
                    break;
                }
            }
        }
        // Audio denial takes precedence. For example, {RECORD_AUDIO=true, BLUETOOTH_CONNECT=false}
        // shows the Bluetooth toast on API 31 (S) or later but nothing on API 30; a missing
        // Bluetooth entry also shows nothing.
        if (audioDenied) {
            msg = R.string.permission_required_message;
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!Intrinsics.areEqual(permissions.get("android.permission.BLUETOOTH_CONNECT"), Boolean.FALSE)) {
                return;
            }
            msg = R.string.permission_bluetooth_denied;
        }
        else {
            return;
        }
        String text = activity.getString(msg);
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
