// A stand-in for the app's backend server, written from the app's calls (the real server cannot be had).
package com.mitetia.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its state in memory, seeded from seed.json (path: system property backend.seed, or
 * stubs/com/mitetia/backend/seed.json from the working directory), and computes every answer from it.
 */
public class BackendServer {

    static final int PAGE_SIZE = 10;
    static final int LONG_MEDIA_SECONDS = 30 * 60;
    static final String SEED_PATH = "stubs/com/mitetia/backend/seed.json";

    // an 80x80 solid teal PNG, the size of the largest avatar, served for every image
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAFAAAABQCAIAAAABc2X6AAAAaElEQVR42u3PAQ0AAAgDoKcxtAHMaQ9lowCp6VciLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsLCwsfMkCjp/3/5mvN3AAAAAASUVORK5CYII=");
    // about two seconds of silent MPEG audio frames (128 kbit/s, 44.1 kHz, mono), served for every stream
    static final byte[] MP3 = silentMp3(76);

    static class User {
        int id;
        int type = 1;
        int joinType;
        boolean admin;
        String name = "";
        String alias = "";
        String email = "";
        String password = "";
        String avatar = "avatars/default.png";
        String token;
        Set<Integer> pins = new HashSet<Integer>();
        List<Integer> likes = new ArrayList<Integer>();
        List<Integer> history = new ArrayList<Integer>();
        List<Integer> playlist = new ArrayList<Integer>();
        Set<String> streams = new HashSet<String>();
    }

    static class Media {
        int id, userId, duration, likecount, views, score;
        long created;
        String media, title, about, tags, image, stream;
        Set<Integer> likedBy = new HashSet<Integer>();
    }

    static class Request {
        int id, userId, likecount;
        long created;
        String category, title, text;
        Set<Integer> likedBy = new HashSet<Integer>();
        List<Reply> replies = new ArrayList<Reply>();
    }

    static class Reply {
        int id, userId;
        long created;
        String title, text;
    }

    final HttpServer server;
    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<Integer, Media> medias = new LinkedHashMap<Integer, Media>();
    final List<Request> requests = new ArrayList<Request>();
    final Set<String> files = new HashSet<String>();
    JSONObject config;
    JSONArray categories;
    JSONArray requestCategories;
    int allowance;
    int nextUserId = 1, nextRequestId = 1, nextReplyId = 1;

    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    BackendServer(int port) throws IOException {
        String path = System.getProperty("backend.seed", SEED_PATH);
        try {
            load(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("Bad seed file " + path, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                BackendServer.this.handle(exchange);
            }
        });
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- seed ----

    void load(String text) throws JSONException {
        JSONObject seed = new JSONObject(text);
        config = seed.getJSONObject("config");
        categories = seed.getJSONArray("categories");
        requestCategories = seed.getJSONArray("request_categories");
        allowance = seed.getInt("stream_allowance");
        files.add("avatars/default.png");
        for (JSONArray list : new JSONArray[] {categories, requestCategories}) {
            for (int i = 0; i < list.length(); i++) {
                files.add(list.getJSONObject(i).getString("image"));
            }
        }
        JSONArray list = seed.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            User u = new User();
            u.id = o.getInt("id");
            u.type = o.optInt("type", 1);
            u.joinType = o.optInt("join_type");
            u.admin = o.optBoolean("admin");
            u.name = o.getString("name");
            u.alias = o.optString("alias", u.name);
            u.email = o.optString("email");
            u.password = o.optString("password");
            u.avatar = o.optString("avatar", u.avatar);
            u.token = newToken();
            files.add(u.avatar);
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        list = seed.getJSONArray("media");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            Media m = new Media();
            m.id = o.getInt("id");
            m.userId = o.getInt("user");
            m.media = o.getString("media");
            m.title = o.getString("title");
            m.about = o.getString("about");
            m.tags = o.getString("tags");
            m.image = o.getString("image");
            m.stream = o.optString("stream");
            m.duration = o.getInt("duration");
            m.created = o.getLong("created");
            m.likecount = o.getInt("likes");
            m.views = o.getInt("views");
            m.score = o.getInt("score");
            files.add(m.image);
            if (!m.stream.isEmpty()) files.add(m.stream);
            medias.put(m.id, m);
        }
        list = seed.getJSONArray("requests");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            Request r = new Request();
            r.id = o.getInt("id");
            r.category = o.getString("category");
            r.userId = o.getInt("user");
            r.title = o.getString("title");
            r.text = o.getString("text");
            r.created = o.getLong("created");
            r.likecount = o.getInt("likes");
            JSONArray replies = o.getJSONArray("replies");
            for (int j = 0; j < replies.length(); j++) {
                JSONObject p = replies.getJSONObject(j);
                Reply reply = new Reply();
                reply.id = p.getInt("id");
                reply.userId = p.getInt("user");
                reply.title = p.optString("title");
                reply.text = p.getString("text");
                reply.created = p.getLong("created");
                r.replies.add(reply);
                nextReplyId = Math.max(nextReplyId, reply.id + 1);
            }
            requests.add(r);
            nextRequestId = Math.max(nextRequestId, r.id + 1);
        }
    }

    String newToken() {
        return String.format("%032x", new BigInteger(128, random));
    }

    // ---- HTTP ----

    synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                if (!files.contains(name)) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else if (name.endsWith(".mp3")) {
                    send(exchange, 200, "audio/mpeg", MP3);
                } else {
                    send(exchange, 200, "image/png", PNG);
                }
                return;
            }
            String answer;
            int code = 200;
            try {
                JSONObject json = answer(path, params(exchange));
                if (json == null) {
                    code = 404;
                    json = error("Unknown endpoint");
                }
                answer = json.toString();
            } catch (Exception e) {
                answer = "{\"status\":\"error\",\"msg\":\"Bad request\"}";
            }
            send(exchange, code, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    // GET query string and urlencoded POST body, both
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            body.write(buffer, 0, n);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("urlencoded")) {
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    static void parse(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    JSONObject answer(String path, Map<String, String> p) throws JSONException {
        if (path.equals("/api/config")) {
            return new JSONObject(config.toString()).put("status", "ok");
        } else if (path.equals("/api/register")) {
            return register();
        } else if (path.equals("/api/login")) {
            return login(str(p, "username"), str(p, "password"));
        }
        User me = users.get(num(p, "uid"));
        if (!path.startsWith("/api/") || me == null || !me.token.equals(str(p, "token"))) {
            return path.startsWith("/api/") ? error("Invalid user") : null;
        }
        String endpoint = path.substring("/api/".length());
        switch (endpoint) {
            case "join": return join(me, str(p, "username").trim(), str(p, "nickname").trim(), str(p, "password"));
            case "categories": return ok().put("items", withUrls(categories));
            case "mediaBrowse": return mediaBrowse(me, str(p, "scope"), str(p, "query"), page(p), str(p, "order"), str(p, "filter"));
            case "userList": return userList(me, str(p, "query"), page(p));
            case "userMedias": return userMedias(me, num(p, "id"), str(p, "query"), str(p, "sort"), page(p));
            case "profile": return profile(me, num(p, "id"));
            case "updateProfile": return updateProfile(me, str(p, "alias").trim(), str(p, "email").trim());
            case "artistPin": return artistPin(me, num(p, "id"));
            case "mediaLike": return mediaLike(me, num(p, "id"));
            case "mediaDetail": return mediaDetail(me, num(p, "id"));
            case "mediaCheckStream": return checkStream(me, str(p, "vid"));
            case "getPlaylist": return playlist(me, "");
            case "addToPlaylist": return addToPlaylist(me, num(p, "id"));
            case "removeFromPlaylist": return removeFromPlaylist(me, num(p, "id"));
            case "reorderPlaylist": return reorderPlaylist(me, num(p, "item_id"), num(p, "direction"));
            case "requestCategories": return ok().put("items", withUrls(requestCategories));
            case "requests": return requests(me, str(p, "category"), page(p));
            case "requestNew": return requestNew(me, str(p, "category"), str(p, "title").trim(), str(p, "text").trim());
            case "requestReply": return requestReply(me, num(p, "thread_id"), str(p, "title").trim(), str(p, "text").trim());
            case "requestLike": return requestLike(me, num(p, "id"));
            case "requestDelete": return requestDelete(me, num(p, "id"));
            case "requestReplyDelete": return requestReplyDelete(me, num(p, "id"));
            default: return null;
        }
    }

    static String str(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(str(p, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int page(Map<String, String> p) {
        return Math.max(1, num(p, "page"));
    }

    static <T> List<T> pageOf(List<T> list, int page) {
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "ok");
    }

    static JSONObject ok(String msg) throws JSONException {
        return ok().put("msg", msg);
    }

    static JSONObject error(String msg) throws JSONException {
        return new JSONObject().put("status", "error").put("msg", msg);
    }

    String url(String file) {
        return file.isEmpty() ? "" : baseUrl() + "/files/" + file;
    }

    // ---- JSON shapes ----

    // a copy of the categories with their image names made into URLs
    JSONArray withUrls(JSONArray list) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = new JSONObject(list.getJSONObject(i).toString());
            items.put(item.put("image", url(item.getString("image"))));
        }
        return items;
    }

    JSONObject artistJson(User artist, User me) throws JSONException {
        return new JSONObject().put("id", artist.id).put("name", artist.name)
                .put("avatar", url(artist.avatar)).put("pinned", me.pins.contains(artist.id));
    }

    JSONObject mediaJson(Media m, User me) throws JSONException {
        return new JSONObject().put("id", m.id).put("type", "video").put("media", m.media)
                .put("title", m.title).put("about", m.about).put("tags", m.tags).put("image", url(m.image))
                .put("created", m.created).put("liked", m.likedBy.contains(me.id)).put("likecount", m.likecount)
                .put("views", m.views).put("score", m.score).put("duration", m.duration)
                .put("user", artistJson(users.get(m.userId), me));
    }

    JSONArray mediaList(List<Media> list, User me) throws JSONException {
        JSONArray items = new JSONArray();
        for (Media m : list) {
            items.put(mediaJson(m, me));
        }
        return items;
    }

    JSONObject answerFor(User u) throws JSONException {
        return ok().put("token", u.token).put("is_admin", u.admin).put("user", new JSONObject()
                .put("id", u.id).put("type", u.type).put("join_type", u.joinType)
                .put("name", u.name).put("alias", u.alias));
    }

    // ---- users ----

    JSONObject register() throws JSONException {
        User u = new User();
        u.id = nextUserId++;
        u.alias = "Guest " + u.id;
        u.token = newToken();
        users.put(u.id, u);
        return answerFor(u);
    }

    JSONObject join(User me, String username, String nickname, String password) throws JSONException {
        if (username.isEmpty() || nickname.isEmpty() || password.isEmpty()) {
            return error("Please fill in the username, nickname and password");
        }
        for (User u : users.values()) {
            if (u != me && u.name.equalsIgnoreCase(username)) {
                return error("The username " + username + " is taken");
            }
        }
        me.name = username;
        me.alias = nickname;
        me.password = password;
        me.joinType = 1;
        return answerFor(me);
    }

    JSONObject login(String username, String password) throws JSONException {
        for (User u : users.values()) {
            if (u.joinType == 1 && u.name.equalsIgnoreCase(username) && !password.isEmpty() && u.password.equals(password)) {
                return answerFor(u);
            }
        }
        return error("Wrong username or password");
    }

    JSONObject profile(User me, int id) throws JSONException {
        User u = users.get(id);
        if (u == null) return error("User not found");
        boolean own = u == me;
        List<Media> likes = new ArrayList<Media>();
        for (int i = u.likes.size() - 1; i >= 0; i--) {
            likes.add(medias.get(u.likes.get(i)));
        }
        List<Media> history = new ArrayList<Media>();
        if (own) {
            for (Integer mediaId : u.history) {
                history.add(medias.get(mediaId));
            }
        }
        return ok().put("user", new JSONObject().put("id", u.id).put("name", u.name).put("alias", u.alias)
                        .put("email", own ? u.email : "").put("avatar", url(u.avatar)).put("pinned", me.pins.contains(u.id)))
                .put("likes", mediaList(likes, me)).put("history", mediaList(history, me));
    }

    JSONObject updateProfile(User me, String alias, String email) throws JSONException {
        if (alias.isEmpty()) return error("The username can't be empty");
        me.alias = alias;
        me.email = email;
        return ok("Profile updated");
    }

    JSONObject artistPin(User me, int id) throws JSONException {
        User artist = users.get(id);
        if (artist == null || artist.type != 2) return error("Artist not found");
        if (me.pins.remove(id)) return ok(artist.name + " unpinned").put("pinned", false);
        me.pins.add(id);
        return ok(artist.name + " pinned").put("pinned", true);
    }

    // ---- artists and media ----

    boolean matches(String text, String query) {
        text = text.toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!text.contains(word)) return false;
        }
        return true;
    }

    static void sortMedia(List<Media> list, final String order) {
        Collections.sort(list, new Comparator<Media>() {
            public int compare(Media a, Media b) {
                long x = key(a), y = key(b);
                return x != y ? (x > y ? -1 : 1) : b.id - a.id;
            }

            long key(Media m) {
                if (order.equals("score")) return m.score;
                if (order.equals("likes")) return m.likecount;
                if (order.equals("views")) return m.views;
                return m.created;
            }
        });
    }

    // scope "explore" searches the query; any other scope browses the media tagged with it
    JSONObject mediaBrowse(User me, String scope, String query, int page, String order, String filter) throws JSONException {
        String search = scope.equals("explore") ? query : scope;
        List<Media> found = new ArrayList<Media>();
        for (Media m : medias.values()) {
            if (!matches(m.title + " " + m.tags + " " + users.get(m.userId).name, search)) continue;
            if (filter.equals("long") && m.duration <= LONG_MEDIA_SECONDS) continue;
            if (filter.equals("fav_artists") && !me.pins.contains(m.userId)) continue;
            found.add(m);
        }
        sortMedia(found, order);
        JSONArray artists = new JSONArray();
        if (page == 1 && scope.equals("explore") && !query.trim().isEmpty()) {
            for (User u : users.values()) {
                if (u.type == 2 && matches(u.name, query)) {
                    artists.put(artistJson(u, me));
                }
            }
        }
        return ok().put("items_users", artists).put("items", mediaList(pageOf(found, page), me));
    }

    JSONObject userList(User me, String query, int page) throws JSONException {
        List<User> found = new ArrayList<User>();
        for (User u : users.values()) {
            if (u.type == 2 && matches(u.name, query)) {
                found.add(u);
            }
        }
        Collections.sort(found, new Comparator<User>() {
            public int compare(User a, User b) {
                return a.name.compareToIgnoreCase(b.name);
            }
        });
        JSONArray items = new JSONArray();
        for (User u : pageOf(found, page)) {
            int total = 0;
            boolean unseen = false;
            for (Media m : medias.values()) {
                if (m.userId == u.id) {
                    total++;
                    unseen = unseen || !me.history.contains(m.id);
                }
            }
            // "new" means the caller has not opened it yet
            items.put(artistJson(u, me).put("has_new_videos", unseen).put("total_videos", total));
        }
        return ok().put("items", items);
    }

    JSONObject userMedias(User me, int id, String query, String sort, int page) throws JSONException {
        List<Media> found = new ArrayList<Media>();
        for (Media m : medias.values()) {
            if (m.userId == id && matches(m.title + " " + m.tags, query)) {
                found.add(m);
            }
        }
        sortMedia(found, sort);
        return ok().put("items", mediaList(pageOf(found, page), me));
    }

    JSONObject mediaLike(User me, int id) throws JSONException {
        Media m = medias.get(id);
        if (m == null) return error("Media not found");
        boolean liked = !m.likedBy.remove(me.id);
        me.likes.remove((Integer) id);
        if (liked) {
            m.likedBy.add(me.id);
            me.likes.add(id);
        }
        m.likecount += liked ? 1 : -1;
        return ok(liked ? "Liked" : "Unliked").put("liked", liked).put("likecount", m.likecount);
    }

    JSONObject mediaDetail(User me, int id) throws JSONException {
        Media m = medias.get(id);
        if (m == null) return error("Media not found");
        m.views++;
        me.history.remove((Integer) id);
        me.history.add(0, id);
        return ok().put("item", mediaJson(m, me).put("playlist", new JSONObject()
                .put("count", me.playlist.size()).put("added", me.playlist.contains(id))));
    }

    // each user may stream this many different media for free; asking again for one already streamed is free
    JSONObject checkStream(User me, String vid) throws JSONException {
        Media m = null;
        for (Media each : medias.values()) {
            if (each.media.equals(vid)) {
                m = each;
            }
        }
        if (m == null) return error("Media not found");
        if (m.stream.isEmpty()) return error("No audio stream is available for this media");
        if (!me.streams.contains(vid) && me.streams.size() >= allowance) {
            return new JSONObject().put("status", "limit")
                    .put("msg", "You have used your " + allowance + " free streams. Upgrade to keep listening.");
        }
        me.streams.add(vid);
        return ok().put("stream_type", "audio").put("stream_url", url(m.stream));
    }

    // ---- playlist: items are media, in the caller's order ----

    JSONObject playlist(User me, String msg) throws JSONException {
        JSONArray items = new JSONArray();
        for (Integer id : me.playlist) {
            Media m = medias.get(id);
            items.put(new JSONObject().put("id", m.id).put("type", "video").put("media", m.media)
                    .put("stream_url", url(m.stream)).put("title", m.title).put("image", url(m.image))
                    .put("duration", String.valueOf(m.duration)).put("created", m.created)
                    .put("user", artistJson(users.get(m.userId), me)));
        }
        JSONObject answer = ok().put("items", items);
        return msg.isEmpty() ? answer : answer.put("msg", msg);
    }

    JSONObject addToPlaylist(User me, int id) throws JSONException {
        if (!medias.containsKey(id)) return error("Media not found");
        if (me.playlist.contains(id)) return playlist(me, "Already in your playlist");
        me.playlist.add(id);
        return playlist(me, "Added to your playlist");
    }

    JSONObject removeFromPlaylist(User me, int id) throws JSONException {
        if (!me.playlist.remove((Integer) id)) return error("Not in your playlist");
        return playlist(me, "Removed from your playlist");
    }

    JSONObject reorderPlaylist(User me, int id, int direction) throws JSONException {
        int i = me.playlist.indexOf(id);
        if (i < 0) return error("Not in your playlist");
        int j = direction == 1 ? i - 1 : i + 1;
        if (j < 0 || j >= me.playlist.size()) {
            return playlist(me, direction == 1 ? "Already at the top" : "Already at the bottom");
        }
        Collections.swap(me.playlist, i, j);
        return playlist(me, direction == 1 ? "Moved up" : "Moved down");
    }

    // ---- requests forum ----

    Request findRequest(int id) {
        for (Request r : requests) {
            if (r.id == id) return r;
        }
        return null;
    }

    JSONObject requests(User me, String category, int page) throws JSONException {
        List<Request> found = new ArrayList<Request>();
        for (Request r : requests) {
            if (r.category.equals(category)) {
                found.add(r);
            }
        }
        Collections.sort(found, new Comparator<Request>() {
            public int compare(Request a, Request b) {
                return a.created != b.created ? (a.created > b.created ? -1 : 1) : b.id - a.id;
            }
        });
        JSONArray items = new JSONArray();
        for (Request r : pageOf(found, page)) {
            User author = users.get(r.userId);
            JSONArray replies = new JSONArray();
            int status = 0;
            for (Reply reply : r.replies) {
                User u = users.get(reply.userId);
                replies.put(new JSONObject().put("id", reply.id).put("title", reply.title).put("text", reply.text)
                        .put("created", reply.created).put("by_admin", u.admin)
                        .put("user", new JSONObject().put("id", u.id).put("alias", u.alias)));
                // 1: answered by an admin
                status = u.admin ? 1 : status;
            }
            items.put(new JSONObject().put("id", r.id).put("status", status).put("category", r.category)
                    .put("title", r.title).put("text", r.text).put("created", r.created)
                    .put("liked", r.likedBy.contains(me.id)).put("likecount", r.likecount).put("by_admin", author.admin)
                    .put("user", new JSONObject().put("id", author.id).put("alias", author.alias).put("avatar", url(author.avatar)))
                    .put("replies", replies));
        }
        return ok().put("items", items);
    }

    JSONObject requestNew(User me, String category, String title, String text) throws JSONException {
        boolean known = false;
        for (int i = 0; i < requestCategories.length(); i++) {
            known = known || requestCategories.getJSONObject(i).getString("scope").equals(category);
        }
        if (!known) return error("Unknown category");
        if (title.isEmpty() || text.isEmpty()) return error("Please enter a title and a text");
        Request r = new Request();
        r.id = nextRequestId++;
        r.userId = me.id;
        r.category = category;
        r.title = title;
        r.text = text;
        r.created = System.currentTimeMillis() / 1000;
        requests.add(r);
        return ok("Request sent").put("id", r.id);
    }

    JSONObject requestReply(User me, int threadId, String title, String text) throws JSONException {
        Request r = findRequest(threadId);
        if (r == null) return error("Request not found");
        if (text.isEmpty()) return error("Please enter a text");
        Reply reply = new Reply();
        reply.id = nextReplyId++;
        reply.userId = me.id;
        reply.title = title;
        reply.text = text;
        reply.created = System.currentTimeMillis() / 1000;
        r.replies.add(reply);
        return ok("Reply sent").put("id", reply.id);
    }

    JSONObject requestLike(User me, int id) throws JSONException {
        Request r = findRequest(id);
        if (r == null) return error("Request not found");
        boolean liked = !r.likedBy.remove(me.id);
        if (liked) {
            r.likedBy.add(me.id);
        }
        r.likecount += liked ? 1 : -1;
        return ok(liked ? "Liked" : "Unliked").put("liked", liked).put("likecount", r.likecount);
    }

    JSONObject requestDelete(User me, int id) throws JSONException {
        Request r = findRequest(id);
        if (r == null) return error("Request not found");
        if (r.userId != me.id && !me.admin) return error("You can only delete your own requests");
        requests.remove(r);
        return ok("Request deleted");
    }

    JSONObject requestReplyDelete(User me, int id) throws JSONException {
        for (Request r : requests) {
            for (Reply reply : r.replies) {
                if (reply.id == id) {
                    if (reply.userId != me.id && !me.admin) return error("You can only delete your own replies");
                    r.replies.remove(reply);
                    return ok("Reply deleted");
                }
            }
        }
        return error("Reply not found");
    }

    // MPEG-1 Layer III frames whose side information and data are all zero decode as silence
    static byte[] silentMp3(int frames) {
        int size = 417;
        byte[] bytes = new byte[frames * size];
        for (int i = 0; i < frames; i++) {
            bytes[i * size] = (byte) 0xFF;
            bytes[i * size + 1] = (byte) 0xFB;
            bytes[i * size + 2] = (byte) 0x90;
            bytes[i * size + 3] = (byte) 0xC4;
        }
        return bytes;
    }
}
