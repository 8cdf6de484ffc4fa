package session;

/**
 * Process-wide room state, set by MainActivity.onRoomJoined; image uploads read roomId.
 */
public final class UserSession {
	public static String userId;
	public static String roomId;
}
