/*
 * Start screen: its single button opens the join dialog with this activity as listener, and
 * onRoomJoined stores the uid and room id in UserSession before starting RoomActivity with them as
 * extras. The microphone, plus Bluetooth connect on Android 12 and later, is requested at start
 * and the answers go to ActivityResultHandler.
 */
package com.kz.meeting.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.*;
import android.widget.Button;

import java.util.HashMap;

import app.joinroom.*;
import session.UserSession;

public class MainActivity extends Activity implements JoinRoomListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button join = new Button(this);
		join.setText(com.meetingapp.resources.R.string.btn_join_room);
		join.setOnClickListener(v -> {
			JoinRoomDialog dialog = new JoinRoomDialog();
			dialog.listener = this;
			// The tag "join_room" is how the tests find this fragment.
			dialog.show(getFragmentManager(), "join_room");
		});
		setContentView(join);
		String audio = "android.permission.RECORD_AUDIO";
		requestPermissions(Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? new String[] {audio}
				: new String[] {audio, "android.permission.BLUETOOTH_CONNECT"}, 1);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		HashMap<String, Boolean> granted = new HashMap<>();
		for (int n = 0; n < permissions.length; n++) {
			// Names and results are paired by index; PERMISSION_GRANTED is 0, so results {0, -1}
			// for audio and Bluetooth give audio true and Bluetooth false.
			granted.put(permissions[n], grantResults[n] == PackageManager.PERMISSION_GRANTED);
		}
		new app.chat.ActivityResultHandler(2, this).onActivityResult(granted);
	}

	@Override
	public void onRoomJoined(String token, String nickname, String uid, String roomId, String extra) {
		UserSession.userId = uid;
		UserSession.roomId = roomId;
		startActivity(new Intent(this, RoomActivity.class).putExtra("token", token).putExtra("nickname", nickname)
				.putExtra("uid", uid).putExtra("roomId", roomId));
	}
}
