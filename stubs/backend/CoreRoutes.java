/*
 * Routes of the core part (part of the backend replacement described in Backend.java): health check,
 * config (PubNub keys, Feed.fm client, Apple Music developer token), and the token refresh.
 */
package stubs.backend;

import com.google.gson.JsonObject;

final class CoreRoutes {
    private CoreRoutes() {}

    static void register(Backend b) {
        b.onPublic("GET", "/api/v2/healthcheck/", r -> Backend.ok("ok"));
        b.onPublic("GET", "/api/v2/config/", r -> Backend.ok(b.state.catalogue.get("config")));
        b.onPublic("POST", "/api/v2/account/token/", r -> {
            JsonObject body = r.json();
            String userToken = body.has("user_token") && !body.get("user_token").isJsonNull() ? body.get("user_token").getAsString() : null;
            String apiToken = b.state.refresh(userToken);
            if (apiToken == null) return Backend.error(401, "invalid_token", "The user token is not valid.");
            JsonObject data = new JsonObject();
            data.addProperty("api_token", apiToken);
            return Backend.ok(data);
        });
    }
}
