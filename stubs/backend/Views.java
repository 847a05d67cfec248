/*
 * Builds the backend replacement's answers in the shape of the app's Gson models (part of the stand-in
 * described in Backend.java): listings with their templates and trainers, social users, workouts, times.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

final class Views {
    private Views() {}

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter ISO_MICROS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000'xx").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter GSON_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx").withZone(ZoneOffset.UTC);

    /** A time as the app's string fields read it (util/MiscExtensions toDate), e.g. 2026-01-05T10:00:00+00:00. */
    static String iso(long millis) { return ISO.format(Instant.ofEpochMilli(millis)); }

    /**
     * A workout's last_performed_at as the app's WorkoutCardData parses it (yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ), e.g.
     * 2026-01-05T10:00:00.000000+0000: whole seconds, and an offset that the JVM's SimpleDateFormat reads too.
     */
    static String isoMicros(long millis) { return ISO_MICROS.format(Instant.ofEpochMilli(millis)); }

    /** A time as the app's Gson reads a java.util.Date field (yyyy-MM-dd'T'HH:mm:ss.SSSZ). */
    static String gsonDate(long millis) { return GSON_DATE.format(Instant.ofEpochMilli(millis)); }

    /** Millis of a time the app sends or the catalogue holds: ISO with offset, the Gson date form, or a bare date. */
    static long parseTime(String s) {
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSxx", "yyyy-MM-dd'T'HH:mm:ssxx", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSxx"}) {
            try {
                return OffsetDateTime.parse(s, DateTimeFormatter.ofPattern(pattern)).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) {
            }
        }
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    static String newUuid() { return UUID.randomUUID().toString(); }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int num(JsonObject o, String key, int fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    static boolean flag(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static JsonObject image(String url, String type) {
        JsonObject image = new JsonObject();
        image.addProperty("url", url);
        image.addProperty("image_type", type);
        return image;
    }

    static JsonObject findBy(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) return o;
        }
        return null;
    }

    /** A catalogue trainer as WorkoutTrainer, with the content network. */
    static JsonObject trainer(State s, String uuid) {
        JsonObject t = findBy(s.catalogue("trainers"), "uuid", uuid);
        if (t == null) return null;
        JsonObject copy = t.deepCopy();
        copy.add("network", s.catalogue.get("network"));
        return copy;
    }

    /** A catalogue trainer as TrainingTrainer (the personal-training shape). */
    static JsonObject trainingTrainer(State s, String uuid) {
        JsonObject t = findBy(s.catalogue("trainers"), "uuid", uuid);
        JsonObject out = new JsonObject();
        out.addProperty("id", uuid);
        out.addProperty("first_name", str(t, "first_name"));
        out.addProperty("last_name", str(t, "last_name"));
        out.add("things", t.get("things"));
        out.add("jams", t.get("jams"));
        JsonObject profile = new JsonObject();
        profile.addProperty("bio", str(t, "bio"));
        profile.add("image", t.get("image"));
        profile.addProperty("mantra", str(t, "mantra"));
        profile.add("facebook", JsonNull.INSTANCE);
        profile.add("twitter", JsonNull.INSTANCE);
        profile.add("instagram", JsonNull.INSTANCE);
        profile.addProperty("acuity_scheduling_link", str(s.catalogue.getAsJsonObject("acuity"), "scheduling_link"));
        out.add("profile", profile);
        return out;
    }

    /** A workout template as the app's Template: its trainer expanded, bookmark and last completion for the user. */
    static JsonObject template(State s, int templateId, JsonObject user) {
        JsonObject t = State.byId(s.catalogue("workout_templates"), templateId);
        if (t == null) return null;
        JsonObject copy = t.deepCopy();
        copy.remove("exercises");
        // The catalogue gives seconds; the app reads a template's duration in ms (durationMs to the mirror).
        copy.addProperty("duration", t.get("duration").getAsInt() * 1000L);
        copy.add("trainer", trainer(s, str(t, "trainer")));
        copy.add("first_broadcast", JsonNull.INSTANCE);
        String last = null;
        boolean bookmarked = false;
        if (user != null) {
            int uid = user.get("id").getAsInt();
            for (JsonElement e : s.table("workouts")) {
                JsonObject w = e.getAsJsonObject();
                if (num(w, "owner_id", -1) == uid && num(w, "template_id", -1) == templateId && flag(w, "is_complete")) last = str(w, "last_performed_at");
            }
            for (JsonElement e : s.catalogue("listings")) {
                JsonObject l = e.getAsJsonObject();
                if (num(l, "template_id", -1) == templateId && isBookmarked(s, user, l.get("id").getAsInt())) bookmarked = true;
            }
        }
        copy.addProperty("last_completed_at", last);
        copy.addProperty("is_bookmarked", bookmarked);
        return copy;
    }

    static boolean isBookmarked(State s, JsonObject user, int listingId) {
        if (user == null) return false;
        int uid = user.get("id").getAsInt();
        for (JsonElement e : s.table("bookmarks")) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "owner_id", -1) == uid && num(b, "listing_id", -1) == listingId) return true;
        }
        return false;
    }

    /** A catalogue listing as the app's Listing. */
    static JsonObject listing(State s, JsonObject l, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("uuid", str(l, "uuid"));
        out.addProperty("id", l.get("id").getAsInt());
        out.add("broadcast", l.get("broadcast"));
        out.addProperty("sort_date", str(l, "sort_date"));
        out.add("template", template(s, l.get("template_id").getAsInt(), user));
        out.addProperty("type", str(l, "type"));
        out.addProperty("is_bookmarked", isBookmarked(s, user, l.get("id").getAsInt()));
        out.addProperty("featured", flag(l, "featured"));
        return out;
    }

    static JsonArray listings(State s, JsonArray ids, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject l = State.byId(s.catalogue("listings"), id.getAsInt());
            if (l != null) out.add(listing(s, l, user));
        }
        return out;
    }

    /** A user as SocialUser, with the viewer's friendship status. */
    static JsonObject socialUser(State s, JsonObject user, JsonObject viewer) {
        JsonObject out = new JsonObject();
        out.addProperty("id", user.get("id").getAsInt());
        JsonObject profile = new JsonObject();
        JsonObject p = user.getAsJsonObject("profile");
        profile.addProperty("location", str(p, "location"));
        String name = str(p, "display_name");
        profile.addProperty("display_name", name != null ? name : str(user, "name"));
        out.add("profile", profile);
        out.add("image", user.get("image"));
        String status = "NOT_FRIEND";
        if (viewer != null) {
            int me = viewer.get("id").getAsInt(), other = user.get("id").getAsInt();
            if (s.areFriends(me, other)) status = "FRIEND";
            else if (s.pendingRequest(me, other) != null) status = "FRIEND_REQUESTED";
        }
        out.addProperty("status", status);
        return out;
    }

    /** A stored workout as SessionHistoryItem.Workout. */
    static JsonObject historyWorkout(State s, JsonObject w) {
        JsonObject out = new JsonObject();
        out.addProperty("uuid", str(w, "uuid"));
        out.addProperty("id", w.get("id").getAsInt());
        out.addProperty("last_performed_at", str(w, "last_performed_at"));
        out.add("template", w.get("template"));
        out.addProperty("is_complete", flag(w, "is_complete"));
        out.add("listing_id", w.get("listing_id"));
        out.addProperty("variant_label", str(w.getAsJsonObject("template"), "variant_label"));
        return out;
    }

    /** A stored training as SessionHistoryItem.Training. */
    static JsonObject historyTraining(State s, JsonObject t) {
        JsonObject out = new JsonObject();
        out.addProperty("id", t.get("id").getAsInt());
        out.addProperty("starts_at", str(t, "starts_at"));
        out.addProperty("ends_at", str(t, "ends_at"));
        out.add("trainer", trainer(s, str(t, "trainer_uuid")));
        out.addProperty("is_complete", flag(t, "is_complete"));
        out.addProperty("duration_minutes", num(t, "duration_minutes", 0));
        return out;
    }

    /** SessionHistoryResponseItem around a workout or a training. */
    static JsonObject session(JsonObject workout, JsonObject training) {
        JsonObject out = new JsonObject();
        out.add("workout", workout == null ? JsonNull.INSTANCE : workout);
        out.add("training", training == null ? JsonNull.INSTANCE : training);
        return out;
    }

    /** offset/limit paging of a list, as the app's paged calls send them. */
    static JsonArray page(JsonArray all, java.util.Map<String, String> query) {
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : all.size();
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) out.add(all.get(i));
        return out;
    }
}
