package api;

import com.kz.meeting.model.TokenResponse;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.*;

/** The meeting server's calls; a network failure is a failed result with no message. */
public final class ApiClient {
    public static String baseUrl = System.getProperty("meeting.server", "http://127.0.0.1:8080");

    public static ApiResult<TokenResponse> join(String nickname, String roomId) {
        return post("/join?nickname=" + URLEncoder.encode(nickname) + "&roomId=" + URLEncoder.encode(roomId), new byte[0]);
    }

    public static ApiResult<TokenResponse> sendImage(String roomId, String senderId, byte[] image) {
        return post("/image?roomId=" + URLEncoder.encode(roomId) + "&senderId=" + URLEncoder.encode(senderId), image);
    }

    private static ApiResult<TokenResponse> post(String path, byte[] body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            JSONObject json = new JSONObject(new String(connection.getInputStream().readAllBytes()));
            JSONObject data = json.optJSONObject("data");
            return new ApiResult<>(json.optBoolean("success"),
                    data == null ? null : new TokenResponse(data.getString("token"), data.getString("uid")), json.optString("message", null));
        } catch (Exception e) {
            return new ApiResult<>(false, null, null);
        }
    }
}
