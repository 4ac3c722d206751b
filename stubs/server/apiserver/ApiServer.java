/*
 * Stand-in for the app's web API (the maker's server cannot be had). A small HTTP server on this
 * machine that answers the app's form POSTs from the data file stubs/server/api-data.json:
 * categories, posts, slides, the app version and notices. It filters, pages, searches and looks
 * up posts, and records device ids. GET /images/... serves a placeholder picture.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {
    static final Path DIR = Paths.get("stubs", "server");

    /** The data file's content; a caller may change it while the server runs. */
    public final JSONObject data;
    /** The device ids that add_device_id recorded. */
    public final Set<String> deviceIds = Collections.synchronizedSet(new HashSet<>());
    private final HttpServer server;

    public ApiServer(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(DIR.resolve("api-data.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api", this::answer);
        server.createContext("/images/", exchange -> send(exchange, "image/png", Files.readAllBytes(DIR.resolve("placeholder.png"))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String reply;
        try {
            reply = reply(form).toString();
        } catch (JSONException | RuntimeException e) {
            reply = "{\"statuscode\":\"0\",\"statusmessage\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        send(exchange, "application/json", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    JSONObject reply(Map<String, String> form) throws JSONException {
        if (!data.getString("api_key").equals(form.get("api_key"))) {
            return status("0").put("statusmessage", "Invalid api key");
        }
        String action = String.valueOf(form.get("action"));
        switch (action) {
            case "category":
            case "category2":
                JSONArray cats = new JSONArray();
                for (JSONObject cat : list("categories")) {
                    boolean main = Integer.parseInt(cat.getString("id")) <= 10;
                    if (main == action.equals("category")) {
                        cats.put(main ? cat : pick(cat, "id", "name"));
                    }
                }
                return status("1").put("cat", cats);
            case "latest_update":
                return status("1").put("data", new JSONObject()
                        .put("result", newest("2")).put("latest", newest("1"))
                        .put("admit", newest("3")).put("admission", newest("4")));
            case "slider":
                return status("1").put("slider", data.getJSONArray("slides"));
            case "getversion":
                return new JSONObject().put("success", "success").put("version", data.getString("version"));
            case "add_device_id":
                String deviceId = form.get("device_id");
                if (deviceId == null || deviceId.isEmpty()) {
                    return status("2").put("statusmessage", "Device id is missing");
                }
                deviceIds.add(deviceId);
                return status("1");
            case "cat_list_data":
            case "cat_list_data2":
                List<JSONObject> posts = postsOf(form.get("cat_id"));
                int size = data.getInt("page_size");
                int from = (Integer.parseInt(form.get("position")) - 1) * size;
                if (from < 0 || from >= posts.size()) {
                    return status("2");
                }
                JSONArray page = new JSONArray();
                for (JSONObject post : posts.subList(from, Math.min(from + size, posts.size()))) {
                    page.put(pick(post, "id", "name", "last_date"));
                }
                return status("1").put("data", page);
            case "cat_list_detail":
                for (JSONObject post : postsOf(form.get("cat_id"))) {
                    if (post.getString("id").equals(form.get("id"))) {
                        return status("1").put("data", pick(post, "file"));
                    }
                }
                return status("2");
            case "search":
                String text = String.valueOf(form.get("search")).toLowerCase();
                JSONArray found = new JSONArray();
                for (JSONObject post : list("posts")) {
                    if (!text.isEmpty() && post.getString("name").toLowerCase().contains(text)) {
                        found.put(pick(post, "id", "cat_id", "name"));
                    }
                }
                return found.length() == 0 ? status("2") : status("1").put("data", found);
            case "notification":
                return status("1").put("data", data.getJSONArray("notices"));
            default:
                return status("0").put("statusmessage", "Unknown action " + action);
        }
    }

    private static JSONObject status(String code) throws JSONException {
        return new JSONObject().put("statuscode", code);
    }

    private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject to = new JSONObject();
        for (String key : keys) {
            to.put(key, from.get(key));
        }
        return to;
    }

    private List<JSONObject> list(String name) throws JSONException {
        JSONArray array = data.getJSONArray(name);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }

    /** The category's posts, newest (highest id) first. */
    private List<JSONObject> postsOf(String catId) throws JSONException {
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : list("posts")) {
            if (post.getString("cat_id").equals(catId)) {
                posts.add(post);
            }
        }
        posts.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
        return posts;
    }

    private JSONArray newest(String catId) throws JSONException {
        JSONArray items = new JSONArray();
        List<JSONObject> posts = postsOf(catId);
        for (JSONObject post : posts.subList(0, Math.min(data.getInt("latest_count"), posts.size()))) {
            items.put(pick(post, "id", "cat_id", "name"));
        }
        return items;
    }
}
