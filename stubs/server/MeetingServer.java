package server;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the meeting server, JDK only: POST /join and /image. Run: java stubs/server/MeetingServer.java [port] */
public final class MeetingServer {
    public final Map<String, List<String>> members = new ConcurrentHashMap<>();
    public final Map<String, List<byte[]>> images = new ConcurrentHashMap<>();
    public final HttpServer http;
    private int lastUid = 1000;

    public MeetingServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String roomId = query.getOrDefault("roomId", "");
        byte[] image = exchange.getRequestBody().readAllBytes();
        boolean join = exchange.getRequestURI().getPath().equals("/join");
        String body = "{\"success\":false,\"message\":\"" + (join ? "a nickname" : "an image") + " and a room id are required\"}";
        if (join && !roomId.isEmpty() && !query.getOrDefault("nickname", "").isEmpty()) {
            String uid = String.valueOf(++lastUid);
            members.computeIfAbsent(roomId, k -> new ArrayList<>()).add(uid);
            body = "{\"success\":true,\"data\":{\"token\":\"" + UUID.randomUUID() + "\",\"uid\":\"" + uid + "\"}}";
        } else if (!join && !roomId.isEmpty() && image.length > 0) {
            images.computeIfAbsent(roomId, k -> new ArrayList<>()).add(image);
            body = "{\"success\":true}";
        }
        System.out.println(exchange.getRequestURI() + " -> " + body);
        exchange.sendResponseHeaders(200, body.length());
        exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        new MeetingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
