package com.valvolia.boya.main.activities

import android.Manifest
import android.view.View
import android.widget.TextView
import com.valvolia.boya.main.R
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.recorder.Phone
import com.valvolia.common.base.Env
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 4: recording from the recorder screen to a file and the media database. */
@RunWith(RobolectricTestRunner::class)
class AudioRecordTest {

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        System.setProperty("boya.mic.wav", Wav.ramp(File.createTempFile("mic", ".wav"), 44100, 2, 24, 30.0).path)
    }

    @After
    fun reset() {
        Phone.reset()
        System.clearProperty("boya.mic.wav")
    }

    /** Through the first start (consent, guide) to the recorder, as a new user gets there. */
    private fun openRecorder(): AudioRecordActivity {
        Phone.launch()
        Phone.settle()
        Phone.dialog()!!.window!!.findViewById<TextView>(R.id.rl_dialog_ok).performClick()
        Phone.settle()!!.findViewById<View>(R.id.iv_guide_start).performClick()
        return Phone.settle(2000) as AudioRecordActivity
    }

    private fun tap(activity: AudioRecordActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Phone.settle(400)
    }

    @Test
    fun recordPauseResumeMarkSave() {
        val recorder = openRecorder()
        tap(recorder, R.id.iv_ready_record)
        Phone.settle(2600)
        tap(recorder, R.id.iv_pause_record)
        Phone.settle(1000)
        tap(recorder, R.id.iv_start_record)
        tap(recorder, R.id.iv_mark)
        Phone.settle(1600)
        tap(recorder, R.id.iv_save)
        Phone.settle(1000)

        val rows = MediaDBUtils.queryAllAudioNotWifi(Env.COMPANY, Env.APP_NAME)
        println("rows: " + rows.map { it.filePath + " " + it.fileTime })
        val dir = File(AudioSetting.getInstance().recordDir)
        println("dir: " + dir + " " + dir.listFiles()?.map { it.name + " " + it.length() })
        assertEquals(1, rows.size)
        val file = File(rows[0].filePath)
        assertTrue(file.exists())
    }
}
