/*
 * Meeting screen: each participant gets a cell in the video grid, the screen sharer is recorded,
 * and the chat button opens the chat dialog. The video SDK is joined last, with this activity
 * receiving its onUserJoined and onScreenShareStarted events.
 */
package com.kz.meeting.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import android.widget.GridView;

import com.kz.meeting.model.MeetingUser;
import com.meetingapp.resources.R;

import room.VideoGridAdapter;
import rtc.VideoSdk;

public class RoomActivity extends Activity {
	public MeetingUser screenShareUser;
	public View emptyView;
	public databinding.RoomBinding binding;
	public ViewGroup screenShareContainer;
	public VideoGridAdapter videoGridAdapter;
	public String localUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_room);
		binding = new databinding.RoomBinding(findViewById(R.id.view_pager), findViewById(R.id.indicator_view),
				findViewById(R.id.indicator_label));
		emptyView = findViewById(R.id.empty_view);
		screenShareContainer = findViewById(R.id.screen_share_container);
		localUid = getIntent().getStringExtra("uid");
		videoGridAdapter = new VideoGridAdapter(this);
		((GridView) findViewById(R.id.grid_video)).setAdapter(videoGridAdapter);
		// The adapter has to exist before this; the local user takes the first cell, with a null
		// stream id.
		onUserJoined(localUid, null);
		binding.viewPager.registerOnPageChangeCallback(new app.callbacks.CallbackDispatcher(this));
		findViewById(R.id.btn_chat).setOnClickListener(v -> new dialog.ChatDialog().show(getFragmentManager(), "chat"));
		VideoSdk.join(getIntent().getStringExtra("token"), getIntent().getStringExtra("roomId"), this);
	}

	public void onUserJoined(String uid, String streamId) {
		// Every call adds a new cell, so a repeated uid gives two cells and findViewByUid returns
		// the first.
		videoGridAdapter.add(new MeetingUser(uid, null, streamId));
	}

	public void onScreenShareStarted(String uid, String streamId) {
		// Only records the sharer; nothing is drawn here.
		screenShareUser = new MeetingUser(uid, null, streamId);
	}
}
