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

    /** Ends every API token of a user (a test uses it to make the next call answer 401). */
    public void expireApiTokens(int userId) {
        apiTokens.values().removeIf(id -> id == userId);
    }
}
