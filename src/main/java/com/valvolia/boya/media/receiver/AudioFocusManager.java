/*
 * Requests and abandons transient audio focus for media playback. It uses AudioFocusRequest on API
 * 26 and above, and the older stream-based calls below that. The manager is itself the system
 * focus listener and forwards each change code to the one outside listener set through
 * setOnAudioFocusChangeListener. Callers pair requestFocus with releaseAudioFocus; on API 26+ the
 * request object built on the first call is reused by later requests and by the abandon call.
 */
package com.valvolia.boya.media.receiver;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener{
    private final Context context;
    private AudioManager mAudioManager;

    //用于只设置一次
    private AudioAttributes mAudioAttributes;
    //8.0焦点管理器
    private AudioFocusRequest mFocusRequest;

    private OnAudioFocusChangeListener mAudioFocusChangeListener;

    public AudioFocusManager(Context context) {
        this.context = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Returns true when the system result code is positive: AUDIOFOCUS_REQUEST_GRANTED (1) gives
     * true, and AUDIOFOCUS_REQUEST_FAILED (0) gives false.
     */
    public boolean requestFocus() {
        boolean isSuccess;
        if (Build.VERSION.SDK_INT >= 26) {
            if(mFocusRequest==null){
                if(mAudioAttributes==null){
                    mAudioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA) // to give volume in media volume
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                }
                mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(mAudioAttributes)
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }
            isSuccess = mAudioManager.requestAudioFocus(mFocusRequest) > 0;
        } else {
            isSuccess = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) > 0;
        }
        return isSuccess;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Change codes that arrive while no outside listener is set are dropped.
        if (mAudioFocusChangeListener!=null) {
            mAudioFocusChangeListener.onAudioFocusChange(focusChange);
        }
    }

    public void releaseAudioFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26+ a release before any requestFocus call does nothing, because the request
            // object exists only after the first request.
            if (mFocusRequest != null) {
                mAudioManager.abandonAudioFocusRequest(mFocusRequest);
            }
        } else {
            mAudioManager.abandonAudioFocus(this);
        }
    }

    public void setOnAudioFocusChangeListener(OnAudioFocusChangeListener listener) {
        mAudioFocusChangeListener=listener;
    }

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }
}
