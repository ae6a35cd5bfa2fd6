/*
 * Watches the phone's audio inputs (USB, wired headset, Bluetooth SCO and built-in mic) and keeps
 * an ordered list whose last entry is the input in use. It then writes that input's supported
 * channel counts, bit depths and sample rates into MediaConfig and AudioSetting, and posts an
 * "audio_device_modification" DeviceMsg over EventBus. A scan can be started by connection
 * broadcasts, an AudioDeviceCallback, an onStartCommand action, or the initial call in onCreate.
 * Each scan runs checkDeviceConnect, then setInsertDevice to compare against the previous
 * snapshot, then useDevice to update the list, then selectDevice and sendtoUI. Background scans
 * run one at a time on a single-thread executor after a 500 ms sleep, and several 300 ms time
 * gates drop bursts of triggers.
 */
package com.valvolia.boya.media.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.valvolia.boya.media.MediaConfig;
import com.valvolia.boya.media.R;
import com.valvolia.boya.media.bean.DeviceSupportParam;
import com.valvolia.boya.media.config.AudioSetting;
import com.valvolia.boya.media.config.VideoSetting;
import com.valvolia.boya.media.event.DeviceMsg;
import com.valvolia.boya.main.receiver.NotificationReceiver;
import com.valvolia.common.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevListenerServiceHuaweiOs extends Service {
    private static final String TAG = "DevListenerServiceHuaweiOs";
    /**
     * One id is shared by notify, startForeground and cancel in onDestroy, so all three act on the
     * same notification.
     */
    public static final int NOTIFICATION = 6000;
    private DeviceConnetReceiver mDeviceConnetReceiver;
    private NotificationManager notificationManager;
    /**
     * The entry that selectDevice chose most recently.
     */
    private DeviceType last_info;

    /**
     * Runs on the main thread for every object posted to the default EventBus. Only a DeviceMsg
     * named "audio_device_toggle" that carries a non-null "voice_origin" string has any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        if (o instanceof DeviceMsg) {
            DeviceMsg msg = ((DeviceMsg) o);
            if ("audio_device_toggle".equals(msg.name)) {
                String voice_origin = msg.bundle.getString("voice_origin");
                if(voice_origin != null) {
                    // Maps the origin string to a device type. A "ble_" prefix gives Bluetooth
                    // SCO, a "usb_" prefix gives USB headset and "head" gives wired headset. Any
                    // other string, such as "mic", gives the built-in mic.
                    if (voice_origin.startsWith("ble_")) {
                        //切换到蓝牙
                        toggleDevice(AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
                    } else if (voice_origin.startsWith("usb_")) {
                        //切换到USB设备
                        toggleDevice(AudioDeviceInfo.TYPE_USB_HEADSET);
                    } else if (voice_origin.equals("head")) {
                        //切换到外置有线耳机
                        toggleDevice(AudioDeviceInfo.TYPE_WIRED_HEADSET);
                    } else {
                        //切换到主机内置MIC
                        toggleDevice(AudioDeviceInfo.TYPE_BUILTIN_MIC);
                    }
                }
            }
        }
    }


    /**
     * Moves the list entry of the given type to the end, which makes it the top choice. If the
     * list has no entry of that type, the list is unchanged. The method only reorders the list and
     * does not call selectDevice. It shares the instance lock with checkDeviceConnect, so it
     * cannot interleave with a scan.
     */
    private synchronized void toggleDevice(int fixDeviceType) {
        Log.e(TAG, "stack_device: list " + stack_device);
        DeviceType deviceType = null;
        switch (fixDeviceType){
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                deviceType = removeDevice(DeviceType.usb_head);
                if (deviceType != null) stack_device.addLast(deviceType);
                break;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                deviceType = removeDevice(DeviceType.wired_head);
                if (deviceType != null) stack_device.addLast(deviceType);
                break;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                deviceType = removeDevice(DeviceType.bluetooth_sco);
                if (deviceType != null) stack_device.addLast(deviceType);
                break;
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                deviceType = removeDevice(DeviceType.builtin_mic);
                if (deviceType != null) stack_device.addLast(deviceType);
                break;
        }
        Log.e(TAG, "stack_device11: list " + stack_device);
    }

    /**
     * Timestamp format for the lines that fileWrite appends.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private AudioSetting mAudioSetting = AudioSetting.getInstance();
    private VideoSetting mVideoSetting = VideoSetting.getInstance();

    public DevListenerServiceHuaweiOs() {
    }

    /**
     * Pairs an AudioDeviceInfo type code with the matching AudioDeviceInfo, if one is known. The
     * constants alias AudioDeviceInfo types. undefined (-1) is a placeholder for entries whose
     * real type comes from info.
     */
    public static class DeviceType {
        public static final int undefined = -1;
        public static final int usb_head = AudioDeviceInfo.TYPE_USB_HEADSET;
        public static final int wired_head = AudioDeviceInfo.TYPE_WIRED_HEADSET;
        public static final int builtin_mic = AudioDeviceInfo.TYPE_BUILTIN_MIC;
        public static final int bluetooth_sco = AudioDeviceInfo.TYPE_BLUETOOTH_SCO;

        public final int type;
        public AudioDeviceInfo info = null;

        /**
         * A non-null info wins over the type argument. For example, new DeviceType(undefined, a
         * wired-headset info) gets type TYPE_WIRED_HEADSET. USB entries built from UsbManager have
         * a null info and keep the type that was passed in.
         */
        public DeviceType(int type, AudioDeviceInfo info) {
            this.info = info;
            if (info != null) {
                this.type = info.getType();
            } else {
                this.type = type;
            }
        }

        @Override
        public String toString() {
            return "type:" + type + ", info:" + info;
        }

        /**
         * Equality compares only type. As a result, ArrayList.removeAll drops every entry whose
         * type matches any entry in its argument, whatever info each one holds.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DeviceType that = (DeviceType) o;

            return type == that.type;
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, info);
        }
    }

    private MediaConfig mediaConfig = MediaConfig.getInstance();


    /**
     * Types that appeared since the previous scan. setInsertDevice fills this list and leaves it
     * null on the first scan or when nothing new appeared.
     */
    private ArrayList<DeviceType> audioDeviceInfo_add = new ArrayList();
    /**
     * Types that disappeared since the previous scan. It is null under the same conditions as
     * audioDeviceInfo_add.
     */
    private ArrayList<DeviceType> audioDeviceInfo_minus = new ArrayList<>();
    private AudioManager audioManager = null;
    private AudioDeviceCallback audioDeviceCallback;

    /**
     * Registers the broadcast receiver, the audio-device callback and the EventBus subscription
     * first. It then runs one scan directly on this thread, which fills the empty list, and
     * finally goes to the foreground with the notification.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        //注册设备连接监听
        mDeviceConnetReceiver = new DeviceConnetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(mDeviceConnetReceiver, intentFilter);

        audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));
        audioDeviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                super.onAudioDevicesAdded(addedDevices);
                long tmp = System.currentTimeMillis();
                // The added and removed callbacks share audioDevicesTime. For example, if an add
                // is accepted at t=1000, a remove at t=1200 is dropped, but a remove at t=1400
                // runs.
                if (tmp - audioDevicesTime < 300) {
                    return;
                } else {
                    audioDevicesTime = tmp;
                }

                // The scan runs on the single executor thread after sleeping 500 ms, so queued
                // scans execute one after another. An interrupt while sleeping, for example from
                // shutdownNow, skips the scan.
                singleThreadExecutor.execute(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.e("DevListenerServiceHuaweiOs", "run: e: " + e.getMessage());
                        return;
                    }
                    Log.e("DevListenerServiceHuaweiOs", "onAudioDevicesAdded: ---------checkDeviceConnect()");
                    checkDeviceConnect();
                });
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                super.onAudioDevicesRemoved(removedDevices);
                long tmp = System.currentTimeMillis();
                if (tmp - audioDevicesTime < 300) {
                    return;
                } else {
                    audioDevicesTime = tmp;
                }

                singleThreadExecutor.execute(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.e("DevListenerServiceHuaweiOs", "run: e: " + e.getMessage());
                        return;
                    }
                    Log.e("DevListenerServiceHuaweiOs", "onAudioDevicesRemoved: ---------checkDeviceConnect()");
                    checkDeviceConnect();
                });
            }
        };
        // A null handler makes the callbacks arrive on the main looper thread.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);

        EventBus.getDefault().register(this);
        Log.e("DevListenerServiceHuaweiOs", "onCreate: checkDeviceConnect()");
        // Runs while stack_device is still empty, so useDevice builds the list from the per-type
        // fields.
        checkDeviceConnect();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        showNotification();
        Log.e(TAG, "onCreate: "+Utils.getMobileModel(this));
    }
    //记录上一次入栈时间
    private long InsertDevice_time = 0;
    /**
     * Snapshot from the previous scan. setInsertDevice compares the new scan against it and then
     * replaces it.
     */
    private ArrayList<DeviceType> tempDevices = new ArrayList<DeviceType>();
    /**
     * Ordered candidate list. push adds at the front and addLast at the end, and the entry
     * returned by peekLast is the one selectDevice uses.
     */
    private LinkedList<DeviceType> stack_device = new LinkedList<>();
    /**
     * These four fields hold the last entry of each type found by the latest scan. They are read
     * only when stack_device is empty.
     */
    private DeviceType wired_head_devices = null;
    private DeviceType bluetooth_sco_devices = null;
    private DeviceType usb_head_devices = null;
    private DeviceType builtin_mic_devices = null;
    /**
     * fileWrite writes only when this file is non-null.
     */
    private static File logFile;

    //上次检测设备时间
    long de_temp_time = 0;

    /**
     * Synchronized on the service, so scans from the executor and from the main thread cannot
     * overlap, and neither can toggleDevice. A call within 300 ms of the last accepted call
     * returns without scanning.
     */
    public synchronized void checkDeviceConnect() {
        Log.e(TAG, "checkDeviceConnect: ----");
        long tmp_time = System.currentTimeMillis();
        if(tmp_time - de_temp_time < 300){
            return;
        }else{
            de_temp_time = tmp_time;
        }
        setInsertDevice();
        useDevice();
    }
    /**
     * When the list is empty, builds it from the latest per-type fields. Otherwise it applies only
     * the changes found by setInsertDevice. In both cases it finishes by calling selectDevice.
     */
    private void useDevice() {
        //更新设备状态
        if(stack_device.isEmpty()){
            //初始化设备列表
            if(usb_head_devices != null){
                // Because push prepends, pushing USB, wired, Bluetooth and then mic leaves [mic,
                // bt, wired, usb]. peekLast then gives USB, so the priority order is USB, wired,
                // Bluetooth, built-in mic.
                stack_device.push(usb_head_devices);
            }
            if(wired_head_devices != null){
                stack_device.push(wired_head_devices);
            }
            if(bluetooth_sco_devices != null){
                stack_device.push(bluetooth_sco_devices);
            }
            // This entry is pushed even when no built-in mic was found. If it is the only entry,
            // it is null and selectDevice returns early.
            stack_device.push(builtin_mic_devices);
        }else{
            if(audioDeviceInfo_add != null){
                //设备入栈
                ArrayList<DeviceType> de = new ArrayList<>();
                // Types already in the list are skipped. New types are appended at the end, so a
                // newly connected device becomes the choice. For example, [mic, wired] plus an
                // added [bt] gives [mic, wired, bt].
                label_outer:
                for(int i=0;i<audioDeviceInfo_add.size();i++){
                    for(int j=0;j<stack_device.size();j++){
                        if(audioDeviceInfo_add.get(i).type == stack_device.get(j).type){
                            de.add(audioDeviceInfo_add.get(i));
                            continue label_outer;
                        }
                    }
                }
                audioDeviceInfo_add.removeAll(de);
                stack_device.addAll(audioDeviceInfo_add);
            }
            // Each removed type loses only its entry nearest the end, because removeDevice stops
            // at the first match.
            if(audioDeviceInfo_minus != null){
                //设备排除
                for(int i=0;i<audioDeviceInfo_minus.size();i++){
                    removeDevice(audioDeviceInfo_minus.get(i).type);
                }
            }
        }
        selectDevice();
    }

    /**
     * Pops entries from the end until one matches type, holding the non-matching ones aside, and
     * then puts those back in their original order. For example, [mic, a, b, c] with a removed
     * gives [mic, b, c]. Returns the matched entry, or null when none matches; in that case the
     * list is rebuilt unchanged.
     */
    private DeviceType removeDevice(int type) {
        DeviceType last_device = null;
        LinkedList<DeviceType> remove_device = new LinkedList<>();
        while(true){
            if(stack_device.size() == 0){
                break;
            }
            DeviceType deviceType1 = stack_device.removeLast();
            if(deviceType1 != null && deviceType1.type == type){
                last_device = deviceType1;
                break;
            }else{
                remove_device.addLast(deviceType1);
            }
        }
        while(true){
            if(remove_device.size() == 0){
                break;
            }
            DeviceType deviceType2 = remove_device.removeLast();
            stack_device.addLast(deviceType2);
        }
        return last_device;
    }
    private AudioManager mAudioManager;
    /**
     * USB devices seen by the last scan. The first one supplies the USB display name.
     */
    private ArrayList<UsbDevice> mUsbDevice = new ArrayList<>();

    /**
     * Reads the last list entry and publishes its capabilities and name. The current MIC codes are
     * 2 for USB, 1 for wired, 3 for Bluetooth and 0 for the built-in mic.
     */
    private void selectDevice() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        }
        Log.e("DevListenerServiceHuaweiOs", "selectDevice: ---list stack_device: " + stack_device);
        DeviceType last_device = stack_device.peekLast();
        if(last_device == null){
            return;
        }
        // If the top entry is a wired or USB headset while AudioManager reports no wired headset,
        // that entry is removed and the next entry from the end is used. Only one entry is dropped
        // this way per call.
        if((last_device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || last_device.type == AudioDeviceInfo.TYPE_USB_HEADSET)
                && !mAudioManager.isWiredHeadsetOn()){
            //如果有线耳机
            if(last_device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET){
                removeDevice(AudioDeviceInfo.TYPE_WIRED_HEADSET);
            }else{
                removeDevice(AudioDeviceInfo.TYPE_USB_HEADSET);
            }
            //重新获取设备列表栈顶设备
            last_device = stack_device.peekLast();
            if (last_device == null) return;
        }
        fileWrite("DeviceType " + last_device.toString());
        this.last_info = last_device;
        Log.d(TAG, "selectDevice: info: " + last_device.type);
        DeviceSupportParam deviceSupportParam = new DeviceSupportParam();
        // Only the first input whose product name contains "USB-Audio" is used. If none matches,
        // no support parameters are saved, but the USB name can still be sent below.
        if (last_device.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
            AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
            for (AudioDeviceInfo info : deviceInfos) {
                if (info.getProductName().toString().contains("USB-Audio")) {
                    // Starts with mono only and adds stereo when any channel mask equals
                    // CHANNEL_IN_STEREO. An empty mask list gives both 1 and 2.
                    if (info.getChannelMasks().length != 0) {
                        deviceSupportParam.setChannelCounts(new int[]{1});
                        for (int i = 0; i < info.getChannelMasks().length; i++) {
                            if (info.getChannelMasks()[i] == AudioFormat.CHANNEL_IN_STEREO) {
                                deviceSupportParam.setChannelCounts(new int[]{1, 2});
                                Log.d(TAG, "selectDevice: AudioDeviceInfo.TYPE_USB_HEADSET CHANNEL_IN_STEREO");
                                break;
                            }
                        }
                    } else {
                        deviceSupportParam.setChannelCounts(new int[]{1, 2});
                    }

                    // A file type setting of 1004 limits the bit depths to 16. Any other value
                    // allows both 16 and 24.
                    if (mAudioSetting.getFileType() == 1004) {
                        deviceSupportParam.setBit(new int[]{16});
                    } else {
                        deviceSupportParam.setBit(new int[]{16, 24});
                    }
                    deviceSupportParam.setSampleRates(info.getSampleRates());
                    deviceSupportParam.setName(info.getProductName().toString());
                    mediaConfig.setCurrentMIC(2);
                    mediaConfig.saveSupportParam(deviceSupportParam);

                    break;
                }
            }
            fileWrite("mUsbDevice size=" + mUsbDevice.size());
            // Uses the USB product name, or the first interface's name when the product name is
            // null or empty. sendtoUI runs only when UsbManager listed at least one device.
            if (mUsbDevice.size() > 0) {
                if (mUsbDevice.get(0).getProductName() == null) {
                    mediaConfig.setUSBName(mUsbDevice.get(0).getInterface(0).getName());
                    sendtoUI(mUsbDevice.get(0).getInterface(0).getName());
                } else {
                    if (mUsbDevice.get(0).getProductName().isEmpty()) {
                        mediaConfig.setUSBName(mUsbDevice.get(0).getInterface(0).getName());
                        sendtoUI(mUsbDevice.get(0).getInterface(0).getName());
                    } else {
                        mediaConfig.setUSBName(mUsbDevice.get(0).getProductName());
                        sendtoUI(mUsbDevice.get(0).getProductName());
                    }
                }
            }
        } else if (last_device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
            //从其它设备切换到耳机 或从USB耳机切换到有线耳机
            deviceSupportParam.setChannelCounts(new int[]{1});
            if (mAudioSetting.getFileType() == 1004) {
                deviceSupportParam.setBit(new int[]{16});
            } else {
                deviceSupportParam.setBit(new int[]{8, 16, 24, 32});
            }
            deviceSupportParam.setSampleRates(last_device.info.getSampleRates());
            deviceSupportParam.setName(last_device.info.getProductName().toString());
            mediaConfig.saveSupportParam(deviceSupportParam);
            mediaConfig.setCurrentMIC(1);
            sendtoUI("head");

        }else if(last_device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO){
            // Calls the adapter's getConnectionState and each bonded device's isConnected through
            // reflection. Every connected bonded device runs the block, so the last one in the set
            // decides the saved name. Any exception, including a reflection failure, is printed
            // and leaves the configuration unchanged.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            try {
                Method getConnectionState = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
                getConnectionState.setAccessible(true);
                Object state = getConnectionState.invoke(bluetoothAdapter, (Object[]) null);
                if (((Integer) state).intValue() == BluetoothAdapter.STATE_CONNECTED) {
                    for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                        Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                        getConnectionState.setAccessible(true);
                        Object isConnectedObj = isConnected.invoke(device, (Object[]) null);
                        if ((Boolean) isConnectedObj) {
                            deviceSupportParam.setChannelCounts(new int[]{1});
                            if (mAudioSetting.getFileType() == 1004) {
                                deviceSupportParam.setBit(new int[]{16});
                            } else {
                                deviceSupportParam.setBit(new int[]{8, 16, 24, 32});
                            }
                            deviceSupportParam.setSampleRates(last_device.info.getSampleRates());
                            mediaConfig.saveSupportParam(deviceSupportParam);
                            mediaConfig.setBleName(device.getName());

                            mediaConfig.setCurrentMIC(3);
                            sendtoUI(device.getName());
                            Log.d(TAG, "selectDevice: mic_ble");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (last_device.type == AudioDeviceInfo.TYPE_BUILTIN_MIC){
            //从其它设备切换到内置MIC
            Log.d(TAG, "selectDevice: AudioDeviceInfo.TYPE_BUILTIN_MIC ");
            // Mono is the default, and stereo is added when the built-in mic lists
            // CHANNEL_IN_STEREO. The bit-depth rule is the same as for the wired headset.
            int[] channelMasks = last_device.info.getChannelMasks();
            deviceSupportParam.setChannelCounts(new int[]{1});
            for (int i = 0; i < channelMasks.length; i++) {
                if (channelMasks[i] == AudioFormat.CHANNEL_IN_STEREO) {
                    deviceSupportParam.setChannelCounts(new int[]{1,2});
                    Log.d(TAG, "selectDevice: AudioDeviceInfo.TYPE_BUILTIN_MIC CHANNEL_IN_STEREO");
                    break;
                }
            }

            if (mAudioSetting.getFileType() == 1004) {
                deviceSupportParam.setBit(new int[]{16});
            } else {
                deviceSupportParam.setBit(new int[]{8, 16, 24, 32});
            }
            deviceSupportParam.setSampleRates(last_device.info.getSampleRates());
            deviceSupportParam.setName(last_device.info.getProductName().toString());
            mediaConfig.saveSupportParam(deviceSupportParam);
            mediaConfig.setCurrentMIC(0);
            sendtoUI("mic");
        }
    }

    /**
     * Builds this scan's snapshot. First comes one usb_head entry, with null info, for each device
     * UsbManager lists. Then come the input devices of the four handled types, each added only if
     * its type is not yet present. As a result, a USB-headset AudioDeviceInfo is skipped whenever
     * UsbManager listed any device.
     */
    private void setInsertDevice() {
        AudioManager audioManager = this.audioManager;
        AudioDeviceInfo[] deviceInfo = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        ArrayList<DeviceType> tempdevices = new ArrayList<DeviceType>();
        ArrayList<DeviceType> currDevices = new ArrayList<>();
        //usb耳机设备列表
        UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        mUsbDevice.clear();
        while (iterator.hasNext()) {
            UsbDevice next = iterator.next();
            mUsbDevice.add(next);
            DeviceType tmp = new DeviceType(DeviceType.usb_head, null);
            currDevices.add(tmp);
            tempdevices.add(tmp);
        }
        // A call within 300 ms of the last pass stops here. mUsbDevice has already been refreshed,
        // but the lists, fields and flags keep their previous values.
        long tim = System.currentTimeMillis();
        if(tim - InsertDevice_time < 300){
            return;
        }
        InsertDevice_time = tim;
        List<AudioDeviceInfo> final_deviceInfo = Arrays.asList(deviceInfo);
        for(int i=0;i<final_deviceInfo.size();i++){
            Log.e(TAG, "setInsertDevice oriDevices type : " + final_deviceInfo.get(i).getType());
        }

        for (AudioDeviceInfo tmp : deviceInfo) {
            if (tmp.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || tmp.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC
                    || tmp.getType() == AudioDeviceInfo.TYPE_USB_HEADSET
                    || tmp.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                // Passing undefined lets the constructor take the real type from tmp.
                DeviceType current = new DeviceType(DeviceType.undefined, tmp);
                boolean is = true;
                for (DeviceType aa : currDevices) {
                    if (aa.type == current.type) {
                        is = false;
                        break;
                    }
                }
                if (is) {
                    currDevices.add(current);
                    tempdevices.add(current);
                }
                Log.e(TAG, "setInsertDevice: deviceInfo " + tmp.getType() + "," + tmp.getProductName());
            }
        }
        //和上次的比对
        Log.e(TAG, "setInsertDevice: currDevices: " + currDevices);
        Log.e(TAG, "setInsertDevice: tempDevices: " + tempDevices);
        // Clears the per-type fields and the change lists, so that changes from an earlier scan
        // are not applied twice.
        usb_head_devices = null;
        wired_head_devices = null;
        bluetooth_sco_devices = null;
        builtin_mic_devices = null;
        audioDeviceInfo_add = null;
        audioDeviceInfo_minus = null;
        // Compares by type and only when a previous snapshot exists. For example, previous [mic,
        // wired] and current [mic, bt] give de=[mic], add=[bt] and minus=[wired].
        if(tempDevices.size() > 0){
            ArrayList<DeviceType> de = new ArrayList<>();
            label_outer:
            for(int i=0;i<currDevices.size();i++){
                for(int j=0;j<tempDevices.size();j++){
                    if(currDevices.get(i).type == tempDevices.get(j).type){
                        de.add(currDevices.get(i));
                        continue label_outer;
                    }
                }
            }
            currDevices.removeAll(de);
            tempDevices.removeAll(de);
            if(currDevices.size() > 0){
                audioDeviceInfo_add = currDevices;
                Log.e(TAG, "setInsertDevice: audioDeviceInfo_add " + audioDeviceInfo_add);
            }
            if(tempDevices.size() > 0){
                audioDeviceInfo_minus = tempDevices;
                Log.e(TAG, "setInsertDevice: audioDeviceInfo_minus " + audioDeviceInfo_minus);
            }
        }
        // The new snapshot becomes the baseline for the next comparison.
        tempDevices = tempdevices;
        // The USB, Bluetooth and wired flags are reset and then set again for each type present.
        // The built-in mic has no flag. When a type appears more than once, its last entry wins.
        mediaConfig.setLightingMIC(false);
        mediaConfig.setBleMIC(false);
        mediaConfig.setEarphoneMIC(false);
        for(int i=0;i<tempdevices.size();i++){
            DeviceType deviceType = tempdevices.get(i);
            if(deviceType.type == DeviceType.usb_head){
                usb_head_devices = deviceType;
                mediaConfig.setLightingMIC(true);
            }else if(deviceType.type == DeviceType.wired_head){
                wired_head_devices = deviceType;
                mediaConfig.setEarphoneMIC(true);
            }else if(deviceType.type == DeviceType.bluetooth_sco){
                bluetooth_sco_devices = deviceType;
                mediaConfig.setBleMIC(true);
            }else if(deviceType.type == DeviceType.builtin_mic){
                builtin_mic_devices = deviceType;
            }
        }

    }

    /**
     * Creates a silent, badge-free channel on Android O and later. It then builds a custom-view
     * ongoing notification whose body click and exit button send broadcasts to
     * NotificationReceiver.
     */
    private void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ONE_ID_BOYA",
                    "CHANNEL_ONE_NAME_BOYA",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            ((NotificationManager) (getSystemService(NOTIFICATION_SERVICE))).createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(this, NotificationReceiver.class);
        intent.setAction("boya_notification_clicked_");
        // All the PendingIntents use request code 0, so only their distinct actions keep them
        // separate, because Intent matching compares actions.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

        Intent intent2 = new Intent(this, NotificationReceiver.class);
        intent2.setAction("boya_notification_cancelled_");
        PendingIntent.getBroadcast(this, 0, intent2, 0);

        Intent intent_exit = new Intent(this, NotificationReceiver.class);
        intent_exit.setAction("boya_notification_exit_");
        PendingIntent pending_exit = PendingIntent.getBroadcast(this, 0, intent_exit, 0);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(R.drawable.media_boya_icon)
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CHANNEL_ONE_ID_BOYA");
        }

        RemoteViews notificationCompatView;
        notificationCompatView = new RemoteViews(getPackageName(), R.layout.media_notification_app);

        notificationCompatView.setImageViewResource(R.id.iv_notification_exit, R.drawable.media_icon_2_exit);

        notificationCompatView.setTextViewText(R.id.tv_notification_title, getString(R.string.app_name));
        notificationCompatView.setTextViewText(R.id.tv_notification_context, getString(R.string.notification_mic_using));

        notificationCompatView.setOnClickPendingIntent(R.id.rl_exit_notification, pending_exit);
        builder.setContent(notificationCompatView);
        builder.getNotification().flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFICATION, builder.build());
        // Posting under the same id turns the notification into the foreground notification for
        // this service.
        startForeground(NOTIFICATION, builder.build());
    }

    /**
     * Only the ACTION_CHECK_DEV action starts a scan. Every start returns the default result from
     * Service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null
                && !intent.getAction().isEmpty()
                && intent.getAction().equals("com.valvolia.boya.record.audio.ACTION_CHECK_DEV")) {
            Log.e("DevListenerServiceHuaweiOs", "onStartCommand: checkDeviceConnect()");
            checkDeviceConnect();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Clears the connection flags and undoes each registration made in onCreate. shutdownNow
     * interrupts a sleeping scan, which then returns without scanning, and discards scans still
     * queued.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaConfig.setBleMIC(false);
        mediaConfig.setLightingMIC(false);
        mediaConfig.setEarphoneMIC(false);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mDeviceConnetReceiver);
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        singleThreadExecutor.shutdownNow();
        notificationManager.cancel(NOTIFICATION);
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * Reduces the saved support parameters to single values. The sample rate is the largest
     * listed, with a floor of 16000 and a cap of 96000, or 96000 when none is listed. For example,
     * [44100, 48000, 192000] gives 96000. The bit depth is the largest listed, with a floor of 16
     * and a cap of 32.
     */
    private void sendtoUI(String args) {
        Log.e("DevListenerServiceHuaweiOs", "sendtoUI: " + args);
        Log.e("DevListenerServiceHuaweiOs", "sendtoUI: earAbled: "+mediaConfig.getEarphoneMIC());
        DeviceSupportParam msParam = mediaConfig.getSupportParam();
        int[] sampleRates_2 = msParam.getSampleRates();
        int[] bits_2 = msParam.getBit();
        int[] channelCounts = msParam.getChannelCounts();
        int max_sample_rate = 16000;
        for (int i : sampleRates_2) {
            if (i > max_sample_rate) {
                max_sample_rate = i;
                Log.d(TAG, "onEvent: max_sample_rate " + max_sample_rate);
            }
        }
        if (sampleRates_2.length == 0) {
            max_sample_rate = 96000;
        }
        //maximum support 96000
        if (max_sample_rate > 96000) {
            max_sample_rate = 96000;
        }

        int max_bit = 16;
        for (int i : bits_2) {
            if (i > max_bit) {
                max_bit = i;
                Log.d(TAG, "onEvent: max_bit " + max_bit);
            }
        }
        //maximum support 32bit
        if (max_bit > 32) {
            max_bit = 32;
        }

        // Changes AudioSetting only when getVoiceToText() returns 0. A non-mic source gets the
        // computed maxima. The built-in mic keeps the user's values and fills only zeros, using
        // 44100 Hz, 24 and file type 1002. The channel setting is the number of listed counts, so
        // [1, 2] gives 2.
        if (mAudioSetting.getVoiceToText() == 0) {
            if (!"mic".equals(args)) {
                mAudioSetting.setSampleRateInHz(max_sample_rate);
                mAudioSetting.setFormat(max_bit);
            } else {
                if (mAudioSetting.getSampleRateInHz() == 0) {
                    mAudioSetting.setSampleRateInHz(44100);
                }
                if (mAudioSetting.getFormat() == 0) {
                    mAudioSetting.setFormat(24);
                }
                if (mAudioSetting.getFileType() == 0) {
                    mAudioSetting.setFileType(1002);
                }
            }
            mAudioSetting.setChannel(channelCounts.length);
        }

        // The voice_origin is "head", "mic", or a USB or Bluetooth device name.
        Bundle bundle = new Bundle();
        bundle.putString("voice_origin", args);
        DeviceMsg deviceMsg = new DeviceMsg("audio_device_modification", bundle);
        EventBus.getDefault().post(deviceMsg);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the entries of listBig whose type is absent from listSmall, in listBig's order. Only
     * the type keys are compared. For example, big [mic, bt] and small [mic] give [bt], and an
     * empty listSmall returns all of listBig.
     */
    public static List<DeviceType> listCompare(List<DeviceType> listBig, List<DeviceType> listSmall) {
        Map<Integer, DeviceType> map = new HashMap<>(listSmall.size());
        List<DeviceType> diff = new ArrayList<>();
        for (DeviceType temp : listSmall) {
            map.put(temp.type, temp);
        }
        for (DeviceType temp : listBig) {
            if (!map.containsKey(temp.type)) {
                diff.add(temp);
            }
        }
        return diff;
    }

    //插入日志
    public void fileWrite(String message) {
        if (logFile != null) {
            Date dateNow = new Date();
            String data = sdf.format(dateNow) + ": " + message + "\n";
            try {
                FileUtils.write(logFile, data, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Keeps its own 300 ms gate in temp_time, separate from the gates used by the audio callbacks
     * and the scan. Accepted events queue a delayed scan on the same executor.
     */
    private class DeviceConnetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long tmp = System.currentTimeMillis();
            if(tmp - temp_time < 300){
                return;
            }else{
                temp_time = tmp;
            }
            Log.e(TAG, "onReceive: action= "+intent.getAction());
            // Bluetooth adapter changes start a scan only when the adapter is off or turning off.
            // A missing state extra reads as 0 and is ignored.
            if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())){
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                Log.e(TAG, "onReceive: blueState= "+blueState);
                if (blueState == BluetoothAdapter.STATE_OFF || blueState == BluetoothAdapter.STATE_TURNING_OFF){
                    singleThreadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                            checkDeviceConnect();
                        }
                    });
                }
            }else if(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())){
                Log.e(TAG, "onReceive: ACTION_CONNECTION_STATE_CHANGED "+intent.getAction());
                singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e(TAG, "DeviceConnetReceiver BluetoothHeadset: checkDeviceConnect()");
                        checkDeviceConnect();
                    }
                });
            }else{
                // Headset plug events and USB attach or detach events reach this branch.
                singleThreadExecutor.execute(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.e("DevListenerServiceHuaweiOs", "run: e: " + e.getMessage());
                        return;
                    }
                    Log.e("DevListenerServiceHuaweiOs", "DeviceConnetReceiver else: checkDeviceConnect()");
                    checkDeviceConnect();
                });
            }
        }

    }
    /**
     * A single thread, so delayed scans run strictly one after another, in the order they were
     * queued.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    //上次音频设备改变时间
    long audioDevicesTime = 0;
    /**
     * Time of the last broadcast accepted by DeviceConnetReceiver.
     */
    long temp_time = 0;
}
