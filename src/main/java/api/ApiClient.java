/*
 * Both public calls build a path from percent-encoded segments and share post, which writes the
 * body, reads the whole reply as JSON and keeps its success flag, its optional message and, when a
 * data object is present, the token and uid.
 */
package api;

import com.kz.meeting.model.TokenResponse;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.*;

import static android.net.Uri.encode;

/** The meeting server's calls; a network failure is a failed result with no message. */
public final class ApiClient {
	/**
	 * Read on every request, so changing it redirects all later calls; the tests point it at their
	 * own server.
	 */
	public static String baseUrl = "http://127.0.0.1:8080";

	public static ApiResult<TokenResponse> join(String nickname, String roomId) {
		return post("/join/" + encode(nickname) + "/" + encode(roomId), new byte[0]);
	}

	public static ApiResult<?> sendImage(String roomId, String senderId, byte[] image) {
		return post("/image/" + encode(roomId) + "/" + encode(senderId), image);
	}

	private static ApiResult<TokenResponse> post(String path, byte[] body) {
		try {
			URLConnection connection = new URL(baseUrl + path).openConnection();
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			JSONObject json = new JSONObject(new String(connection.getInputStream().readAllBytes()));
			JSONObject data = json.optJSONObject("data");
			// A reply without a data object, such as an image upload's, gives null data; a data
			// object lacking token or uid throws, which ends in the failed result below.
			return new ApiResult<>(json.optBoolean("success"), data == null ? null
					: new TokenResponse(data.getString("token"), data.getString("uid")), json.optString("message", null));
		} catch (Exception e) {
			return new ApiResult<>(false, null, null);
		}
	}
}
