/*
 * Routes of the workout part (part of the backend replacement described in Backend.java): listings and
 * bookmarks, genres and filters, programs, collections, trainers, workouts (create for a listing or a
 * template, progress, feedback, delete, last), personal trainings (create, fetch, rate, promo code,
 * archive, cancel, payment intent), session history, progress and challenges from finished sessions, and
 * the classes' videos as DASH manifests for the phone player.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WorkoutRoutes {
    private WorkoutRoutes() {}

    static void register(Backend b) {
        State s = b.state;
        b.on("GET", "/api/v2/listings/", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.catalogue("listings")) {
                if (matches(s, e.getAsJsonObject(), r.query, r.user)) found.add(e.getAsJsonObject());
            }
            boolean asc = "asc".equals(r.query.get("order"));
            found.sort((x, y) -> asc ? Views.str(x, "sort_date").compareTo(Views.str(y, "sort_date"))
                    : Views.str(y, "sort_date").compareTo(Views.str(x, "sort_date")));
            JsonArray out = new JsonArray();
            for (JsonObject l : found) out.add(Views.listing(s, l, r.user));
            return Backend.ok(Views.page(out, r.query));
        });
        b.on("GET", "/api/v2/listings/recommended/", r -> {
            // Listings the user hasn't finished yet come first, featured ones before the others.
            Set<Integer> done = new HashSet<>();
            for (JsonObject w : workoutsOf(s, r.user)) if (Views.flag(w, "is_complete")) done.add(Views.num(w, "template_id", -1));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.catalogue("listings")) {
                JsonObject l = e.getAsJsonObject();
                if ("ondemand".equals(Views.str(l, "type"))) found.add(l);
            }
            found.sort((x, y) -> Integer.compare(rank(x, done), rank(y, done)));
            JsonArray out = new JsonArray();
            for (JsonObject l : found) out.add(Views.listing(s, l, r.user));
            return Backend.ok(Views.page(out, r.query));
        });
        b.on("GET", "/api/v2/listings/filters/", r -> Backend.ok(s.catalogue("filters")));
        b.on("GET", "/api/v2/listings/([0-9]+)/", r -> {
            JsonObject l = State.byId(s.catalogue("listings"), r.intGroup(1));
            return l == null ? notFound("listing") : Backend.ok(Views.listing(s, l, r.user));
        });
        b.on("GET", "/api/v2/user/bookmark/listing/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("bookmarks")) {
                JsonObject bm = e.getAsJsonObject();
                if (Views.num(bm, "owner_id", -1) != r.user.get("id").getAsInt()) continue;
                JsonObject l = State.byId(s.catalogue("listings"), bm.get("listing_id").getAsInt());
                if (l != null) out.add(Views.listing(s, l, r.user));
            }
            return Backend.ok(out);
        });
        b.on("POST", "/api/v2/listings/([0-9]+)/bookmark/", r -> {
            JsonObject l = State.byId(s.catalogue("listings"), r.intGroup(1));
            if (l == null) return notFound("listing");
            bookmark(s, r.user, l.get("id").getAsInt());
            JsonObject data = new JsonObject();
            data.addProperty("bookmarkable_uuid", Views.str(l, "uuid"));
            return Backend.ok(data);
        });
        b.on("DELETE", "/api/v2/listings/([0-9]+)/bookmark/", r -> {
            JsonArray bookmarks = s.table("bookmarks");
            for (int i = bookmarks.size() - 1; i >= 0; i--) {
                JsonObject bm = bookmarks.get(i).getAsJsonObject();
                if (Views.num(bm, "owner_id", -1) == r.user.get("id").getAsInt() && bm.get("listing_id").getAsInt() == r.intGroup(1)) {
                    bookmarks.remove(i);
                    return Backend.noContent();
                }
            }
            return notFound("bookmark");
        });

        b.on("GET", "/api/v2/genres/", r -> Backend.ok(genres(s, r.query.getOrDefault("types", "genre,training"))));
        b.on("GET", "/api/v2/genres/filters/", r -> Backend.ok(genres(s, r.query.getOrDefault("types", "genre"))));
        b.on("GET", "/api/v2/genres/([0-9]+)/listing_filters/", r -> {
            if (State.byId(s.catalogue("genres"), r.intGroup(1)) == null) return notFound("genre");
            // Inside a genre the genre filter has nothing left to choose.
            JsonArray out = new JsonArray();
            for (JsonElement f : s.catalogue("filters")) if (!"genres".equals(Views.str(f.getAsJsonObject(), "key"))) out.add(f);
            return Backend.ok(out);
        });

        b.on("GET", "/api/v2/programs/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : s.catalogue("programs")) out.add(program(p.getAsJsonObject()));
            return Backend.ok(out);
        });
        b.on("GET", "/api/v2/programs/([0-9]+)/", r -> {
            JsonObject p = State.byId(s.catalogue("programs"), r.intGroup(1));
            return p == null ? notFound("program") : Backend.ok(program(p));
        });
        b.on("GET", "/api/v2/programs/([0-9]+)/listings/", r -> {
            JsonObject p = State.byId(s.catalogue("programs"), r.intGroup(1));
            if (p == null) return notFound("program");
            JsonArray weeks = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("weeks")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject week = new JsonObject();
                week.addProperty("id", w.get("id").getAsInt());
                week.add("position", w.get("position"));
                week.add("description", w.get("description"));
                week.add("listings", Views.listings(s, w.getAsJsonArray("listing_ids"), r.user));
                weeks.add(week);
            }
            return Backend.ok(weeks);
        });
        b.on("GET", "/api/v2/collection/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : s.catalogue("collections")) out.add(collection(c.getAsJsonObject()));
            return Backend.ok(out);
        });
        b.on("GET", "/api/v2/collection/([0-9]+)/", r -> {
            JsonObject c = State.byId(s.catalogue("collections"), r.intGroup(1));
            return c == null ? notFound("collection") : Backend.ok(collection(c));
        });
        b.on("GET", "/api/v2/collection/([0-9]+)/listings/", r -> {
            JsonObject c = State.byId(s.catalogue("collections"), r.intGroup(1));
            return c == null ? notFound("collection") : Backend.ok(Views.page(Views.listings(s, c.getAsJsonArray("listing_ids"), r.user), r.query));
        });

        b.on("GET", "/api/v1/trainer/([^/]+)", r -> {
            JsonObject t = Views.trainer(s, r.group(1));
            return t == null ? notFound("trainer") : Backend.ok(t);
        });
        b.on("GET", "/api/v1/trainer/([^/]+)/background_images", r -> {
            JsonObject t = Views.trainer(s, r.group(1));
            if (t == null) return notFound("trainer");
            JsonArray images = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("trainer_images")) images.add(e.getAsJsonObject().get("image"));
            return Backend.ok(images);
        });

        b.on("POST", "/api/v2/listings/([0-9]+)/workout/", r -> {
            JsonObject l = State.byId(s.catalogue("listings"), r.intGroup(1));
            if (l == null) return notFound("listing");
            return Backend.ok(newWorkout(s, r.user, l.get("template_id").getAsInt(), l, b.rootUrl()));
        });
        b.on("POST", "/api/v2/workout_templates/([0-9]+)/workout/", r -> {
            if (State.byId(s.catalogue("workout_templates"), r.intGroup(1)) == null) return notFound("workout template");
            return Backend.ok(newWorkout(s, r.user, r.intGroup(1), null, b.rootUrl()));
        });
        b.onPublic("GET", "/video/([0-9]+)\\.mpd", r -> {
            JsonObject t = State.byId(s.catalogue("workout_templates"), r.intGroup(1));
            return t == null ? notFound("video") : Backend.bytes(manifest(t.get("duration").getAsInt(), r.group(1)), "application/dash+xml");
        });
        b.on("GET", "/api/v2/listings/([0-9]+)/last_workout/", r -> {
            JsonObject last = null;
            for (JsonObject w : workoutsOf(s, r.user)) if (Views.num(w, "listing_id", -1) == r.intGroup(1)) last = w;
            return last == null ? notFound("workout") : Backend.ok(last);
        });
        b.on("GET", "/api/v2/workouts/([^/]+)/", r -> {
            JsonObject w = workout(s, r.user, r.group(1));
            if (w == null) return notFound("workout");
            if ("true".equals(r.query.get("hr_data"))) return Backend.ok(w);
            JsonObject copy = w.deepCopy();
            for (JsonElement e : copy.getAsJsonArray("exercises")) e.getAsJsonObject().add("hr_data", JsonNull.INSTANCE);
            return Backend.ok(copy);
        });
        b.on("PATCH", "/api/v2/workouts/([0-9]+)/", r -> {
            JsonObject w = workout(s, r.user, r.group(1));
            if (w == null) return notFound("workout");
            JsonElement done = r.json().get("completed_exercises");
            if (done == null || !done.isJsonArray()) return Backend.fieldError(400, "error_invalid_input", "completed_exercises is required.", "completed_exercises");
            saveProgress(s, r.user, w, done.getAsJsonArray());
            return Backend.noContent();
        });
        b.on("DELETE", "/api/v2/workouts/([0-9]+)/", r -> {
            JsonObject w = workout(s, r.user, r.group(1));
            if (w == null) return notFound("workout");
            s.table("workouts").remove(w);
            JsonArray activities = s.table("activities");
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (Views.num(activities.get(i).getAsJsonObject(), "workout_id", -1) == w.get("id").getAsInt()) activities.remove(i);
            }
            return Backend.noContent();
        });
        b.on("POST", "/api/v2/workouts/([0-9]+)/feedback/", r -> {
            JsonObject w = workout(s, r.user, r.group(1));
            if (w == null) return notFound("workout");
            JsonObject body = r.json();
            int rating = Views.num(body, "rating", 0);
            if (rating < 0 || rating > 5) return Backend.fieldError(400, "error_invalid_input", "The rating is out of range.", "rating");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("workout_rating", rating);
            feedback.addProperty("difficulty", Views.num(body, "difficulty", 0));
            String text = Views.str(body, "comment");
            if (text == null) {
                feedback.add("comment", JsonNull.INSTANCE);
            } else {
                JsonObject comment = new JsonObject();
                comment.addProperty("text", text);
                feedback.add("comment", comment);
            }
            JsonObject trainerRating = new JsonObject();
            trainerRating.addProperty("rating", Views.num(body, "trainer_rating", 0));
            feedback.add("trainer_rating", trainerRating);
            w.add("rating", feedback);
            if (Views.flag(body, "favorite") && !w.get("listing_id").isJsonNull()) bookmark(s, r.user, w.get("listing_id").getAsInt());
            return Backend.ok(new JsonObject());
        });

        b.on("GET", "/api/v2/training/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("trainings")) {
                JsonObject t = e.getAsJsonObject();
                if (owned(t, r.user) && !Views.flag(t, "is_archived") && !"canceled".equals(Views.str(t, "state"))) out.add(refresh(t));
            }
            JsonObject data = new JsonObject();
            data.add("trainings", out);
            data.addProperty("acuity_scheduling_link", Views.str(s.catalogue.getAsJsonObject("acuity"), "scheduling_link"));
            return Backend.ok(data);
        });
        b.on("GET", "/api/v2/training/([0-9]+)/", r -> {
            JsonObject t = training(s, r.user, r.intGroup(1));
            return t == null ? notFound("training") : Backend.ok(refresh(t));
        });
        b.on("POST", "/api/v2/training/create/", r -> {
            JsonObject body = r.json();
            JsonObject acuity = s.catalogue.getAsJsonObject("acuity");
            JsonObject type = State.byId(acuity.getAsJsonArray("appointment_types"), Views.num(body, "appointmentTypeID", -1));
            int calendarId = Views.num(body, "calendarID", -1);
            String when = Views.str(body, "datetime");
            if (type == null) return Backend.fieldError(400, "error_invalid_input", "Unknown appointment type.", "appointmentTypeID");
            JsonObject trainer = null;
            for (JsonElement t : s.catalogue("trainers")) if (Views.num(t.getAsJsonObject(), "acuity_calendar_id", -1) == calendarId) trainer = t.getAsJsonObject();
            if (trainer == null || !type.getAsJsonArray("calendarIDs").contains(new com.google.gson.JsonPrimitive(calendarId))) {
                return Backend.fieldError(400, "error_invalid_input", "This trainer doesn't offer this session.", "calendarID");
            }
            if (when == null) return Backend.fieldError(400, "error_invalid_input", "Pick a time.", "datetime");
            long start = Views.parseTime(when);
            if (!WebServiceRoutes.isFree(s, calendarId, start)) return Backend.error(404, "slot_not_available", "This time is no longer available.");
            int minutes = Views.num(body, "duration", type.get("duration").getAsInt());
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId());
            t.addProperty("starts_at", Views.iso(start));
            t.addProperty("ends_at", Views.iso(start + minutes * 60_000L));
            t.addProperty("trainer_notes", "");
            t.add("trainer", Views.trainingTrainer(s, Views.str(trainer, "uuid")));
            t.addProperty("state", "booked");
            t.add("tokbox_session_id", JsonNull.INSTANCE);
            for (String f : new String[]{"trainer_rating", "rating", "rating_comment", "caloric_burn", "avg_heart_rate", "active_duration_msec", "raw", "rating_difficulty"}) {
                t.add(f, JsonNull.INSTANCE);
            }
            t.addProperty("duration_minutes", minutes);
            t.addProperty("is_done", false);
            t.addProperty("is_complete", false);
            t.addProperty("owner_id", r.user.get("id").getAsInt());
            t.addProperty("trainer_uuid", Views.str(trainer, "uuid"));
            t.addProperty("calendar_id", calendarId);
            t.addProperty("appointment_type_id", type.get("id").getAsInt());
            t.add("fields", body.get("fields"));
            s.table("trainings").add(t);
            return Backend.ok(t);
        });
        b.on("PATCH", "/api/v2/training/([0-9]+)/", r -> {
            JsonObject t = training(s, r.user, r.intGroup(1));
            if (t == null) return notFound("training");
            JsonObject body = r.json();
            if (body.has("certificate")) {
                JsonObject cert = WebServiceRoutes.certificate(s, Views.str(body, "certificate"), Views.num(t, "appointment_type_id", -1));
                if (cert == null) {
                    JsonObject error = new JsonObject();
                    error.addProperty("error", "invalid_certificate");
                    error.addProperty("message", "This code isn't valid for this session.");
                    return new Backend.Response(400, Backend.GSON.toJson(error));
                }
                t.addProperty("certificate", Views.str(cert, "certificate"));
                JsonObject use = new JsonObject();
                use.addProperty("certificate", Views.str(cert, "certificate"));
                use.addProperty("email", Views.str(r.user, "email"));
                s.table("certificate_uses").add(use);
            }
            for (String f : new String[]{"trainer_rating", "rating", "rating_difficulty", "rating_comment", "is_archived"}) {
                if (body.has(f)) t.add(f, body.get(f));
            }
            return Backend.noContent();
        });
        b.on("DELETE", "/api/v2/training/([0-9]+)/", r -> {
            JsonObject t = training(s, r.user, r.intGroup(1));
            if (t == null) return notFound("training");
            if (Views.parseTime(Views.str(t, "starts_at")) <= System.currentTimeMillis()) return Backend.error(400, "error_training_started", "A session that has started can't be canceled.");
            t.addProperty("state", "canceled");
            return Backend.noContent();
        });
        b.on("POST", "/api/v2/stripe/intent/", r -> {
            JsonObject body = r.json();
            JsonObject t = training(s, r.user, Views.num(body, "training_id", -1));
            if (t == null) return notFound("training");
            if (Views.num(body, "amount_in_cents", 0) <= 0) return Backend.fieldError(400, "error_invalid_input", "The amount must be positive.", "amount_in_cents");
            // A plain stand-in of the payment service: the intent waits for a payment method and is never confirmed here.
            // Stripe's SDK reads the id from the client secret "pi_<id>_secret_<secret>": neither part holds an underscore.
            String id = "pi_local" + s.nextId();
            t.addProperty("payment_intent", id);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("status", "requires_payment_method");
            data.addProperty("client_secret", id + "_secret_" + Views.newUuid().replace("-", ""));
            return Backend.ok(data);
        });

        b.on("GET", "/api/v2/challenge/", r -> {
            LocalDate monday = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            long starts = monday.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.catalogue("challenges")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject span = new JsonObject();
                span.addProperty("starts", Views.iso(starts));
                span.addProperty("expires", Views.iso(starts + 7 * 86_400_000L - 1000));
                c.add("span", span);
                int goal = Views.num(r.user.getAsJsonObject("profile"), "workout_freq", -1);
                if (goal > 0) c.addProperty("workout_goal", goal);
                out.add(c);
            }
            return Backend.ok(out);
        });
        b.on("GET", "/api/v2/progress/", r -> {
            String startText = r.query.get("start"), endText = r.query.get("end");
            if (startText == null || endText == null) return Backend.error(400, "error_invalid_input", "start and end are required.");
            long start = Views.parseTime(startText), end = Views.parseTime(endText);
            double calories = 0;
            long inZone = 0, time = 0;
            JsonArray workouts = new JsonArray(), trainings = new JsonArray();
            for (JsonObject w : workoutsOf(s, r.user)) {
                if (!Views.flag(w, "is_complete")) continue;
                long at = Views.parseTime(Views.str(w, "last_performed_at"));
                if (at < start || at > end) continue;
                workouts.add(w);
                calories += w.getAsJsonObject("recap").get("caloric_burn").getAsDouble();
                inZone += w.get("in_zone_msec").getAsLong();
                time += w.get("completed_msec").getAsLong();
            }
            for (JsonElement e : s.table("trainings")) {
                JsonObject t = refresh(e.getAsJsonObject());
                if (!owned(t, r.user) || !Views.flag(t, "is_complete") || Views.flag(t, "is_archived")) continue;
                long at = Views.parseTime(Views.str(t, "ends_at"));
                if (at < start || at > end) continue;
                trainings.add(t);
                time += Views.num(t, "duration_minutes", 0) * 60_000L;
            }
            JsonObject completion = new JsonObject();
            completion.addProperty("caloric_burn", calories);
            completion.addProperty("minutes_in_zone", (int) (inZone / 60_000));
            completion.addProperty("workout_time_msec", (int) time);
            JsonObject data = new JsonObject();
            data.add("completion", completion);
            data.add("workouts", workouts);
            data.add("trainings", trainings);
            return Backend.ok(data);
        });
        b.on("GET", "/api/v2/user/([0-9]+)/history/", r -> {
            JsonObject owner = s.users.get(r.intGroup(1));
            if (owner == null) return notFound("user");
            int me = r.user.get("id").getAsInt();
            if (owner.get("id").getAsInt() != me && !s.areFriends(me, owner.get("id").getAsInt())) return Backend.error(403, "error_permission_denied", "Only friends see this history.");
            List<JsonObject[]> items = new ArrayList<>();
            boolean trainingsOnly = "training".equals(r.query.get("type"));
            String genre = r.query.get("genre_id");
            if (!trainingsOnly) {
                for (JsonObject w : workoutsOf(s, owner)) {
                    if (!Views.flag(w, "is_complete")) continue;
                    if (genre != null && !genre.equals(String.valueOf(genreOf(s, w)))) continue;
                    items.add(new JsonObject[]{Views.session(Views.historyWorkout(s, w), null), w});
                }
            }
            if (genre == null) {
                for (JsonElement e : s.table("trainings")) {
                    JsonObject t = refresh(e.getAsJsonObject());
                    if (owned(t, owner) && Views.flag(t, "is_complete") && !Views.flag(t, "is_archived")) items.add(new JsonObject[]{Views.session(null, Views.historyTraining(s, t)), t});
                }
            }
            items.sort((x, y) -> Long.compare(sessionTime(y[1]), sessionTime(x[1])));
            JsonArray out = new JsonArray();
            for (JsonObject[] item : items) out.add(item[0]);
            return Backend.ok(Views.page(out, r.query));
        });
    }

    static Backend.Response notFound(String what) {
        return Backend.error(404, "error_not_found", "No such " + what + ".");
    }

    private static int rank(JsonObject listing, Set<Integer> done) {
        return (done.contains(listing.get("template_id").getAsInt()) ? 2 : 0) + (Views.flag(listing, "featured") ? 0 : 1);
    }

    /** Whether a catalogue listing passes the listing query (types, featured, date and the filter keys). */
    private static boolean matches(State s, JsonObject l, Map<String, String> q, JsonObject user) {
        JsonObject template = State.byId(s.catalogue("workout_templates"), l.get("template_id").getAsInt());
        for (Map.Entry<String, String> e : q.entrySet()) {
            List<String> values = Arrays.asList(e.getValue().split(","));
            switch (e.getKey()) {
                case "types":
                    if (!values.contains(Views.str(l, "type"))) return false;
                    break;
                case "featured":
                    if (Boolean.parseBoolean(e.getValue()) && !Views.flag(l, "featured")) return false;
                    break;
                case "date": {
                    JsonObject broadcast = l.get("broadcast").isJsonObject() ? l.getAsJsonObject("broadcast") : null;
                    String at = broadcast != null ? Views.str(broadcast, "starts_at") : Views.str(l, "sort_date");
                    if (!at.startsWith(e.getValue().length() > 10 ? e.getValue().substring(0, 10) : e.getValue())) return false;
                    break;
                }
                case "bookmarked":
                case "is_bookmarked":
                    if (Boolean.parseBoolean(e.getValue()) && !Views.isBookmarked(s, user, l.get("id").getAsInt())) return false;
                    break;
                case "genres":
                case "genre":
                case "genre_id":
                    // The app names a genre by its id or (genre tabs) by its uuid.
                    JsonObject genre = State.byId(s.catalogue("genres"), template.get("genre_id").getAsInt());
                    if (!values.contains(String.valueOf(template.get("genre_id").getAsInt())) && (genre == null || !values.contains(Views.str(genre, "uuid")))) return false;
                    break;
                case "trainers":
                case "trainer":
                    if (!values.contains(Views.str(template, "trainer"))) return false;
                    break;
                case "equipment": {
                    boolean any = false;
                    for (JsonElement eq : template.getAsJsonArray("equipment")) any |= values.contains(Views.str(eq.getAsJsonObject(), "uuid"));
                    if (!any) return false;
                    break;
                }
                default:
            }
        }
        return true;
    }

    private static JsonArray genres(State s, String types) {
        List<String> wanted = Arrays.asList(types.split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.catalogue("genres")) {
            JsonObject g = e.getAsJsonObject();
            if (!wanted.contains(Views.str(g, "type"))) continue;
            JsonObject copy = g.deepCopy();
            int count = 0;
            for (JsonElement l : s.catalogue("listings")) {
                JsonObject t = State.byId(s.catalogue("workout_templates"), l.getAsJsonObject().get("template_id").getAsInt());
                if (t.get("genre_id").getAsInt() == g.get("id").getAsInt()) count++;
            }
            copy.addProperty("count", count);
            out.add(copy);
        }
        return out;
    }

    private static JsonObject program(JsonObject p) {
        JsonObject copy = p.deepCopy();
        copy.remove("weeks");
        return copy;
    }

    private static JsonObject collection(JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.addProperty("workout_count", c.getAsJsonArray("listing_ids").size());
        copy.remove("listing_ids");
        return copy;
    }

    private static void bookmark(State s, JsonObject user, int listingId) {
        if (Views.isBookmarked(s, user, listingId)) return;
        JsonObject bm = new JsonObject();
        bm.addProperty("id", s.nextId());
        bm.addProperty("owner_id", user.get("id").getAsInt());
        bm.addProperty("listing_id", listingId);
        s.table("bookmarks").add(bm);
    }

    static boolean owned(JsonObject record, JsonObject user) {
        return Views.num(record, "owner_id", -1) == user.get("id").getAsInt();
    }

    static List<JsonObject> workoutsOf(State s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("workouts")) if (owned(e.getAsJsonObject(), user)) out.add(e.getAsJsonObject());
        return out;
    }

    /** One of the user's workouts by numeric id or uuid. */
    private static JsonObject workout(State s, JsonObject user, String key) {
        for (JsonObject w : workoutsOf(s, user)) {
            if (key.equals(Views.str(w, "uuid")) || key.equals(String.valueOf(w.get("id").getAsInt()))) return w;
        }
        return null;
    }

    private static JsonObject training(State s, JsonObject user, int id) {
        JsonObject t = State.byId(s.table("trainings"), id);
        return t != null && owned(t, user) ? t : null;
    }

    /** A training is done once its end has passed (and it wasn't canceled). */
    static JsonObject refresh(JsonObject t) {
        boolean done = !"canceled".equals(Views.str(t, "state")) && Views.parseTime(Views.str(t, "ends_at")) < System.currentTimeMillis();
        t.addProperty("is_done", done);
        t.addProperty("is_complete", done);
        if (done) t.addProperty("state", "completed");
        // The session ran its booked length.
        if (done && Views.str(t, "active_duration_msec") == null) t.addProperty("active_duration_msec", Views.num(t, "duration_minutes", 0) * 60_000);
        return t;
    }

    static int genreOf(State s, JsonObject workout) {
        return State.byId(s.catalogue("workout_templates"), workout.get("template_id").getAsInt()).get("genre_id").getAsInt();
    }

    private static long sessionTime(JsonObject record) {
        String at = record.has("last_performed_at") ? Views.str(record, "last_performed_at") : Views.str(record, "ends_at");
        return at == null ? 0 : Views.parseTime(at);
    }

    /** A new workout of a template for the user (from a listing, or straight from the template). */
    private static JsonObject newWorkout(State s, JsonObject user, int templateId, JsonObject listing, String root) {
        JsonObject source = State.byId(s.catalogue("workout_templates"), templateId);
        JsonObject template = Views.template(s, templateId, user);
        String uuid = Views.newUuid();
        JsonArray exercises = new JsonArray();
        long startsAt = 0;
        int index = 0;
        for (JsonElement e : source.getAsJsonArray("exercises")) {
            JsonObject x = e.getAsJsonObject();
            int seconds = x.get("duration").getAsInt();
            JsonObject ex = new JsonObject();
            // Exercise times are in ms, as the app's players compare them with positions and startsAt.
            ex.addProperty("rest_duration", x.get("rest_duration").getAsInt() * 1000);
            ex.addProperty("workout_exercise_id", s.nextId());
            ex.addProperty("uuid", Views.newUuid());
            ex.addProperty("workout_template_exercise_id", "wte-" + templateId + "-" + index++);
            ex.addProperty("is_complete", false);
            ex.add("equipment", (x.has("equipment") ? x.get("equipment") : source.get("equipment")).deepCopy());
            ex.add("hr_zone", x.get("hr_zone"));
            ex.add("caloric_score", x.get("caloric_score"));
            ex.add("caloric_burn_rate", x.get("caloric_burn_rate"));
            ex.addProperty("starts_at", startsAt);
            ex.add("substitute", JsonNull.INSTANCE);
            ex.add("hr_data", new JsonArray());
            ex.add("display_name", x.get("display_name"));
            ex.addProperty("duration", seconds * 1000);
            ex.addProperty("duration_formatted", String.format("%d:%02d", seconds / 60, seconds % 60));
            ex.addProperty("completed_msec", 0);
            exercises.add(ex);
            startsAt += (seconds + x.get("rest_duration").getAsInt()) * 1000L;
        }
        int duration = source.get("duration").getAsInt();
        JsonObject variant = new JsonObject();
        variant.addProperty("id", "va-" + templateId);
        variant.addProperty("duration", duration);
        variant.add("label", source.get("variant_label"));
        variant.add("exercises", exercises);
        // The phone player streams the variant's video: its DASH manifest (the /video/ route above).
        JsonObject video = new JsonObject();
        video.addProperty("url", root + "video/" + templateId + ".mpd");
        video.addProperty("duration", duration);
        video.addProperty("download_file_size", duration * (long) VIDEO_BANDWIDTH / 8);
        variant.add("video", video);
        JsonArray variants = new JsonArray();
        variants.add(variant);
        boolean live = listing != null && !"ondemand".equals(Views.str(listing, "type"));
        JsonObject channel = new JsonObject();
        // Everyone in a live class shares one channel; an on-demand workout has its own.
        channel.addProperty("name", live ? liveChannel(listing) : "workout-" + uuid);
        channel.addProperty("owner_id", Views.str(user, "uuid"));

        JsonObject w = new JsonObject();
        w.addProperty("uuid", uuid);
        w.addProperty("id", s.nextId());
        w.add("name", source.get("name"));
        w.addProperty("duration", duration);
        JsonObject image = new JsonObject();
        image.addProperty("url", Views.str(source.getAsJsonObject("image_hero"), "url"));
        w.add("image", image);
        JsonObject center = new JsonObject();
        center.addProperty("url", Views.str(source.getAsJsonObject("image_center"), "url"));
        w.add("image_center", center);
        w.add("exercises", exercises);
        w.addProperty("variant_label", duration / 60);
        w.addProperty("is_complete", false);
        w.add("skill_avg", source.get("skill_avg"));
        w.add("skill_avg_string", source.get("skill_avg_string"));
        w.addProperty("completed_msec", 0);
        w.add("completed_at", JsonNull.INSTANCE);
        w.addProperty("in_zone_msec", 0);
        w.addProperty("cumulative_points", 0);
        w.add("music_enabled", source.get("music_enabled"));
        w.addProperty("is_bookmarked", listing != null && Views.isBookmarked(s, user, listing.get("id").getAsInt()));
        w.add("trainer", template.get("trainer"));
        w.add("template", template);
        w.add("variants", variants);
        w.add("description", source.get("description"));
        w.addProperty("type", listing == null ? "ondemand" : Views.str(listing, "type"));
        w.add("broadcast", listing == null ? JsonNull.INSTANCE : listing.get("broadcast"));
        w.add("recap", JsonNull.INSTANCE);
        w.add("rating", JsonNull.INSTANCE);
        w.add("last_performed_at", JsonNull.INSTANCE);
        w.add("pn_channel", channel);
        w.add("bookmark_listing_id", listing == null ? JsonNull.INSTANCE : listing.get("id"));
        w.addProperty("owner_id", user.get("id").getAsInt());
        w.addProperty("template_id", templateId);
        w.add("listing_id", listing == null ? JsonNull.INSTANCE : listing.get("id"));
        s.table("workouts").add(w);
        return w;
    }

    /** The PubNub channel that everyone in a live listing's class shares. */
    static String liveChannel(JsonObject listing) {
        return "listing-" + Views.str(listing, "uuid");
    }

    private static final int VIDEO_BANDWIDTH = 400_000;

    /**
     * A template's video as a static DASH manifest as long as the class: one H.264 representation. Its media
     * file is not served: a player with no H.264 decoder (Robolectric's codec list is empty) leaves the
     * track unselected and plays the period on its own clock to the manifest's end, as it would a stream whose
     * only track it can't decode.
     */
    private static byte[] manifest(int seconds, String name) {
        String mpd = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\""
                + " minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT" + seconds + "S\">\n"
                + " <Period id=\"0\" start=\"PT0S\">\n"
                + "  <AdaptationSet contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\">\n"
                + "   <Representation id=\"v\" bandwidth=\"" + VIDEO_BANDWIDTH + "\" codecs=\"avc1.42C01E\" width=\"640\" height=\"360\">\n"
                + "    <BaseURL>" + name + ".mp4</BaseURL>\n"
                + "   </Representation>\n  </AdaptationSet>\n </Period>\n</MPD>\n";
        return mpd.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Stores PatchWorkoutRequest progress: time, heart rate and points per exercise; an exercise is done
     * once its time is in (a second's slack), the workout once all are. A finished workout gets its
     * recap, completion time and an activity in the feed.
     */
    private static void saveProgress(State s, JsonObject user, JsonObject w, JsonArray performed) {
        for (JsonElement e : performed) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement xe : w.getAsJsonArray("exercises")) {
                JsonObject ex = xe.getAsJsonObject();
                if (ex.get("workout_exercise_id").getAsInt() != Views.num(p, "workout_exercise_id", -1)) continue;
                long msec = Math.max(ex.get("completed_msec").getAsLong(), Views.num(p, "completed_msec", 0));
                ex.addProperty("completed_msec", msec);
                ex.addProperty("is_complete", msec >= ex.get("duration").getAsLong() - 1000);
                if (p.has("hr_data") && p.get("hr_data").isJsonArray()) {
                    JsonArray points = new JsonArray();
                    for (JsonElement h : p.getAsJsonArray("hr_data")) {
                        JsonObject hp = new JsonObject();
                        hp.addProperty("value", Views.num(h.getAsJsonObject(), "value", 0));
                        hp.addProperty("exercise_position", String.valueOf(Views.num(h.getAsJsonObject(), "exercise_position", 0)));
                        hp.addProperty("zone", Views.num(h.getAsJsonObject(), "zone", 0));
                        hp.addProperty("cumulative_points", Views.num(h.getAsJsonObject(), "cumulative_points", 0));
                        points.add(hp);
                    }
                    ex.getAsJsonArray("hr_data").addAll(points);
                }
            }
        }
        long total = 0, inZone = 0, points = 0;
        double calories = 0;
        boolean all = true;
        for (JsonElement xe : w.getAsJsonArray("exercises")) {
            JsonObject ex = xe.getAsJsonObject();
            long msec = ex.get("completed_msec").getAsLong();
            total += msec;
            calories += msec / 60_000.0 * ex.get("caloric_burn_rate").getAsDouble();
            JsonArray hr = ex.getAsJsonArray("hr_data");
            int target = ex.get("hr_zone").getAsInt(), hits = 0;
            for (JsonElement h : hr) {
                JsonObject hp = h.getAsJsonObject();
                if (hp.get("zone").getAsInt() >= target) hits++;
                points = Math.max(points, hp.get("cumulative_points").getAsLong());
            }
            if (hr.size() > 0) inZone += msec * hits / hr.size();
            all &= ex.get("is_complete").getAsBoolean();
        }
        w.addProperty("completed_msec", total);
        w.addProperty("in_zone_msec", inZone);
        w.addProperty("cumulative_points", points);
        JsonObject recap = new JsonObject();
        recap.addProperty("caloric_burn", Math.round(calories * 10) / 10.0);
        w.add("recap", recap);
        if (all && !Views.flag(w, "is_complete")) {
            long now = System.currentTimeMillis();
            w.addProperty("is_complete", true);
            w.addProperty("completed_at", Views.gsonDate(now));
            w.addProperty("last_performed_at", Views.isoMicros(now));
            JsonObject stats = new JsonObject();
            stats.addProperty("last_performed_at", Views.iso(now));
            user.add("workout_stats", stats);
            JsonObject activity = new JsonObject();
            activity.addProperty("id", s.nextId());
            activity.addProperty("owner_id", user.get("id").getAsInt());
            activity.addProperty("workout_id", w.get("id").getAsInt());
            activity.addProperty("occurred_at", Views.iso(now));
            s.table("activities").add(activity);
        }
    }
}
