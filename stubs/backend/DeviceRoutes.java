/*
 * Routes of the device and setup part (part of the backend replacement described in Backend.java):
 * mirror discovery, which answers with the mirror stand-in on this machine (Backend.setMirror), the
 * mirror's OS version check, and the listings whose content a mirror can hold (manifest listings).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class DeviceRoutes {
    private DeviceRoutes() {}

    static void register(Backend b) {
        State s = b.state;
        b.on("GET", "/api/v2/mirrors/network/", r -> {
            String location = r.query.get("location_id");
            if (location == null || location.isEmpty()) return Backend.fieldError(400, "error_invalid_input", "location_id is required.", "location_id");
            // The stand-in mirror runs on this machine, so it shares the caller's network and location.
            b.mirrorLocation = location;
            JsonArray out = new JsonArray();
            out.add(mirror(b, location));
            return Backend.ok(out);
        });
        b.on("GET", "/api/v2/mirrors/([^/]+)/", r -> {
            if (!r.group(1).equals(b.mirrorSerial)) return WorkoutRoutes.notFound("mirror");
            return Backend.ok(mirror(b, b.mirrorLocation));
        });
        b.on("PUT", "/api/v2/mirrors/([^/]+)/version/", r -> {
            if (!r.group(1).equals(b.mirrorSerial)) return WorkoutRoutes.notFound("mirror");
            String version = Views.str(r.json(), "version");
            if (version == null) return Backend.fieldError(400, "error_invalid_input", "version is required.", "version");
            JsonObject latest = s.catalogue.getAsJsonObject("mirror_version");
            String current = Views.str(latest, "version");
            JsonObject data = new JsonObject();
            // An update is forced when the mirror is a major version behind.
            data.addProperty("forced_to_update", major(version) < major(current));
            data.add("version", latest);
            return Backend.ok(data);
        });
        b.on("GET", "/api/v2/mirrors/([^/]+)/manifest_listings/", r -> {
            if (!r.group(1).equals(b.mirrorSerial)) return WorkoutRoutes.notFound("mirror");
            List<String> templates = Arrays.asList(r.query.getOrDefault("template_ids", "").split(","));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.catalogue("listings")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject t = State.byId(s.catalogue("workout_templates"), l.get("template_id").getAsInt());
                if ("ondemand".equals(Views.str(l, "type")) && Views.flag(t, "is_preloadable") && templates.contains(String.valueOf(t.get("id").getAsInt()))) {
                    out.add(Views.listing(s, l, r.user));
                }
            }
            return Backend.ok(out);
        });
    }

    private static JsonObject mirror(Backend b, String location) {
        JsonObject services = new JsonObject();
        services.addProperty("_mirror_s._tcp", b.mirrorHttpPort);
        services.addProperty("_mirror_c._tcp", b.mirrorWsPort);
        JsonObject m = new JsonObject();
        m.addProperty("serial_number", b.mirrorSerial);
        m.addProperty("ipv4_addr", b.mirrorHost);
        m.add("ipv6_addr", com.google.gson.JsonNull.INSTANCE);
        m.addProperty("location_id", location);
        m.addProperty("ssid", "local-network");
        m.add("services", services);
        return m;
    }

    private static int major(String version) {
        return Integer.parseInt(version.split("\\.")[0].replaceAll("\\D", "0"));
    }
}
