/*
 * Runs the recorder screen under Robolectric and checks how it reacts to a wired headset or USB
 * microphone being plugged in, to a ringing call, and to the two controls of its notification.
 * Each test starts from Phone.grant and a ramp WAV path in a system property, and Phone.reset
 * undoes both. Phone drives the activities and services and lets time pass through Phone.settle.
 */
package com.valvolia.boya.media.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Process
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.AudioRecordActivity
import com.valvolia.boya.main.activities.SettingActivity
import com.valvolia.boya.main.activities.Wav
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.recorder.Phone
import com.valvolia.common.base.Env
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowProcess
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Job 12: audio devices, phone calls and the notification, with the recorder open. */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    /**
     * Read through getters, so each use fetches the current application and its services.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val audio get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * The shadow lets the tests fetch the posted notification by its id.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        Phone.grant()
        // 44100 Hz for 30 s gives 1,323,000 frames; at 2 channels of 3 bytes that is 7,938,000
        // bytes of samples.
        System.setProperty("boya.mic.wav", Wav.ramp(File.createTempFile("mic", ".wav"), 44100, 2, 24, 30.0).path)
    }

    /**
     * Destroys the opened screens and clears the static state, so the next test begins as a fresh
     * process.
     */
    @After
    fun reset() = Phone.reset()

    /** Plugs a device in as the phone reports it: a new input, the wired flag, the broadcast. */
    private fun plug(device: AudioDeviceInfo, broadcast: String) {
        // Passing true also tells any registered device callbacks about the new input.
        shadowOf(audio).addInputDevice(device, true)
        @Suppress("DEPRECATION") audio.isWiredHeadsetOn = true
        app.sendBroadcast(Intent(broadcast).putExtra("state", 1))
        // Gives the looper and the started services time to handle the broadcast and redraw the
        // source label.
        Phone.settle(1200)
    }

    private fun source(recorder: AudioRecordActivity) = recorder.findViewById<TextView>(R.id.tv_hardware).text.toString()

    @Test
    fun headsetBecomesTheSource() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        // Before the plug, only the built-in microphone that Phone.launch lists exists, so the
        // expected value is 0.
        assertEquals(0, MediaConfig.getInstance().currentMIC)
        assertEquals(recorder.getString(R.string.tv_origin_mic), source(recorder))
        plug(Phone.inputDevice(AudioDeviceInfo.TYPE_WIRED_HEADSET, "Headset"), Intent.ACTION_HEADSET_PLUG)
        assertEquals(1, MediaConfig.getInstance().currentMIC)
        assertEquals(recorder.getString(R.string.tv_eyer_mic), source(recorder))
    }

    @Test
    fun usbDeviceBecomesTheSource() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        val usb = Shadow.newInstanceOf(UsbDevice::class.java)
        // The product name is set apart from the audio port's name below, so the asserts show
        // which of the two reaches usbName and the label.
        ReflectionHelpers.setField(usb, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(usb, "mProductName", "BY-M2 USB")
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(usb, true)
        plug(Phone.inputDevice(AudioDeviceInfo.TYPE_USB_HEADSET, "USB-Audio - BY-M2"), UsbManager.ACTION_USB_DEVICE_ATTACHED)
        assertEquals(2, MediaConfig.getInstance().currentMIC)
        assertEquals("BY-M2 USB", MediaConfig.getInstance().usbName)
        assertEquals("BY-M2 USB", source(recorder))
    }

    @Test
    fun ringingCallStopsAndKeepsTheRecording() {
        // The call watcher starts from the second start on: the user quits and opens the app again.
        Phone.openRecorder().apply { onBackPressed(); onBackPressed() }
        Phone.settle(1000)
        Phone.launch()
        // settle returns the activity in front, which the test expects to be the recorder.
        val recorder = Phone.settle(2500) as AudioRecordActivity
        recorder.findViewById<View>(R.id.iv_ready_record).performClick()
        // Records for three seconds before the call arrives.
        Phone.settle(3000)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100")
        Phone.settle(1000)
        val rows = MediaDBUtils.queryAllAudioNotWifi(Env.COMPANY, Env.APP_NAME)
        assertEquals(1, rows.size)
        // Longer than the 44-byte header that Wav.write builds, so more than a header was written.
        assertTrue(File(rows[0].filePath).length() > 44)
        // The record button shows again once the recording has stopped.
        assertEquals(View.VISIBLE, recorder.findViewById<View>(R.id.iv_ready_record).visibility)
    }

    @Test
    fun notificationExitEndsTheRecorder() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        // Inflates the notification's RemoteViews into a real view, so its exit button can be
        // clicked.
        val content = notifications.getNotification(DevListenerService.NOTIFICATION).contentView.apply(app, FrameLayout(app))
        content.findViewById<View>(R.id.rl_exit_notification).performClick()
        Phone.settle(1500)
        assertTrue(recorder.isFinishing)
        // Phone.running drops a service once the app stops it and Phone.settle handles the stop.
        assertFalse(Phone.running.containsKey(DevListenerService::class.java))
        assertNull(notifications.getNotification(DevListenerService.NOTIFICATION))
        // The process ends too, from a thread that the exit starts after the screens are gone.
        val end = System.currentTimeMillis() + 5_000
        // Polls every 50 ms for up to 5 s, because the kill happens on another thread.
        while (!ShadowProcess.wasKilled(Process.myPid()) && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun notificationOpensTheRecorder() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        // The settings button of the top bar.
        recorder.findViewById<ViewGroup>(R.id.v_bar).getChildAt(2).performClick()
        assertTrue(Phone.settle(1000) is SettingActivity)
        // Fires the notification's tap intent while the settings screen covers the recorder.
        notifications.getNotification(DevListenerService.NOTIFICATION).contentIntent.send()
        Phone.settle(1000)
        // The same recorder instance must come back in front, not a new one.
        assertSame(recorder, Phone.top())
    }
}
