/*
 * Routes of the tabs part (part of the backend replacement described in Backend.java): friends and
 * friend requests, user search and profiles, the activity feeds with comments and reactions, and
 * notifications (list, unread count, mark read). Comments, reactions, requests and acceptances notify
 * the other user.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TabsRoutes {
    private TabsRoutes() {}

    static void register(Backend b) {
        State s = b.state;
        b.on("GET", "/api/v2/user/friends/", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : friendsOf(s, r.user)) if (matchesQuery(u, r.query.get("query"))) out.add(Views.socialUser(s, u, r.user));
            return Backend.ok(Views.page(out, r.query));
        });
        b.on("DELETE", "/api/v2/user/friends/([0-9]+)/", r -> {
            int me = id(r.user);
            if (!s.areFriends(me, r.intGroup(1))) return WorkoutRoutes.notFound("friend");
            s.unfriend(me, r.intGroup(1));
            return Backend.noContent();
        });
        b.on("GET", "/api/v2/user/search/", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : s.users.values()) {
                if (id(u) != id(r.user) && matchesQuery(u, r.query.get("query"))) out.add(Views.socialUser(s, u, r.user));
            }
            return Backend.ok(Views.page(out, r.query));
        });
        b.on("GET", "/api/v2/user/([0-9]+)/", r -> {
            JsonObject u = s.users.get(r.intGroup(1));
            if (u == null) return WorkoutRoutes.notFound("user");
            int me = id(r.user), other = id(u);
            boolean self = me == other, friend = s.areFriends(me, other);
            List<JsonObject> friends = friendsOf(s, u);
            JsonArray latest = new JsonArray();
            for (int i = friends.size() - 1; i >= 0 && latest.size() < 5; i--) latest.add(Views.socialUser(s, friends.get(i), r.user));
            int sessions = 0;
            Map<Integer, Integer> byGenre = new LinkedHashMap<>();
            for (JsonObject w : WorkoutRoutes.workoutsOf(s, u)) {
                if (!Views.flag(w, "is_complete")) continue;
                sessions++;
                byGenre.merge(WorkoutRoutes.genreOf(s, w), 1, Integer::sum);
            }
            // Finished trainings count under the catalogue's genre of type "training" (the row that opens training history).
            for (JsonElement e : s.table("trainings")) {
                JsonObject t = WorkoutRoutes.refresh(e.getAsJsonObject());
                if (!WorkoutRoutes.owned(t, u) || !Views.flag(t, "is_complete")) continue;
                sessions++;
                for (JsonElement g : s.catalogue("genres")) {
                    if ("training".equals(Views.str(g.getAsJsonObject(), "type"))) byGenre.merge(g.getAsJsonObject().get("id").getAsInt(), 1, Integer::sum);
                }
            }
            JsonArray countByGenre = new JsonArray();
            for (Map.Entry<Integer, Integer> e : byGenre.entrySet()) {
                JsonObject g = State.byId(s.catalogue("genres"), e.getKey()).deepCopy();
                g.addProperty("count", e.getValue());
                countByGenre.add(g);
            }
            JsonObject data = new JsonObject();
            data.add("user", Views.socialUser(s, u, r.user));
            data.addProperty("total_friends", friends.size());
            data.add("friends", latest);
            data.addProperty("pending_requests", self ? received(s, r.user).size() : 0);
            data.addProperty("total_sessions", sessions);
            data.add("count_by_genre", countByGenre);
            data.add("activities", self || friend ? Views.page(activities(s, List.of(u), r.user), Map.of("limit", "10")) : new JsonArray());
            JsonObject request = self ? null : s.pendingRequest(me, other);
            if (request == null) {
                data.add("friend_request", JsonNull.INSTANCE);
            } else {
                JsonObject desc = new JsonObject();
                desc.addProperty("id", request.get("id").getAsInt());
                desc.addProperty("type", request.get("sender_id").getAsInt() == me ? "sent" : "received");
                data.add("friend_request", desc);
            }
            data.addProperty("relation", self ? "self" : friend ? "friend" : "none");
            return Backend.ok(data);
        });

        b.on("GET", "/api/v2/friend_requests/", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject fr : received(s, r.user)) out.add(friendRequest(s, fr, r.user));
            return Backend.ok(out);
        });
        b.on("POST", "/api/v2/friend_requests/", r -> {
            JsonObject body = r.json();
            String email = Views.str(body, "email");
            JsonObject target = body.has("id") && !body.get("id").isJsonNull() ? s.users.get(body.get("id").getAsInt())
                    : email == null ? null : s.userByEmail(email);
            if (target == null && email == null) return Backend.fieldError(400, "error_invalid_input", "Choose someone to invite.", "email");
            if (target != null && id(target) == id(r.user)) return Backend.error(400, "error_invalid_input", "You can't befriend yourself.");
            if (target != null && s.areFriends(id(r.user), id(target))) return Backend.error(400, "error_already_friends", "You are friends already.");
            JsonObject open = target == null ? null : s.pendingRequest(id(r.user), id(target));
            if (open != null) return Backend.ok(friendRequest(s, open, r.user));
            JsonObject fr = new JsonObject();
            fr.addProperty("id", s.nextId());
            fr.addProperty("sender_id", id(r.user));
            fr.add("receiver_id", target == null ? JsonNull.INSTANCE : target.get("id"));
            fr.addProperty("receiver_email", target == null ? email : Views.str(target, "email"));
            fr.addProperty("created", Views.iso(System.currentTimeMillis()));
            fr.add("accepted_on", JsonNull.INSTANCE);
            fr.add("rejected_on", JsonNull.INSTANCE);
            s.table("friend_requests").add(fr);
            if (target != null) s.notify(id(target), id(r.user), "friend_request_received", new JsonObject());
            return Backend.ok(friendRequest(s, fr, r.user));
        });
        b.on("POST", "/api/v2/friend_requests/referral/", r -> {
            String email = Views.str(r.json(), "email");
            if (email == null || !email.contains("@")) return Backend.fieldError(400, "error_invalid_input", "Enter an email.", "email");
            JsonObject referral = new JsonObject();
            referral.addProperty("id", s.nextId());
            referral.addProperty("owner_id", id(r.user));
            referral.addProperty("email", email);
            s.table("referrals").add(referral);
            return Backend.noContent();
        });
        b.on("PATCH", "/api/v2/friend_requests/([0-9]+)/", r -> {
            JsonObject fr = null;
            for (JsonObject open : received(s, r.user)) if (open.get("id").getAsInt() == r.intGroup(1)) fr = open;
            if (fr == null) return WorkoutRoutes.notFound("friend request");
            String action = Views.str(r.json(), "action");
            String now = Views.iso(System.currentTimeMillis());
            fr.addProperty("receiver_id", id(r.user));
            if ("accept".equals(action)) {
                fr.addProperty("accepted_on", now);
                s.befriend(id(r.user), fr.get("sender_id").getAsInt());
                s.notify(fr.get("sender_id").getAsInt(), id(r.user), "friend_request_accepted", new JsonObject());
            } else if ("reject".equals(action)) {
                fr.addProperty("rejected_on", now);
            } else {
                return Backend.fieldError(400, "error_invalid_input", "The action is accept or reject.", "action");
            }
            return Backend.noContent();
        });

        b.on("GET", "/api/v2/user/([0-9]+)/activity/", r -> {
            JsonObject u = s.users.get(r.intGroup(1));
            if (u == null) return WorkoutRoutes.notFound("user");
            if (id(u) != id(r.user) && !s.areFriends(id(r.user), id(u))) return Backend.error(403, "error_permission_denied", "Only friends see this activity.");
            return Backend.ok(Views.page(activities(s, List.of(u), r.user), r.query));
        });
        b.on("GET", "/api/v2/activity/friends/", r -> Backend.ok(Views.page(activities(s, friendsOf(s, r.user), r.user), r.query)));
        b.on("GET", "/api/v2/activity/([0-9]+)/", r -> {
            JsonObject a = visibleActivity(s, r.user, r.intGroup(1));
            return a == null ? WorkoutRoutes.notFound("activity") : Backend.ok(activity(s, a, r.user));
        });

        b.on("GET", "/api/v2/activity/([0-9]+)/comments/", r -> {
            if (visibleActivity(s, r.user, r.intGroup(1)) == null) return WorkoutRoutes.notFound("activity");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("activity_id").getAsInt() == r.intGroup(1)) out.add(comment(s, c, r.user));
            }
            return Backend.ok(Views.page(out, r.query));
        });
        b.on("POST", "/api/v2/activity/([0-9]+)/comments/", r -> {
            JsonObject a = visibleActivity(s, r.user, r.intGroup(1));
            if (a == null) return WorkoutRoutes.notFound("activity");
            String text = Views.str(r.json(), "text");
            if (text == null || text.trim().isEmpty()) return Backend.fieldError(400, "error_invalid_input", "Write a comment.", "text");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId());
            c.addProperty("activity_id", r.intGroup(1));
            c.addProperty("owner_id", id(r.user));
            c.addProperty("text", text);
            c.addProperty("created", Views.iso(System.currentTimeMillis()));
            s.table("comments").add(c);
            if (a.get("owner_id").getAsInt() != id(r.user)) {
                JsonObject payload = new JsonObject();
                payload.addProperty("activity_id", r.intGroup(1));
                payload.addProperty("text", text);
                payload.addProperty("comment_id", c.get("id").getAsInt());
                s.notify(a.get("owner_id").getAsInt(), id(r.user), "activity_comment", payload);
            }
            return Backend.ok(comment(s, c, r.user));
        });
        b.on("DELETE", "/api/v2/activity/comments/([0-9]+)/", r -> {
            JsonObject c = State.byId(s.table("comments"), r.intGroup(1));
            if (c == null) return WorkoutRoutes.notFound("comment");
            JsonObject a = State.byId(s.table("activities"), c.get("activity_id").getAsInt());
            // The author, or the owner of the activity, may remove a comment.
            if (c.get("owner_id").getAsInt() != id(r.user) && (a == null || a.get("owner_id").getAsInt() != id(r.user))) {
                return Backend.error(403, "error_permission_denied", "This isn't your comment.");
            }
            s.table("comments").remove(c);
            return Backend.noContent();
        });

        b.on("GET", "/api/v2/activity/([0-9]+)/reactions/", r -> {
            if (visibleActivity(s, r.user, r.intGroup(1)) == null) return WorkoutRoutes.notFound("activity");
            int tab = Integer.parseInt(r.query.getOrDefault("emoji_id", "0"));
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            JsonArray reactions = new JsonArray();
            for (JsonElement e : s.table("reactions")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("activity_id").getAsInt() != r.intGroup(1)) continue;
                counts.merge(x.get("emoji_id").getAsInt(), 1, Integer::sum);
                if (tab <= 0 || x.get("emoji_id").getAsInt() == tab) reactions.add(reaction(s, x, r.user));
            }
            JsonArray countList = new JsonArray();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                JsonObject meta = new JsonObject();
                meta.addProperty("count", e.getValue());
                JsonObject ref = new JsonObject();
                ref.addProperty("id", e.getKey());
                meta.add("emoji", ref);
                countList.add(meta);
            }
            JsonObject data = new JsonObject();
            data.add("counts", countList);
            data.add("reactions", Views.page(reactions, r.query));
            return Backend.ok(data);
        });
        b.on("POST", "/api/v2/activity/([0-9]+)/reactions/", r -> {
            JsonObject a = visibleActivity(s, r.user, r.intGroup(1));
            if (a == null) return WorkoutRoutes.notFound("activity");
            int emojiId = Views.num(r.json(), "real_emoji_id", -1);
            JsonObject emoji = State.byId(s.catalogue("emojis"), emojiId);
            if (emoji == null) return Backend.fieldError(400, "error_invalid_input", "Unknown emoji.", "real_emoji_id");
            for (JsonElement e : s.table("reactions")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("activity_id").getAsInt() == r.intGroup(1) && x.get("owner_id").getAsInt() == id(r.user) && x.get("emoji_id").getAsInt() == emojiId) {
                    return Backend.ok(reaction(s, x, r.user));
                }
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", s.nextId());
            x.addProperty("activity_id", r.intGroup(1));
            x.addProperty("owner_id", id(r.user));
            x.addProperty("emoji_id", emojiId);
            x.addProperty("created", Views.iso(System.currentTimeMillis()));
            s.table("reactions").add(x);
            if (a.get("owner_id").getAsInt() != id(r.user)) {
                JsonObject payload = new JsonObject();
                payload.addProperty("activity_id", r.intGroup(1));
                payload.add("emoji", emoji);
                s.notify(a.get("owner_id").getAsInt(), id(r.user), "activity_reaction", payload);
            }
            return Backend.ok(201, reaction(s, x, r.user));
        });
        b.on("DELETE", "/api/v2/activity/reactions/([0-9]+)/", r -> {
            JsonObject x = State.byId(s.table("reactions"), r.intGroup(1));
            JsonObject a = x == null ? null : State.byId(s.table("activities"), x.get("activity_id").getAsInt());
            // The reaction's author, or the owner of the activity, may remove it.
            if (x == null || (x.get("owner_id").getAsInt() != id(r.user) && (a == null || a.get("owner_id").getAsInt() != id(r.user)))) {
                return WorkoutRoutes.notFound("reaction");
            }
            s.table("reactions").remove(x);
            return Backend.noContent();
        });

        b.on("GET", "/api/v2/notifications/", r -> {
            JsonArray out = new JsonArray();
            JsonArray all = s.table("notifications");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (!WorkoutRoutes.owned(n, r.user)) continue;
                JsonObject from = s.users.get(n.get("from_user_id").getAsInt());
                JsonObject view = new JsonObject();
                view.addProperty("id", n.get("id").getAsInt());
                view.add("from_user", Views.socialUser(s, from, r.user));
                view.add("kind", n.get("kind"));
                view.add("payload", n.get("payload"));
                view.add("is_read", n.get("is_read"));
                view.add("created", n.get("created"));
                out.add(view);
            }
            return Backend.ok(Views.page(out, r.query));
        });
        b.on("GET", "/api/v2/notifications/count/", r -> {
            int unread = 0;
            for (JsonElement e : s.table("notifications")) {
                if (WorkoutRoutes.owned(e.getAsJsonObject(), r.user) && !Views.flag(e.getAsJsonObject(), "is_read")) unread++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("pending_friend_requests", received(s, r.user).size());
            data.addProperty("notifications", unread);
            return Backend.ok(data);
        });
        b.on("PATCH", "/api/v2/notifications/read/", r -> {
            String readAt = Views.str(r.json(), "read_at");
            if (readAt == null) return Backend.fieldError(400, "error_invalid_input", "read_at is required.", "read_at");
            long until = Views.parseTime(readAt);
            for (JsonElement e : s.table("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (WorkoutRoutes.owned(n, r.user) && Views.parseTime(Views.str(n, "created")) <= until) n.addProperty("is_read", true);
            }
            JsonObject data = new JsonObject();
            data.addProperty("read_at", readAt);
            return Backend.raw(data);
        });
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static List<JsonObject> friendsOf(State s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("friendships")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsInt() == id(user)) out.add(s.users.get(f.get("friend_id").getAsInt()));
        }
        return out;
    }

    private static boolean matchesQuery(JsonObject user, String query) {
        if (query == null || query.isEmpty()) return true;
        String q = query.toLowerCase(Locale.ROOT);
        for (String value : new String[]{Views.str(user.getAsJsonObject("profile"), "display_name"), Views.str(user, "name"), Views.str(user, "email")}) {
            if (value != null && value.toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    /** Open friend requests to this user (by id, or by email for invitations sent before sign-up). */
    private static List<JsonObject> received(State s, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("friend_requests")) {
            JsonObject fr = e.getAsJsonObject();
            if (!fr.get("accepted_on").isJsonNull() || !fr.get("rejected_on").isJsonNull()) continue;
            boolean toMe = fr.get("receiver_id").isJsonNull() ? Views.str(user, "email").equalsIgnoreCase(Views.str(fr, "receiver_email"))
                    : fr.get("receiver_id").getAsInt() == id(user);
            if (toMe) out.add(fr);
        }
        return out;
    }

    private static JsonObject friendRequest(State s, JsonObject fr, JsonObject viewer) {
        JsonObject out = new JsonObject();
        out.addProperty("id", fr.get("id").getAsInt());
        out.add("sender", Views.socialUser(s, s.users.get(fr.get("sender_id").getAsInt()), viewer));
        out.add("created", fr.get("created"));
        out.add("accepted_on", fr.get("accepted_on"));
        out.add("rejected_on", fr.get("rejected_on"));
        return out;
    }

    /** An activity the viewer may see (their own or a friend's), or null. */
    private static JsonObject visibleActivity(State s, JsonObject viewer, int activityId) {
        JsonObject a = State.byId(s.table("activities"), activityId);
        if (a == null) return null;
        int owner = a.get("owner_id").getAsInt();
        return owner == id(viewer) || s.areFriends(id(viewer), owner) ? a : null;
    }

    /** The activities of some users, newest first, as ActivityHistoryItem. */
    private static JsonArray activities(State s, List<JsonObject> users, JsonObject viewer) {
        JsonArray out = new JsonArray();
        JsonArray all = s.table("activities");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            for (JsonObject u : users) if (a.get("owner_id").getAsInt() == id(u)) out.add(activity(s, a, viewer));
        }
        return out;
    }

    private static JsonObject activity(State s, JsonObject a, JsonObject viewer) {
        JsonObject workout = State.byId(s.table("workouts"), a.get("workout_id").getAsInt());
        int comments = 0, reactions = 0;
        JsonArray emojis = new JsonArray();
        for (JsonElement e : s.table("comments")) if (e.getAsJsonObject().get("activity_id").getAsInt() == a.get("id").getAsInt()) comments++;
        for (JsonElement e : s.table("reactions")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("activity_id").getAsInt() != a.get("id").getAsInt()) continue;
            reactions++;
            JsonObject ref = new JsonObject();
            ref.addProperty("id", x.get("emoji_id").getAsInt());
            JsonObject item = new JsonObject();
            item.add("emoji", ref);
            if (!emojis.contains(item)) emojis.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", a.get("id").getAsInt());
        out.add("occurred_at", a.get("occurred_at"));
        out.add("session", Views.session(workout == null ? null : Views.historyWorkout(s, workout), null));
        out.add("user", Views.socialUser(s, s.users.get(a.get("owner_id").getAsInt()), viewer));
        out.addProperty("comment_count", comments);
        out.addProperty("reaction_count", reactions);
        out.add("reactions", emojis);
        return out;
    }

    private static JsonObject comment(State s, JsonObject c, JsonObject viewer) {
        JsonObject out = new JsonObject();
        out.add("created", c.get("created"));
        out.addProperty("id", c.get("id").getAsInt());
        out.add("text", c.get("text"));
        out.add("user", Views.socialUser(s, s.users.get(c.get("owner_id").getAsInt()), viewer));
        return out;
    }

    private static JsonObject reaction(State s, JsonObject x, JsonObject viewer) {
        JsonObject out = new JsonObject();
        out.addProperty("activity_id", x.get("activity_id").getAsInt());
        out.add("created", x.get("created"));
        out.add("emoji", State.byId(s.catalogue("emojis"), x.get("emoji_id").getAsInt()));
        out.addProperty("id", x.get("id").getAsInt());
        out.add("user", Views.socialUser(s, s.users.get(x.get("owner_id").getAsInt()), viewer));
        return out;
    }
}
