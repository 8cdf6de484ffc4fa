package app.joinroom;

import android.view.View;

import com.kz.meeting.KZMeetingApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;

/**
 * Handles the join dialog's buttons: mode 0 only closes the dialog, and any other mode sends a
 * join request with the typed nickname and room id.
 */
public final class JoinRoomClickListener implements View.OnClickListener {
	public final JoinRoomDialog dialog;
	public final int mode;

	public JoinRoomClickListener(JoinRoomDialog dialog, int mode) {
		this.dialog = dialog;
		this.mode = mode;
	}

	@Override
	public void onClick(View view) {
		if (mode == 0) {
			dialog.dismiss();
			return;
		}
		String nickname = dialog.binding.etNickname.getText().toString();
		String roomId = dialog.binding.etRoomId.getText().toString();
		dialog.setLoading(true);
		// The blocking request runs in the app's IO scope, and the result is posted back to the UI
		// thread, the only thread allowed to touch the dialog's views.
		BuildersKt.launch(KZMeetingApp.instance.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
			api.ApiResult result = api.ApiClient.join(nickname, roomId);
			view.post(() -> JoinRoomDialog.handleJoinResult(dialog, result, nickname, roomId));
			return kotlin.Unit.INSTANCE;
		});
	}
}
