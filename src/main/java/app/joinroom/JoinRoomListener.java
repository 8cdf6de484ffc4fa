package app.joinroom;

/**
 * Implemented by MainActivity, which sets itself as the join dialog's listener.
 */
public interface JoinRoomListener {
	void onRoomJoined(String token, String nickname, String uid, String roomId, String extra);
}
