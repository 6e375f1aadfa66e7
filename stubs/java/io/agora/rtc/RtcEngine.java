// Stand-in for Agora RTC SDK's RtcEngine (a native engine and a video service that can't run here):
// the engines created in this process share channels kept in memory. Joining a channel answers the
// event handler as the engine would: connection state, onJoinChannelSuccess with the uid (a free one
// when 0 is asked for; a uid already in the channel is refused), and onUserJoined / onUserOffline for the other users of the channel who are
// seen (broadcasters, or everyone in the communication profile); a seen user who has video enabled
// and not muted is reported with onRemoteVideoStateChanged and onFirstRemoteVideoDecoded (size from
// its encoder configuration) to users who have video enabled. Tokens are taken unchecked; frames a
// video source hands over go nowhere, as nothing renders video here. Events are posted to the main
// looper.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int ERR_NOT_IN_CHANNEL = -113;

    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTING = 2;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGED_CONNECTING = 0;
    private static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    private static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;

    private static final int USER_OFFLINE_QUIT = 0;
    private static final int USER_OFFLINE_BECOME_AUDIENCE = 2;
    private static final int REMOTE_VIDEO_STATE_STOPPED = 0;
    private static final int REMOTE_VIDEO_STATE_DECODING = 2;
    private static final int REMOTE_VIDEO_STATE_REASON_INTERNAL = 0;
    private static final int REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED = 5;
    private static final int REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE = 7;

    private static final Object LOCK = new Object();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private final IRtcEngineEventHandler handler;
    private final Map<Integer, IVideoSink> remoteRenderers = new HashMap<>();
    private final IVideoFrameConsumer consumer = new IVideoFrameConsumer() {
        @Override
        public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp) {
        }

        @Override
        public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        }

        @Override
        public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
        }
    };
    private boolean destroyed;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private boolean localVideoMuted;
    private VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration(
            new VideoEncoderConfiguration.VideoDimensions(640, 360), VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
            0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
    private IVideoSource videoSource;
    private boolean videoSourceStarted;
    private String token;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The real SDK supports only one RtcEngine per app. This stub makes a new engine on every call
     * and keeps all of them, so several engines in one process can join the same in-memory channel
     * as separate users.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and app id are required");
        }
        synchronized (LOCK) {
            RtcEngine engine = new RtcEngine(handler);
            ENGINES.add(engine);
            return engine;
        }
    }

    /** Destroys every engine created in this process; each leaves its channel first. */
    public static void destroy() {
        // The real static destroy releases the app's single engine. Here every engine leaves its
        // channel, so the others get onUserOffline. Each engine also drops its video source and
        // from then on refuses joinChannel with ERR_NOT_INITIALIZED.
        synchronized (LOCK) {
            for (RtcEngine engine : new ArrayList<>(ENGINES)) {
                engine.leaveChannel();
                engine.setVideoSource(null);
                engine.destroyed = true;
            }
            ENGINES.clear();
        }
    }

    public int setChannelProfile(int profile) {
        if (profile != Constants.CHANNEL_PROFILE_COMMUNICATION && profile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (channel != null) {
                return ERR_REFUSED;
            }
            channelProfile = profile;
            return 0;
        }
    }

    public int setClientRole(int role) {
        if (role != IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER && role != IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            boolean wasSeen = isSeen();
            boolean wasPublishing = isPublishingVideo();
            clientRole = role;
            announceChange(wasSeen, wasPublishing);
            return 0;
        }
    }

    public int enableVideo() {
        synchronized (LOCK) {
            boolean wasSeen = isSeen();
            boolean wasPublishing = isPublishingVideo();
            videoEnabled = true;
            announceChange(wasSeen, wasPublishing);
            if (channel != null) {
                for (RtcEngine other : others()) {
                    if (other.isPublishingVideo()) {
                        reportVideoStarted(this, other);
                    }
                }
            }
            return 0;
        }
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (configuration == null || configuration.dimensions == null) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            encoderConfiguration = configuration;
            return 0;
        }
    }

    public int muteLocalVideoStream(boolean muted) {
        synchronized (LOCK) {
            boolean wasSeen = isSeen();
            boolean wasPublishing = isPublishingVideo();
            localVideoMuted = muted;
            announceChange(wasSeen, wasPublishing);
            return 0;
        }
    }

    public boolean setVideoSource(IVideoSource source) {
        synchronized (LOCK) {
            if (videoSource != null) {
                if (videoSourceStarted) {
                    videoSource.onStop();
                    videoSourceStarted = false;
                }
                videoSource.onDispose();
            }
            videoSource = source;
            if (source == null) {
                return true;
            }
            boolean initialized = source.onInitialize(consumer);
            updateVideoSource();
            return initialized;
        }
    }

    public int setRemoteVideoRenderer(int uid, IVideoSink renderer) {
        // Renderers are only stored here and are cleared on leaving, and no method of a renderer
        // is ever called. The real engine initialises and starts the sink and hands it the decoded
        // frames of that uid.
        synchronized (LOCK) {
            if (renderer == null) {
                remoteRenderers.remove(uid);
            } else {
                remoteRenderers.put(uid, renderer);
            }
            return 0;
        }
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (channel != null || (optionalUid != 0 && uidTaken(channelName, optionalUid))) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            this.token = token;
            post(() -> handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGED_CONNECTING));
            enter(channelName, optionalUid);
            post(() -> handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS));
            return 0;
        }
    }

    /** For an audience member: leaves the channel and joins another one, keeping the uid. */
    public int switchChannel(String token, String channelName) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            if (channel == null) {
                return ERR_NOT_IN_CHANNEL;
            }
            if (channelProfile == Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
                    && clientRole != IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE) {
                return ERR_REFUSED;
            }
            if (!channelName.equals(channel) && uidTaken(channelName, uid)) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            this.token = token;
            int keptUid = uid;
            exit();
            enter(channelName, keptUid);
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            if (channel == null) {
                return 0;
            }
            exit();
            post(() -> handler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL));
            return 0;
        }
    }

    public int renewToken(String token) {
        if (token == null || token.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            this.token = token;
            return 0;
        }
    }

    private static boolean uidTaken(String channelName, int candidate) {
        List<RtcEngine> members = CHANNELS.get(channelName);
        if (members != null) {
            for (RtcEngine member : members) {
                if (member.uid == candidate) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Enters the channel under wantedUid, or a free uid when it is 0. */
    private void enter(String channelName, int wantedUid) {
        int assigned = wantedUid;
        while (assigned == 0 || uidTaken(channelName, assigned)) {
            assigned = 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
        }
        List<RtcEngine> members = CHANNELS.get(channelName);
        if (members == null) {
            members = new ArrayList<>();
            CHANNELS.put(channelName, members);
        }
        channel = channelName;
        uid = assigned;
        joinedAt = SystemClock.elapsedRealtime();
        String joined = channelName;
        int joinedUid = assigned;
        // The elapsed time here is always 0, whereas the real engine reports the milliseconds from
        // the joinChannel call to the join.
        post(() -> handler.onJoinChannelSuccess(joined, joinedUid, 0));
        for (RtcEngine other : members) {
            if (other.isSeen()) {
                int otherUid = other.uid;
                post(() -> handler.onUserJoined(otherUid, elapsed()));
                if (other.isPublishingVideo() && videoEnabled) {
                    reportVideoStarted(this, other);
                }
            }
        }
        members.add(this);
        announceChange(false, false);
    }

    private void exit() {
        boolean wasSeen = isSeen();
        boolean wasPublishing = isPublishingVideo();
        List<RtcEngine> members = CHANNELS.get(channel);
        if (wasSeen) {
            for (RtcEngine other : others()) {
                if (wasPublishing && other.videoEnabled) {
                    int leavingUid = uid;
                    other.post(() -> other.handler.onRemoteVideoStateChanged(leavingUid, REMOTE_VIDEO_STATE_STOPPED,
                            REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE, other.elapsed()));
                }
                int leavingUid = uid;
                other.post(() -> other.handler.onUserOffline(leavingUid, USER_OFFLINE_QUIT));
            }
        }
        members.remove(this);
        if (members.isEmpty()) {
            CHANNELS.remove(channel);
        }
        channel = null;
        remoteRenderers.clear();
        updateVideoSource();
    }

    private List<RtcEngine> others() {
        List<RtcEngine> others = new ArrayList<>();
        List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
        if (members != null) {
            for (RtcEngine member : members) {
                if (member != this) {
                    others.add(member);
                }
            }
        }
        return others;
    }

    private boolean isSeen() {
        return channel != null && (channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || clientRole == IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
    }

    private boolean isPublishingVideo() {
        return isSeen() && videoEnabled && !localVideoMuted;
    }

    /** Tells the other users of the channel what changed in how they see this user. */
    private void announceChange(boolean wasSeen, boolean wasPublishing) {
        boolean seen = isSeen();
        boolean publishing = isPublishingVideo();
        for (RtcEngine other : others()) {
            int myUid = uid;
            if (seen && !wasSeen) {
                other.post(() -> other.handler.onUserJoined(myUid, other.elapsed()));
            }
            if (other.videoEnabled) {
                if (publishing && !wasPublishing) {
                    reportVideoStarted(other, this);
                } else if (!publishing && wasPublishing) {
                    int reason = seen ? REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED : REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE;
                    other.post(() -> other.handler.onRemoteVideoStateChanged(myUid, REMOTE_VIDEO_STATE_STOPPED, reason, other.elapsed()));
                }
            }
            if (!seen && wasSeen) {
                other.post(() -> other.handler.onUserOffline(myUid, USER_OFFLINE_BECOME_AUDIENCE));
            }
        }
        updateVideoSource();
    }

    private static void reportVideoStarted(RtcEngine receiver, RtcEngine sender) {
        int senderUid = sender.uid;
        VideoEncoderConfiguration.VideoDimensions dimensions = sender.encoderConfiguration.dimensions;
        int width = dimensions.width;
        int height = dimensions.height;
        if (sender.encoderConfiguration.orientationMode == VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT) {
            width = Math.min(dimensions.width, dimensions.height);
            height = Math.max(dimensions.width, dimensions.height);
        }
        int decodedWidth = width;
        int decodedHeight = height;
        receiver.post(() -> {
            receiver.handler.onRemoteVideoStateChanged(senderUid, REMOTE_VIDEO_STATE_DECODING, REMOTE_VIDEO_STATE_REASON_INTERNAL, receiver.elapsed());
            receiver.handler.onFirstRemoteVideoDecoded(senderUid, decodedWidth, decodedHeight, receiver.elapsed());
        });
    }

    /** The video source runs while this user publishes video. */
    private void updateVideoSource() {
        boolean run = videoSource != null && isPublishingVideo();
        if (run && !videoSourceStarted) {
            videoSourceStarted = videoSource.onStart();
        } else if (!run && videoSourceStarted) {
            videoSource.onStop();
            videoSourceStarted = false;
        }
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private void post(Runnable event) {
        // The real engine calls the handler on its own callback thread. This stub queues each
        // event on the main looper instead, so an event never runs inside the call that raised it,
        // and events arrive in the order they were posted. With a null handler the events are
        // simply dropped.
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(event);
        }
    }
}
