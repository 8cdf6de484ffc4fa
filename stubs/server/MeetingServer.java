package server;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

/** Stand-in for the meeting server, JDK only: POST /join/{nickname}/{roomId}, /image/{roomId}/{sender}. Run: java stubs/server/MeetingServer.java [port] */
public final class MeetingServer {
	public final Map<String, List<Object>> members = new HashMap<>(), images = new HashMap<>();
	public final HttpServer http;
	private int lastUid = 1000;

	public MeetingServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/", -1);
		boolean join = path[1].equals("join");
		String roomId = join ? path[3] : path[2];
		byte[] image = exchange.getRequestBody().readAllBytes();
		String body = "{\"message\":\"" + (join ? "a nickname" : "an image") + " and a room id are required\"}";
		if (join && !roomId.isEmpty() && !path[2].isEmpty()) {
			members.computeIfAbsent(roomId, k -> new ArrayList<>()).add(++lastUid);
			body = "{\"success\":true,\"data\":{\"token\":\"" + UUID.randomUUID() + "\",\"uid\":\"" + lastUid + "\"}}";
		} else if (!join && !roomId.isEmpty() && image.length > 0) {
			images.computeIfAbsent(roomId, k -> new ArrayList<>()).add(image);
			body = "{\"success\":true}";
		}
		System.out.println(exchange.getRequestURI() + " " + body);
		exchange.sendResponseHeaders(200, body.length());
		exchange.getResponseBody().write(body.getBytes());
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		new MeetingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}
}
