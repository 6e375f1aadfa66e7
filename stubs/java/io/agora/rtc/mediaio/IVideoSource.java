// Stand-in for Agora RTC SDK's IVideoSource: a custom video source given to RtcEngine.setVideoSource.
// The engine initialises it with the consumer of its frames, starts it while it publishes video,
// stops it, and disposes of it when replaced. getBufferType answers a MediaIO.BufferType value.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();
}
