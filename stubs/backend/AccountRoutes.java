/*
 * Routes of the account part (part of the backend replacement described in Backend.java): email check,
 * sign-up, login, the signed-in user (read and patch), forgot password, survey and genders, household,
 * profile picture and selfies (multipart uploads kept in memory and served at /media/<name>). Login refuses an
 * account whose email is in the "expired_subscriptions" table with error_expired_subscription.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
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
            // A new account is pending until its intake survey is saved.
            user.addProperty("is_pending", true);
            return Backend.ok(s.issueTokens(user));
        });
        b.onPublic("POST", "/api/v2/account/login/", r -> {
            JsonObject body = r.json();
            String email = string(body, "email");
            JsonObject user = email == null ? null : s.userByEmail(email);
            if (user == null) return Backend.error(404, "error_user_not_found", "No user has this email.");
            if (!s.checkPassword(email, string(body, "password"))) return Backend.error(400, "error_invalid_password", "The password is wrong.");
            if (s.table("expired_subscriptions").contains(new JsonPrimitive(user.get("email").getAsString()))) {
                return Backend.error(403, "error_expired_subscription", "The subscription has expired.");
            }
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
                String key = e.getKey();
                JsonElement value = e.getValue();
                if (key.equals("answers")) {
                    saveAnswers(s, r.user, value.getAsJsonArray());
                    r.user.addProperty("is_pending", false);
                    continue;
                }
                if (key.equals("skill")) {
                    // UpdateProfileRequest sends the skill's uuid; Profile reads the whole Skill.
                    value = Views.findBy(s.catalogue("skills"), "uuid", value.getAsString());
                    if (value == null) return Backend.fieldError(400, "error_invalid_input", "Unknown skill.", "skill");
                }
                if (key.equals("birthdate")) {
                    // Sent as yyyy-MM-dd; Profile reads a java.util.Date in the app's Gson date format.
                    value = new JsonPrimitive(Views.gsonDate(Views.parseTime(value.getAsString())));
                }
                if (key.equals("display_name") && !value.getAsString().equals(Views.str(profile, "display_name"))) {
                    r.user.addProperty("display_name_changed", true);
                }
                (USER_FIELDS.contains(key) ? r.user : profile).add(key, value);
            }
            return Backend.noContent();
        });
        b.on("GET", "/api/v2/user/survey/", r -> {
            JsonArray questions = new JsonArray();
            JsonObject answers = r.user.has("survey_answers") ? r.user.getAsJsonObject("survey_answers") : new JsonObject();
            for (JsonElement e : s.catalogue("survey_questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                JsonObject answer = new JsonObject();
                answer.add("values", answers.has(Views.str(q, "uuid")) ? answers.get(Views.str(q, "uuid")) : new JsonArray());
                q.add("answer", answer);
                questions.add(q);
            }
            JsonObject surveyUser = new JsonObject();
            surveyUser.addProperty("name", Views.str(r.user, "name"));
            surveyUser.add("profile", r.user.get("profile"));
            JsonObject data = new JsonObject();
            data.add("questions", questions);
            data.add("skills", s.catalogue("skills"));
            data.add("user", surveyUser);
            return Backend.ok(data);
        });
        b.on("GET", "/api/v2/user/gender/", r -> Backend.ok(s.catalogue("genders")));
        b.on("GET", "/api/v2/user/display_name_change/", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("display_name", Views.str(r.user.getAsJsonObject("profile"), "display_name"));
            data.addProperty("display_name_changed", Views.flag(r.user, "display_name_changed"));
            return Backend.ok(data);
        });
        b.on("GET", "/api/v2/user/family/", r -> Backend.ok(household(s, r.user)));
        b.on("PATCH", "/api/v2/user/family/", r -> {
            JsonObject body = r.json();
            String email = string(body, "email");
            if (email == null || email.isEmpty()) return Backend.fieldError(400, "error_invalid_input", "Enter an email.", "email");
            JsonArray invites = family(r.user, "invites");
            if ("remove".equals(string(body, "action"))) {
                for (int i = invites.size() - 1; i >= 0; i--) {
                    if (email.equalsIgnoreCase(string(invites.get(i).getAsJsonObject(), "email"))) invites.remove(i);
                }
                return Backend.noContent();
            }
            if (r.user.get("email").getAsString().equalsIgnoreCase(email)) return Backend.error(400, "error_invalid_input", "You are already in your household.");
            for (JsonElement e : invites) {
                if (email.equalsIgnoreCase(string(e.getAsJsonObject(), "email"))) return Backend.error(400, "error_already_invited", "This email is already invited.");
            }
            if (invites.size() + 1 >= s.catalogue.get("household_limit").getAsInt()) return Backend.error(400, "error_household_limit", "The household is full.");
            JsonObject invite = new JsonObject();
            invite.addProperty("email", email);
            invite.add("accepted_on", JsonNull.INSTANCE);
            invites.add(invite);
            r.user.addProperty("is_parent", true);
            return Backend.noContent();
        });
        b.on("POST", "/api/v2/user/me/pic/", r -> {
            byte[] file = multipart(r).get("file");
            if (file == null || file.length == 0) return Backend.fieldError(400, "error_invalid_input", "No image was sent.", "file");
            r.user.add("image", Views.image(storeMedia(b, file), "custom"));
            return Backend.noContent();
        });
        b.on("DELETE", "/api/v2/user/me/pic/", r -> {
            r.user.add("image", Views.image(null, "default image"));
            return Backend.noContent();
        });
        b.on("POST", "/api/v2/selfies/", r -> {
            Map<String, byte[]> parts = multipart(r);
            byte[] file = parts.get("file");
            if (file == null || file.length == 0) return Backend.fieldError(400, "error_invalid_input", "No image was sent.", "file");
            String workoutUuid = parts.containsKey("workout_uuid") ? new String(parts.get("workout_uuid"), StandardCharsets.UTF_8) : null;
            JsonObject workout = Views.findBy(s.table("workouts"), "uuid", workoutUuid);
            String url = storeMedia(b, file);
            String now = Views.iso(System.currentTimeMillis());
            JsonObject selfie = new JsonObject();
            selfie.addProperty("id", Views.newUuid());
            selfie.add("user", r.user);
            selfie.add("image", Views.image(url, "selfie"));
            for (String f : new String[]{"is_featured", "is_vip", "is_approved", "is_archived", "is_admin", "is_internal"}) selfie.addProperty(f, false);
            selfie.addProperty("google_score", 0);
            selfie.addProperty("workout_name", workout == null ? null : Views.str(workout, "name"));
            selfie.addProperty("workout_uuid", workoutUuid);
            selfie.addProperty("url", url);
            selfie.addProperty("created_at", now);
            selfie.addProperty("updated_at", now);
            s.table("selfies").add(selfie);
            return Backend.ok(selfie);
        });
        b.onPublic("GET", "/media/([^/]+)", r -> {
            byte[] image = s.media.get(r.group(1));
            return image == null ? Backend.error(404, "not_found", "No such image.") : Backend.bytes(image, "image/jpeg");
        });
    }

    /** SaveSurveyRequest answers ({question_uuid, values: option uuids or indices}) kept as the indices Survey reads. */
    private static void saveAnswers(State s, JsonObject user, JsonArray answers) {
        if (!user.has("survey_answers")) user.add("survey_answers", new JsonObject());
        JsonObject saved = user.getAsJsonObject("survey_answers");
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            JsonObject question = Views.findBy(s.catalogue("survey_questions"), "uuid", string(a, "question_uuid"));
            if (question == null) continue;
            JsonArray options = question.getAsJsonArray("options");
            JsonArray indices = new JsonArray();
            for (JsonElement v : a.getAsJsonArray("values")) {
                for (int i = 0; i < options.size(); i++) {
                    if (v.getAsString().equals(string(options.get(i).getAsJsonObject(), "uuid"))) indices.add(i);
                }
            }
            saved.add(string(question, "uuid"), indices);
        }
    }

    private static JsonArray family(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static JsonObject household(State s, JsonObject user) {
        JsonArray invites = family(user, "invites");
        JsonArray members = new JsonArray();
        JsonObject me = new JsonObject();
        me.addProperty("uuid", string(user, "uuid"));
        me.addProperty("email", string(user, "email"));
        me.addProperty("name", string(user, "name"));
        me.addProperty("is_child", Views.flag(user, "is_child"));
        me.addProperty("is_parent", Views.flag(user, "is_parent"));
        // A user belongs to a household only once they lead one or were invited into one.
        if (Views.flag(user, "is_parent") || Views.flag(user, "is_child")) members.add(me);
        int pending = 0;
        for (JsonElement e : invites) {
            JsonObject invite = e.getAsJsonObject();
            JsonObject member = s.userByEmail(string(invite, "email"));
            if (member == null) {
                pending++;
                continue;
            }
            JsonObject m = new JsonObject();
            m.addProperty("uuid", string(member, "uuid"));
            m.addProperty("email", string(member, "email"));
            m.addProperty("name", string(member, "name"));
            m.addProperty("is_child", true);
            m.addProperty("is_parent", false);
            members.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_pending", pending);
        data.addProperty("total_active", members.size());
        data.addProperty("household_limit", s.catalogue.get("household_limit").getAsInt());
        data.add("pending_invites", invites);
        data.add("household_members", members);
        return data;
    }

    /** Keeps an uploaded image and answers the URL it is served at. */
    private static String storeMedia(Backend b, byte[] image) {
        String name = Views.newUuid() + ".jpg";
        b.state.media.put(name, image);
        return b.rootUrl() + "media/" + name;
    }

    /** The parts of a multipart/form-data body, by their form names. */
    static Map<String, byte[]> multipart(Backend.Request r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = r.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String body = new String(r.rawBody, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            int nameAt = head.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
