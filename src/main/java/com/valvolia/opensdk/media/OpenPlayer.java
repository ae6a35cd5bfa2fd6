/*
 * Plays a source through the OpenPlayer native library: Java sets the source and drives prepare,
 * start, pause, seek and stop through private native methods, while the private on* methods relay
 * events to the two listeners. Video is decoded in Java with MediaCodec and rendered into the
 * surface of a GLSurfacePlayView. Decoder setup waits in initMediaCodecRunnable until that view's
 * render reports its surface, and decodeAVPacket then feeds packets and drains output to the
 * surface. Shared fields track whether the surface is ready, whether to wait for a key frame after
 * reconfiguration, and whether the first-frame event is still due. stopPlay and release_play tear
 * down the decoder, so the next session configures a fresh one.
 */
package com.valvolia.opensdk.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.valvolia.opensdk.listener.PlayerOnFileCodecListener;
import com.valvolia.opensdk.listener.PlayerStatusListener;
import com.valvolia.opensdk.opengl.videoplay.GLSurfacePlayView;
import com.valvolia.opensdk.opengl.videoplay.Render;
import com.valvolia.opensdk.utils.LogAAR;
import com.valvolia.opensdk.utils.VideoSupportUitl;

import java.nio.ByteBuffer;

public class OpenPlayer {
    static {
        System.loadLibrary("OpenPlayer");
    }

    private PlayerStatusListener mPlayerStatusListener;
    private PlayerOnFileCodecListener mPlayerOnFileCodecListener;
    private static final String TAG = "OpenPlayer";
    private String source;
    /**
     * Set by playNext and consumed by onCallNext, which then prepares the stored source once.
     */
    private boolean playNext = false;

    //解码视频操作
    private GLSurfacePlayView mPlayView;
    /**
     * Created once and reused across reconfigurations; it is null after releaseMediacodec or when
     * creating it failed.
     */
    private MediaCodec mediaCodec;
    private MediaFormat mediaFormat;
    private MediaCodec.BufferInfo info; //用于描述解码得到的byte[]数据的相关信息
    private int width;
    private int height;
    /**
     * Codec-specific data, set on the format as csd-0 and csd-1 only when non-null.
     */
    private byte[] csd_0;
    private byte[] csd_1;
    private String codecName;
    /**
     * Deferred decoder setup, built by the first initMediaCodec after a release and cleared by
     * releaseMediacodec. It runs either immediately or when the surface appears.
     */
    private Runnable initMediaCodecRunnable;
    private final Object lock = new Object();
    /**
     * True once the current view's render has reported its surface; reset whenever a different
     * view is attached.
     */
    private boolean isSurfaceCreate = false;

    public String getSource() {
        return source;
    }

    /**
     * With an empty source, preparePlay, startPlay and stopPlay return without doing anything.
     */
    public void deleteSource() {
        this.source = "";
    }

    public OpenPlayer() {
    }

    public void setGLSurfaceView(final GLSurfacePlayView playView) {
        // Reattaching the same view keeps its listener and surface state, so a surface that
        // already exists stays usable.
        if (mPlayView == playView) {
            return;
        }
        this.mPlayView = playView;
        isSurfaceCreate = false;
        // The listener notifies the status listener first, then marks the surface ready and runs
        // any decoder setup that initMediaCodec had to postpone.
        playView.getWlRender().setOnSurfaceCreateListener(new Render.OnSurfaceCreateListener() {
            @Override
            public void onSurfaceCreate(Surface mSurface) {
                Log.e(TAG, "onSurfaceCreate: ");
                if (mPlayerStatusListener != null) {
                    mPlayerStatusListener.onSurfaceCreated(mSurface);
                }
                isSurfaceCreate = true;
                if (initMediaCodecRunnable != null) {
                    initMediaCodecRunnable.run();
                }
            }
        });
    }

    public void setPlayerStatusListener(PlayerStatusListener playerStatusListener) {
        this.mPlayerStatusListener = playerStatusListener;
    }

    public void setPlayerOnFileCodecListener(PlayerOnFileCodecListener playerOnFileCodecListener) {
        this.mPlayerOnFileCodecListener = playerOnFileCodecListener;
    }

    private void onPrepare() {
        Log.e(TAG, "onPrepare: ---- ");
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onPrepare();
        }
    }

    private void onRePrepare() {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.rePrepare();
        }
    }

    private void onFinish() {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onFinish();
        }
    }

    private void onCallLoad(boolean load) {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onLoad(load);
        }
    }

    private void onCallPlayVolumeDB(int chenell, int db, int left_db, int right_db) {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onPlayVolumeDB(chenell, db, left_db, right_db);
        }
    }

    private void onCallError(int code, String msg) {
        LogAAR.e("cord = " + code + ",msg = " + msg);
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onError(code, msg);
        }
    }

    private void onCallNext() {
        // The flag is cleared before preparing, so one playNext triggers exactly one prepare.
        if (playNext) {
            playNext = false;
            preparePlay();
        }
    }

    /**
     * Delivers each PCM buffer together with its loudness. The argument order differs: middle_db
     * becomes the listener's db, which comes after the channel.
     */
    private void onAudioData(byte[] buffer, int middle_db, int left_db, int right_db, int channel, int size) {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onPcmData(buffer, size);
            mPlayerStatusListener.onPlayVolumeDB(channel, middle_db, left_db, right_db);
        }
    }

    private void onSeekChange(double p) {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onSeekChange(p);
        }
    }

    private void onPlayNoData() {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onPcmNoData();
        }
    }

    private void onPause(boolean pause) {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onPause(pause);
        }
    }

    private void onPlayFlush() {
        if (mPlayerStatusListener != null) {
            mPlayerStatusListener.onPlayFlush();
        }
    }

    private void onPCMdown() {
        if (mPlayerOnFileCodecListener != null) {
            mPlayerOnFileCodecListener.onPcmDown();
        }
        // The codec listener is notified before n_release_decode is called.
        n_release_decode();
    }

    private void onDecodePosition(double pos) {
        if (mPlayerOnFileCodecListener != null) {
            mPlayerOnFileCodecListener.onDecodePosition(pos);
        }
    }

    /**
     * Answers whether a decoder exists for an FFmpeg codec name by delegating to VideoSupportUitl.
     */
    public boolean onCallIsSupportMediaCodec(String ffcodecname) {
        return VideoSupportUitl.isSupportCodec(ffcodecname);
    }

    /**
     * The parameters go into fields that the runnable reads at run time. A later call with new
     * values therefore reuses the same runnable but configures with the latest codec name, size
     * and csd buffers.
     */
    public void initMediaCodec(String codecName, int width, int height, byte[] csd_0, byte[] csd_1) {
        Log.e(TAG, "initMediaCodec: ");
        this.codecName = codecName;
        this.width = width;
        this.height = height;
        this.csd_0 = csd_0;
        this.csd_1 = csd_1;

        if (initMediaCodecRunnable == null) {
            initMediaCodecRunnable = new Runnable() {
                @Override
                public void run() {
                    // Setup resets any existing decoder, builds a video format from the mapped
                    // MIME type and csd buffers, and configures it for the view's surface.
                    // Failures are only logged; if creating the decoder failed, mediaCodec stays
                    // null and decodeAVPacket ignores packets.
                    resetMediacodec();
                    Log.e(TAG, "initMediaCodecRunnable run ...");
                    try {
                        mPlayView.getWlRender().setRenderType(Render.RENDER_MEDIACODEC);
                        String mime = VideoSupportUitl.findVideoCodecName(OpenPlayer.this.codecName);
                        mediaFormat = MediaFormat.createVideoFormat(mime, OpenPlayer.this.width, OpenPlayer.this.height);
                        if (OpenPlayer.this.csd_0 != null) {
                            mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(OpenPlayer.this.csd_0));
                        }
                        if (OpenPlayer.this.csd_1 != null) {
                            mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(OpenPlayer.this.csd_1));
                        }
                        Log.e(TAG, "mediaFormat=" + mediaFormat.toString());
                        if (mediaCodec == null) {
                            mediaCodec = MediaCodec.createDecoderByType(mime);
                        } else {
                            // An existing decoder is reused after its reset. Setting is_key_frame
                            // makes decodeAVPacket drop packets until the next key frame, since
                            // decoding cannot begin from a frame that depends on earlier ones.
                            is_key_frame = true;
                        }

                        Log.e(TAG, "mPlayView.getSurface()=" + mPlayView.getSurface());
                        mediaCodec.configure(mediaFormat, mPlayView.getSurface(), null, 0);
                        mediaCodec.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "initMediaCodec: e=" + e.getMessage());
                    }
                }
            };
        }

        // A decoder cannot be configured without a surface, so setup waits for onSurfaceCreate.
        if (isSurfaceCreate) {
            initMediaCodecRunnable.run();
        }
    }

    /**
     * True after an existing decoder was reconfigured; while it is set, non-key packets are
     * dropped.
     */
    private boolean is_key_frame = false;

    /**
     * Whether onFirstFrame is still due for this session; only releaseMediacodec sets it back to
     * true.
     */
    private boolean isFirst = true;

    /**
     * Feeds one packet without blocking, then renders to the surface every output buffer that is
     * ready at that moment.
     */
    public void decodeAVPacket(int datasize, byte[] data, boolean flush, boolean isKeyFrame) {
        // 解码器重新配置后，等到关键帧再开始送数据
        if (is_key_frame) {
            if (!isKeyFrame) {
                return;
            }
            is_key_frame = false;
        }
        if (mediaCodec == null) {
            return;
        }
        // The local copy records whether this is the first call, so the flush below is skipped for
        // the first packet even when flush is requested. onFirstFrame fires even if this call
        // carries no data.
        boolean isFirst = this.isFirst;
        if (isFirst) {
            this.isFirst = false;
            if (mPlayerStatusListener != null) {
                mPlayerStatusListener.onFirstFrame();
            }
        }
        // Packets with no size or no data are skipped, but only after the first-frame check.
        if (datasize > 0 && data != null) {
            try {
                if (flush && !isFirst) {
                    mediaCodec.flush();
                    Log.e(TAG, "decodeAVPacket: flush ");
                }
                //<0 没有可用的
                int inIndex = mediaCodec.dequeueInputBuffer(0);
                // Because the timeout is 0, a packet that finds no free input buffer is dropped
                // instead of waited for.
                if (inIndex >= 0) {
                    ByteBuffer byteBuffer = mediaCodec.getInputBuffer(inIndex);
                    byteBuffer.clear();
                    byteBuffer.put(data);
                    // Only the first datasize bytes are queued as the packet.
                    mediaCodec.queueInputBuffer(inIndex, 0, datasize, 0, 0);
                }
                //2.解码
                if (info == null) {
                    info = new MediaCodec.BufferInfo();
                }
                // Renders and releases every output buffer ready now. Buffers produced later, or
                // status codes below 0, end the loop and are handled on a following call.
                int outIndex = mediaCodec.dequeueOutputBuffer(info, 0);
                while (outIndex >= 0 && mediaCodec != null) {
                    //  取出后一定要释放 否者多路复用就会卡住
                    if (mediaCodec != null) {
                        mediaCodec.releaseOutputBuffer(outIndex, true); //surface  true
                        outIndex = mediaCodec.dequeueOutputBuffer(info, 0);
                    }
                }
            } catch (Exception e) {
                // Decoder errors are logged and the packet is lost; the next call tries again.
                Log.e(TAG, "decodeAVPacket: e=" + e.toString());
            }
        }
    }

    public void onCallRenderYUV(int width, int height, byte[] y, byte[] u, byte[] v) {

    }

    /**
     * Returns an existing decoder to the uninitialized state so configure can be called on the
     * same instance again.
     */
    private void resetMediacodec() {
        if (mediaCodec != null) {
            try {
                Log.e(TAG, "resetMediacodec: ");
                mediaCodec.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mediaFormat = null;
        info = null;
    }

    /**
     * Stops and frees the decoder and clears the pending setup, so the next initMediaCodec builds
     * a new runnable and a new decoder. isFirst is set back to true only if a decoder existed.
     */
    private void releaseMediacodec() {
        if (mediaCodec != null) {
            try {
                mediaCodec.flush();
                mediaCodec.stop();
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaFormat = null;
            info = null;
            mediaCodec = null;
            isFirst = true;
        }
        initMediaCodecRunnable = null;
    }

    public final int PLAY_STOP = 1;
    public final int PLAY_PAUSE = 2;
    public final int PLAYING = 3;

    public void setSource(String source) {
        // Stops the old source before replacing it, since stopPlay only acts while a source is
        // set.
        stopPlay();
        this.source = source;
    }

    public void preparePlay() {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // Native state from a previous prepare is released before preparing the current source.
        n_release();
        n_prepare_play(source);
    }

    public void startPlay() {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        n_start_play();
    }

    public void seekPlay(double percent, boolean fast) {
        // Seeks by a percent value, while seeksPlay seeks to a position given in seconds.
        n_seek_play(percent, fast);
    }

    public void seeksPlay(long seconds, boolean fast) {
        n_seek_s_play(seconds, fast);
    }

    public void pausePlay(boolean closeDecode) {
        n_pause_play(closeDecode);
    }

    public void pausePlay() {
        n_pause_play(false);
    }

    public void resumePlay() {
        n_resume_play();
    }

    public void stopPlay() {
        // With an empty source this returns before releasing the decoder; release_play handles
        // that case.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        n_stop_play();
        releaseMediacodec();
    }

    public void playNext(String source) {
        // The new source is stored before stopPlay runs, so stopPlay's empty check looks at the
        // new source. Because playNext is set, onCallNext later prepares that source.
        this.source = source;
        this.playNext = true;
        stopPlay();
    }

    public void setVolume(int percent) {
        // Values outside 0 to 100 are ignored; for example, 150 leaves the volume unchanged.
        if (percent >= 0 && percent <= 100) {
            n_volume(percent);
        }
    }

    public void setMute(int mute) {
        n_mute(mute);
    }

    public void setPitch(float pitch) {
        n_pitch(pitch);
    }

    public void setSpeed(float speed) {
        n_speed(speed);
    }

    public long getDuration() {
        return n_get_duration();
    }

    public long getCurrent() {
        return n_get_current();
    }

    public int getPlayStates() {
        return n_get_play_states();
    }

    public void decodeFile(String source) {
        n_decode_audio(source);
    }

    public void setRecordTempPath(String path) {
        n_set_sava_dir(path);
    }

    public void release_play() {
        stopPlay();
        // Called again because stopPlay skips it when the source is empty. On a second call it
        // only clears the pending setup.
        releaseMediacodec();
        n_release();
    }

    public void release() {
        release_play();
        // Once the view is dropped, a later setGLSurfaceView with the same view registers its
        // listener again.
        mPlayView = null;
    }


    private native void n_set_sava_dir(String dir);

    private native void n_prepare_play(String source);

    private native void n_start_play();

    private native void n_resume_play();

    private native void n_pause_play(boolean closeCodec);

    private native void n_stop_play();

    private native void n_seek_play(double percent, boolean fast);

    private native void n_release();

    private native void n_volume(int percent);

    private native void n_mute(int mute);

    private native void n_pitch(float pitch);

    private native void n_speed(float speed);

    private native long n_get_duration();

    private native long n_get_current();

    private native int n_get_play_states();

    private native int n_duration();

    private native void n_decode_audio(String source);

    private native void n_release_decode();

    private native void n_seek_s_play(long seconds, boolean fast);
}
