/*
 * Tracks which audio input is current (USB, wired headset, Bluetooth SCO or built-in mic) and
 * pushes that input's capabilities into shared media settings. Broadcasts, an AudioDeviceCallback
 * removal and the ACTION_CHECK_DEV start command lead to checkDeviceConnect. checkDeviceConnect
 * snapshots the inputs in setInsertDevice, updates the priority stack stack_device in useDevice
 * and configures its last entry in selectDevice. selectDevice saves a DeviceSupportParam to
 * MediaConfig, and sendtoUI derives AudioSetting values from it before posting an EventBus
 * message. EventBus toggle requests reorder the same stack, and synchronized methods keep the main
 * thread and the background executor from editing it at once. On Huawei systems onCreate starts
 * DevListenerServiceHuaweiOs instead and sets up none of this.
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
import com.valvolia.common.utils.ExtensionsKt;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevListenerService extends Service {
    private static final String TAG = "DevListenerService";
    /**
     * fileWrite appends only while this is non-null.
     */
    private static File logFile;
    private AudioSetting mAudioSetting = AudioSetting.getInstance();
    private VideoSetting mVideoSetting = VideoSetting.getInstance();
    private MediaConfig mediaConfig = MediaConfig.getInstance();
    private AudioManager audioManager = null;
    /**
     * Runs the delayed device checks scheduled by DeviceConnetReceiver one at a time, off the main
     * thread.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Time of the last broadcast handled by DeviceConnetReceiver; broadcasts within 300 ms of it
     * are dropped.
     */
    long temp_time = 0;
    /**
     * USB devices from the last setInsertDevice scan; selectDevice names the USB input after the
     * first one.
     */
    private ArrayList<UsbDevice> mUsbDevice = new ArrayList<>();
    /**
     * Time of the last checkDeviceConnect that ran; calls within 300 ms of it return at once.
     */
    long de_temp_time = 0;
    /**
     * Priority stack of inputs whose last element is the active one; a fresh fill pushes to the
     * front, while a newly added device is appended to the back, so the newest arrival wins.
     */
    private LinkedList<DeviceType> stack_device = new LinkedList<>();
    /**
     * Per-type entries from the latest snapshot, null when that type is absent; setInsertDevice
     * resets and refills all four on each run.
     */
    private DeviceType wired_head_devices = null;
    private DeviceType bluetooth_sco_devices = null;
    private DeviceType usb_head_devices = null;
    private DeviceType builtin_mic_devices = null;
    private DeviceType last_info, audioDeviceInfo_add, audioDeviceInfo_minus; //上一个连接设备 刚连接设备 断开的设备
    /**
     * Separate AudioManager handle fetched lazily by selectDevice; audioManager is the one set in
     * onCreate.
     */
    private AudioManager mAudioManager;
    /**
     * Snapshot from the previous setInsertDevice run, compared with the new one to find an
     * addition or removal; it is empty before the first run, so that run reports neither.
     */
    private ArrayList<DeviceType> tempDevices = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DeviceConnetReceiver mDeviceConnetReceiver;
    private NotificationManager notificationManager;
    private AudioDeviceCallback mAudioDeviceCallback;
    /**
     * Id shared by notify, startForeground and the cancel in onDestroy.
     */
    public static final int NOTIFICATION = 6000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Maps the voice_origin of an audio_device_toggle message to a toggleDevice code: a ble_
     * prefix gives 2, usb_ gives 0, exactly head gives 1 and any other non-null value gives 3.
     * Other events and a missing voice_origin are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof DeviceMsg) {
            DeviceMsg deviceMsg = (DeviceMsg) event;
            if ("audio_device_toggle".equals(deviceMsg.name)) {
                String device = deviceMsg.bundle.getString("voice_origin");
                if (null != device) {
                    if (device.startsWith("ble_")) {
                        toggleDevice(2);

                    } else if (device.startsWith("usb_")) {
                        toggleDevice(0);

                    } else if (device.equals("head")) {
                        toggleDevice(1);

                    } else {
                        toggleDevice(3);
                    }


                }
            }

        }
    }

    /**
     * Moves the device of the given kind to the end of stack_device.
     * 0: usb_head_devices usb耳机
     * 1: wired_head_devices 有线耳机
     * 2: bluetooth_sco_devices
     * 3: builtin_mic_devices
     */
    private synchronized void toggleDevice(int typeDevices) {
        // Synchronized on the service like checkDeviceConnect, so a toggle cannot interleave with
        // a background check editing stack_device.
        Log.e(TAG, "stack_device: list " + stack_device);
        // Each branch pulls the entry of that type nearest the end and reappends it, making it the
        // one selectDevice picks; for example [mic, sco, usb] with code 2 becomes [mic, usb, sco].
        if (typeDevices == 0) {
            stack_device.addLast(removeDevice(AudioDeviceInfo.TYPE_USB_HEADSET));
        } else if (typeDevices == 1) {
            stack_device.addLast(removeDevice(AudioDeviceInfo.TYPE_WIRED_HEADSET));

        } else if (typeDevices == 2) {
            stack_device.addLast(removeDevice(AudioDeviceInfo.TYPE_BLUETOOTH_SCO));

        } else if (typeDevices == 3) {
            stack_device.addLast(removeDevice(AudioDeviceInfo.TYPE_BUILTIN_MIC));

        }
        // With no entry of that type, removeDevice returned null, and the null just appended is
        // dropped here so the stack stays as it was. Only the order changes; the choice is
        // reapplied when checkDeviceConnect next reaches selectDevice.
        if (stack_device.peekLast() == null) stack_device.pollLast();
        Log.e(TAG, "stack_device11: list " + stack_device);
    }

    /**
     * Returns the entries of curDeviceTypeList whose type occurs nowhere in tempList, in their
     * original order. Matching is by type only, so current [mic, usb] against [mic] gives [usb],
     * and two USB entries against one give nothing.
     */
    public static List<DeviceType> listCompare(List<DeviceType> curDeviceTypeList, List<DeviceType> tempList) {
        Map<Integer, DeviceType> map = new HashMap<>(tempList.size());
        List<DeviceType> diff = new ArrayList<>();
        for (DeviceType dl : tempList) {

            map.put(dl.type, dl);
        }
        for (DeviceType d : curDeviceTypeList) {
            if (!map.containsKey(d.type)) {
                diff.add(d);
            }
        }
        return diff;
    }


    /**
     * Pairs an AudioDeviceInfo type code with the device it came from; a USB entry built from
     * UsbManager has no info and keeps the type passed to the constructor.
     */
    public static class DeviceType {

        /**
         * These are the same numbers as the AudioDeviceInfo TYPE_ constants that the rest of the
         * file compares against.
         */
        public static final int undefined = -1;
        public static final int builtin_mic = 15;
        public static final int bluetooth_sco = 7;
        public static final int wired_head = 3;
        public static final int usb_head = 22;
        public final int type;
        public AudioDeviceInfo info = null;

        /**
         * A non-null info overrides the type argument, which is why setInsertDevice can pass -1
         * alongside a real device.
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
         * Entries are equal whenever their types match, whatever their info.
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

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        // On Huawei systems this service returns before registering anything, so the receiver,
        // callback and notification manager stay null.
        if (ExtensionsKt.isHuaweiOs()) {
            Intent intent = new Intent(this, DevListenerServiceHuaweiOs.class);
            startService(intent);
            return;
        }
        mDeviceConnetReceiver = new DeviceConnetReceiver();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        registerReceiver(mDeviceConnetReceiver, intentFilter);
        audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));


        // Only a removal triggers a check here; additions are only logged.
        mAudioDeviceCallback = new AudioDeviceCallback() {
                                                     @Override
                                                     public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                                                         super.onAudioDevicesAdded(addedDevices);
                                                         Log.e(TAG, "onAudioDevicesAdded: ---------");
                                                     }

                                                     @Override
                                                     public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {

                                                         super.onAudioDevicesRemoved(removedDevices);
                                                         Log.e(TAG, "onAudioDevicesRemoved: ---------checkDeviceConnect()");

                                                         if (!ExtensionsKt.isHuaweiOs()) {
                                                             checkDeviceConnect();
                                                         }


                                                     }
                                                 };
        // A null handler means the callbacks run on the main looper.
        audioManager.registerAudioDeviceCallback(mAudioDeviceCallback, null);
        EventBus.getDefault().register(this);
        Log.e(TAG, "onCreate: checkDeviceConnect()");
        // This first check runs with tempDevices empty, so it fills stack_device from scratch and
        // selects the highest-priority input.
        checkDeviceConnect();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        showNotification();

    }

    /**
     * Runs setInsertDevice before useDevice because useDevice reads the per-type fields and
     * add/minus entries that setInsertDevice has just set. It is synchronized because both the
     * main thread and the executor thread call it. Calls at 1000 ms and 1200 ms run only the
     * first; a call at 1300 ms runs again.
     */
    public synchronized void checkDeviceConnect() {
        Log.e(TAG, "checkDeviceConnect: ----");
        long l = System.currentTimeMillis();
        if (l - de_temp_time < 300) {
            return;
        }
        de_temp_time = l;
        setInsertDevice();
        useDevice();
    }

    /**
     * An empty stack is filled by pushing to the front in the order usb, wired, sco, builtin,
     * giving [builtin, sco, wired, usb] with usb last and so chosen. Absent types are skipped,
     * except builtin, which is pushed even when null.
     */
    private void useDevice() {

        if (stack_device.isEmpty()) {
            if (usb_head_devices != null)
                stack_device.push(usb_head_devices);
            if (wired_head_devices != null)

                stack_device.push(wired_head_devices);
            if (bluetooth_sco_devices != null)
                stack_device.push(bluetooth_sco_devices);
            stack_device.push(builtin_mic_devices);
        } else {
            // On a non-empty stack only the change is applied: a new device goes to the end and
            // becomes active, and a removed type loses its entry nearest the end. setInsertDevice
            // sets at most one of the two per run.
            if (audioDeviceInfo_add != null) {
                stack_device.addLast(audioDeviceInfo_add);
            }
            if (audioDeviceInfo_minus != null) {
                removeDevice(audioDeviceInfo_minus.type);

            }

        }

        selectDevice();

    }

    /**
     * Removes and returns the entry nearest the end with the given type, or null if there is none,
     * keeping the other entries in order. It pops from the end into temp until a match, then moves
     * temp back from its end: for [a, b, c, d] removing b, temp is [d, c] and the stack is rebuilt
     * as [a, c, d]. Null entries are passed over and kept.
     */
    private DeviceType removeDevice(int type) {
        LinkedList<DeviceType> temp = new LinkedList<>();
        DeviceType removeInfo = null;
        while (true) {
            if (stack_device.size() == 0) {
                removeInfo = null;
                break;
            }
            DeviceType deviceType = stack_device.removeLast();
            if (deviceType != null && deviceType.type == type) {
                removeInfo = deviceType;
                break;
            } else {
                temp.addLast(deviceType);
            }
        }
        while (temp.size() != 0) {
            DeviceType removeLast = temp.removeLast();
            stack_device.addLast(removeLast);

        }
        return removeInfo;
    }

    private void selectDevice() {
        if (mAudioManager == null)
            mAudioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        Log.e(TAG, "selectDevice: ---list stack_device: " + stack_device);
        // The last stack entry is the input to configure; an empty stack or a trailing null leaves
        // all settings untouched.
        DeviceType info = stack_device.peekLast();
        if(info==null){
            return;
        }
        // For wired or USB entries the wired-headset flag is checked. If it is off, that entry is
        // dropped and the new last entry is used without repeating this check.
        if (info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET||info.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
            if (!mAudioManager.isWiredHeadsetOn()) {
              if(info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET)
                removeDevice(AudioDeviceInfo.TYPE_WIRED_HEADSET);
                else  removeDevice(AudioDeviceInfo.TYPE_USB_HEADSET);
                info = stack_device.peekLast();
                if (info == null) return;
            }
            Log.e(TAG, "selectDevice: TYPE_WIRED_HEADSET.type = " + info.type + " info.type= " + info.type);
        }
        fileWrite("DeviceType " + info.toString());
        last_info = info;
        Log.d(TAG, "selectDevice: info: " + info.type);
        // Each branch saves its parameters to MediaConfig before sendtoUI, which reads them back
        // with getSupportParam, so the save must come first.
        DeviceSupportParam supportParam = new DeviceSupportParam();
        if (info.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
            // USB parameters come from the first input whose product name contains USB-Audio, not
            // from the entry, whose info is null when it came from UsbManager. If none matches,
            // nothing is saved and sendtoUI reuses what MediaConfig already held.
            AudioDeviceInfo[] audioDeviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
            for (AudioDeviceInfo deviceInfo : audioDeviceInfos) {

                if (deviceInfo.getProductName().toString().contains("USB-Audio")) {

                    // A device listing no channel masks is offered mono and stereo; otherwise
                    // stereo is offered only if CHANNEL_IN_STEREO is among its masks.
                    if (deviceInfo.getChannelMasks().length != 0) {
                        supportParam.setChannelCounts(new int[]{1});
                        for (int i = 0; i < deviceInfo.getChannelMasks().length; i++) {
                            if (deviceInfo.getChannelMasks()[i] == AudioFormat.CHANNEL_IN_STEREO) {
                                supportParam.setChannelCounts(new int[]{1, 2});
                                Log.d(TAG, "selectDevice: AudioDeviceInfo.TYPE_USB_HEADSET CHANNEL_IN_STEREO");
                                break;
                            }

                        }
                    } else {
                        supportParam.setChannelCounts(new int[]{1, 2});
                    }
                    // When getFileType() returns 1004 only 16-bit is offered; otherwise 16 and 24.
                    if (mAudioSetting.getFileType() == 1004)
                        supportParam.setBit(new int[]{16});
                    else
                        supportParam.setBit(new int[]{16, 24});
                    supportParam.setSampleRates(deviceInfo.getSampleRates());
                    supportParam.setName(deviceInfo.getProductName().toString());
                    mediaConfig.setCurrentMIC(2);
                    mediaConfig.saveSupportParam(supportParam);
                    break;
                }

            }
            // The name comes from the first UsbDevice, or its first interface's name when the
            // product name is null or empty. With no UsbDevice listed, sendtoUI is not called for
            // USB.
            fileWrite("mUsbDevice size=" + mUsbDevice.size());
            if (mUsbDevice.size() > 0) {
                if (mUsbDevice.get(0).getProductName() != null && !mUsbDevice.get(0).getProductName().isEmpty()) {
                    mediaConfig.setUSBName(mUsbDevice.get(0).getProductName());
                    sendtoUI(mUsbDevice.get(0).getProductName());
                } else {
                    mediaConfig.setUSBName(mUsbDevice.get(0).getInterface(0).getName());
                    sendtoUI(mUsbDevice.get(0).getInterface(0).getName());
                }
            }
        } else if (info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
            // Wired headsets are offered mono only, with sample rates and name taken from the
            // entry's own AudioDeviceInfo.
            supportParam.setChannelCounts(new int[]{1});
            if (mAudioSetting.getFileType() == 1004)
                supportParam.setBit(new int[]{16});
            else
                supportParam.setBit(new int[]{8, 16, 24, 32});
            supportParam.setSampleRates(info.info.getSampleRates());
            supportParam.setName(info.info.getProductName().toString());
            mediaConfig.saveSupportParam(supportParam);
            mediaConfig.setCurrentMIC(1);
            sendtoUI("head");
        } else if (info.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            try {
                // getConnectionState and isConnected are reached by reflection; any exception,
                // including a missing method, is caught below and ends this branch.
                Method isConnectedM = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
                isConnectedM.setAccessible(true);
                Integer invoke = (Integer) isConnectedM.invoke(adapter, (Object[]) null);
                if (invoke == BluetoothAdapter.STATE_CONNECTED) {
                    Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                    // Every connected bonded device is handled in turn, so with several connected,
                    // sendtoUI runs once for each and the last one's name stays in MediaConfig.
                    for (BluetoothDevice next : bondedDevices) {
                        Method isconnected = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                        isConnectedM.setAccessible(true);
                        Boolean connected = (Boolean) isconnected.invoke(next, (Object[]) null);
                        if (connected) {

                            supportParam.setChannelCounts(new int[]{1});
                            if (mAudioSetting.getFileType() == 1004)
                                supportParam.setBit(new int[]{16});
                            else
                                supportParam.setBit(new int[]{8, 16, 24, 32});
                            supportParam.setSampleRates(info.info.getSampleRates());
                            mediaConfig.saveSupportParam(supportParam);
                            mediaConfig.setBleName(next.getName());
                            mediaConfig.setCurrentMIC(3);
                            sendtoUI(next.getName());
                            Log.d(TAG, "selectDevice: mic_ble");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else if (info.type == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
            Log.d(TAG, "selectDevice: AudioDeviceInfo.TYPE_BUILTIN_MIC ");
            // The built-in mic gets stereo only when CHANNEL_IN_STEREO is in its masks; an empty
            // mask array leaves it mono, unlike the USB case.
            int[] channelMasks = info.info.getChannelMasks();

            supportParam.setChannelCounts(new int[]{1});
            for (int i = 0; i < channelMasks.length; i++) {
                if (channelMasks[i] == AudioFormat.CHANNEL_IN_STEREO) {
                    supportParam.setChannelCounts(new int[]{1, 2});
                    Log.d(TAG, "selectDevice: AudioDeviceInfo.TYPE_BUILTIN_MIC CHANNEL_IN_STEREO");
                    break;
                }
            }


            if (mAudioSetting.getFileType() == 1004)
                supportParam.setBit(new int[]{16});
            else
                supportParam.setBit(new int[]{8, 16, 24, 32});
            supportParam.setSampleRates(info.info.getSampleRates());
            supportParam.setName(info.info.getProductName().toString());
            mediaConfig.saveSupportParam(supportParam);
            // setCurrentMIC codes used in this file: 0 built-in, 1 wired, 2 USB, 3 Bluetooth.
            mediaConfig.setCurrentMIC(0);
            sendtoUI("mic");
        }
    }


    /**
     * Snapshots the current inputs and compares them with tempDevices to set audioDeviceInfo_add
     * or audioDeviceInfo_minus. It then stores the snapshot as the new tempDevices and rebuilds
     * the per-type fields and MediaConfig presence flags.
     */
    private void setInsertDevice() {
        AudioDeviceInfo[] audioDeviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        ArrayList<DeviceType> currDeviceTypeList = new ArrayList<>();
        ArrayList<DeviceType> mUsbDeviceInfoList = new ArrayList<>();
        UsbManager mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // Every attached USB device, audio or not, yields a USB headset entry with no
        // AudioDeviceInfo.
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        mUsbDevice.clear();
        while (deviceIterator.hasNext()) {
            UsbDevice device = (UsbDevice) deviceIterator.next();
            mUsbDevice.add(device);
            DeviceType deviceType = new DeviceType(AudioDeviceInfo.TYPE_USB_HEADSET, null);
            mUsbDeviceInfoList.add(deviceType);
            currDeviceTypeList.add(deviceType);
        }
        // An input of the four tracked types is added only if no entry of its type is listed yet.
        // So an attached USB device hides the USB input's own AudioDeviceInfo, and only the first
        // input of each other type is kept.
        for (AudioDeviceInfo deviceInfo : audioDeviceInfos) {

            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC || deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                // The -1 is ignored because the info supplies the type.
                DeviceType temp = new DeviceType(-1, deviceInfo);
                boolean isInsert = true;
                for (DeviceType mUsbDeviceInfo : mUsbDeviceInfoList) {
                    if (mUsbDeviceInfo.type == temp.type) {
                        isInsert = false;
                        break;
                    }
                }
                if (isInsert) {
                    mUsbDeviceInfoList.add(temp);
                    currDeviceTypeList.add(temp);
                }
                Log.e(TAG, "setInsertDevice: deviceInfo " + deviceInfo.getType() + "," + deviceInfo.getProductName());
            }

        }
        Log.e(TAG, "setInsertDevice: currDevices: " + mUsbDeviceInfoList);
        Log.e(TAG, "setInsertDevice: tempDevices: " + tempDevices);
        // Clearing these first means a type missing from this snapshot reads as null afterwards.
        usb_head_devices = null;
        wired_head_devices = null;
        bluetooth_sco_devices = null;
        builtin_mic_devices = null;
        audioDeviceInfo_add = null;
        audioDeviceInfo_minus = null;
        // The pairing below consumes mUsbDeviceInfoList and tempDevices, which is why
        // currDeviceTypeList is kept as a separate full copy of the snapshot.
        if (tempDevices.size() > 0) {
            // Entries cancel in same-type pairs: the first entry of the shorter list is sought in
            // the longer one. The loop stops when a list empties or an entry has no partner. For
            // example, previous [mic, sco] and current [mic, sco, usb] cancel mic and sco and
            // leave usb.
            while (mUsbDeviceInfoList.size() > 0 && tempDevices.size() > 0) {
                boolean matched = false;
                if (mUsbDeviceInfoList.size() >= tempDevices.size()) {
                    for (int i = 0; i < mUsbDeviceInfoList.size(); i++) {
                        if (mUsbDeviceInfoList.get(i).type == tempDevices.get(0).type) {
                            mUsbDeviceInfoList.remove(i);
                            tempDevices.remove(0);
                            matched = true;
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < tempDevices.size(); i++) {
                        if (tempDevices.get(i).type == mUsbDeviceInfoList.get(0).type) {
                            tempDevices.remove(i);
                            mUsbDeviceInfoList.remove(0);
                            matched = true;
                            break;
                        }
                    }
                }
                // nothing left to pair up, the remaining entries are the difference
                if (!matched) {
                    break;
                }
            }
            // A leftover current entry takes precedence over a leftover previous one, and only the
            // first leftover is reported. For example, previous [usb, mic] and current [mic] pair
            // mic and leave usb as audioDeviceInfo_minus.
            if (mUsbDeviceInfoList.size() > 0) {
                audioDeviceInfo_add = mUsbDeviceInfoList.get(0);
                Log.e(TAG, "setInsertDevice: audioDeviceInfo_add " + audioDeviceInfo_add.type);
            } else {
                if (tempDevices.size() > 0) {
                    audioDeviceInfo_minus = tempDevices.get(0);

                    Log.e(TAG, "setInsertDevice: audioDeviceInfo_minus " + audioDeviceInfo_minus.type);
                }
            }

        }

        // The full snapshot becomes the baseline for the next comparison.
        tempDevices = currDeviceTypeList;
        // Flags are cleared, then set from the snapshot; with several entries of one type, the
        // per-type field keeps the last one. The built-in mic has no flag.
        mediaConfig.setLightingMIC(false);
        mediaConfig.setBleMIC(false);
        mediaConfig.setEarphoneMIC(false);
        for (DeviceType deviceType : currDeviceTypeList) {
            if (deviceType.type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                usb_head_devices = deviceType;
                mediaConfig.setLightingMIC(true);
            } else if (deviceType.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                wired_head_devices = deviceType;
                mediaConfig.setEarphoneMIC(true);
            } else if (deviceType.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                bluetooth_sco_devices = deviceType;
                mediaConfig.setBleMIC(true);

            } else if (deviceType.type == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                builtin_mic_devices = deviceType;
            }
        }

    }

    /**
     * Creates a silent channel on API 26 and above, then builds an ongoing notification with a
     * custom layout. Tapping its body sends one broadcast and its exit button another; it is
     * posted and the service is moved to the foreground under the same id.
     */
    private void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//如果 API level 是大于等于 26 的
            NotificationChannel channel = new NotificationChannel("CHANNEL_ONE_ID_BOYA", "CHANNEL_ONE_NAME_BOYA", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            NotificationManager notifiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notifiManager.createNotificationChannel(channel);
        }
        // All PendingIntents use request code 0 but differ by action, so the system keeps them as
        // separate entries.
        Intent pendingIntent = new Intent(this, NotificationReceiver.class);
        pendingIntent.setAction("boya_notification_clicked_");
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, pendingIntent, 0);

        Intent pendingIntentc = new Intent(this, NotificationReceiver.class);
        pendingIntentc.setAction("boya_notification_cancelled_");
        PendingIntent.getBroadcast(this, 0, pendingIntentc, 0);

        Intent pendingIntentDe = new Intent(this, NotificationReceiver.class);
        pendingIntentDe.setAction("boya_notification_exit_");
        PendingIntent pd = PendingIntent.getBroadcast(this, 0, pendingIntentDe, 0);


        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(R.drawable.media_boya_icon)
                .setContentIntent(pi)
                .setOngoing(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CHANNEL_ONE_ID_BOYA");
        }
        RemoteViews mRemoteView = new RemoteViews(getPackageName(), R.layout.media_notification_app);

        mRemoteView.setImageViewResource(R.id.iv_notification_exit, R.drawable.media_icon_2_exit);
        mRemoteView.setTextViewText(R.id.tv_notification_title, getString(R.string.app_name));
        mRemoteView.setTextViewText(R.id.tv_notification_context, getString(R.string.notification_mic_using));
        mRemoteView.setOnClickPendingIntent(R.id.rl_exit_notification, pd);
        builder.setContent(mRemoteView);
        Notification n = builder.getNotification();
        n.flags = Notification.FLAG_AUTO_CANCEL;
        this.notificationManager.notify(NOTIFICATION, builder.build());
        this.startForeground(NOTIFICATION, builder.build());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the service stops, MediaConfig reports no USB, Bluetooth or earphone input.
        mediaConfig.setBleMIC(false);
        mediaConfig.setLightingMIC(false);
        mediaConfig.setEarphoneMIC(false);
        EventBus.getDefault().unregister(this);
        // These null checks cover the Huawei path in onCreate, which returns before the receiver,
        // callback and notification manager are created.
        if (mDeviceConnetReceiver != null)
            unregisterReceiver(mDeviceConnetReceiver);
        if (notificationManager != null)
            notificationManager.cancel(NOTIFICATION);
        if (audioManager != null && mAudioDeviceCallback != null)
            audioManager.unregisterAudioDeviceCallback(mAudioDeviceCallback);
        // shutdownNow interrupts a pending delayed check; its sleep then ends early and the task
        // returns without calling checkDeviceConnect.
        singleThreadExecutor.shutdownNow();
        Log.d(TAG, "onDestroy: ");
    }

    /**
     * Sample rate is the device maximum with a floor of 16000 and a cap of 96000: [8000, 44100,
     * 48000] gives 48000, and an empty array (any rate) gives 96000. Bit depth is the maximum with
     * a floor of 16 and a cap of 32: [8, 16, 24, 32] gives 32.
     */
    private void sendtoUI(String deviceName) {
        Log.e(TAG, "sendtoUI: " + deviceName);
        Log.e(TAG, "sendtoUI: earAbled: " + mediaConfig.getEarphoneMIC());
        DeviceSupportParam supportParam = mediaConfig.getSupportParam();
        int[] sampleRates = supportParam.getSampleRates();
        int[] bits = supportParam.getBit();
        int[] channelCounts = supportParam.getChannelCounts();

        int max_sample_rate = 16000;
        for (int sampleRate : sampleRates) {
            if (sampleRate > max_sample_rate) {
                Log.d(TAG, "onEvent: max_sample_rate " + sampleRate);
                max_sample_rate = sampleRate;
            }
        }
        if (sampleRates.length == 0) max_sample_rate = 96000;
        if (max_sample_rate > 96000) max_sample_rate = 96000;
        int max_bit = 16;
        for (int bit : bits) {
            if (bit > max_bit) {
                Log.d(TAG, "onEvent: max_bit " + bit);
                max_bit = bit;
            }
        }
        if (max_bit > 32) max_bit = 32;
        // Settings change only when getVoiceToText() is 0. External inputs get the derived maxima;
        // for the built-in mic only unset values (0) are filled, with 44100 Hz, 24 bits and file
        // type 1002, so values already set are kept.
        if (mAudioSetting.getVoiceToText() == 0) {
            if (!"mic".equals(deviceName)) {
                mAudioSetting.setSampleRateInHz(max_sample_rate);
                mAudioSetting.setFormat(max_bit);
            } else {
                if (mAudioSetting.getSampleRateInHz() == 0)
                    mAudioSetting.setSampleRateInHz(44100);
                if (mAudioSetting.getFormat() == 0)
                    mAudioSetting.setFormat(24);
                if (mAudioSetting.getFileType() == 0)
                    mAudioSetting.setFileType(1002);
            }

            // The channel setting is the number of offered channel counts: {1, 2} gives 2 and {1}
            // gives 1.
            mAudioSetting.setChannel(channelCounts.length);
        }
        // Posts the name under voice_origin; the built-in mic is sent as mic and the wired headset
        // as head.
        Bundle bundle = new Bundle();
        bundle.putString("voice_origin", deviceName);
        DeviceMsg deviceMsg = new DeviceMsg("audio_device_modification", bundle);

        EventBus.getDefault().post(deviceMsg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the ACTION_CHECK_DEV action triggers a check; other start intents, including a null
        // one, just fall through.
        if (intent != null && intent.getAction() != null && !intent.getAction().isEmpty() && intent.getAction().equals("com.valvolia.boya.record.audio.ACTION_CHECK_DEV")) {
            Log.e(TAG, "onStartCommand: checkDeviceConnect()");
            checkDeviceConnect();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Appends one timestamped line to logFile; write errors are printed and dropped.
     */
    public void fileWrite(String extra) {
        if (logFile != null) {
            Date timeStamp = new Date();
            String strLog = sdf.format(timeStamp) + ": " + extra + "\n";
            try {
                FileUtils.write(logFile, strLog, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns headset plug, USB attach/detach and Bluetooth headset broadcasts into a device check
     * 500 ms later on the executor. A broadcast arriving within 300 ms of the last handled one is
     * ignored, whatever its action.
     */
    private class DeviceConnetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long l = System.currentTimeMillis();
            if (l - temp_time < 300) {
                return;
            }
            temp_time = l;
            Log.e(TAG, "onReceive: action= " + intent.getAction());


            // Adapter state changes are only logged and never trigger a check.
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                Log.e(TAG, "onReceive: blueState= " + blueState);
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                Log.e(TAG, "onReceive: ACTION_CONNECTION_STATE_CHANGED " + intent.getAction());
                // The 500 ms wait runs on the executor thread, and checkDeviceConnect is then
                // called from that thread, which is why it is synchronized.
                singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e(TAG, "DeviceConnetReceiver Bluetoo0thHeadset: checkDeviceConnect()");
                        checkDeviceConnect();
                    }
                });

            } else {
                // Headset plug and USB attach/detach broadcasts take the same delayed path.
                singleThreadExecutor.execute(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.e(TAG, "run: e: " + e.getMessage());
                        return;
                    }
                    Log.e(TAG, "DeviceConnetReceiver else: checkDeviceConnect()");
                    checkDeviceConnect();
                });
            }
        }
    }
}
