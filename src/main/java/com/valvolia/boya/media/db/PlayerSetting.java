/*
 * Holds the current audio and video beans as one lazily created instance, mirrored to SPHelper
 * string storage as Gson JSON under the keys "AudioBean" and "VideoBean". Saving sets the
 * in-memory field and writes the matching stored string. Reading returns the field, and parses the
 * stored JSON only while the field is null, so a saved bean can be read back after a restart.
 */
package com.valvolia.boya.media.db;

import com.google.gson.Gson;
import com.valvolia.boya.media.bean.AudioBean;
import com.valvolia.boya.media.bean.VideoBean;
import com.valvolia.common.db.SPHelper;

public class PlayerSetting {
    private final Gson gson;
    private AudioBean mAudioBean;
    private VideoBean mVideoBean;

    private PlayerSetting() {
        gson = new Gson();
    }

    /**
     * Holder class: the JVM initializes it, and so builds the instance, only on the first
     * getInstance call, and class initialization makes that creation thread-safe.
     */
    private static class Inner {
        private static PlayerSetting inner = new PlayerSetting();
    }

    public static PlayerSetting getInstance() {
        return PlayerSetting.Inner.inner;
    }

    public void saveCurrentAudioBean(AudioBean bean) {
        mAudioBean = bean;
        if (bean != null) {
            SPHelper.setStringValue("AudioBean", gson.toJson(bean));
        } else {
            // A null bean is passed through as null rather than serialized, and
            // getCurrentAudioBean treats a null read as nothing stored.
            SPHelper.setStringValue("AudioBean", null);
        }
    }

    public AudioBean getCurrentAudioBean() {
        // Storage is read only while the cached field is null. Once it is set, later changes to
        // storage are not seen here, and with nothing stored the method keeps returning null.
        if (mAudioBean == null) {
            String audioBean = SPHelper.getStringValue("AudioBean", null);
            if (audioBean != null) {
                mAudioBean = gson.fromJson(audioBean, AudioBean.class);
            }
        }
        return mAudioBean;
    }

    public void saveCurrentVideoBean(VideoBean bean) {
        mVideoBean = bean;
        if (bean != null) {
            SPHelper.setStringValue("VideoBean", gson.toJson(bean));
        } else {
            SPHelper.setStringValue("VideoBean", null);
        }
    }

    public VideoBean getCurrentVideoBean() {
        // Same lazy read as the audio bean, using the "VideoBean" key and the VideoBean class.
        if (mVideoBean == null) {
            String videoBean = SPHelper.getStringValue("VideoBean", null);
            if (videoBean != null) {
                mVideoBean = gson.fromJson(videoBean, VideoBean.class);
            }
        }

        return mVideoBean;
    }
}
