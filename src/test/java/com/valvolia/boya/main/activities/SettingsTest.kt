/*
 * Robolectric tests of the screens reached from the recorder. The recording settings must apply to
 * the next recording, and forbidden combinations are refused with a toast. The equipment gain
 * scales the peak of the next recording. The system hub's rows open their screens and exit closes
 * all of them, a language switch reopens the recorder in that language, and the about screen shows
 * the version. The video recorder's settings and headphone monitoring are checked too. The fake
 * microphone plays a steady square wave, so a recording's peak can be compared with the gain. tap
 * clicks a view by id, then returns what Phone.settle returns, which the tests use as the screen
 * on top.
 */
package com.valvolia.boya.main.activities

import android.app.Activity
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import com.valvolia.boya.main.R
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.event.DeviceMsg
import com.valvolia.boya.recorder.Phone
import com.valvolia.common.base.Env
import com.valvolia.opensdk.cmd.FFmpegCmd
import org.greenrobot.eventbus.EventBus
import org.jaudiotagger.audio.AudioFileIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 8-11 and 17: recording settings, the system settings hub, language, equipment, about. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        Phone.grant()
        // A square wave of steady height (1/4 of full scale), 24-bit stereo.
        val pcm = ByteArray(44100 * 30 * 6) { i -> if (i % 3 == 2) (if (i / 6 / 50 % 2 == 0) 0x20 else -0x20).toByte() else 0 }
        System.setProperty("boya.mic.wav", Wav.write(File.createTempFile("mic", ".wav"), 44100, 2, 24, pcm).path)
    }

    @After
    fun reset() = Phone.reset()

    /**
     * The activity is nullable so a settle result can be passed straight in; the `!!` fails the
     * test when no screen is on top.
     */
    private fun tap(activity: Activity?, id: Int, ms: Long = 700): Activity? {
        activity!!.findViewById<View>(id).performClick()
        return Phone.settle(ms)
    }

    /** The recorder's settings icon (no id: the third view of its top bar). */
    private fun openSettings(recorder: Activity) =
        recorder.findViewById<ViewGroup>(R.id.v_bar).getChildAt(2).performClick().let { Phone.settle() }

    /** Records about 2.6 s and returns the newest file under the record folder. */
    private fun record(recorder: Activity): File {
        tap(recorder, R.id.iv_ready_record, 2600)
        tap(recorder, R.id.iv_pause_record)
        tap(recorder, R.id.iv_save, 1000)
        // The newest file by lastModified under the record folder is taken; maxBy throws if no
        // row's file lies there.
        return MediaDBUtils.queryAllAudioNotWifi(Env.COMPANY, Env.APP_NAME).map { File(it.filePath) }
            .filter { it.path.startsWith(AudioSetting.getInstance().recordDir) }.maxBy { it.lastModified() }
    }

    @Test
    fun settingsChoiceUsedByNextRecording() {
        var settings = openSettings(Phone.openRecorder() as AudioRecordActivity)
        assertTrue(settings is SettingActivity)
        // Stereo, which the phone's microphone offers: the next WAV has two channels.
        tap(settings, R.id.tv_channel_stereo)
        var recorder = tap(settings, R.id.iv_close, 1000)!!
        val wav = record(recorder)
        // Bytes 22–23 of a standard WAV header are the little-endian channel count.
        assertEquals(2, java.nio.ByteBuffer.wrap(wav.readBytes(), 22, 2).order(java.nio.ByteOrder.LITTLE_ENDIAN).short.toInt())
        settings = openSettings(recorder)
        tap(settings, R.id.tv_file_type_MP3)
        tap(settings, R.id.tv_sample_rate_48)
        recorder = tap(settings, R.id.iv_close, 1000)!!
        assertTrue(recorder is AudioRecordActivity)
        val file = record(recorder)
        assertTrue(file.name.endsWith(".mp3"))
        // jaudiotagger reads the MP3's header to get its sample rate.
        val header = AudioFileIO.read(file).audioHeader
        assertEquals(48000, header.sampleRateAsNumber)
    }

    @Test
    fun forbiddenCombinationsRefused() {
        val settings = openSettings(Phone.openRecorder() as AudioRecordActivity)
        val audio = AudioSetting.getInstance()
        tap(settings, R.id.tv_file_type_MP3)
        // After picking MP3, the format reads 16.
        assertEquals(16, audio.format)
        tap(settings, R.id.tv_sample_rate_96)
        // MP3 refuses 96 kHz with this toast and keeps 44100.
        assertTrue(ShadowToast.showedToast(settings!!.getString(R.string.mp3_recording_samplingRate_do_not_96kHz)))
        assertEquals(44100, audio.sampleRateInHz)
        // 24 bits is refused for MP3 too; the format stays 16.
        tap(settings, R.id.tv_format_24)
        assertEquals(16, audio.format)
        tap(settings, R.id.tv_file_type_WAV)
        tap(settings, R.id.tv_sample_rate_96)
        tap(settings, R.id.switch_asr, 1200)
        // Turning speech to text on overrides the choices just made: 16000 Hz, file type 1002, 16
        // bits and channel value 10003.
        assertEquals(listOf(16000, 1002, 16, 10003), listOf(audio.sampleRateInHz, audio.fileType, audio.format, audio.channelConfig))
        tap(settings, R.id.tv_file_type_MP3)
        // With speech to text on, MP3 is refused and the file type stays 1002.
        assertTrue(ShadowToast.showedToast(settings.getString(R.string.voiceToText_fileType_wav)))
        assertEquals(1002, audio.fileType)
    }

    /**
     * The samples are read as signed 24-bit little-endian values across both channels; the largest
     * absolute value is returned.
     */
    private fun wavPeak(file: File): Int {
        val d = Wav.data(file)
        var peak = 0
        for (i in 0 until d.size / 3) {
            val v = (d[3 * i].toInt() and 0xff) or ((d[3 * i + 1].toInt() and 0xff) shl 8) or (d[3 * i + 2].toInt() shl 16)
            peak = maxOf(peak, Math.abs(v))
        }
        return peak
    }

    @Test
    fun equipmentGainReachesRecorder() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        // The gain is set before the equipment screen opens, so the bar starts from a stored
        // value.
        MediaConfig.getInstance().audioGain = 0.3f
        val equipment = tap(recorder, R.id.tv_hardware)
        assertTrue(equipment is EquipmentActivity)
        tap(equipment, R.id.rl_parameter_adjust)
        // The bar shows a stored gain that is no step's square (0.3 as 54) and keeps it; only the
        // user's move (an arrow key, one step of 5) sets the gain.
        assertEquals(0.3f, MediaConfig.getInstance().audioGain)
        val gain = equipment!!.findViewById<SeekBar>(R.id.seekBar_mic_gain)
        // Setting progress in code must not change the gain; only the key press below does.
        gain.progress = 55
        gain.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        // The left key moves the bar 55 → 50, and 50 gives (50/100)² = 0.25.
        assertEquals(0.25f, MediaConfig.getInstance().audioGain)
        equipment.onBackPressed()
        // Back is pressed twice: once on the screen, then its back icon, after which the same
        // recorder instance must be on top.
        tap(equipment, R.id.iv_back_equipment)
        assertTrue(Phone.top() === recorder)
        val peak = wavPeak(record(recorder))
        // The input peak 0x200000 × 0.25 is 524,288, with ±20,971 allowed.
        assertEquals(0x200000 / 4.0, peak.toDouble(), 0x200000 / 100.0)
    }

    /** Recorder, its file list, the list's settings button: the system settings hub. */
    private fun openHub(recorder: Activity): Activity {
        // The fourth view of the top bar opens the file list, whose iv_setting then opens the hub.
        recorder.findViewById<ViewGroup>(R.id.v_bar).getChildAt(3).performClick()
        val hub = tap(Phone.settle(), R.id.iv_setting)!!
        assertTrue(hub is SettingSystemActivity)
        return hub
    }

    @Test
    fun hubRowsOpenTheirRoutesAndExitClosesAll() {
        val hub = openHub(Phone.openRecorder() as AudioRecordActivity)
        assertEquals("V1.2.0", hub.findViewById<TextView>(R.id.tv_is_update).text.toString())
        val rows = listOf(R.id.rl_language_setting, R.id.rl_privacy, R.id.rl_user_post, R.id.rl_mine, R.id.rl_wifi_share)
        // Each row's screen has its class name recorded, then is finished before the next row is
        // tapped.
        val opened = rows.map { row -> tap(hub, row)!!.also { it.finish() }.javaClass.simpleName }
        assertEquals(listOf("LanguageActivity", "WebPrivacyActivity", "UserPostActivity", "LoginActivity", "WifiShareActivity"), opened)
        tap(hub, R.id.rl_version)
        assertTrue(ShadowToast.showedToast(hub.getString(R.string.the_last_app_version)))
        tap(hub, R.id.tv_exit)
        Phone.dialog()!!.window!!.findViewById<TextView>(R.id.rl_dialog_ok).performClick()
        Phone.settle(1000)
        // After confirming exit, no screen is left.
        assertEquals(null, Phone.top())
    }

    private fun switchLanguage(recorder: Activity, row: Int): Activity {
        val language = tap(openHub(recorder), R.id.rl_language_setting)
        tap(language, row)
        // A 3000 ms settle covers the restart that brings the recorder back in the new language.
        return tap(language, R.id.rl_ok, 3000)!!
    }

    @Test
    fun languageSwitchReopensRecorderInIt() {
        var recorder = switchLanguage(Phone.openRecorder() as AudioRecordActivity, R.id.rl_chinese)
        assertTrue(recorder is AudioRecordActivity)
        assertEquals("手机麦克风", recorder.findViewById<TextView>(R.id.tv_hardware).text.toString())
        recorder = switchLanguage(recorder, R.id.rl_english)
        assertEquals("Phone microphone", recorder.findViewById<TextView>(R.id.tv_hardware).text.toString())
    }

    @Test
    fun aboutShowsVersion() {
        val app = RuntimeEnvironment.getApplication()
        val about = Phone.open(Intent(app, AboutBoyaSound::class.java))
        assertEquals("Version 1.2.0", about.findViewById<TextView>(R.id.tv_boya_version).text.toString())
    }

    /** Lets time pass until [done] holds (15 s at most): the camera works on its own thread. */
    private fun until(done: () -> Boolean) {
        // 75 rounds of 200 ms is the 15 s at most; done is checked again at the end, so a timeout
        // fails here.
        repeat(75) { if (!done()) Phone.settle(200) }
        assertTrue(done())
    }

    /** The video recorder once the window gives its preview a surface and the preview runs. */
    private fun preview(recorder: VideoRecorder): VideoRecorder {
        until { !VideoSetting.isCameraView2ManagerDestroy }
        // Robolectric's fake holder stands in for the window; its callbacks are copied to a list
        // before being called, then given a 1080×1920 size.
        val holder = Shadow.extract<ShadowSurfaceView>(recorder.binding.camera2view).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        holder.emitSurfaceChanged(0, 1080, 1920)
        until { recorder.isStartPreView }
        return recorder
    }

    /** The video recorder's settings (SettingVideoFragment): 48 kHz sound in the next video. */
    @Test
    fun videoSettingsUsedByNextVideoRecording() {
        // A back camera must exist before the video recorder opens, and the audio recorder is
        // opened first beneath it.
        Phone.addBackCamera()
        Phone.openRecorder()
        var video = preview(Phone.open(Intent(RuntimeEnvironment.getApplication(), VideoRecorder::class.java)) as VideoRecorder)
        // The settings button is the last child of the bar that holds fl_ti.
        val bar = video.findViewById<View>(R.id.fl_ti).parent as ViewGroup
        bar.getChildAt(bar.childCount - 1).performClick()
        val settings = Phone.settle()
        assertTrue(settings is SettingActivity)
        tap(settings, R.id.tv_sample_rate_48)
        // headphones in, monitoring turned on with the phone's own mic: the headset report turns
        // it off, switch too
        val headphones = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()
        listOf(video, settings!!).forEach {
            // Both screens' AudioManagers report wired headphones, so either screen's check finds
            // them.
            shadowOf(it.getSystemService(AudioManager::class.java)).setOutputDevices(listOf(headphones))
        }
        val monitoring = settings.findViewById<CompoundButton>(R.id.switch_input_monitoring)
        monitoring.performClick()
        Phone.settle(700)
        // A device report with voice_origin "head" is expected to switch monitoring off and clear
        // isRecordPlay.
        EventBus.getDefault().post(DeviceMsg(DeviceMsg.AUDIO_DEVICE_MODIFICATION, Bundle().apply { putString("voice_origin", "head") }))
        assertEquals(listOf(false, false), listOf(monitoring.isChecked, MediaConfig.getInstance().isRecordPlay))
        // Closing settings must lead back to a video recorder, whose preview is started again
        // before recording.
        video = preview(tap(settings, R.id.iv_close, 2500) as VideoRecorder)
        video.binding.ivVideoRecord.performClick()
        Phone.settle(3000)
        video.binding.flVideoRecordStop.performClick()
        // Recording about 3 s, then waiting until the recorder reports it has stopped, gives time
        // for the row to be written.
        until { !video.start_record }
        val path = MediaDBUtils.queryAllVideoNotWifi(Env.COMPANY, Env.APP_NAME).map { it.videoPath!! }
            .single { it.startsWith(VideoSetting.getInstance().videoRecordDir) }
        // FFmpeg probes the saved video; its one audio stream must be at 48 kHz.
        assertEquals(48000, FFmpegCmd.probeStreams(path)!!.streams.single { it.codec_type == "audio" }.sample_rate)
    }
}
