/*
 * Plain stand-in for the mirror device (a device is not rebuilt): it lets the app's mirror code run on
 * this machine. A WebSocket server on 127.0.0.1 at ws://127.0.0.1:<wsPort>/socket speaks the app's
 * framing (one binary frame = one com.solrodor.proto.Envelope{type = the inner message's Java class
 * name, message = its Wire bytes}, with the project's own proto classes, see
 * src/main/java/com/solrodor/proto/protocol.proto) and answers the requests from its own small state;
 * an HTTP server on 127.0.0.1:<httpPort> answers GET / with the state JSON the app probes. Every
 * scalar it sends is set, since the app reads proto2 fields that an encoder could leave out as null.
 * A phone is paired once it sends the PIN that start() prints.
 *
 * Run: see README (java ... stubs.mirror.MirrorStandIn [wsPort] [httpPort] [--oobe]).
 */
package stubs.mirror;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrodor.proto.CurrentSong;
import com.solrodor.proto.CurrentSongRequest;
import com.solrodor.proto.Envelope;
import com.solrodor.proto.MusicType;
import com.solrodor.proto.Ping;
import com.solrodor.proto.Pong;
import com.solrodor.proto.PreTrainingMirrorUIState;
import com.solrodor.proto.PreWorkoutMirrorUIState;
import com.solrodor.proto.TrainingMirrorUIState;
import com.solrodor.proto.WorkoutMirrorUIState;
import com.solrodor.proto.audio.AudioDevice;
import com.solrodor.proto.audio.AudioDeviceState;
import com.solrodor.proto.audio.AudioDevicesRequest;
import com.solrodor.proto.audio.AudioDevicesResponse;
import com.solrodor.proto.audio.ConnectAudioDeviceRequest;
import com.solrodor.proto.audio.DisconnectAudioDeviceRequest;
import com.solrodor.proto.audio.ForgetAudioDeviceRequest;
import com.solrodor.proto.audio.ScanAudioDevicesRequest;
import com.solrodor.proto.audio.ScanAudioDevicesResponse;
import com.solrodor.proto.cameraon.CameraOnError;
import com.solrodor.proto.cameraon.CameraOnPreferenceRequest;
import com.solrodor.proto.cameraon.CameraOnPreviewRequest;
import com.solrodor.proto.cameraon.CameraOnPreviewResponse;
import com.solrodor.proto.cameraon.CameraOnStatus;
import com.solrodor.proto.cameraon.CameraOnStatusRequest;
import com.solrodor.proto.cameraon.CameraOnStatusResponse;
import com.solrodor.proto.mirror.BrightnessResponse;
import com.solrodor.proto.mirror.ContentChange;
import com.solrodor.proto.mirror.ContentGetSpaceRequest;
import com.solrodor.proto.mirror.ContentManifestRequest;
import com.solrodor.proto.mirror.ContentManifestResponse;
import com.solrodor.proto.mirror.ContentOperation;
import com.solrodor.proto.mirror.ContentSpaceResponse;
import com.solrodor.proto.mirror.ContentStatus;
import com.solrodor.proto.mirror.ContentStatusDetail;
import com.solrodor.proto.mirror.ContentStatusRequest;
import com.solrodor.proto.mirror.GetBrightnessRequest;
import com.solrodor.proto.mirror.GetSleepTimeRequest;
import com.solrodor.proto.mirror.ModalDismissRequest;
import com.solrodor.proto.mirror.ModalDismissResponse;
import com.solrodor.proto.mirror.ModalShowRequest;
import com.solrodor.proto.mirror.ModalShowResponse;
import com.solrodor.proto.mirror.SetBrightnessRequest;
import com.solrodor.proto.mirror.SetMirrorNameRequest;
import com.solrodor.proto.mirror.SetMirrorNameResponse;
import com.solrodor.proto.mirror.SetSleepTimeRequest;
import com.solrodor.proto.mirror.SetTimezoneRequest;
import com.solrodor.proto.mirror.SleepTimeResponse;
import com.solrodor.proto.mirror.State;
import com.solrodor.proto.mirror.SupportedFeaturesRequest;
import com.solrodor.proto.mirror.SupportedFeaturesResponse;
import com.solrodor.proto.mirror.TakeoverRequest;
import com.solrodor.proto.mirror.UpdateManifestRequest;
import com.solrodor.proto.mirroruistate.OOBEMirrorUIState;
import com.solrodor.proto.mirroruistate.OOBEStepStatus;
import com.solrodor.proto.mirroruistate.PostTrainingMirrorUIState;
import com.solrodor.proto.mirroruistate.PostWorkoutMirrorUIState;
import com.solrodor.proto.navigation.GenericError;
import com.solrodor.proto.navigation.GenericErrorMessage;
import com.solrodor.proto.navigation.MirrorScreen;
import com.solrodor.proto.navigation.MirrorScreenRequest;
import com.solrodor.proto.navigation.MirrorScreenResponse;
import com.solrodor.proto.network.CheckConnectivityRequest;
import com.solrodor.proto.network.CheckConnectivityResponse;
import com.solrodor.proto.network.ConnectNetworkRequest;
import com.solrodor.proto.network.ConnectNetworkResponse;
import com.solrodor.proto.network.FactoryResetRequest;
import com.solrodor.proto.network.FactoryResetResponse;
import com.solrodor.proto.network.ForgetAllNetworksRequest;
import com.solrodor.proto.network.ForgetAllNetworksResponse;
import com.solrodor.proto.network.GetActiveNetworkRequest;
import com.solrodor.proto.network.GetActiveNetworkResponse;
import com.solrodor.proto.network.NetworkType;
import com.solrodor.proto.network.ScanRequest;
import com.solrodor.proto.network.ScanResponse;
import com.solrodor.proto.network.ScanResult;
import com.solrodor.proto.network.ScanResults;
import com.solrodor.proto.network.SecurityType;
import com.solrodor.proto.oobe.OOBEStep;
import com.solrodor.proto.oobe.OOBEStepRequest;
import com.solrodor.proto.oobe.OOBEStepResponse;
import com.solrodor.proto.oobe.PairRequest;
import com.solrodor.proto.oobe.PairResponse;
import com.solrodor.proto.survey.SurveyReviewStep;
import com.solrodor.proto.survey.SurveyStepRequest;
import com.solrodor.proto.survey.SurveyStepResponse;
import com.solrodor.proto.training.EndTrainingRequest;
import com.solrodor.proto.training.JoinLiveStreamRequest;
import com.solrodor.proto.training.JoinLiveStreamResponse;
import com.solrodor.proto.training.LiveStreamReactionRequest;
import com.solrodor.proto.training.LiveStreamReactionResponse;
import com.solrodor.proto.training.PreLiveStreamRequest;
import com.solrodor.proto.training.PreLiveStreamResponse;
import com.solrodor.proto.training.PreTrainingRequest;
import com.solrodor.proto.training.PreTrainingResponse;
import com.solrodor.proto.training.StartTrainingRequest;
import com.solrodor.proto.training.TrainingState;
import com.solrodor.proto.training.TrainingStateRequest;
import com.solrodor.proto.training.TrainingStateResponse;
import com.solrodor.proto.updater.CheckForUpdatesRequest;
import com.solrodor.proto.updater.CheckForUpdatesResponse;
import com.solrodor.proto.updater.InstallUpdateRequest;
import com.solrodor.proto.updater.InstallUpdateResponse;
import com.solrodor.proto.updater.MirrorUpdateStep;
import com.solrodor.proto.updater.MirrorUpdateStepResponse;
import com.solrodor.proto.user.IdentifyRequest;
import com.solrodor.proto.user.IdentifyResponse;
import com.solrodor.proto.wifispeed.WifiSpeedInfoRequest;
import com.solrodor.proto.wifispeed.WifiSpeedInfoResponse;
import com.solrodor.proto.workout.EmojiReactionRequest;
import com.solrodor.proto.workout.HeartRateTickRequest;
import com.solrodor.proto.workout.MirrorPreferencesRequest;
import com.solrodor.proto.workout.MirrorPreferencesResponse;
import com.solrodor.proto.workout.PlayerState;
import com.solrodor.proto.workout.PlayerStateChange;
import com.solrodor.proto.workout.PostWorkoutRequest;
import com.solrodor.proto.workout.PostWorkoutResponse;
import com.solrodor.proto.workout.PreEncoreRequest;
import com.solrodor.proto.workout.PreWorkoutRequest;
import com.solrodor.proto.workout.PreWorkoutResponse;
import com.solrodor.proto.workout.SeekByRequest;
import com.solrodor.proto.workout.SeekByResponse;
import com.solrodor.proto.workout.SelfieRequest;
import com.solrodor.proto.workout.StartEncoreRequest;
import com.solrodor.proto.workout.StartEncoreResponse;
import com.solrodor.proto.workout.StartWorkoutRequest;
import com.solrodor.proto.workout.StartWorkoutResponse;
import com.solrodor.proto.workout.StateChangeRequest;
import com.solrodor.proto.workout.StateChangeResponse;
import com.solrodor.proto.workout.Tick;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class MirrorStandIn {
    public static final String HOST = "127.0.0.1";
    public static final String SOCKET_PATH = "/socket";
    /** Password of the stand-in's secured Wi-Fi networks (see NETWORKS). */
    public static final String WIFI_PASSWORD = "password123";
    /** Serial number the stand-in reports; the app names the mirror "mirror-" + serial. */
    public static final String SERIAL = "00C0FFEE";
    /** Length of a workout or training the stand-in plays, in ms (Tick position and duration are ms). */
    public static final long SESSION_DURATION_MS = 30L * 60L * 1000L;
    private static final int CONTENT_MAX_MIN = 600;

    /** The Wi-Fi networks the stand-in "sees": ssid, bssid, security, strength (0-100), rssi. */
    private static final Object[][] NETWORKS = {
            {"Home-WiFi", "02:00:00:00:00:01", SecurityType.PSK, 90, -40},
            {"Cafe-Open", "02:00:00:00:00:02", SecurityType.INSECURE, 55, -65},
            {"Office-Secure", "02:00:00:00:00:03", SecurityType.PSK, 30, -80},
    };

    // ---- state (guarded by this) ----
    private final String serial;
    private String name;
    private boolean inOobe;
    private boolean oobeUpdateCompleted;
    private boolean ethernet = false;
    private boolean wifi = true;
    private String ssid = "Home-WiFi";
    private String band = "5GHz";
    private String osVersion = "1.0.0";
    private final String protoVersion = "0.0.6";
    private final int wsKeepaliveTimeoutMs = 30000;
    private final String pin;
    private final Set<String> pairedDeviceIds = new HashSet<>();
    private String clientId = "";
    private String deviceId = "";
    private String timezone = "";
    private String country = "";
    private int brightness = 80;
    private int sleepTimeoutSeconds = 900;
    private MirrorScreen screen = MirrorScreen.DASHBOARD;
    private MirrorPreferencesRequest preferences;
    private boolean updateAvailable = true;
    private String workoutId = "";
    private String workoutData = "";
    private int workoutRequestId = 0;
    private String trainingId = "";
    private String trainingData = "";
    private TrainingState trainingState = TrainingState.TRAINING_STATE_UNKNOWN;
    private PlayerState playerState = PlayerState.PLAYER_STATE_UNKNOWN;
    private long positionMs;
    private long sessionLengthMs;
    private long tickIntervalMs = 1000;
    private long tickStepMs;
    private ScheduledFuture<?> ticker;
    private WebSocket sessionConnection;
    private int lastHeartRate;
    private int reactionCount;
    private int selfieCount;
    private boolean cameraActive;
    /** The camera's preview on the mirror's screen, shown before the user agrees to recording. */
    private boolean cameraPreview;
    /** Once set, while System.nanoTime() is before this, the mirror is rebooting: no HTTP answer, no WebSocket. */
    private long rebootingUntil;
    /** The first-time setup step the phone last asked for. */
    private OOBEStep oobeStep;
    private final Map<String, String[]> modals = new LinkedHashMap<>();
    private final Map<String, AudioDevice> pairedAudio = new LinkedHashMap<>();
    private final Map<String, AudioDevice> otherAudio = new LinkedHashMap<>();
    private final Map<String, Long> contentMinutes = new LinkedHashMap<>();
    private int factoryResets;
    /** Device id of the phone on each open connection once it identified. */
    private final Map<WebSocket, String> connectionDevice = new HashMap<>();

    private final Socket socket;
    private final HttpServer http;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private MirrorStandIn(int wsPort, int httpPort, boolean inOobe) throws IOException {
        SecureRandom random = new SecureRandom();
        this.serial = SERIAL;
        this.name = "Stand-in Mirror";
        this.inOobe = inOobe;
        this.oobeUpdateCompleted = !inOobe;
        if (inOobe) {
            // A new mirror has joined no Wi-Fi network yet.
            wifi = false;
            ssid = "";
        }
        this.pin = String.format("%04d", random.nextInt(10000));
        resetAudio();
        socket = new Socket(new InetSocketAddress(HOST, wsPort));
        http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
        http.createContext("/", exchange -> {
            byte[] body;
            int code;
            if (isRebooting()) {
                body = "{\"error\":\"rebooting\"}".getBytes(StandardCharsets.UTF_8);
                code = 503;
            } else if ("GET".equals(exchange.getRequestMethod()) && "/".equals(exchange.getRequestURI().getPath())) {
                body = stateJson().getBytes(StandardCharsets.UTF_8);
                code = 200;
                exchange.getResponseHeaders().add("Content-Type", "application/json");
            } else {
                body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
                code = 404;
            }
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Starts a set-up mirror (not in OOBE); port 0 picks a free port. Prints the pairing PIN. */
    public static MirrorStandIn start(int wsPort, int httpPort) throws IOException {
        return start(wsPort, httpPort, false);
    }

    /** Starts the stand-in, as a mirror in its first-time setup (OOBE) when inOobe is true. */
    public static MirrorStandIn start(int wsPort, int httpPort, boolean inOobe) throws IOException {
        MirrorStandIn mirror = new MirrorStandIn(wsPort, httpPort, inOobe);
        mirror.socket.setReuseAddr(true);
        mirror.socket.start();
        try {
            if (!mirror.socket.started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("WebSocket server did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (mirror.socket.startError != null) {
            throw new IOException("WebSocket server failed", mirror.socket.startError);
        }
        mirror.http.start();
        System.out.println("Mirror stand-in " + mirror.serial + ": ws://" + HOST + ":" + mirror.getWsPort()
                + SOCKET_PATH + ", http://" + HOST + ":" + mirror.getHttpPort() + "/ ; pairing PIN: " + mirror.pin);
        return mirror;
    }

    public void stop() {
        synchronized (this) {
            stopTicker();
        }
        scheduler.shutdownNow();
        http.stop(0);
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- accessors ----
    public String getPin() { return pin; }
    public int getWsPort() { return socket.getPort(); }
    public int getHttpPort() { return http.getAddress().getPort(); }
    public String getWsUrl() { return "ws://" + HOST + ":" + getWsPort() + SOCKET_PATH; }
    public String getHttpUrl() { return "http://" + HOST + ":" + getHttpPort() + "/"; }
    public synchronized String getSerial() { return serial; }
    /** The mDNS-style service name the app derives from the serial. */
    public synchronized String getServiceName() { return "mirror-" + serial; }
    public synchronized String getName() { return name; }
    public synchronized String getSsid() { return ssid; }
    public synchronized boolean isInOobe() { return inOobe; }
    public synchronized boolean isInUse() { return !deviceId.isEmpty(); }
    public synchronized String getDeviceId() { return deviceId; }
    public synchronized String getClientId() { return clientId; }
    public synchronized Set<String> getPairedDeviceIds() { return new HashSet<>(pairedDeviceIds); }
    public synchronized String getTimezone() { return timezone; }
    public synchronized int getBrightness() { return brightness; }
    public synchronized int getSleepTimeoutSeconds() { return sleepTimeoutSeconds; }
    public synchronized MirrorScreen getScreen() { return screen; }
    public synchronized MirrorPreferencesRequest getPreferences() { return preferences; }
    public synchronized String getWorkoutId() { return workoutId; }
    public synchronized PlayerState getPlayerState() { return playerState; }
    public synchronized long getPositionMs() { return positionMs; }
    public synchronized String getTrainingId() { return trainingId; }
    public synchronized TrainingState getTrainingState() { return trainingState; }
    public synchronized int getLastHeartRate() { return lastHeartRate; }
    public synchronized int getReactionCount() { return reactionCount; }
    public synchronized int getSelfieCount() { return selfieCount; }
    public synchronized boolean isCameraActive() { return cameraActive; }
    public synchronized boolean isCameraPreviewing() { return cameraPreview; }
    public synchronized Map<String, String[]> getModals() { return new LinkedHashMap<>(modals); }
    public synchronized List<AudioDevice> getPairedAudioDevices() { return new ArrayList<>(pairedAudio.values()); }
    public synchronized Map<String, Long> getPreloadedContent() { return new LinkedHashMap<>(contentMinutes); }
    public synchronized String getOsVersion() { return osVersion; }
    public synchronized boolean isUpdateAvailable() { return updateAvailable; }
    public synchronized int getFactoryResets() { return factoryResets; }
    /** Ticks are sent this often while a session plays (each advances the position by as much). */
    public synchronized void setTickIntervalMs(long tickIntervalMs) { this.tickIntervalMs = tickIntervalMs; }
    /** Session time each tick advances (0: as much as the tick interval), so a test can play a session fast. */
    public synchronized void setTickStepMs(long tickStepMs) { this.tickStepMs = tickStepMs; }
    /** Whether a software update is waiting for the mirror (true at start). */
    public synchronized void setUpdateAvailable(boolean updateAvailable) { this.updateAvailable = updateAvailable; }

    /** GET / body: the mirror's state as the app's oobe.models.MirrorState reads it. */
    public synchronized String stateJson() {
        JsonObject o = new JsonObject();
        o.addProperty("band", band);
        o.addProperty("client_id", clientId);
        o.addProperty("device_id", deviceId);
        o.addProperty("ethernet", ethernet);
        o.addProperty("is_in_oobe", inOobe);
        o.addProperty("is_in_use", isInUse());
        o.addProperty("name", name);
        o.addProperty("oobe_update_completed", oobeUpdateCompleted);
        o.addProperty("os_version", osVersion);
        o.addProperty("proto_version", protoVersion);
        o.addProperty("serial", serial);
        o.addProperty("ssid", ssid);
        o.addProperty("wifi", wifi);
        o.addProperty("ws_keepalive_timeout_ms", wsKeepaliveTimeoutMs);
        return new GsonBuilder().create().toJson(o);
    }

    private State state() {
        return new State.Builder()
                .serial(serial).name(name).is_in_oobe(inOobe).is_in_use(isInUse()).ethernet(ethernet).wifi(wifi)
                .ssid(ssid).band(band).proto_version(protoVersion).is_oobe_update_complete(oobeUpdateCompleted)
                .os_version(osVersion).client_id(clientId).device_id(deviceId).build();
    }

    // ---- framing ----
    static byte[] pack(Message<?, ?> message) {
        return new Envelope.Builder()
                .type(message.getClass().getName())
                .message(ByteString.of(message.encode()))
                .build().encode();
    }

    static Message<?, ?> unpack(byte[] frame) throws IOException {
        Envelope envelope = Envelope.ADAPTER.decode(frame);
        if (envelope.type == null || envelope.message == null) return null;
        try {
            ProtoAdapter<?> adapter = (ProtoAdapter<?>) Class.forName(envelope.type).getField("ADAPTER").get(null);
            return (Message<?, ?>) adapter.decode(envelope.message.toByteArray());
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    private static void send(WebSocket conn, Message<?, ?> message) {
        if (conn != null && conn.isOpen()) conn.send(pack(message));
    }

    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception startError;

        Socket(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            if (!SOCKET_PATH.equals(path)) conn.close(1008, "unknown path " + path);
            else if (isRebooting()) conn.close(1001, "rebooting");
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            connectionClosed(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            // text frames carry nothing in this protocol
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer bytes) {
            byte[] frame = new byte[bytes.remaining()];
            bytes.get(frame);
            Message<?, ?> request;
            try {
                request = unpack(frame);
            } catch (IOException e) {
                request = null;
            }
            if (request == null) {
                send(conn, error(GenericError.INVALID_REQUEST, "Undecodable frame"));
            } else {
                handle(conn, request);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null && started.getCount() > 0) {
                startError = ex;
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    private static GenericErrorMessage error(GenericError error, String message) {
        return new GenericErrorMessage.Builder().error(error).message(message).build();
    }

    private synchronized void connectionClosed(WebSocket conn) {
        String device = connectionDevice.remove(conn);
        pendingClientIds.remove(conn);
        if (conn == sessionConnection) sessionConnection = null;
        if (device != null && device.equals(deviceId) && !connectionDevice.containsValue(device)) {
            // the owning phone left: the mirror is free again
            deviceId = "";
            clientId = "";
        }
    }

    private boolean isPaired(WebSocket conn) {
        String device = connectionDevice.get(conn);
        return device != null && pairedDeviceIds.contains(device);
    }

    // ---- requests ----
    synchronized void handle(WebSocket conn, Message<?, ?> request) {
        if (request instanceof Ping) {
            send(conn, new Pong.Builder().payload(orEmpty(((Ping) request).payload)).build());
        } else if (request instanceof IdentifyRequest) {
            identify(conn, (IdentifyRequest) request);
        } else if (request instanceof PairRequest) {
            pair(conn, (PairRequest) request);
        } else if (request instanceof SetTimezoneRequest) {
            SetTimezoneRequest r = (SetTimezoneRequest) request;
            timezone = orEmpty(r.id);
            country = orEmpty(r.country);
        } else if (!isPaired(conn)) {
            send(conn, error(GenericError.INVALID_REQUEST, "Pairing required"));
        } else if (request instanceof TakeoverRequest) {
            takeover(conn);
        } else {
            handlePaired(conn, request);
        }
    }

    private void identify(WebSocket conn, IdentifyRequest r) {
        String device = orEmpty(r.device_id);
        connectionDevice.put(conn, device);
        boolean pairingRequired = !pairedDeviceIds.contains(device);
        if (!pairingRequired && deviceId.isEmpty()) claim(device, orEmpty(r.id));
        else if (!pairingRequired && deviceId.equals(device)) clientId = orEmpty(r.id);
        pendingClientIds.put(conn, orEmpty(r.id));
        send(conn, new IdentifyResponse.Builder().pairingRequired(pairingRequired).onWifi(wifi).build());
        send(conn, state());
        // Its phone back (after a dropped connection or a restart of the app): the mirror tells it the session it
        // plays, and the session's ticks follow the new connection; or the workout it previews, not yet started.
        if (!pairingRequired && device.equals(deviceId) && ticker != null) {
            sessionConnection = conn;
            if (trainingState == TrainingState.STARTED) {
                send(conn, new TrainingMirrorUIState.Builder().trainingId(trainingId).trainingResponse(trainingData).build());
            } else {
                sendSessionStarted(conn);
            }
        } else if (!pairingRequired && device.equals(deviceId) && !workoutId.isEmpty() && sessionLengthMs == 0) {
            send(conn, preWorkoutUiState());
        }
    }

    private final Map<WebSocket, String> pendingClientIds = new HashMap<>();

    private void claim(String device, String client) {
        deviceId = device;
        clientId = client;
    }

    private void pair(WebSocket conn, PairRequest r) {
        String device = connectionDevice.get(conn);
        boolean success = device != null && pin.equals(r.code);
        if (success) {
            pairedDeviceIds.add(device);
            if (deviceId.isEmpty() || deviceId.equals(device)) claim(device, orEmpty(pendingClientIds.get(conn)));
        }
        send(conn, new PairResponse.Builder().success(success).build());
        if (success) send(conn, state());
    }

    private void takeover(WebSocket conn) {
        String device = connectionDevice.get(conn);
        if (device.equals(deviceId)) {
            send(conn, error(GenericError.INVALID_REQUEST, "Already connected"));
            return;
        }
        for (Map.Entry<WebSocket, String> e : new ArrayList<>(connectionDevice.entrySet())) {
            if (e.getValue().equals(deviceId)) e.getKey().close(1000, "taken over");
        }
        claim(device, orEmpty(pendingClientIds.get(conn)));
        send(conn, state());
    }

    private void handlePaired(WebSocket conn, Message<?, ?> request) {
        if (request instanceof SupportedFeaturesRequest) {
            send(conn, new SupportedFeaturesResponse.Builder()
                    .musicTypes(new ArrayList<>(Arrays.asList(MusicType.FEED_FM, MusicType.APPLE_MUSIC)))
                    .plc_workout_only(true).camera_on_local_rec(true).camera_on_stream_rec(false)
                    .camera_on_streaming(false).face_off(true).sleep_mode_controls(true).backend_emojis(true)
                    .build());
        } else if (request instanceof MirrorScreenRequest) {
            MirrorScreen requested = ((MirrorScreenRequest) request).screen;
            if (requested != null && requested != MirrorScreen.MIRROR_SCREEN_UNKNOWN) screen = requested;
            send(conn, new MirrorScreenResponse.Builder().screen(screen).build());
        } else if (request instanceof MirrorPreferencesRequest) {
            preferences = (MirrorPreferencesRequest) request;
            send(conn, new MirrorPreferencesResponse.Builder().success(true).build());
        } else if (request instanceof PreWorkoutRequest) {
            PreWorkoutRequest r = (PreWorkoutRequest) request;
            prepareWorkout(r.uuid, r.workout_data, r.id);
            send(conn, new PreWorkoutResponse.Builder().success(true).build());
            send(conn, preWorkoutUiState());
        } else if (request instanceof PreEncoreRequest) {
            prepareWorkout(((PreEncoreRequest) request).uuid, null, null);
            send(conn, preWorkoutUiState());
        } else if (request instanceof PreLiveStreamRequest) {
            PreLiveStreamRequest r = (PreLiveStreamRequest) request;
            prepareWorkout(r.uuid, r.workout_data, r.workoutId);
            send(conn, new PreLiveStreamResponse.Builder().success(true).build());
        } else if (request instanceof StartWorkoutRequest) {
            StartWorkoutRequest r = (StartWorkoutRequest) request;
            boolean success = r.uuid != null && !r.uuid.isEmpty();
            if (success) {
                startSession(conn, r.uuid, playedWorkout(r.workout_data), Boolean.TRUE.equals(r.resume));
            }
            send(conn, new StartWorkoutResponse.Builder().success(success).build());
            if (success) sendSessionStarted(conn);
        } else if (request instanceof StartEncoreRequest) {
            StartEncoreRequest r = (StartEncoreRequest) request;
            boolean success = r.uuid != null && !r.uuid.isEmpty();
            if (success) startSession(conn, r.uuid, null, false);
            send(conn, new StartEncoreResponse.Builder().success(success).build());
            if (success) sendSessionStarted(conn);
        } else if (request instanceof JoinLiveStreamRequest) {
            JoinLiveStreamRequest r = (JoinLiveStreamRequest) request;
            boolean success = r.uuid != null && !r.uuid.isEmpty();
            if (success) startSession(conn, r.uuid, null, false);
            send(conn, new JoinLiveStreamResponse.Builder().success(success).build());
            if (success) sendSessionStarted(conn);
        } else if (request instanceof StateChangeRequest) {
            PlayerState requested = ((StateChangeRequest) request).state;
            boolean success = !workoutId.isEmpty()
                    && (requested == PlayerState.PLAYING || requested == PlayerState.PAUSED);
            if (success) playerState = requested;
            send(conn, new StateChangeResponse.Builder().success(success).build());
            send(conn, new PlayerStateChange.Builder().state(playerState).build());
        } else if (request instanceof SeekByRequest) {
            SeekByRequest r = (SeekByRequest) request;
            boolean success = !workoutId.isEmpty() && r.amount != null;
            if (success) {
                long delta = Boolean.FALSE.equals(r.forward) ? -r.amount : r.amount;
                positionMs = Math.max(0, Math.min(SESSION_DURATION_MS, positionMs + delta));
            }
            send(conn, new SeekByResponse.Builder().success(success).build());
            if (success) send(conn, tick());
            send(conn, new PlayerStateChange.Builder().state(playerState).build());
        } else if (request instanceof PostWorkoutRequest) {
            PostWorkoutRequest r = (PostWorkoutRequest) request;
            boolean success = !workoutId.isEmpty() && (r.uuid == null || r.uuid.equals(workoutId));
            send(conn, new PostWorkoutResponse.Builder().success(success).build());
            if (success) {
                send(conn, postWorkoutUiState());
                endSession();
            }
        } else if (request instanceof CurrentSongRequest) {
            send(conn, currentSong());
        } else if (request instanceof PreTrainingRequest) {
            PreTrainingRequest r = (PreTrainingRequest) request;
            trainingId = orEmpty(r.trainingId);
            trainingData = orEmpty(r.training_data);
            send(conn, new PreTrainingResponse.Builder().success(!trainingId.isEmpty()).build());
            send(conn, new PreTrainingMirrorUIState.Builder().trainingId(trainingId).trainingResponse(trainingData).build());
        } else if (request instanceof StartTrainingRequest) {
            StartTrainingRequest r = (StartTrainingRequest) request;
            trainingId = orEmpty(r.trainingId);
            if (r.training_data != null) trainingData = r.training_data;
            trainingState = TrainingState.STARTED;
            startSession(conn, trainingId, null, false);
            send(conn, new TrainingStateResponse.Builder().trainingState(trainingState).build());
            send(conn, new TrainingMirrorUIState.Builder().trainingId(trainingId).trainingResponse(trainingData).build());
        } else if (request instanceof EndTrainingRequest) {
            trainingState = TrainingState.ENDED;
            send(conn, new TrainingStateResponse.Builder().trainingState(trainingState).build());
            send(conn, new PostTrainingMirrorUIState.Builder().trainingId(trainingId).trainingResponse(trainingData).build());
            endSession();
        } else if (request instanceof TrainingStateRequest) {
            send(conn, new TrainingStateResponse.Builder().trainingState(trainingState).build());
        } else if (request instanceof HeartRateTickRequest) {
            Integer bpm = ((HeartRateTickRequest) request).heart_rate;
            lastHeartRate = bpm != null ? bpm : 0;
        } else if (request instanceof LiveStreamReactionRequest) {
            reactionCount++;
            send(conn, new LiveStreamReactionResponse.Builder().success(true).build());
        } else if (request instanceof EmojiReactionRequest) {
            reactionCount++;
        } else if (request instanceof SelfieRequest) {
            selfieCount++;
        } else if (request instanceof CheckForUpdatesRequest) {
            checkForUpdates(conn);
            // At the update step of its first-time setup the mirror installs a found update by itself
            // (the app sends no install request there): the install starts with a check of its own, whose answer
            // tells the app that the update is under way, and reports each step a moment later (the app handles a
            // burst of steps before an answer sent among them), then reboots.
            if (oobeStep == OOBEStep.UPDATE && updateAvailable) {
                scheduler.schedule(() -> checkForUpdates(conn), 500, TimeUnit.MILLISECONDS);
                scheduler.schedule(() -> installAndReboot(conn), 1000, TimeUnit.MILLISECONDS);
            }
        } else if (request instanceof InstallUpdateRequest) {
            installUpdate(conn);
        } else if (request instanceof OOBEStepRequest) {
            OOBEStep step = ((OOBEStepRequest) request).step;
            if (step == null) step = OOBEStep.OOBESTEP_UNKNOWN;
            oobeStep = step;
            send(conn, new OOBEStepResponse.Builder().step(step).build());
            send(conn, new OOBEMirrorUIState.Builder().step(step).status(OOBEStepStatus.IN_PROGRESS).build());
        } else if (request instanceof SurveyStepRequest) {
            SurveyStepRequest r = (SurveyStepRequest) request;
            if (r.step == SurveyReviewStep.DONE) {
                inOobe = false;
                oobeUpdateCompleted = true;
            }
            send(conn, new SurveyStepResponse.Builder().success(true).build());
            if (r.step == SurveyReviewStep.DONE) {
                send(conn, new OOBEMirrorUIState.Builder().step(OOBEStep.SURVEY).status(OOBEStepStatus.DONE).build());
            }
        } else if (request instanceof ScanRequest) {
            send(conn, new ScanResponse.Builder().success(true).build());
            List<ScanResult> results = new ArrayList<>();
            for (Object[] n : NETWORKS) {
                results.add(new ScanResult.Builder().ssid((String) n[0]).bssid((String) n[1])
                        .securityType((SecurityType) n[2]).strength((Integer) n[3]).rssi((Integer) n[4]).build());
            }
            send(conn, new ScanResults.Builder().results(results).build());
        } else if (request instanceof ConnectNetworkRequest) {
            ConnectNetworkRequest r = (ConnectNetworkRequest) request;
            Object[] network = network(r.ssid);
            boolean success = network != null
                    && (network[2] == SecurityType.INSECURE || WIFI_PASSWORD.equals(r.psk));
            if (success) {
                ssid = (String) network[0];
                wifi = true;
            }
            send(conn, new ConnectNetworkResponse.Builder().success(success).build());
            if (success) send(conn, state());
        } else if (request instanceof CheckConnectivityRequest) {
            send(conn, new CheckConnectivityResponse.Builder().success(wifi || ethernet).build());
        } else if (request instanceof ForgetAllNetworksRequest) {
            wifi = false;
            ssid = "";
            send(conn, new ForgetAllNetworksResponse.Builder().build());
            send(conn, state());
        } else if (request instanceof GetActiveNetworkRequest) {
            NetworkType type = ethernet ? NetworkType.ETHERNET : wifi ? NetworkType.WIFI : NetworkType.NONE;
            send(conn, new GetActiveNetworkResponse.Builder().type(type).build());
        } else if (request instanceof WifiSpeedInfoRequest) {
            Object[] network = network(ssid);
            int rssi = wifi && network != null ? (Integer) network[4] : 0;
            send(conn, new WifiSpeedInfoResponse.Builder()
                    .downloadSpeedMbps(wifi ? 120.0 : 0.0).wifiFrequency(wifi ? 5180 : 0)
                    .linkSpeed(wifi ? 433 : 0).rssi(rssi).build());
        } else if (request instanceof GetBrightnessRequest) {
            send(conn, new BrightnessResponse.Builder().value(brightness).build());
        } else if (request instanceof SetBrightnessRequest) {
            Integer value = ((SetBrightnessRequest) request).value;
            if (value != null) brightness = Math.max(0, Math.min(100, value));
            send(conn, new BrightnessResponse.Builder().value(brightness).build());
        } else if (request instanceof SetMirrorNameRequest) {
            String requested = ((SetMirrorNameRequest) request).name;
            if (requested != null && !requested.trim().isEmpty()) name = requested.trim();
            send(conn, new SetMirrorNameResponse.Builder().name(name).build());
            // A renamed mirror tells its client its new state, as after any other change of it.
            send(conn, state());
        } else if (request instanceof GetSleepTimeRequest) {
            send(conn, new SleepTimeResponse.Builder().timeout_seconds(sleepTimeoutSeconds).build());
        } else if (request instanceof SetSleepTimeRequest) {
            Integer seconds = ((SetSleepTimeRequest) request).timeout_seconds;
            if (seconds != null && seconds >= 0) sleepTimeoutSeconds = seconds;
            send(conn, new SleepTimeResponse.Builder().timeout_seconds(sleepTimeoutSeconds).build());
        } else if (request instanceof AudioDevicesRequest) {
            send(conn, audioDevices());
        } else if (request instanceof ScanAudioDevicesRequest) {
            send(conn, new ScanAudioDevicesResponse.Builder().success(true).build());
            send(conn, audioDevices());
        } else if (request instanceof ConnectAudioDeviceRequest) {
            connectAudio(((ConnectAudioDeviceRequest) request).device);
            send(conn, audioDevices());
        } else if (request instanceof DisconnectAudioDeviceRequest) {
            AudioDevice d = ((DisconnectAudioDeviceRequest) request).device;
            if (d != null && pairedAudio.containsKey(d.macAddress)) {
                pairedAudio.put(d.macAddress, withState(pairedAudio.get(d.macAddress), AudioDeviceState.DISCONNECTED));
            }
            send(conn, audioDevices());
        } else if (request instanceof ForgetAudioDeviceRequest) {
            AudioDevice d = ((ForgetAudioDeviceRequest) request).device;
            AudioDevice forgotten = d != null ? pairedAudio.remove(d.macAddress) : null;
            if (forgotten != null) otherAudio.put(forgotten.macAddress, withState(forgotten, AudioDeviceState.DISCONNECTED));
            send(conn, audioDevices());
        } else if (request instanceof ContentGetSpaceRequest) {
            send(conn, contentSpace());
        } else if (request instanceof ContentManifestRequest) {
            List<ContentStatusDetail> details = new ArrayList<>();
            for (String id : contentMinutes.keySet()) details.add(contentDetail(id, ContentStatus.DOWNLOADED));
            send(conn, new ContentManifestResponse.Builder().details(details).build());
        } else if (request instanceof ContentStatusRequest) {
            String id = orEmpty(((ContentStatusRequest) request).workout_template_id);
            send(conn, contentDetail(id, contentMinutes.containsKey(id) ? ContentStatus.DOWNLOADED : ContentStatus.NOT_DOWNLOADED));
        } else if (request instanceof UpdateManifestRequest) {
            for (ContentChange change : ((UpdateManifestRequest) request).changes) {
                send(conn, applyContentChange(change));
            }
            send(conn, contentSpace());
        } else if (request instanceof CameraOnPreferenceRequest) {
            // Either answer to the preview (record or not) ends it.
            cameraActive = Boolean.TRUE.equals(((CameraOnPreferenceRequest) request).active);
            cameraPreview = false;
            send(conn, cameraStatus());
        } else if (request instanceof CameraOnPreviewRequest) {
            cameraPreview = true;
            send(conn, new CameraOnPreviewResponse.Builder().status(CameraOnStatus.ACTIVE)
                    .error(CameraOnError.UNDEFINED_ERROR).errorDescription("").build());
        } else if (request instanceof CameraOnStatusRequest) {
            send(conn, cameraStatus());
        } else if (request instanceof ModalShowRequest) {
            ModalShowRequest r = (ModalShowRequest) request;
            boolean success = r.id != null && !r.id.isEmpty();
            if (success) modals.put(r.id, new String[]{orEmpty(r.title), orEmpty(r.body)});
            send(conn, new ModalShowResponse.Builder().id(orEmpty(r.id)).success(success).build());
        } else if (request instanceof ModalDismissRequest) {
            String id = orEmpty(((ModalDismissRequest) request).id);
            boolean success = modals.remove(id) != null;
            send(conn, new ModalDismissResponse.Builder().id(id).success(success).build());
        } else if (request instanceof FactoryResetRequest) {
            send(conn, new FactoryResetResponse.Builder().build());
            factoryReset();
        } else {
            send(conn, error(GenericError.INVALID_REQUEST, "Unsupported request " + request.getClass().getName()));
        }
    }

    // ---- workout / training sessions ----
    private void prepareWorkout(String uuid, String data, Integer id) {
        stopTicker();
        workoutId = orEmpty(uuid);
        workoutData = data != null && !data.isEmpty() ? data : "{}";
        workoutRequestId = id != null ? id : 0;
        playerState = PlayerState.PAUSED;
        positionMs = 0;
        sessionLengthMs = 0;
    }

    private PreWorkoutMirrorUIState preWorkoutUiState() {
        return new PreWorkoutMirrorUIState.Builder().workoutId(workoutId).workoutResponse(workoutData)
                .id(workoutRequestId).build();
    }

    private PostWorkoutMirrorUIState postWorkoutUiState() {
        return new PostWorkoutMirrorUIState.Builder().workoutId(workoutId).workoutResponse(workoutData)
                .id(workoutRequestId).build();
    }

    private void startSession(WebSocket conn, String uuid, String data, boolean resume) {
        boolean sameWorkout = uuid.equals(workoutId);
        if (!sameWorkout) prepareWorkout(uuid, data, null);
        else if (data != null && !data.isEmpty()) workoutData = data;
        if (!(resume && sameWorkout)) {
            positionMs = 0;
            sessionLengthMs = 0;
        }
        playerState = PlayerState.PLAYING;
        sessionConnection = conn;
        stopTicker();
        final long interval = tickIntervalMs;
        final long step = tickStepMs > 0 ? tickStepMs : interval;
        ticker = scheduler.scheduleAtFixedRate(() -> onTick(step), interval, interval, TimeUnit.MILLISECONDS);
    }

    /** The workout a start request carries, which the app wraps as a backend answer ({"data": workout, ...}). */
    private static String playedWorkout(String data) {
        try {
            JsonObject o = JsonParser.parseString(data).getAsJsonObject();
            return o.has("data") && o.get("data").isJsonObject() ? o.get("data").toString() : data;
        } catch (RuntimeException e) {
            return data;
        }
    }

    private void sendSessionStarted(WebSocket conn) {
        send(conn, new WorkoutMirrorUIState.Builder().workoutId(workoutId).workoutResponse(workoutData)
                .currentSong(currentSong()).playerState(playerState).id(workoutRequestId).build());
        send(conn, new PlayerStateChange.Builder().state(playerState).build());
    }

    private synchronized void onTick(long interval) {
        if (playerState != PlayerState.PLAYING) return;
        positionMs = Math.min(SESSION_DURATION_MS, positionMs + interval);
        sessionLengthMs += interval;
        send(sessionConnection, tick());
        if (positionMs >= SESSION_DURATION_MS) {
            playerState = PlayerState.PAUSED;
            send(sessionConnection, new PlayerStateChange.Builder().state(playerState).build());
            if (!trainingId.isEmpty() && trainingState == TrainingState.STARTED) {
                trainingState = TrainingState.ENDED;
                send(sessionConnection, new TrainingStateResponse.Builder().trainingState(trainingState).build());
            } else {
                // A workout played to its end is reported as after a drop: the post-workout response.
                send(sessionConnection, new PostWorkoutResponse.Builder().success(true).build());
                send(sessionConnection, postWorkoutUiState());
            }
            stopTicker();
        }
    }

    private Tick tick() {
        return new Tick.Builder().position((int) positionMs).duration(SESSION_DURATION_MS)
                .sessionLength(sessionLengthMs).build();
    }

    private CurrentSong currentSong() {
        int track = (int) (positionMs / (4L * 60L * 1000L)) + 1;
        return new CurrentSong.Builder().artist("Stand-in Artist").album("Stand-in Mix")
                .title("Track " + track).build();
    }

    private void endSession() {
        stopTicker();
        playerState = PlayerState.PLAYER_STATE_UNKNOWN;
        workoutId = "";
        workoutData = "";
        workoutRequestId = 0;
        sessionConnection = null;
    }

    private void stopTicker() {
        if (ticker != null) {
            ticker.cancel(false);
            ticker = null;
        }
    }

    // ---- updates ----
    private synchronized void checkForUpdates(WebSocket conn) {
        send(conn, new MirrorUpdateStepResponse.Builder().step(MirrorUpdateStep.CHECKING).build());
        send(conn, new CheckForUpdatesResponse.Builder().isAvailable(updateAvailable).isPlatform(false)
                .isError(false).build());
        send(conn, new MirrorUpdateStepResponse.Builder()
                .step(updateAvailable ? MirrorUpdateStep.AVAILABLE : MirrorUpdateStep.NOT_AVAILABLE).build());
    }

    private synchronized boolean isRebooting() {
        return rebootingUntil != 0 && System.nanoTime() - rebootingUntil < 0;
    }

    private synchronized void installAndReboot(WebSocket conn) {
        if (!updateAvailable) return;
        for (MirrorUpdateStep step : new MirrorUpdateStep[]{MirrorUpdateStep.DOWNLOADING, MirrorUpdateStep.INSTALLING,
                MirrorUpdateStep.INSTALL_COMPLETE, MirrorUpdateStep.REBOOTING}) {
            send(conn, new MirrorUpdateStepResponse.Builder().step(step).build());
        }
        updateAvailable = false;
        osVersion = "1.0.1";
        oobeUpdateCompleted = true;
        // The reboot itself follows a second after the steps are reported, as on a device, not in the same instant:
        // the app drops the messages of a connection that has closed before it handled them.
        scheduler.schedule(this::reboot, 1, TimeUnit.SECONDS);
    }

    private synchronized void reboot() {
        rebootingUntil = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
        for (WebSocket c : new ArrayList<>(socket.getConnections())) c.close(1001, "rebooting");
    }

    private void installUpdate(WebSocket conn) {
        if (!updateAvailable) {
            send(conn, new InstallUpdateResponse.Builder().isError(true).build());
            send(conn, new MirrorUpdateStepResponse.Builder().step(MirrorUpdateStep.VERSION_ERROR).build());
            return;
        }
        send(conn, new InstallUpdateResponse.Builder().isError(false).build());
        send(conn, new MirrorUpdateStepResponse.Builder().step(MirrorUpdateStep.DOWNLOADING).build());
        send(conn, new MirrorUpdateStepResponse.Builder().step(MirrorUpdateStep.INSTALLING).build());
        updateAvailable = false;
        osVersion = "1.0.1";
        oobeUpdateCompleted = true;
        send(conn, new MirrorUpdateStepResponse.Builder().step(MirrorUpdateStep.INSTALL_COMPLETE).build());
        send(conn, state());
    }

    // ---- Wi-Fi ----
    private static Object[] network(String ssid) {
        for (Object[] n : NETWORKS) if (n[0].equals(ssid)) return n;
        return null;
    }

    // ---- audio ----
    private void resetAudio() {
        pairedAudio.clear();
        otherAudio.clear();
        AudioDevice speaker = new AudioDevice.Builder().macAddress("0A:00:00:00:00:01").name("Stand-in Speaker")
                .state(AudioDeviceState.DISCONNECTED).build();
        AudioDevice headphones = new AudioDevice.Builder().macAddress("0A:00:00:00:00:02").name("Stand-in Headphones")
                .state(AudioDeviceState.DISCONNECTED).build();
        pairedAudio.put(speaker.macAddress, speaker);
        otherAudio.put(headphones.macAddress, headphones);
    }

    private static AudioDevice withState(AudioDevice device, AudioDeviceState state) {
        return device.newBuilder().state(state).build();
    }

    private void connectAudio(AudioDevice requested) {
        if (requested == null || requested.macAddress == null) return;
        AudioDevice known = pairedAudio.containsKey(requested.macAddress)
                ? pairedAudio.get(requested.macAddress) : otherAudio.remove(requested.macAddress);
        if (known == null) return;
        for (Map.Entry<String, AudioDevice> e : pairedAudio.entrySet()) {
            e.setValue(withState(e.getValue(), AudioDeviceState.DISCONNECTED));
        }
        pairedAudio.put(known.macAddress, withState(known, AudioDeviceState.CONNECTED));
    }

    private AudioDevicesResponse audioDevices() {
        return new AudioDevicesResponse.Builder().pairedDevices(new ArrayList<>(pairedAudio.values()))
                .otherDevices(new ArrayList<>(otherAudio.values())).build();
    }

    // ---- preloaded content ----
    private long usedMinutes() {
        long used = 0;
        for (long m : contentMinutes.values()) used += m;
        return used;
    }

    private ContentSpaceResponse contentSpace() {
        return new ContentSpaceResponse.Builder().used_min(usedMinutes()).queued_min(0L)
                .max_min((long) CONTENT_MAX_MIN).build();
    }

    private static ContentStatusDetail contentDetail(String id, ContentStatus status) {
        return new ContentStatusDetail.Builder().workout_template_id(id).status(status).build();
    }

    private ContentStatusDetail applyContentChange(ContentChange change) {
        String id = orEmpty(change.workout_template_id);
        if (change.operation == ContentOperation.REMOVE) {
            return contentDetail(id, contentMinutes.remove(id) != null ? ContentStatus.REMOVED : ContentStatus.REMOVE_FAIL);
        }
        if (change.operation != ContentOperation.ADD || id.isEmpty()) return contentDetail(id, ContentStatus.DOWNLOAD_FAIL);
        if (contentMinutes.containsKey(id)) return contentDetail(id, ContentStatus.DOWNLOADED);
        long ms = change.class_duration_milliseconds != null ? change.class_duration_milliseconds : 0L;
        long minutes = Math.max(1, (ms + 59_999) / 60_000);
        if (usedMinutes() + minutes > CONTENT_MAX_MIN) return contentDetail(id, ContentStatus.NO_SPACE);
        contentMinutes.put(id, minutes);
        return contentDetail(id, ContentStatus.DOWNLOADED);
    }

    // ---- camera ----
    private CameraOnStatusResponse cameraStatus() {
        return new CameraOnStatusResponse.Builder()
                .status(cameraActive ? CameraOnStatus.ACTIVE : CameraOnStatus.INACTIVE)
                .error(CameraOnError.UNDEFINED_ERROR).errorDescription("").build();
    }

    // ---- factory reset ----
    private void factoryReset() {
        factoryResets++;
        endSession();
        trainingId = "";
        trainingData = "";
        trainingState = TrainingState.TRAINING_STATE_UNKNOWN;
        name = "Stand-in Mirror";
        inOobe = true;
        oobeStep = null;
        oobeUpdateCompleted = false;
        wifi = false;
        ssid = "";
        brightness = 80;
        sleepTimeoutSeconds = 900;
        screen = MirrorScreen.DASHBOARD;
        preferences = null;
        pairedDeviceIds.clear();
        deviceId = "";
        clientId = "";
        modals.clear();
        contentMinutes.clear();
        cameraActive = false;
        cameraPreview = false;
        resetAudio();
        for (WebSocket c : new ArrayList<>(connectionDevice.keySet())) c.close(1000, "factory reset");
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }

    /** Usage: MirrorStandIn [wsPort=7000] [httpPort=8080] [--oobe]; runs until killed. */
    public static void main(String[] args) throws Exception {
        List<String> rest = new ArrayList<>();
        boolean oobe = false;
        for (String a : args) {
            if ("--oobe".equals(a)) oobe = true;
            else rest.add(a);
        }
        int wsPort = rest.size() > 0 ? Integer.parseInt(rest.get(0)) : 7000;
        int httpPort = rest.size() > 1 ? Integer.parseInt(rest.get(1)) : 8080;
        MirrorStandIn mirror = start(wsPort, httpPort, oobe);
        Runtime.getRuntime().addShutdownHook(new Thread(mirror::stop));
        Thread.currentThread().join();
    }
}
