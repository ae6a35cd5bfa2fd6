/*
 * Requests and abandons transient audio focus for media playback, and passes each focus change on
 * to at most one listener that the caller sets. On API 26 and above it builds one
 * AudioFocusRequest on the first request and reuses it, so a later release abandons that same
 * request. Below API 26 it uses the stream-based calls and passes itself as the focus listener.
 * The AudioManager is looked up once, in the constructor.
 */
package com.valvolia.libraryjiayzsdk.receiver;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * 音频焦点管理帮助类
 *
 */

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final Context context;
    private AudioManager mAudioManager;
    private AudioAttributes mAudioAttributes;
    /**
     * Built on the first requestFocus call on API 26+ and then kept; releaseAudioFocus needs this
     * same object to abandon the focus.
     */
    private AudioFocusRequest mFocusRequest;
    private OnAudioFocusChangeListener mAudioFocusChangeListener;

    public AudioFocusManager(Context context) {
        this.context = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 请求音频焦点
     * @return 请求结果大于0时为true
     */
    public boolean requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once built, the request is reused, so its attributes, gain type and listener stay
            // fixed for later calls.
            if (mFocusRequest == null) {
                //音频属性
                if (mAudioAttributes == null) {
                    mAudioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                }
                //音频焦点请求
                mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(mAudioAttributes)
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this).build();
            }
            //设置焦点
            int result = mAudioManager.requestAudioFocus(mFocusRequest);
            // requestAudioFocus returns 0 for a failed request, so any non-zero result counts as
            // success here.
            return result > 0;
        } else {
            int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return result > 0;
        }
    }

    /**
     * 焦点改变监听
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // If no listener has been set, focus changes are dropped.
        if (mAudioFocusChangeListener != null) {
            mAudioFocusChangeListener.onAudioFocusChange(focusChange);
        }
    }

    public void releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If requestFocus was never called on API 26+, there is no request to abandon and
            // nothing happens.
            if (mFocusRequest != null) {
                mAudioManager.abandonAudioFocusRequest(mFocusRequest);
            }
        } else {
            // Below API 26 focus is abandoned by listener identity, which matches the this passed
            // in requestFocus.
            mAudioManager.abandonAudioFocus(this);
        }

    }

    public void setOnAudioFocusChangeListener(OnAudioFocusChangeListener mAudioFocusChangeListener) {
        this.mAudioFocusChangeListener = mAudioFocusChangeListener;
    }

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }
}
