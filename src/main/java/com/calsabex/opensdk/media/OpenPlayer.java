/*
 * Wraps a native media player by loading player_lib and the avcodec, avformat, avutil, swresample
 * and swscale libraries, and turns public calls into n_* native calls, most of them guarded by a
 * non-empty source. The private on* methods are never called from Java; they are entry points that
 * forward native events to the two listeners. Video either arrives as Y/U/V planes drawn by the
 * GLSurfacePlayView, or as compressed packets fed to an Android MediaCodec that renders onto the
 * view's Surface. That codec path needs setGLSurfaceView first and then initMediaCodec before any
 * decodeAVPacket; releaseMediacodec clears it on stop. The usual order is setSource, then
 * preparePlay, then startPlay; playNext re-prepares only once onCallNext runs.
 */
package com.calsabex.opensdk.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.calsabex.opensdk.listner.PlayerOnFileCodecListener;
import com.calsabex.opensdk.listner.PlayerStatusListener;
import com.calsabex.opensdk.opengl.videoplay.GLSurfacePlayView;
import com.calsabex.opensdk.opengl.videoplay.VideoRender;
import com.calsabex.opensdk.utils.BitConverter;
import com.calsabex.opensdk.utils.LogAAR;
import com.calsabex.opensdk.utils.ToolUtils;
import com.calsabex.opensdk.utils.VideoSupportUitl;

import java.nio.ByteBuffer;

public class OpenPlayer {
    private static final String TAG = "OpenPlayer";

    static {
        System.loadLibrary("player_lib");


        System.loadLibrary("avcodec-57");
        System.loadLibrary("avformat-57");
        System.loadLibrary("avutil-55");
        System.loadLibrary("swresample-2");
        System.loadLibrary("swscale-4");
    }
    /**
     * A null or empty value makes preparePlay, startPlay and stopPlay return without calling
     * native code.
     */
    private String source;

    public String getSource() {
        return source;
    }

    /**
     * Sets the path to "" rather than null, which TextUtils.isEmpty treats the same way; native
     * playback is not stopped here.
     */
    public void deleteSource() {
        this.source = "";
    }

    private native void n_prepare_play(String source);

    private native void n_start_play();

    private native void n_pause_play();

    private native void n_resume_play();

    private native void n_stop_play();

    private native void n_release();

    private native void n_mute(int mute);

    private native void n_volume(int percent);

    private native void n_seek_play(double secds);

    private native void n_seek_play_pause(boolean pause);

    private native void n_speed(float speed);

    private native void n_pitch(float pitch);

    private native long n_get_duration();

    private native void n_decode_audio(String sources);

    private native void n_set_sava_dir(String tmpDir);

    private native long n_get_current();

    private native int n_get_play_states();

    private native void n_release_decode();

    private native int n_duration();

    private PlayerStatusListener mPlayerStatusListener;
    private PlayerOnFileCodecListener mPlayerOnFileCodecListener;
    /**
     * Armed by playNext() and cleared by onCallNext, so one request leads to at most one
     * preparePlay.
     */
    private boolean playNext = false;
    /**
     * State codes compared against n_get_play_states(); in this class only PLAYING is checked, by
     * pausePlay.
     */
    public final int PLAY_STOP = 1;
    public final int PLAY_PAUSE = 2;
    public final int PLAYING = 3;


    private GLSurfacePlayView mPlayView;
    /**
     * Null whenever the hardware-decode path is inactive; decodeAVPacket returns early in that
     * case.
     */
    private MediaCodec mediaCodec;
    private MediaFormat mediaFormat;
    private MediaCodec.BufferInfo info;


    public void setGLSurfaceView(GLSurfacePlayView wlGLSurfaceView) {
        // Passing the same view again returns early, so the listener is not reinstalled and
        // isSurfaceCreate keeps its value.
        if (mPlayView == wlGLSurfaceView)return;
        this.mPlayView = wlGLSurfaceView;
        // A new view starts as not ready until its renderer reports a surface; initMediaCodec
        // polls this flag.
        isSurfaceCreate = false;
        mPlayView.getWlRender().setOnSurfaceCreateListener(new VideoRender.OnSurfaceCreateListener() {
            @Override
            public void onSurfaceCreate(Surface surface) {
                Log.e(TAG, "onSurfaceCreate: " );
                if (null != mPlayerStatusListener){
                    mPlayerStatusListener.onSufaceCreated(surface);
                }
                isSurfaceCreate = true;
            }

        });
    }

    public void setPlayerStatusListener(PlayerStatusListener pl) {
        this.mPlayerStatusListener = pl;
    }

    public void setPlayerOnFileCodecListener(PlayerOnFileCodecListener mPlayerOnFileCodecListener) {
        this.mPlayerOnFileCodecListener = mPlayerOnFileCodecListener;
    }

    //native call Java
    private void onPrepare() {
        Log.e(TAG, "onPrepare: ---- " );
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onPrepare();
        }
    }

    private void onRePrepare() {
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.rePrepare();
        }
    }

    private void onFinish() {
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onFinish();
        }
    }

    private void onCallLoad(boolean load) {
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onLoad(load);
        }

    }

    /**
     * Arguments are forwarded positionally, so index fills the listener's first parameter and
     * dbRight its last.
     */
    private void onCallPlayValumeDB(int index, int dbAll, int dbLeft, int dbRight) {
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onPlayValumeDB(index, dbAll, dbLeft, dbRight);
        }
    }

    private void onCallError(int code, String msg) {
        LogAAR.e("cord = " + code + ",msg = " + msg);
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onError(code, msg);
        }
    }


    private void onCallNext() {
        // The flag is cleared before preparing, so a repeated native call does not prepare twice.
        if (playNext) {
            playNext = false;
            preparePlay();
        }
    }

    private void onAudioData(byte[] bytes, int bitLen, int level) {
        // 创建两个等容量的空 byte数组
        byte[] byte_L = new byte[bytes.length];
        byte[] byte_R = new byte[bytes.length];

        // 数据移位，将L R 两声道数据分开
        for (int i = 0; i < bytes.length / 2; i++) {
            if (i % 2 == 0) {
                System.arraycopy(bytes, i * 2, byte_L, i, 2);
            } else {
                System.arraycopy(bytes, i * 2, byte_R, i - 1, 2);
            }
        }
        short[] short_L = BitConverter.toShorts(byte_L);
        short[] short_R = BitConverter.toShorts(byte_R);
        short[] packData = BitConverter.toShorts(bytes);
        // dbR comes from the even samples and dbL from the odd samples; the listener then receives
        // level, dbAll, dbR and dbL in that order.
        int dbR = (int) ToolUtils.getDB(short_L, bitLen);
        int dbL = (int) ToolUtils.getDB(short_R, bitLen);
        int dbAll = (int) ToolUtils.getDB(packData, bitLen);
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onPcmData(bytes, bitLen);
            mPlayerStatusListener.onPlayValumeDB(level, dbAll, dbR, dbL);
        }
    }

    private void onPlayNoData() {
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onPcmNoData();
        }
    }

    private void onPause(boolean pause) {
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onPause(pause);
        }
    }

    private void onPlayFlush() {
        if (null != mPlayerStatusListener) {
            mPlayerStatusListener.onPlayFlush();
        }
    }


    private void onPCMdown() {
        if (null != mPlayerOnFileCodecListener) {
            mPlayerOnFileCodecListener.onPcmDown();
        }
        // The listener is notified before the native decode state is released.
        n_release_decode();
    }

    private void onDecodePosition(double position) {
        if (null != mPlayerOnFileCodecListener) {
            mPlayerOnFileCodecListener.onDecodePosition(position);
        }
    }

    public void onCallRenderYUV(int width, int height, byte[] y, byte[] u, byte[] v) {
        if (null != mPlayView){
            // Render type 1 is set here, while initMediaCodec sets type 2 before decoding to the
            // surface; with no view attached, frames are dropped.
            mPlayView.getWlRender().setRenderType(1);
            mPlayView.setYUVData(width,height,y,u,v);
        }
    }

    public  boolean onCallIsSupportMediaCodec(String ffcodecName){
        return VideoSupportUitl.isSupportCodec(ffcodecName);
    }
    /**
     * Whether onFirstFrame has fired in the current codec session; releaseMediacodec resets it so
     * the next session reports again.
     */
    private boolean isFirst = false;
    public void initMediaCodec(String ffcodecName, int width,int height,byte[] csd0,byte[] csd1) {
        try {
            // Polls for up to 30 × 10 ms for the view's Surface and then up to 20 × 10 ms for
            // isSurfaceCreate, blocking the calling thread for up to about 0.5 s. On timeout it
            // carries on anyway: a still-null Surface throws at the isValid log, the catch below
            // swallows it, and mediaCodec stays null.
            int count = 0;
            while (count <30){
                if (null !=  mPlayView.getSuface())break;
                count++;
                Thread.sleep(10);
            }

            int ccount = 0;
            while (ccount < 20){
                if (isSurfaceCreate)break;
                ccount++;
                Thread.sleep(10);
            }

            Log.e(TAG, "isValid ="+mPlayView.getSuface().isValid() );
            mPlayView.getWlRender().setRenderType(2);
            String mime = VideoSupportUitl.findVideoCodecName(ffcodecName);
            mediaFormat = MediaFormat.createVideoFormat(mime, width, height);
            // Codec-specific data is optional; only the non-null arrays are attached to the
            // format.
            if (csd0 != null) mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(csd0));
            if (csd1 != null) mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(csd1));
            Log.e(TAG, "mediaFormat="+mediaFormat.toString() );
            mediaCodec = MediaCodec.createDecoderByType(mime);
            mediaCodec.configure(mediaFormat, mPlayView.getSuface(), null, 0);
            mediaCodec.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "initMediaCodec: e="+e.getMessage() );
        }
    }

    public void decodeAVPacket(int datasize, byte[] data,boolean isFlush) {
        // Fires before any data check, so the first call reports a frame even if its packet is
        // empty or no codec exists.
        if (!isFirst){
            isFirst = true;
            if (null != mPlayerStatusListener) {
                mPlayerStatusListener.onFirstFrame();
            }
        }
        if (datasize > 0 && data != null) {
            if (mediaCodec == null)return;
            try {
                if (isFlush){
                    // Flushing discards everything queued before this packet, so this packet is
                    // the first input after the flush.
                    mediaCodec.flush();
                    Log.e(TAG, "decodeAVPacket: flush " );
                }
                // A timeout of 0 returns at once; if no input buffer is free the index is
                // negative, this packet is skipped, and ready output is still drained below.
                int inputIndex = mediaCodec.dequeueInputBuffer(0L);


                if (inputIndex >= 0) {
                    ByteBuffer byteBuffer = mediaCodec.getInputBuffer(inputIndex);
                    byteBuffer.clear();
                    byteBuffer.put(data);
                    // Queues datasize bytes at offset 0 with presentation time 0.
                    mediaCodec.queueInputBuffer(inputIndex, 0, datasize, 0L, 0);
                }

                // init BufferInfo
                if (info == null) {
                    info = new MediaCodec.BufferInfo();
                }
                // Releases each ready output buffer with render=true so it is drawn to the
                // surface; any negative status, including format-change notices, ends the loop
                // until the next packet.
                int outputIndex = mediaCodec.dequeueOutputBuffer(info, 0L);
                while (outputIndex >= 0 && mediaCodec != null) {
                    if (mediaCodec != null) {
                        mediaCodec.releaseOutputBuffer(outputIndex, true);
                        outputIndex = mediaCodec.dequeueOutputBuffer(info, 0L);
                    }
                }


            } catch (Exception e) {
                Log.e(TAG, "decodeAVPacket: e="+e.toString() );
            }
        }
    }
    /**
     * Set by the renderer's surface callback and reset when a different view is attached.
     */
    private boolean isSurfaceCreate = false;
    private void releaseMediacodec() {
        if (mediaCodec != null) {
            // The codec is flushed, stopped and released in that order. If any step throws, the
            // fields below are still cleared, and a second call does nothing because mediaCodec is
            // null.
            try {
                mediaCodec.flush();
                mediaCodec.stop();
                mediaCodec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaFormat = null;
            info = null;
            mediaCodec = null;
            isFirst = false;
        }
    }
    public void setSource(String source) {
        // The stop is guarded by the old source; the new path is stored only afterwards, and
        // nothing is prepared here.
        stopPlay();
        this.source = source;
    }

    public void preparePlay() {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // Releases the native player before preparing, so calling this again restarts from a fresh
        // state.
        n_release();
        n_prepare_play(source);
    }

    public void startPlay() {
        if (TextUtils.isEmpty(source)) {
            LogAAR.e("source not be null");
            return;
        }
        n_start_play();
    }

    public void seekPlay(double milliscds) {
        n_seek_play(milliscds);
    }

    public void seekPlayPause(boolean pause) {
        n_seek_play_pause(pause);
    }

    public void pausePlay() {
        // Ignored unless the native state equals PLAYING (3), so pausing twice or before start is
        // a no-op; resumePlay has no such guard.
        if (getPlayStates() == PLAYING) {
            n_pause_play();
        }
    }

    public void resumePlay() {
        n_resume_play();
    }

    public void stopPlay() {
        Log.e(TAG, "stopPlay: " );
        // With an empty source this also skips releasing the codec; release_play covers that case
        // with its own releaseMediacodec call.
        if (TextUtils.isEmpty(source)) return;
        n_stop_play();
        releaseMediacodec();
    }

    public void playNext(String sourcePath) {
        // The new path is stored before stopPlay, so the stop guard checks the new path; playback
        // restarts only when onCallNext sees the flag.
        this.source = sourcePath;
        playNext = true;
        stopPlay();
    }

    public void setVolume(int percent) {
        // The range 0-100 is inclusive, and out-of-range values such as 120 or -1 are silently
        // ignored.
        if (percent >= 0 && percent <= 100) {
            n_volume(percent);
        }
    }

    public void setMute(int mute) {
        // Mute, pitch and speed are passed through unchanged with no range check.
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

    public void decodeFile(String sources) {
        // Does not use or check source; progress and completion reach mPlayerOnFileCodecListener
        // through onDecodePosition and onPCMdown.
        n_decode_audio(sources);
    }

    public void setRecordTempPath(String tmpPath) {
        n_set_sava_dir(tmpPath);
    }

    public void release_play() {
        // Keeps the view, so the player can be prepared again afterwards.
        stopPlay();
        releaseMediacodec();
        n_release();

    }

    public void release() {
        release_play();
        // After this, onCallRenderYUV drops frames and initMediaCodec fails inside its catch until
        // a view is set again.
        mPlayView = null;
    };

}
