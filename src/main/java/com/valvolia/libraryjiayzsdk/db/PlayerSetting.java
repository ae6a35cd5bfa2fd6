/*
 * Keeps the current audio and video beans in one shared instance, caching each in memory and
 * persisting it as JSON through Utils under the keys AudioBean and VideoBean. Getters return the
 * cached bean and parse the stored JSON only while the cache is null.
 */
package com.valvolia.libraryjiayzsdk.db;

import com.google.gson.Gson;
import com.valvolia.libraryjiayzsdk.beans.AudioBean;
import com.valvolia.libraryjiayzsdk.beans.VideoBean;
import com.valvolia.libraryjiayzsdk.utils.Utils;

/**
 * 播放相关设置
 */
public class PlayerSetting {

    private VideoBean mVideoBean;
    private AudioBean mAudioBean;
    private Gson gson = new Gson();

    private PlayerSetting() {
    }

    public static PlayerSetting getInstance() {
        return Inner.inner;
    }


    /**
     * Keeps the bean in memory and stores it as JSON under "AudioBean". For null, both the cached
     * and the stored value are set to null.
     */
    public void saveCurentAudioBean(AudioBean bean) {
        if (bean != null) {
            mAudioBean = bean;
            Utils.setStringValue("AudioBean", gson.toJson(bean));
        } else {
            mAudioBean = null;
            Utils.setStringValue("AudioBean", null);
        }
    }

    public AudioBean getCurentAudioBean() {
        // A null cache means nothing is loaded yet; when storage has no value either, the field
        // stays null, so every such call reads storage again.
        if (mAudioBean == null) {
            String str = Utils.getStringValue("AudioBean", null);
            if (str != null) {
                // The parsed bean is cached, so later calls return this same object until a save
                // replaces it.
                mAudioBean = gson.fromJson(str, AudioBean.class);
            }
        }
        return mAudioBean;
    }

    /**
     * Same flow as the audio save, under the VideoBean key.
     */
    public void saveCurentVideoBean(VideoBean bean) {
        if (bean != null) {
            mVideoBean = bean;
            Utils.setStringValue("VideoBean", gson.toJson(bean));
        } else {
            mVideoBean = null;
            Utils.setStringValue("VideoBean", null);
        }
    }

    public VideoBean getCurentVideoBean() {
        if (mVideoBean == null) {
            String str = Utils.getStringValue("VideoBean", null);
            if (str != null) {
                mVideoBean = gson.fromJson(str, VideoBean.class);
            }
        }
        return mVideoBean;
    }


    /**
     * 静态内部类持有单例,首次调用 getInstance 时才加载,由类加载保证线程安全
     */
    private static class Inner {
        private static PlayerSetting inner = new PlayerSetting();
    }
}
