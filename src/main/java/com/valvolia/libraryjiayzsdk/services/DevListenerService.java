/*
 * Keeps track of the audio input devices the phone can record from and picks one of them as the
 * active microphone. Each check runs in two steps: setInsertDevice scans the inputs and
 * audio-class USB devices, compares them with the previous scan and notes which device was added
 * or removed. useDevice then updates the ordered list stack_device and calls selectDevice.
 * selectDevice treats the tail of that list as the active device, saves its supported channel
 * counts, bit depths and sample rates, and posts an "audio_device_modification" event through
 * sendtoUI. Checks run at startup, on device broadcasts, on a start command, and after toggle
 * events reorder the list.
 */
package com.valvolia.libraryjiayzsdk.services;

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
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.valvolia.libraryjiayzsdk.R;
import com.valvolia.libraryjiayzsdk.beans.DeviceSupportParam;
import com.valvolia.libraryjiayzsdk.config.AudioSetting;
import com.valvolia.libraryjiayzsdk.config.VideoSetting;
import com.valvolia.libraryjiayzsdk.db.AppConfig;
import com.valvolia.libraryjiayzsdk.event.EventNotification;
import com.valvolia.libraryjiayzsdk.receiver.NotificationBroadcastReceiver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevListenerService extends Service {
    private static final String TAG = "DevListenerService";
    private DeviceConnetReceiver mDeviceConnetReceiver;
    private AudioSetting mAudioSetting = AudioSetting.getInstance();
    private VideoSetting mVideoSetting = VideoSetting.getInstance();;
    private AppConfig mAppConfig = AppConfig.getInstance();
    private AudioManager audioManager = null;
    /**
     * A single worker thread, so receiver-triggered checks run one after another and off the main
     * thread; onDestroy interrupts it with shutdownNow.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Audio-class USB devices from the latest scan; selectDevice takes only the first one for the
     * USB name shown to the UI.
     */
    private ArrayList<UsbDevice> mUsbDevice = new ArrayList<>();
    /**
     * Ordered candidate list whose last element is the active input; push adds at the head and
     * addLast at the tail, so the newest device added wins.
     */
    private LinkedList<DeviceType> stack_device = new LinkedList<>();
    /**
     * Newest entry of each kind from the latest scan, rebuilt by setInsertDevice; useDevice reads
     * them only when the list is empty.
     */
    private DeviceType wired_head_devices = null;
    private DeviceType bluetooth_sco_devices = null;
    private DeviceType usb_head_devices = null;
    private DeviceType builtin_mic_devices = null;
    /**
     * Snapshot of the previous scan's entries, diffed against the next scan to find what was added
     * or removed; it is empty before the first scan, so no diff is made then.
     */
    private ArrayList<DeviceType> tempDevices = new ArrayList();
    /**
     * At most one of these two is set by a scan: the first unmatched new entry, or, only when none
     * is new, the first unmatched vanished one.
     */
    private DeviceType audioDeviceInfo_add;
    private DeviceType audioDeviceInfo_minus;
    /**
     * When this is null, fileWrite writes nothing.
     */
    private static File logFile;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Runs on the main thread through EventBus; only "audio_device_toggle" events whose bundle
     * holds a non-null "voice_origin" reorder the devices. Prefix "ble_" maps to 2, prefix "usb_"
     * to 0, the exact string "head" to 1, and any other string to 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {

        if (event instanceof EventNotification) {
            EventNotification event_args = (EventNotification) event;
            if ("audio_device_toggle".equals(event_args.name)){
                String type =  event_args.bundle.getString("voice_origin");
                if (type != null){
                    if (type.startsWith("ble_")){
                        toggleDevice(2);
                    }else if (type.startsWith("usb_")){
                        toggleDevice(0);
                    }else if (type.equals("head")){
                        toggleDevice(1);
                    }else {
                        toggleDevice(3);
                    }
                }
            }
        }
    }

    /**
     * Moves the entry of the given type that is nearest the tail to the tail; if no entry has that
     * type, the list stays unchanged.
     */
    private void moveToTail(int type) {
        DeviceType device = removeDevice(type);
        if (device != null) stack_device.addLast(device);
    }

    // 0: usb, 1: 有线耳机, 2: 蓝牙麦克风, 3: 内置麦克风
    private synchronized void toggleDevice(int mic) {
        // This only reorders the list; the new tail becomes active the next time
        // checkDeviceConnect reaches selectDevice. These codes differ from the setCurrentMIC
        // values used in selectDevice (builtin 0, wired 1, usb 2, bluetooth 3).
        switch (mic){
            case 3:
                moveToTail(DeviceType.builtin_mic);
                break;
            case 1:
                moveToTail(DeviceType.wired_head);
                break;
            case 2:
                moveToTail(DeviceType.bluetooth_sco);
                break;
            case 0:
                moveToTail(DeviceType.usb_head);
                break;
        }

    }

    /**
     * Wraps one candidate input; the four constants equal the AudioDeviceInfo TYPE_ values for
     * wired headset, Bluetooth SCO, built-in mic and USB headset, so types built from an
     * AudioDeviceInfo compare directly against them.
     */
    static class DeviceType{
        public static final int undefined = -1;//未知设备
        public static final int wired_head = 3;//有线耳机
        public static final int bluetooth_sco = 7;//蓝牙麦克风
        public static final int builtin_mic = 15;///内置麦克风
        public static final int usb_head = 22;//usb
        public final int type;
        public AudioDeviceInfo info = null;

        /**
         * A non-null info always wins, so the type argument matters only for USB entries made from
         * a UsbDevice, which are the only entries with a null info.
         */
        public DeviceType(int type, AudioDeviceInfo info) {
            this.info = info;
            if (this.info != null){
                //优先检测进来的info的type
                this.type = info.getType();
            }else {
                this.type = type;
            }
        }

        @Override
        public String toString(){
            return "type:" + type + ", info:" + info;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");

        // The receiver is registered first, but its work runs on the executor after a delay, so it
        // does not race the setup below.
        mDeviceConnetReceiver = new DeviceConnetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(mDeviceConnetReceiver, intentFilter);


        // audioManager must be set before checkDeviceConnect, because setInsertDevice queries it
        // for input devices.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        EventBus.getDefault().register(this);//注册到事件主线
        checkDeviceConnect();
        // notificationManager is assigned here because showNotification posts through it and
        // onDestroy cancels through it.
        notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        showNotification();

    }


    /**
     * Synchronized on the service together with toggleDevice, so a scan from the executor thread
     * and a toggle from the main thread never change stack_device at the same time.
     */
    private synchronized void checkDeviceConnect() {
        setInsertDevice();
        useDevice();
    }

    /**
     * On an empty list, the pushes go to the head, so the tail ends in the order usb, then wired,
     * then bluetooth, then builtin. For example, with only the built-in mic and a wired headset
     * present the list becomes [builtin, wired], and wired is selected.
     */
    private void useDevice() {
        if (stack_device.isEmpty()){
            if (usb_head_devices != null)stack_device.push(usb_head_devices);
            if (wired_head_devices != null)stack_device.push(wired_head_devices);
            if (bluetooth_sco_devices != null)stack_device.push(bluetooth_sco_devices);
            stack_device.push(builtin_mic_devices);
        }else {
            // On a non-empty list, only the single change found by the last scan is applied: a new
            // device goes to the tail and becomes active, and a vanished device's entry is
            // removed, so the previous entry becomes the tail again.
            if (audioDeviceInfo_add != null){
                stack_device.addLast(audioDeviceInfo_add);
            }
            if (audioDeviceInfo_minus != null){
                removeDevice(audioDeviceInfo_minus.type);
            }
        }
        selectDevice();
    }

    /**
     * Pops from the tail until it finds the type, parking the skipped entries in temp, then puts
     * them back. For example, removing B from [A,B,C,D] pops D, then C, then B, and restores C and
     * D to give [A,C,D]. It returns the removed entry, or null after restoring everything.
     */
    private DeviceType removeDevice(int info) {
        LinkedList<DeviceType> temp = new LinkedList<>();
        DeviceType temp_last = null;
        while(true){
            if (stack_device.size() == 0){
                temp_last = null;
                break;
            }
            temp_last = stack_device.removeLast();
            if (temp_last.type == info) {
                break;
            }else {
                temp.addLast(temp_last);
            }
        }

        // temp holds the popped entries newest first, so taking them from its tail restores the
        // original order.
        while(true){
            if (temp.size() == 0)break;
            stack_device.addLast(temp.removeLast());
        }
        return temp_last;
    }

    /**
     * Type applied by the last selectDevice call; it stops the same type from being applied twice
     * when the tail type has not changed.
     */
    private DeviceType last_info;
    /**
     * Each branch returns after handling its type, so only one kind's parameters are saved per
     * call; a tail type that matches none of the four does nothing.
     */
    private void selectDevice() {
        DeviceType info = stack_device.peekLast();
        fileWrite("selectDevice ... info=" + info);
        if (info == null)return;
        // Compares types only, so a new device of the same kind as the active one does not refresh
        // the saved parameters or the UI.
        if (last_info != null && (info.type == last_info.type))return;

        fileWrite("DeviceType " + info.toString());
        last_info = info;
        Log.d(TAG, "selectDevice: info: " + info.type);
        //设置当前能支持的参数
        DeviceSupportParam device_support_param = new DeviceSupportParam();

        // USB entries may lack an AudioDeviceInfo, so this branch looks the device up again among
        // the current inputs. It uses the first input whose product name contains "USB-Audio" and
        // ignores info.info.
        if (info.type == info.usb_head){
            //TODO 设置USB的最大支持参数
            AudioDeviceInfo[] devicesInfo = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
            for (AudioDeviceInfo audioDeviceInfo : devicesInfo) {
                if (audioDeviceInfo.getProductName().toString().contains("USB-Audio")) { //USB设备Product信息
                    // With no channel masks reported, mono and stereo are both offered; otherwise
                    // mono is offered, plus stereo if any mask is CHANNEL_IN_STEREO.
                    if (audioDeviceInfo.getChannelMasks().length == 0) {
                        device_support_param.setChannelCounts(new int[]{1, 2});
                    } else {
                        device_support_param.setChannelCounts(new int[]{1});
                        for (int channelIndex = 0; channelIndex < audioDeviceInfo.getChannelMasks().length; channelIndex++) {
                            if (audioDeviceInfo.getChannelMasks()[channelIndex] == AudioFormat.CHANNEL_IN_STEREO) {
                                device_support_param.setChannelCounts(new int[]{1, 2});
                                Log.d(TAG, "selectDevice: AudioDeviceInfo.TYPE_USB_HEADSET CHANNEL_IN_STEREO");
                                break;
                            }
                        }
                    }
                    // File type 1004 limits the bit depths to 16; any other type offers 16 and 24
                    // for USB.
                    int file_type = mAudioSetting.getFileType();
                    if (file_type == 1004){
                        int[] bits = new int[]{16};
                        device_support_param.setBit(bits);
                    }else {
                        int[] bits = new int[]{16, 24};
                        device_support_param.setBit(bits);
                    }

                    device_support_param.setSampleRates(audioDeviceInfo.getSampleRates());
                    device_support_param.setName(audioDeviceInfo.getProductName().toString());

                    // Parameters are saved only when a "USB-Audio" input was found; sendtoUI below
                    // reads whatever support parameter was saved last.
                    mAppConfig.setCurrentMIC(2);
                    mAppConfig.saveSupportParam(device_support_param);
                    break;
                }
            }
            fileWrite("mUsbDevice size=" + mUsbDevice.size());
            // The UI event is posted only when the scan found an audio-class UsbDevice. The name
            // comes from the first device's product name, or from its first interface name when
            // the product name is null or empty.
            if (mUsbDevice.size() > 0){
                if (mUsbDevice.get(0).getProductName() == null || mUsbDevice.get(0).getProductName().isEmpty()){
                    // 没有产品名时使用第一个接口的名称
                    mAppConfig.setUSBName(mUsbDevice.get(0).getInterface(0).getName());
                    sendtoUI(mUsbDevice.get(0).getInterface(0).getName());
                }else {
                    mAppConfig.setUSBName(mUsbDevice.get(0).getProductName());
                    sendtoUI(mUsbDevice.get(0).getProductName());
                }
            }
            return;
        }

        // Wired entries always come from an AudioDeviceInfo, so info.info is non-null here; the
        // saved parameters are mono, with 16 bits for file type 1004 and 8 to 32 bits otherwise.
        if (info.type == info.wired_head){
            device_support_param.setChannelCounts(new int[]{1});
            int file_type = mAudioSetting.getFileType();
            if (file_type == 1004){
                int[] bits = new int[]{16};
                device_support_param.setBit(bits);
            }else {
                int[] bits = new int[]{8, 16, 24, 32};
                device_support_param.setBit(bits);
            }
            // The device's own sample rates are saved, and sendtoUI later keeps the highest one,
            // up to 96000.
            device_support_param.setSampleRates(info.info.getSampleRates());
            device_support_param.setName(info.info.getProductName().toString());
            mAppConfig.saveSupportParam(device_support_param);
            mAppConfig.setCurrentMIC(1);
            sendtoUI("head");
            return;
        }

        // Parameters are applied only when reflection reports the adapter connected and at least
        // one bonded device connected; otherwise nothing is saved or posted, although last_info is
        // already set.
        if (info.type == info.bluetooth_sco){

            //是否链接蓝牙麦克风
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            try {
                // getConnectionState and isConnected are called by reflection, and every failure,
                // including a missing method, lands in the catch below.
                Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class<?>[]) null);
                method.setAccessible(true);
                int constate = (Integer) method.invoke(bluetoothAdapter, (Object[]) null);
                // Each connected bonded device repeats the same save and event, because the values
                // all come from info.info and not from the Bluetooth device.
                if (constate == BluetoothAdapter.STATE_CONNECTED) {
                    Set<BluetoothDevice> setDevice = bluetoothAdapter.getBondedDevices();
                    for (BluetoothDevice bluetoothDevice : setDevice) {
                        Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class<?>[]) null);
                        method.setAccessible(true);
                        boolean isConnected = (boolean) isConnectedMethod.invoke(bluetoothDevice, (Object[]) null);
                        if (isConnected) {
                            // 连接了其中某个蓝牙设备
                            device_support_param.setChannelCounts(new int[]{1});
                            int file_type = mAudioSetting.getFileType();
                            if (file_type == 1004){
                                int[] bits = new int[]{16};
                                device_support_param.setBit(bits);
                            }else {
                                int[] bits = new int[]{8, 16, 24, 32};
                                device_support_param.setBit(bits);
                            }
                            device_support_param.setSampleRates(info.info.getSampleRates());

                            // The Bluetooth name is stored with setBleName, and the device product
                            // name is sent to the UI as the origin.
                            mAppConfig.saveSupportParam(device_support_param);
                            mAppConfig.setBleName(info.info.getProductName().toString());
                            mAppConfig.setCurrentMIC(3);
                            sendtoUI(info.info.getProductName().toString());
                            Log.d(TAG, "selectDevice: mic_ble");
                        }
                    }
                }
            }catch (Exception e){
                // Reflection or cast failures are only printed; the method still returns, and
                // nothing is posted for this selection.
                e.printStackTrace();
            }

            return;
        }

        // Mono is offered, with stereo added if any channel mask is CHANNEL_IN_STEREO.
        if (info.type == info.builtin_mic){
            int[] channelCounts = info.info.getChannelMasks();
            device_support_param.setChannelCounts(new int[]{1});
            for (int channelIndex = 0; channelIndex < channelCounts.length; channelIndex++) {
                if (channelCounts[channelIndex] == AudioFormat.CHANNEL_IN_STEREO) {
                    device_support_param.setChannelCounts(new int[]{1, 2});
                    Log.d(TAG, "selectDevice: AudioDeviceInfo.TYPE_BUILTIN_MIC CHANNEL_IN_STEREO");
                    break;
                }
            }
            // The bit depth list depends on the file type at this moment; sendtoUI("mic") then
            // forces the file type to 1002.
            int file_type = mAudioSetting.getFileType();
            if (file_type == 1004){
                int[] bits = new int[]{16};
                device_support_param.setBit(bits);
            }else {
                int[] bits = new int[]{8, 16, 24, 32};
                device_support_param.setBit(bits);
            }
            device_support_param.setSampleRates(info.info.getSampleRates());
            device_support_param.setName(info.info.getProductName().toString());

            mAppConfig.saveSupportParam(device_support_param);
            mAppConfig.setCurrentMIC(0);
            sendtoUI("mic");

            return;
        }
    }

    /**
     * Builds the current input list from two sources: AudioDeviceInfo inputs of the four known
     * types, and UsbDevice entries with an audio interface. It then diffs that list against
     * tempDevices, stores it as the new snapshot, and refreshes the per-kind fields and the
     * availability flags in AppConfig.
     */
    private void setInsertDevice() {
        AudioDeviceInfo[] devicesInfo = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        DeviceSupportParam device_support_param = new DeviceSupportParam();
        ArrayList<DeviceType> mAudioDeviceInfos = new ArrayList<>();
        ArrayList<DeviceType> queue_device = new ArrayList<>();
        // queue_device is consumed by the diff below, while mAudioDeviceInfos keeps the full list
        // for the snapshot and the per-kind fields.
        for (AudioDeviceInfo deviceInfo : devicesInfo) {
            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                DeviceType temp = new DeviceType(DeviceType.undefined, deviceInfo);
                queue_device.add(temp);
                mAudioDeviceInfos.add(temp);
                Log.d(TAG, "setInsertDevice: deviceInfo " + deviceInfo.getType() + "," + deviceInfo.getProductName());
            }
        }

        // 获取USB设备列表
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> devices = usbManager.getDeviceList();
        Iterator<UsbDevice> iterator = devices.values().iterator();
        // The USB list is rebuilt on each scan, so a detached device drops out.
        mUsbDevice.clear();
        // Every attached USB device with an audio interface counts as a usb entry, with no
        // AudioDeviceInfo attached.
        while (iterator.hasNext()) {
            UsbDevice usbDevice = iterator.next();
            if (!isAudioDevice(usbDevice)) continue;
            mUsbDevice.add(usbDevice);
            DeviceType temp = new DeviceType(DeviceType.usb_head, null);
            queue_device.add(temp);
            mAudioDeviceInfos.add(temp);
        }

        // These fields are cleared so that values from the previous scan cannot leak into this
        // one.
        usb_head_devices = null;
        wired_head_devices = null;
        bluetooth_sco_devices = null;
        builtin_mic_devices = null;
        audioDeviceInfo_add = null;
        audioDeviceInfo_minus = null;
        // Pairs entries of equal type from both lists and removes them until one list is empty or
        // no pair is found. The larger list is searched for the first entry of the other. For
        // example, previous [builtin, usb] and current [builtin, usb, wired] pair builtin, then
        // usb, leaving [wired] as the added device.
        if (tempDevices.size() > 0){
            while(true){
                if (queue_device.size() < 1 || tempDevices.size() < 1)break;
                // If lists differ only by a changed device, matching can stop early with both
                // lists non-empty; then the added entry below takes precedence.
                if (queue_device.size() >= tempDevices.size()){
                    //优先加入新
                    boolean find = false;

                    for (int i = 0; i < queue_device.size(); i++) {
                        if (queue_device.get(i).type == tempDevices.get(0).type){
                            queue_device.remove(i);
                            tempDevices.remove(0);
                            find =true;
                            break;
                        }
                    }
                    if (find)continue;
                }else {
                    boolean find = false;

                    for (int i = 0; i < tempDevices.size(); i++) {
                        if (tempDevices.get(i).type == queue_device.get(0).type){
                            tempDevices.remove(i);
                            queue_device.remove(0);
                            find =true;
                            break;
                        }
                    }
                    if (find)continue;
                }
                // 没有找到匹配的设备，停止比较
                break;

            }//end while(true)

            // Only the first leftover is reported, so several devices appearing in one scan reach
            // the list one at a time.
            if (queue_device.size() > 0){
                audioDeviceInfo_add = queue_device.get(0);

            }else if (tempDevices.size() > 0){
                audioDeviceInfo_minus = tempDevices.get(0);
            }
        }

        // The full current list becomes the baseline for the next scan's diff.
        tempDevices = mAudioDeviceInfos;

        boolean lightingMIC = false;
        boolean bleMIC = false;
        boolean earphoneMIC = false;
        // Flags are reset to false first, so a kind absent from this scan is reported unavailable;
        // the built-in mic has no flag.
        mAppConfig.setLightingMIC(lightingMIC);
        mAppConfig.setBleMIC(bleMIC);
        mAppConfig.setEarphoneMIC(earphoneMIC);
        // A later entry of the same kind overwrites an earlier one, so each field holds the last
        // one in scan order.
        for (int i = 0; i < mAudioDeviceInfos.size(); i++) {
            DeviceType audioDeviceInfo = mAudioDeviceInfos.get(i);
            if (audioDeviceInfo.type == DeviceType.usb_head){
                usb_head_devices = audioDeviceInfo;
                lightingMIC = true;
                mAppConfig.setLightingMIC(lightingMIC);
            }else if (audioDeviceInfo.type == DeviceType.wired_head){
                wired_head_devices = audioDeviceInfo;
                earphoneMIC = true;
                mAppConfig.setEarphoneMIC(earphoneMIC);
            }else if (audioDeviceInfo.type == DeviceType.bluetooth_sco){
                bluetooth_sco_devices = audioDeviceInfo;
                bleMIC = true;
                mAppConfig.setBleMIC(bleMIC);
            }else if (audioDeviceInfo.type == DeviceType.builtin_mic){
                builtin_mic_devices = audioDeviceInfo;
            }
        }

    }

    /**
     * A device counts as audio if any one of its interfaces has the USB audio class.
     */
    private boolean isAudioDevice(UsbDevice usbDevice) {
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            if (usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) return true;
        }
        return false;
    }

    /**
     * Applies the saved parameters to AudioSetting and then posts the event. The support parameter
     * must be saved before this call, because it is read back here.
     */
    private void sendtoUI(String type) {
        Bundle broadcast_args = new Bundle();
        DeviceSupportParam param =  mAppConfig.getSupportParam();
        int[] sampleRates = param.getSampleRates();
        int[] bits = param.getBit();
        int[] channelCounts = param.getChannelCounts();
        // Takes the highest sample rate, starting from 44100 and capped at 96000. For example,
        // [8000, 48000, 192000] gives 192000, capped to 96000, and an empty array gives 44100.
        int max_sample_rate = 44100;
        for (int i = 0; i < sampleRates.length; i++) {
            if  (sampleRates[i] > max_sample_rate) {
                Log.d(TAG, "onEvent: max_sample_rate " + sampleRates[i]);
                max_sample_rate = sampleRates[i];
            }
        }
        if (max_sample_rate > 96000){
            //最高支持96000的采样率
            max_sample_rate = 96000;
        }
        // Takes the highest bit depth, starting from 16 and capped at 32. For example, {8, 16, 24,
        // 32} gives 32, and {16} gives 16.
        int max_bit = 16;
        for (int i = 0; i < bits.length; i++) {
            if (bits[i] > max_bit) {
                Log.d(TAG, "onEvent: max_bit " + bits[i]);
                max_bit = bits[i];
            }
        }
        if (max_bit > 32){
            //最高支持32
            max_bit = 32;
        }
        // The built-in mic ignores the computed maxima and always gets 44100 Hz, 24 bits and file
        // type 1002.
        if (!"mic".equals(type)){
            mAudioSetting.setSampleRateInHz(max_sample_rate);
            mAudioSetting.setFormat(max_bit);
        }else {
            mAudioSetting.setSampleRateInHz(44100);
            mAudioSetting.setFormat(24);
            mAudioSetting.setFileType(1002);
        }
        // The channel setting is the number of offered counts, so {1, 2} sets 2 and {1} sets 1.
        mAudioSetting.setChannel(channelCounts.length);

        // voice_origin holds "mic", "head" or a device name; onEvent maps the same key back to a
        // device kind when it arrives as a toggle.
        broadcast_args.putString("voice_origin", type);
        EventNotification event_args = new EventNotification("audio_device_modification", broadcast_args);
        EventBus.getDefault().post(event_args);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only this action triggers a rescan; any other start intent just falls through to the
        // default return.
        if (intent != null && intent.getAction() != null && !intent.getAction().isEmpty()){
            if (intent.getAction().equals("com.valvolia.boya.record.audio.ACTION_CHACK_DEV")){
                checkDeviceConnect();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Bluetooth adapter state changes are only logged. Headset connection changes and every other
     * registered action, which here is the headset plug, schedule a rescan.
     */
    private class DeviceConnetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: action= " + intent.getAction());
            fileWrite("DeviceConnet " + intent.getAction());

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                Log.d(TAG, "onReceive: blueState= " + blueState);
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {

                Log.d(TAG, "onReceive: ACTION_CONNECTION_STATE_CHANGED " + intent.getAction());
                // Waits 500 ms on the executor before rescanning; an interrupt, such as the one
                // from shutdownNow in onDestroy, skips the scan.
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

            } else {

                // Same delayed rescan for headset plug events.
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
        }
    }

    private NotificationManager notificationManager;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The executor is stopped first, so no delayed scan runs after the receiver and EventBus
        // registrations are removed.
        singleThreadExecutor.shutdownNow();
        mAppConfig.setBleMIC(false);
        mAppConfig.setLightingMIC(false);
        mAppConfig.setEarphoneMIC(false);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mDeviceConnetReceiver);
        // Cancels the notification posted under the same id that showNotification used.
        notificationManager.cancel(NOTIFICATION);
        Log.d(TAG, "onDestroy: ");
    }

    public static final int NOTIFICATION = 6000;
    /**
     * On Android O and later, a silent channel without a badge is created first, and the builder
     * is bound to that channel id. Without the channel, the notification would have no channel on
     * those versions.
     */
    private void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "CHANNEL_ONE_ID_BOYA";
            String CHANNEL_ONE_NAME = "CHANNEL_ONE_NAME_BOYA";
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }

        // All three PendingIntents use request code 0, but their actions differ, so the system
        // keeps them as separate intents.
        Intent clickIntent = new Intent(this, NotificationBroadcastReceiver.class);

        clickIntent.setAction("notification_clicked_");
        PendingIntent pendingIntentClick = PendingIntent.getBroadcast(
                this, 0, clickIntent, 0);

        Intent cancelIntent = new Intent(this, NotificationBroadcastReceiver.class);
        cancelIntent.setAction("notification_cancelled_");
        PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(
                this, 0, cancelIntent, 0);

        Intent Exit_Intent = new Intent(this, NotificationBroadcastReceiver.class);
        Exit_Intent.setAction("notification_exit_");
        PendingIntent pendingIntentExit = PendingIntent.getBroadcast(
                this, 0, Exit_Intent, 0);

        Notification.Builder builder = new Notification.Builder(this);
        builder
                .setSmallIcon(R.drawable.boya_icon)
                .setContentIntent(pendingIntentClick)
                .setOngoing(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("CHANNEL_ONE_ID_BOYA");
        }
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_app);
        contentView.setImageViewResource(R.id.iv_notification_exit, R.drawable.icon_2_exit);

        contentView.setTextViewText(R.id.tv_notification_title, getString(R.string.app_name));
        contentView.setTextViewText(R.id.tv_notification_context, getString(R.string.notification_mic_using));
        contentView.setOnClickPendingIntent(R.id.iv_notification_exit, pendingIntentExit);
        builder.setContent(contentView);
        builder.getNotification().flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFICATION, builder.build());
        // The same notification id is used for startForeground, so the foreground notification
        // replaces the one posted just before.
        this.startForeground(NOTIFICATION, builder.build());//保活
    }

    /**
     * Appends one line, prefixed with the local time, to logFile; write errors are printed and not
     * rethrown.
     */
    public void fileWrite(String str){
        if (logFile != null){
            Date date = new Date();
            String format = sdf.format(date);
            try {
                FileUtils.write(logFile, format + ": " + str + "\n", true);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
