/*
 * Switches the device audio route between loudspeaker, earpiece, wired or USB headset and
 * Bluetooth headset through one shared AudioManager. Two cached flags hold what the class last
 * requested, so most switch methods call AudioManager only when the cached state differs, and a
 * repeated call does nothing. Whenever a method drops Bluetooth, it releases the API 31+
 * communication device before it stops the SCO link. getInstance builds the single object from
 * BaseApp's context, which must exist by then, and every switch method relies on that manager
 * being set.
 */
package com.valvolia.common.utils;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.valvolia.common.base.BaseApp;

/**
 * @Description 音频输出/录音模式切换工具
 */

public class AudioUtil {

    private static final String TAG = "AudioUtil";
    private static AudioUtil mAudioUtil;
    private AudioManager mAudioManager = null;
    /**
     * Starts true, so changeToSpeaker changes nothing about the speaker until a switch such as
     * changeToUsbMode or changeToEarpieceMode has cleared it.
     */
    private boolean isSpeakerphoneOn = true;// 当前是否开启扬声器
    /**
     * True after a Bluetooth record method ran; cleared by the switches that leave Bluetooth.
     */
    private boolean isBluetoothScoOn = false;

    private AudioUtil() {

    }

    public void init(Context context) {
        // Only the first context counts; later calls keep the manager already obtained.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public static AudioUtil getInstance() {
        if (mAudioUtil == null) {
            mAudioUtil = new AudioUtil();
            mAudioUtil.init(BaseApp.getContext());
        }
        return mAudioUtil;
    }

    /**
     * 切换到扬声器播放模式
     */
    public void changeToSpeaker() {
        // This reads AudioManager's actual SCO state as well as the isBluetoothScoOn field.
        if (isBluetoothScoOn || mAudioManager.isBluetoothScoOn()) {
            isBluetoothScoOn = false;
            // changeToBleHeadsetRecordCompat may have routed audio through a communication device
            // without SCO, so that choice is released as well.
            clearCommunicationDeviceCompat();
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }

        // changeToBleHeadsetRecord, changeToUsbMode, changeToHeadsetMode and changeToEarpieceMode
        // clear the flag, so the speaker is turned back on only after one of them.
        if (!isSpeakerphoneOn) {
            isSpeakerphoneOn = true;
            // 切换成扬声器模式
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * 切换到蓝牙耳机播放模式
     */
    public void changeToBleHeadsetPlay() {
        // Unlike changeToSpeaker, only the cached flag is checked here, and the speaker setting is
        // left as it is.
        if (isBluetoothScoOn) {
            isBluetoothScoOn = false;
            clearCommunicationDeviceCompat();
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
    }

    /**
     * 切换到蓝牙录音模式
     */
    public void changeToBleHeadsetRecord() {
        // The flag guard stops a second call from starting SCO again; the speaker is forced off
        // and recorded as off, which a later changeToSpeaker reverses.
        if (!isBluetoothScoOn) {
            isBluetoothScoOn = true;
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.startBluetoothSco();
            mAudioManager.setBluetoothScoOn(true);
            isSpeakerphoneOn = false;
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * 切换到其他录音模式
     */
    public void changeToOtherRecord() {
        if (isBluetoothScoOn) {
            isBluetoothScoOn = false;
            clearCommunicationDeviceCompat();
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
    }

    /**
     * USB模式
     */
    public void changeToUsbMode() {
        if (isBluetoothScoOn) {
            isBluetoothScoOn = false;
            clearCommunicationDeviceCompat();
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        if (isSpeakerphoneOn) {
            isSpeakerphoneOn = false;
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * 耳机模式
     */
    public void changeToHeadsetMode() {
        if (isBluetoothScoOn) {
            isBluetoothScoOn = false;
            clearCommunicationDeviceCompat();
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
        }
        if (isSpeakerphoneOn) {
            isSpeakerphoneOn = false;
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * 切换成听筒模式
     */
    public void changeToEarpieceMode() {
        // The speaker flag is updated here so that a later changeToSpeaker turns the speaker back on.
        isSpeakerphoneOn = false;
        mAudioManager.setSpeakerphoneOn(false);//关闭扬声器
        // The music stream is raised to its maximum with flags 0, so no volume panel is shown.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    /**
     * 有线耳机录音模式: the wired headset's microphone, no Bluetooth link, no speaker.
     */
    public void changeToHeadSetRecord() {
        changeToHeadsetMode();
    }

    /**
     * USB录音模式: the USB device's microphone, no Bluetooth link, no speaker.
     */
    public void changeToUsbRecord() {
        changeToUsbMode();
    }

    /**
     * 蓝牙录音模式 on every API level: from API 31 the Bluetooth headset is chosen as the
     * communication device, before that through an SCO link.
     */
    public void changeToBleHeadsetRecordCompat() {
        // From API 31 the first listed device of Bluetooth SCO or BLE headset type becomes the
        // communication device and the method returns, leaving the speaker as it is; with no such
        // device, or on older releases, it falls back to starting SCO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            for (AudioDeviceInfo device : mAudioManager.getAvailableCommunicationDevices()) {
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        || device.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                    // Set so that the teardown paths later release this device.
                    isBluetoothScoOn = true;
                    mAudioManager.setCommunicationDevice(device);
                    return;
                }
            }
        }
        changeToBleHeadsetRecord();
    }

    private void clearCommunicationDeviceCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mAudioManager.clearCommunicationDevice();
        }
    }
}
