/*
 * The backend replacement's own state (part of the stand-in described in Backend.java): users with their
 * passwords and tokens, plus a JSON bag per feature that the route classes keep their records in.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class State {
    public final JsonObject catalogue;
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new LinkedHashMap<>();
    final Map<String, Integer> userTokens = new LinkedHashMap<>();
    final Map<String, Integer> apiTokens = new LinkedHashMap<>();
    /** Records kept by the routes, by name: each a JSON array of objects with an "id". */
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private int nextId = 1000;

    State(JsonObject catalogue) {
        this.catalogue = catalogue;
    }

    public synchronized int nextId() { return nextId++; }

    /** A catalogue array (listings, genres, ...) by its key in catalogue.json. */
    public JsonArray catalogue(String key) {
        return catalogue.has(key) ? catalogue.getAsJsonArray(key) : new JsonArray();
    }

    /** The records of one table, created empty on first use. */
    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public static JsonObject byId(JsonArray array, int id) {
        for (int i = 0; i < array.size(); i++) {
            JsonObject o = array.get(i).getAsJsonObject();
            if (o.has("id") && !o.get("id").isJsonNull() && o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    public JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (u.get("email").getAsString().equalsIgnoreCase(email)) return u;
        return null;
    }

    public JsonObject userForApiToken(String token) {
        Integer id = apiTokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Makes a user in the shape of the app's User model. */
    public JsonObject createUser(String email, String password, String name) {
        int id = nextId();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("uuid", UUID.randomUUID().toString());
        user.addProperty("email", email);
        user.addProperty("name", name);
        user.addProperty("is_pending", false);
        user.addProperty("is_parent", false);
        user.addProperty("is_child", false);
        user.addProperty("is_commercial", false);
        user.addProperty("is_internal", false);
        user.addProperty("is_using_devbox", false);
        user.addProperty("is_inapp_content_enabled", true);
        JsonObject image = new JsonObject();
        image.addProperty("url", (String) null);
        image.addProperty("image_type", "default image");
        user.add("image", image);
        JsonObject profile = new JsonObject();
        JsonObject zones = new JsonObject();
        profile.add("hr_zones", zones);
        profile.addProperty("is_private", false);
        profile.addProperty("skip_ratings", false);
        user.add("profile", profile);
        users.put(id, user);
        passwords.put(email.toLowerCase(), password);
        return user;
    }

    public boolean checkPassword(String email, String password) {
        return password != null && password.equals(passwords.get(email.toLowerCase()));
    }

    /** New tokens for a login: {api_token, user_token}. */
    public JsonObject issueTokens(JsonObject user) {
        int id = user.get("id").getAsInt();
        String userToken = UUID.randomUUID().toString();
        String apiToken = UUID.randomUUID().toString();
        userTokens.put(userToken, id);
        apiTokens.put(apiToken, id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("api_token", apiToken);
        tokens.addProperty("user_token", userToken);
        return tokens;
    }

    /** A new API token for a user token, or null when the user token is unknown. */
    public String refresh(String userToken) {
        Integer id = userToken == null ? null : userTokens.get(userToken);
        if (id == null) return null;
        String apiToken = UUID.randomUUID().toString();
        apiTokens.put(apiToken, id);
        return apiToken;
    }

    /** The users a user's friends are (friendships are kept both ways). */
    public boolean areFriends(int a, int b) {
        for (int i = 0; i < table("friendships").size(); i++) {
            JsonObject f = table("friendships").get(i).getAsJsonObject();
            if (f.get("user_id").getAsInt() == a && f.get("friend_id").getAsInt() == b) return true;
        }
        return false;
    }

    public void befriend(int a, int b) {
        if (areFriends(a, b)) return;
        for (int[] pair : new int[][]{{a, b}, {b, a}}) {
            JsonObject f = new JsonObject();
            f.addProperty("id", nextId());
            f.addProperty("user_id", pair[0]);
            f.addProperty("friend_id", pair[1]);
            f.addProperty("created", Views.iso(System.currentTimeMillis()));
            table("friendships").add(f);
        }
    }

    public void unfriend(int a, int b) {
        JsonArray friendships = table("friendships");
        for (int i = friendships.size() - 1; i >= 0; i--) {
            JsonObject f = friendships.get(i).getAsJsonObject();
            int u = f.get("user_id").getAsInt(), v = f.get("friend_id").getAsInt();
            if ((u == a && v == b) || (u == b && v == a)) friendships.remove(i);
        }
    }

    /** An open friend request between two users, either way, or null. */
    public JsonObject pendingRequest(int a, int b) {
        for (int i = 0; i < table("friend_requests").size(); i++) {
            JsonObject r = table("friend_requests").get(i).getAsJsonObject();
            int from = r.get("sender_id").getAsInt();
            int to = r.has("receiver_id") && !r.get("receiver_id").isJsonNull() ? r.get("receiver_id").getAsInt() : -1;
            boolean open = r.get("accepted_on").isJsonNull() && r.get("rejected_on").isJsonNull();
            if (open && ((from == a && to == b) || (from == b && to == a))) return r;
        }
        return null;
    }

    /** Records a notification for a user (kinds as model/Notification.NotificationType's raw values). */
    public JsonObject notify(int toUser, int fromUser, String kind, JsonObject payload) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("owner_id", toUser);
        n.addProperty("from_user_id", fromUser);
        n.addProperty("kind", kind);
        n.add("payload", payload);
        n.addProperty("is_read", false);
        n.addProperty("created", Views.iso(System.currentTimeMillis()));
        table("notifications").add(n);
        return n;
    }

    /** Uploaded images, served back at /media/<name>. */
    public final Map<String, byte[]> media = new LinkedHashMap<>();

    /** Ends every API token of a user (a test uses it to make the next call answer 401). */
    public void expireApiTokens(int userId) {
        apiTokens.values().removeIf(id -> id == userId);
    }
}
