package com.kz.meeting.model;

/**
 * A participant's uid and stream id; RoomActivity passes a null stream id for the local user.
 */
public final class MeetingUser {
	private final String uid, streamId;

	public MeetingUser(String uid, String nickname, String streamId) {
		this.uid = uid;
		this.streamId = streamId;
	}

	public String getUid() {
		return uid;
	}

	public String getStreamId() {
		return streamId;
	}
}
