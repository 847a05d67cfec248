/*
 * Routes of the core part (part of the backend replacement described in Backend.java): health check,
 * config (PubNub keys, Feed.fm client, Apple Music developer token), the token refresh, announcements,
 * emojis, help items and the payment service's ephemeral key (a plain stand-in: test-mode values only).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        b.on("GET", "/api/v2/announcements/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.state.catalogue("announcements")) if (e.getAsJsonObject().get("is_published").getAsBoolean()) out.add(e);
            return Backend.ok(out);
        });
        b.on("GET", "/api/v2/emojis/", r -> Backend.ok(b.state.catalogue("emojis")));
        b.onPublic("GET", "/api/v2/helpitem/", r -> Backend.ok(b.state.catalogue("help_items")));
        b.on("POST", "/api/v2/stripe/ephemeral_keys/", r -> {
            String apiVersion = AccountRoutes.string(r.json(), "api_version");
            if (apiVersion == null) return Backend.fieldError(400, "error_invalid_input", "api_version is required.", "api_version");
            if (!r.user.has("stripe_customer")) r.user.addProperty("stripe_customer", "cus_local_" + r.user.get("id").getAsInt());
            long now = System.currentTimeMillis() / 1000;
            JsonObject customer = new JsonObject();
            customer.addProperty("id", r.user.get("stripe_customer").getAsString());
            customer.addProperty("type", "customer");
            JsonArray associated = new JsonArray();
            associated.add(customer);
            JsonObject key = new JsonObject();
            key.addProperty("id", "ephkey_local_" + b.state.nextId());
            key.addProperty("object", "ephemeral_key");
            key.add("associated_objects", associated);
            key.addProperty("created", now);
            key.addProperty("expires", now + 3600);
            key.addProperty("livemode", false);
            key.addProperty("secret", "ek_test_local_" + java.util.UUID.randomUUID().toString().replace("-", ""));
            return Backend.ok(key);
        });
    }
}
