// Stand-in for Agora RTC SDK's AgoraTextureView: a plain TextureView that a remote user's video is
// bound to, keeping the frame buffer type and pixel format it is set to. No video reaches it here.
package io.agora.rtc.mediaio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AgoraTextureView extends TextureView implements IVideoSink {
    private MediaIO.BufferType mBufferType = MediaIO.BufferType.BYTE_BUFFER;
    private MediaIO.PixelFormat mPixelFormat = MediaIO.PixelFormat.I420;

    public AgoraTextureView(Context context) {
        super(context);
    }

    public AgoraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBufferType(MediaIO.BufferType bufferType) {
        mBufferType = bufferType;
    }

    public void setPixelFormat(MediaIO.PixelFormat pixelFormat) {
        mPixelFormat = pixelFormat;
    }
}
