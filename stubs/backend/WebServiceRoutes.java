/*
 * Small working replacements of the web services the app calls besides its backend (part of the stand-in
 * described in Backend.java), each under its own prefix on the same server:
 *  - Acuity scheduling at /acuity/ (AcuityService: appointment types, calendars, forms, free dates and
 *    times computed from the bookings kept by WorkoutRoutes, certificate check);
 *  - the Apple Music API at /v1/me/library/playlists (the app's path is absolute), which checks the
 *    developer token from the config and the Music-User-Token header;
 *  - SeeIP at /seeip/geoip, answering for the caller's own address;
 *  - Feed.fm's station list at /feedfm/stations, for the client token and secret of the config (Basic auth).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;

final class WebServiceRoutes {
    private WebServiceRoutes() {}

    static void register(Backend b) {
        State s = b.state;
        JsonObject acuity = s.catalogue.getAsJsonObject("acuity");
        b.onPublic("GET", "/acuity/api/v1/appointment-types", r -> Backend.raw(acuity.get("appointment_types")));
        b.onPublic("GET", "/acuity/api/v1/calendars", r -> Backend.raw(acuity.get("calendars")));
        b.onPublic("GET", "/acuity/api/v1/forms", r -> Backend.raw(acuity.get("forms")));
        b.onPublic("GET", "/acuity/api/v1/availability/dates", r -> {
            JsonObject type = State.byId(acuity.getAsJsonArray("appointment_types"), Integer.parseInt(r.query.getOrDefault("appointmentTypeID", "-1")));
            if (type == null || !r.query.containsKey("month")) return acuityError(400, "invalid_appointment_type", "Choose an appointment type and a month.");
            LocalDate day = LocalDate.parse(r.query.get("month") + "-01");
            JsonArray out = new JsonArray();
            for (LocalDate d = day; d.getMonth() == day.getMonth(); d = d.plusDays(1)) {
                if (!freeTimes(s, type, r.query.get("calendarID"), d).isEmpty()) {
                    JsonObject date = new JsonObject();
                    date.addProperty("date", d.toString());
                    out.add(date);
                }
            }
            return Backend.raw(out);
        });
        b.onPublic("GET", "/acuity/api/v1/availability/times", r -> {
            JsonObject type = State.byId(acuity.getAsJsonArray("appointment_types"), Integer.parseInt(r.query.getOrDefault("appointmentTypeID", "-1")));
            if (type == null || !r.query.containsKey("date")) return acuityError(400, "invalid_appointment_type", "Choose an appointment type and a date.");
            return Backend.raw(freeTimes(s, type, r.query.get("calendarID"), LocalDate.parse(r.query.get("date"))));
        });
        b.onPublic("GET", "/acuity/api/v1/certificates/check", r -> {
            String code = r.query.get("certificate");
            int typeId = Integer.parseInt(r.query.getOrDefault("appointmentTypeID", "-1"));
            JsonObject known = Views.findBy(acuity.getAsJsonArray("certificates"), "certificate", code);
            if (known == null) return acuityError(400, "invalid_certificate", "The certificate \"" + code + "\" is not valid.");
            if (certificate(s, code, typeId) == null) return acuityError(400, "invalid_certificate_type", "This certificate can't be used for this appointment type.");
            String email = r.query.get("email");
            for (JsonElement used : s.table("certificate_uses")) {
                JsonObject u = used.getAsJsonObject();
                if (code.equalsIgnoreCase(Views.str(u, "certificate")) && email != null && email.equalsIgnoreCase(Views.str(u, "email"))) {
                    return acuityError(400, "certificate_uses", "This certificate has been used already.");
                }
            }
            JsonObject out = new JsonObject();
            out.add("certificate", known.get("certificate"));
            // Both spellings: the app's Acuity Retrofit may read with or without snake_case naming.
            out.add("discountType", known.get("discountType"));
            out.add("discountAmount", known.get("discountAmount"));
            out.add("discount_type", known.get("discountType"));
            out.add("discount_amount", known.get("discountAmount"));
            return Backend.raw(out);
        });

        b.onPublic("GET", "/v1/me/library/playlists", r -> {
            String developer = r.headers.get("authorization");
            String expected = "Bearer " + Views.str(s.catalogue.getAsJsonObject("config"), "APPLE_MUSIC_TOKEN");
            if (developer == null || !developer.equals(expected)) return appleError(401, "Unauthenticated", "The developer token is missing or wrong.");
            String userToken = r.headers.get("music-user-token");
            if (userToken == null || userToken.isEmpty()) return appleError(403, "Forbidden", "A Music-User-Token is required.");
            int limit = Integer.parseInt(r.query.getOrDefault("limit", "25"));
            int offset = Integer.parseInt(r.query.getOrDefault("offset", "0"));
            JsonArray data = new JsonArray();
            JsonArray all = s.catalogue("apple_playlists");
            for (int i = offset; i < all.size() && i < offset + limit; i++) {
                JsonObject p = all.get(i).getAsJsonObject();
                JsonObject playParams = new JsonObject();
                playParams.add("id", p.get("id"));
                playParams.add("globalId", p.get("id"));
                playParams.addProperty("kind", "playlist");
                JsonObject attributes = new JsonObject();
                attributes.add("name", p.get("name"));
                attributes.add("artwork", p.get("artwork"));
                attributes.add("playParams", playParams);
                JsonObject item = new JsonObject();
                item.add("id", p.get("id"));
                item.addProperty("type", "library-playlists");
                item.addProperty("href", "/v1/me/library/playlists/" + Views.str(p, "id"));
                item.add("attributes", attributes);
                data.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Backend.raw(out);
        });

        b.onPublic("GET", "/feedfm/stations", r -> {
            JsonObject config = s.catalogue.getAsJsonObject("config");
            String client = Views.str(config, "FEEDFM_CLIENT_ID") + ":" + Views.str(config, "FEEDFM_CLIENT_SECRET");
            String expected = "Basic " + java.util.Base64.getEncoder().encodeToString(client.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (!expected.equals(r.headers.get("authorization"))) return Backend.error(401, "unauthorized", "Unknown Feed.fm client token or secret.");
            JsonObject out = new JsonObject();
            out.add("stations", s.catalogue("feedfm_stations"));
            return Backend.raw(out);
        });

        b.onPublic("GET", "/seeip/geoip", r -> {
            JsonObject geo = s.catalogue.getAsJsonObject("geoip").deepCopy();
            String caller = r.headers.get("x-forwarded-for");
            if (caller != null) geo.addProperty("ip", caller);
            return Backend.raw(geo);
        });
    }

    private static Backend.Response acuityError(int status, String error, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status_code", status);
        body.addProperty("error", error);
        body.addProperty("message", message);
        return new Backend.Response(status, Backend.GSON.toJson(body));
    }

    private static Backend.Response appleError(int status, String title, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("title", title);
        error.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new Backend.Response(status, Backend.GSON.toJson(body));
    }

    /** The catalogue certificate of that code when it applies to the appointment type, else null. */
    static JsonObject certificate(State s, String code, int appointmentTypeId) {
        JsonObject c = Views.findBy(s.catalogue.getAsJsonObject("acuity").getAsJsonArray("certificates"), "certificate", code);
        return c != null && c.getAsJsonArray("appointmentTypeIDs").contains(new JsonPrimitive(appointmentTypeId)) ? c : null;
    }

    /** Whether a trainer's calendar has no live booking starting at that time. */
    static boolean isFree(State s, int calendarId, long start) {
        for (JsonElement e : s.table("trainings")) {
            JsonObject t = e.getAsJsonObject();
            if (Views.num(t, "calendar_id", -1) != calendarId || "canceled".equals(Views.str(t, "state"))) continue;
            long from = Views.parseTime(Views.str(t, "starts_at")), to = Views.parseTime(Views.str(t, "ends_at"));
            if (start >= from && start < to) return false;
        }
        return true;
    }

    /** Free slots on a weekday, in the future, at the catalogue's hours, for one calendar or all of the type's. */
    private static JsonArray freeTimes(State s, JsonObject type, String calendarId, LocalDate day) {
        JsonArray out = new JsonArray();
        if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) return out;
        for (JsonElement hour : s.catalogue.getAsJsonObject("acuity").getAsJsonArray("hours")) {
            long start = day.atTime(LocalTime.parse(hour.getAsString())).toInstant(ZoneOffset.UTC).toEpochMilli();
            if (start <= System.currentTimeMillis()) continue;
            boolean free = false;
            for (JsonElement cal : type.getAsJsonArray("calendarIDs")) {
                if (calendarId != null && !calendarId.equals(cal.getAsString())) continue;
                free |= isFree(s, cal.getAsInt(), start);
            }
            if (free) {
                JsonObject time = new JsonObject();
                time.addProperty("time", Views.iso(start));
                out.add(time);
            }
        }
        return out;
    }
}
