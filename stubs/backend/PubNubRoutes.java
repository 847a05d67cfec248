/*
 * Small working replacement of the PubNub REST calls that the app's pubnub/ package makes through the
 * served PubNub SDK (part of the stand-in described in Backend.java; the SDK is pointed here with
 * PNConfiguration.setOrigin("127.0.0.1:<port>") and setSecure(false)): subscribe long-poll with
 * presence (join, leave, state-change and timeout events on "<channel>-pnpres"), publish (GET and
 * POST), here-now, history, presence state (set and get), heartbeat, leave and time. Answers are in
 * the shapes the SDK parses (SubscribeEnvelope {t, m}, presence Envelope, [1, "Sent", timetoken],
 * history [[{message, timetoken}], start, end]). Messages and presence live in memory. A live listing's
 * channel connects only once its broadcast has started (the app reads a connect as the class going live).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PubNubRoutes {
    private PubNubRoutes() {}

    /** How long a subscribe call waits for news before it answers empty. */
    static long longPollMillis = 20_000;

    private static final String PRESENCE = "-pnpres";

    private static final class Message {
        final String channel;
        final JsonElement payload;
        final long timetoken;
        final String publisher;
        final boolean stored;

        Message(String channel, JsonElement payload, long timetoken, String publisher, boolean stored) {
            this.channel = channel;
            this.payload = payload;
            this.timetoken = timetoken;
            this.publisher = publisher;
            this.stored = stored;
        }
    }

    private static final class Occupant {
        JsonElement state = JsonNull.INSTANCE;
        long lastSeen;
        int heartbeat = 300;
    }

    private static final class Hub {
        final List<Message> messages = new ArrayList<>();
        /** channel -> uuid -> occupant */
        final Map<String, Map<String, Occupant>> occupants = new LinkedHashMap<>();
        /** State set for a uuid that hasn't joined the channel yet ("channel uuid" -> state); it goes out with the join. */
        final Map<String, JsonElement> waitingStates = new LinkedHashMap<>();
        long lastTimetoken;

        long nextTimetoken() {
            lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10_000);
            return lastTimetoken;
        }

        Message add(String channel, JsonElement payload, String publisher, boolean stored) {
            Message m = new Message(channel, payload, nextTimetoken(), publisher, stored);
            messages.add(m);
            return m;
        }

        Map<String, Occupant> of(String channel) {
            return occupants.computeIfAbsent(channel, k -> new LinkedHashMap<>());
        }

        void presence(String channel, String action, String uuid, JsonElement state) {
            JsonObject event = new JsonObject();
            event.addProperty("action", action);
            event.addProperty("uuid", uuid);
            event.addProperty("occupancy", of(channel).size());
            event.addProperty("timestamp", System.currentTimeMillis() / 1000);
            event.add("data", state == null ? JsonNull.INSTANCE : state);
            event.addProperty("here_now_refresh", false);
            add(channel + PRESENCE, event, uuid, false);
        }

        /** Ends the presence of clients that stopped subscribing and sending heartbeats. */
        void expire() {
            long now = System.currentTimeMillis();
            for (Map.Entry<String, Map<String, Occupant>> c : occupants.entrySet()) {
                List<String> gone = new ArrayList<>();
                c.getValue().forEach((uuid, o) -> {
                    if (now - o.lastSeen > o.heartbeat * 1000L + longPollMillis) gone.add(uuid);
                });
                for (String uuid : gone) {
                    JsonElement state = c.getValue().remove(uuid).state;
                    presence(c.getKey(), "timeout", uuid, state);
                }
            }
        }

        /** Marks a client present on a channel; a newcomer's join goes out with its state. */
        void seen(String channel, String uuid, JsonElement state, int heartbeat) {
            Occupant o = of(channel).get(uuid);
            boolean joined = o == null;
            if (joined) {
                o = new Occupant();
                JsonElement waiting = waitingStates.remove(channel + " " + uuid);
                if (waiting != null) o.state = waiting;
                of(channel).put(uuid, o);
            }
            o.lastSeen = System.currentTimeMillis();
            if (heartbeat > 0) o.heartbeat = heartbeat;
            if (state != null && !state.isJsonNull()) o.state = state;
            if (joined) presence(channel, "join", uuid, o.state);
        }
    }

    static void register(Backend b) {
        Hub hub = new Hub();
        State s = b.state;
        b.onPublic("GET", "/time/0", r -> Backend.raw(Arrays.asList(hub.nextTimetoken())));
        b.onPublic("GET", "/v2/subscribe/([^/]+)/([^/]+)/0", r -> {
            if (!subKeyOk(s, r.group(1))) return invalidKey();
            List<String> channels = Arrays.asList(r.group(2).split(","));
            long since = Long.parseLong(r.query.getOrDefault("tt", "0"));
            // A live listing's channel connects once its broadcast has started: until then its handshake waits,
            // a little longer than the SDK's own subscribe timeout (310 s), which gives up and tries again.
            long startsAt = since == 0 ? broadcastStart(s, channels) : 0;
            long bound = System.currentTimeMillis() + 320_000;
            while (startsAt > System.currentTimeMillis()) {
                long left = Math.min(startsAt, bound) - System.currentTimeMillis();
                if (left <= 0) return Backend.error(504, "timeout", "The broadcast has not started.");
                s.wait(left);
            }
            hub.expire();
            // A handshake (tt=0) answers the time before this call's joins, so the next poll delivers them.
            long handshake = Math.max(hub.lastTimetoken, System.currentTimeMillis() * 10_000 - 1);
            String uuid = r.query.getOrDefault("uuid", "");
            JsonObject states = parse(r.query.get("state"));
            for (String channel : channels) {
                if (channel.endsWith(PRESENCE)) continue;
                hub.seen(channel, uuid, states != null ? states.get(channel) : null, Integer.parseInt(r.query.getOrDefault("heartbeat", "0")));
            }
            JsonArray found = new JsonArray();
            if (since == 0) return Backend.raw(envelope(found, handshake));
            long deadline = System.currentTimeMillis() + longPollMillis;
            long last = since;
            while (true) {
                for (Message m : hub.messages) {
                    if (m.timetoken <= since || !channels.contains(m.channel) || found.size() >= 100) continue;
                    found.add(subscribeMessage(s, m));
                    last = m.timetoken;
                }
                long left = deadline - System.currentTimeMillis();
                if (found.size() > 0 || left <= 0) break;
                // The request runs under the state's lock (Backend.dispatch); waiting on it lets other calls in.
                s.wait(left);
            }
            for (String channel : channels) if (!channel.endsWith(PRESENCE) && hub.of(channel).containsKey(uuid)) hub.of(channel).get(uuid).lastSeen = System.currentTimeMillis();
            return Backend.raw(envelope(found, last));
        });
        b.onPublic("GET", "/publish/([^/]+)/([^/]+)/0/([^/]+)/0/([^/]+)", r -> publish(b, hub, r, r.group(4)));
        b.onPublic("POST", "/publish/([^/]+)/([^/]+)/0/([^/]+)/0", r -> publish(b, hub, r, new String(r.rawBody, StandardCharsets.UTF_8)));
        b.onPublic("GET", "/v2/presence/sub-key/([^/]+)/channel/([^/]+)/heartbeat", r -> {
            if (!subKeyOk(s, r.group(1))) return invalidKey();
            JsonObject states = parse(r.query.get("state"));
            for (String channel : r.group(2).split(",")) {
                hub.seen(channel, r.query.getOrDefault("uuid", ""), states != null ? states.get(channel) : null, Integer.parseInt(r.query.getOrDefault("heartbeat", "0")));
            }
            s.notifyAll();
            return Backend.raw(presenceOk(null));
        });
        b.onPublic("GET", "/v2/presence/sub-key/([^/]+)/channel/([^/]+)/leave", r -> {
            if (!subKeyOk(s, r.group(1))) return invalidKey();
            String uuid = r.query.getOrDefault("uuid", "");
            for (String channel : r.group(2).split(",")) {
                Occupant o = hub.of(channel).remove(uuid);
                if (o != null) hub.presence(channel, "leave", uuid, o.state);
            }
            s.notifyAll();
            JsonObject out = presenceOk(null);
            out.addProperty("action", "leave");
            return Backend.raw(out);
        });
        b.onPublic("GET", "/v2/presence/sub-key/([^/]+)/channel/([^/]+)/uuid/([^/]+)/data", r -> {
            if (!subKeyOk(s, r.group(1))) return invalidKey();
            JsonElement state = JsonParser.parseString(r.query.getOrDefault("state", "{}"));
            for (String channel : r.group(2).split(",")) {
                Occupant o = hub.of(channel).get(r.group(3));
                if (o == null) {
                    hub.waitingStates.put(channel + " " + r.group(3), state);
                } else {
                    o.state = state;
                    hub.presence(channel, "state-change", r.group(3), state);
                }
            }
            s.notifyAll();
            return Backend.raw(presenceOk(state));
        });
        b.onPublic("GET", "/v2/presence/sub-key/([^/]+)/channel/([^/]+)/uuid/([^/]+)", r -> {
            if (!subKeyOk(s, r.group(1))) return invalidKey();
            String[] channels = r.group(2).split(",");
            JsonObject out = presenceOk(null);
            out.addProperty("uuid", r.group(3));
            if (channels.length == 1) {
                Occupant o = hub.of(channels[0]).get(r.group(3));
                JsonElement waiting = hub.waitingStates.get(channels[0] + " " + r.group(3));
                out.addProperty("channel", channels[0]);
                out.add("payload", o != null ? o.state : waiting != null ? waiting : new JsonObject());
            } else {
                JsonObject byChannel = new JsonObject();
                for (String channel : channels) {
                    Occupant o = hub.of(channel).get(r.group(3));
                    if (o != null) byChannel.add(channel, o.state);
                }
                JsonObject payload = new JsonObject();
                payload.add("channels", byChannel);
                out.add("payload", payload);
            }
            return Backend.raw(out);
        });
        b.onPublic("GET", "/v2/presence/sub_key/([^/]+)/channel/([^/]+)", r -> {
            if (!subKeyOk(s, r.group(1))) return invalidKey();
            hub.expire();
            boolean withState = "1".equals(r.query.get("state"));
            boolean withUuids = !"1".equals(r.query.get("disable_uuids"));
            String[] channels = r.group(2).split(",");
            if (channels.length == 1) {
                JsonObject out = presenceOk(null);
                out.add("uuids", uuids(hub.of(channels[0]), withState, withUuids));
                out.addProperty("occupancy", hub.of(channels[0]).size());
                out.remove("payload");
                return Backend.raw(out);
            }
            JsonObject byChannel = new JsonObject();
            int total = 0;
            for (String channel : channels) {
                JsonObject c = new JsonObject();
                c.add("uuids", uuids(hub.of(channel), withState, withUuids));
                c.addProperty("occupancy", hub.of(channel).size());
                total += hub.of(channel).size();
                byChannel.add(channel, c);
            }
            JsonObject payload = new JsonObject();
            payload.add("channels", byChannel);
            payload.addProperty("total_channels", channels.length);
            payload.addProperty("total_occupancy", total);
            JsonObject out = presenceOk(payload);
            return Backend.raw(out);
        });
        b.onPublic("GET", "/v2/history/sub-key/([^/]+)/channel/([^/]+)", r -> {
            if (!subKeyOk(s, r.group(1))) return invalidKey();
            String channel = r.group(2);
            int count = Math.min(100, Integer.parseInt(r.query.getOrDefault("count", "100")));
            boolean reverse = "true".equals(r.query.get("reverse"));
            Long start = r.query.containsKey("start") ? Long.valueOf(r.query.get("start")) : null;
            Long end = r.query.containsKey("end") ? Long.valueOf(r.query.get("end")) : null;
            boolean withTimetoken = "true".equals(r.query.get("include_token"));
            List<Message> stored = new ArrayList<>();
            for (Message m : hub.messages) if (m.stored && m.channel.equals(channel)) stored.add(m);
            List<Message> page = new ArrayList<>();
            if (reverse) {
                // Oldest first, after start (exclusive) and up to end.
                for (Message m : stored) {
                    if (page.size() >= count) break;
                    if ((start == null || m.timetoken > start) && (end == null || m.timetoken <= end)) page.add(m);
                }
            } else {
                // The newest ones before start (exclusive) and from end on, in time order.
                for (int i = stored.size() - 1; i >= 0 && page.size() < count; i--) {
                    Message m = stored.get(i);
                    if ((start == null || m.timetoken < start) && (end == null || m.timetoken >= end)) page.add(0, m);
                }
            }
            JsonArray entries = new JsonArray();
            for (Message m : page) {
                if (withTimetoken) {
                    JsonObject entry = new JsonObject();
                    entry.add("message", m.payload);
                    entry.addProperty("timetoken", m.timetoken);
                    entries.add(entry);
                } else {
                    entries.add(m.payload);
                }
            }
            JsonArray out = new JsonArray();
            out.add(entries);
            out.add(page.isEmpty() ? 0 : page.get(0).timetoken);
            out.add(page.isEmpty() ? 0 : page.get(page.size() - 1).timetoken);
            return Backend.raw(out);
        });
    }

    private static Backend.Response publish(Backend b, Hub hub, Backend.Request r, String message) {
        JsonObject config = b.state.catalogue.getAsJsonObject("config");
        if (!r.group(1).equals(Views.str(config, "PUBNUB_PUBLISH_KEY")) || !subKeyOk(b.state, r.group(2))) {
            JsonArray refused = new JsonArray();
            refused.add(0);
            refused.add("Invalid Key");
            refused.add(String.valueOf(hub.nextTimetoken()));
            return new Backend.Response(400, Backend.GSON.toJson(refused));
        }
        JsonElement payload;
        try {
            payload = JsonParser.parseString(message);
        } catch (RuntimeException e) {
            JsonArray refused = new JsonArray();
            refused.add(0);
            refused.add("Invalid JSON");
            refused.add(String.valueOf(hub.nextTimetoken()));
            return new Backend.Response(400, Backend.GSON.toJson(refused));
        }
        Message m = hub.add(r.group(3), payload, r.query.getOrDefault("uuid", ""), !"0".equals(r.query.get("store")));
        b.state.notifyAll();
        JsonArray sent = new JsonArray();
        sent.add(1);
        sent.add("Sent");
        sent.add(String.valueOf(m.timetoken));
        return Backend.raw(sent);
    }

    /** When the broadcast of the live listing whose channel is among these starts (ms), or 0 for any other channel. */
    private static long broadcastStart(State s, List<String> channels) {
        for (JsonElement e : s.catalogue("listings")) {
            JsonObject l = e.getAsJsonObject();
            if (channels.contains(WorkoutRoutes.liveChannel(l)) && l.get("broadcast") instanceof JsonObject) {
                return Views.parseTime(Views.str(l.getAsJsonObject("broadcast"), "starts_at"));
            }
        }
        return 0;
    }

    private static boolean subKeyOk(State s, String key) {
        return key.equals(Views.str(s.catalogue.getAsJsonObject("config"), "PUBNUB_SUBSCRIBE_KEY"));
    }

    private static Backend.Response invalidKey() {
        JsonObject body = new JsonObject();
        body.addProperty("status", 400);
        body.addProperty("message", "Invalid Subscribe Key");
        body.addProperty("error", true);
        body.addProperty("service", "Access Manager");
        return new Backend.Response(400, Backend.GSON.toJson(body));
    }

    private static JsonObject parse(String json) {
        if (json == null || json.isEmpty()) return null;
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonObject presenceOk(JsonElement payload) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "OK");
        out.addProperty("service", "Presence");
        if (payload != null) out.add("payload", payload);
        return out;
    }

    private static JsonArray uuids(Map<String, Occupant> occupants, boolean withState, boolean withUuids) {
        JsonArray out = new JsonArray();
        if (!withUuids) return out;
        occupants.forEach((uuid, o) -> {
            if (!withState) {
                out.add(uuid);
                return;
            }
            JsonObject item = new JsonObject();
            item.addProperty("uuid", uuid);
            if (!o.state.isJsonNull()) item.add("state", o.state);
            out.add(item);
        });
        return out;
    }

    private static JsonObject envelope(JsonArray messages, long timetoken) {
        JsonObject meta = new JsonObject();
        meta.addProperty("t", String.valueOf(timetoken));
        meta.addProperty("r", 1);
        JsonObject out = new JsonObject();
        out.add("t", meta);
        out.add("m", messages);
        return out;
    }

    private static JsonObject subscribeMessage(State s, Message m) {
        JsonObject publish = new JsonObject();
        publish.addProperty("t", String.valueOf(m.timetoken));
        publish.addProperty("r", 1);
        JsonObject out = new JsonObject();
        out.addProperty("a", "1");
        out.addProperty("f", "0");
        out.addProperty("i", m.publisher);
        out.addProperty("c", m.channel);
        out.addProperty("b", m.channel);
        out.add("d", m.payload);
        out.addProperty("k", Views.str(s.catalogue.getAsJsonObject("config"), "PUBNUB_SUBSCRIBE_KEY"));
        out.add("p", publish);
        return out;
    }
}
