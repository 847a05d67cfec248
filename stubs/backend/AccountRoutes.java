/*
 * Routes of the account part (part of the backend replacement described in Backend.java): email check,
 * sign-up, login, the signed-in user (read and patch), forgot password.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {
    private AccountRoutes() {}

    /** The UpdateProfileRequest fields that stand on the user itself; the others belong to its profile. */
    private static final Set<String> USER_FIELDS = new HashSet<>(Arrays.asList("name", "email"));

    static void register(Backend b) {
        State s = b.state;
        b.onPublic("GET", "/api/v2/account/([^/]+)/verify/", r -> {
            JsonObject user = s.userByEmail(r.group(1));
            JsonObject data = new JsonObject();
            data.addProperty("is_registered", user != null);
            data.addProperty("is_verified", user != null && !user.get("is_pending").getAsBoolean());
            data.addProperty("account_type", user != null && user.get("is_commercial").getAsBoolean() ? "commercial" : "consumer");
            return Backend.ok(data);
        });
        b.onPublic("POST", "/api/v2/account/signup/", r -> {
            JsonObject body = r.json();
            String email = string(body, "email");
            String password = string(body, "password");
            if (email == null || email.isEmpty()) return Backend.fieldError(400, "error_invalid_input", "Enter an email.", "email");
            if (password == null || password.length() < 8) return Backend.fieldError(400, "error_invalid_password", "The password is too short.", "password");
            if (!password.equals(string(body, "password2"))) return Backend.fieldError(400, "error_invalid_password", "The passwords differ.", "password2");
            if (s.userByEmail(email) != null) return Backend.error(400, "error_user_already_exists", "A user with this email exists.");
            JsonObject user = s.createUser(email, password, string(body, "name"));
            return Backend.ok(s.issueTokens(user));
        });
        b.onPublic("POST", "/api/v2/account/login/", r -> {
            JsonObject body = r.json();
            String email = string(body, "email");
            JsonObject user = email == null ? null : s.userByEmail(email);
            if (user == null) return Backend.error(404, "error_user_not_found", "No user has this email.");
            if (!s.checkPassword(email, string(body, "password"))) return Backend.error(400, "error_invalid_password", "The password is wrong.");
            return Backend.ok(s.issueTokens(user));
        });
        b.onPublic("POST", "/api/v2/user/forgot_password/", r -> {
            String email = string(r.json(), "email");
            if (email == null || s.userByEmail(email) == null) return Backend.error(404, "error_user_not_found", "No user has this email.");
            s.table("password_resets").add(email);
            return Backend.noContent();
        });
        b.on("GET", "/api/v2/user/me/", r -> Backend.ok(r.user));
        b.on("PATCH", "/api/v2/user/me/", r -> {
            JsonObject profile = r.user.getAsJsonObject("profile");
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                (USER_FIELDS.contains(e.getKey()) ? r.user : profile).add(e.getKey(), e.getValue());
            }
            return Backend.noContent();
        });
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
