// Stand-in for Agora RTC SDK's IVideoSink: the type of a renderer of a remote user's video, given to
// RtcEngine.setRemoteVideoRenderer.
package io.agora.rtc.mediaio;

public interface IVideoSink {
}
