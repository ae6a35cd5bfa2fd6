/*
 * Robolectric tests of AudioRecordActivity recording from a fake microphone. Before each test, the
 * microphone's source is a WAV file built by Wav.ramp, whose path goes in the boya.mic.wav system
 * property. Each tap clicks a view by id and then lets Phone.settle advance time, and the tests
 * read the wall clock around taps to know how long recording really ran. The saved row in the
 * media database is checked against the file on disk in several cases: pause, resume and mark;
 * discarding by re-record; three file types; saves refused under 2 s; re-measuring at launch; and
 * a missing record folder.
 */
package com.valvolia.boya.main.activities

import android.view.View
import com.valvolia.boya.main.R
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.recorder.Phone
import com.valvolia.common.base.Env
import de.sciss.jump3r.Main
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 4: recording from the recorder screen to a file and the media database. */
@RunWith(RobolectricTestRunner::class)
class AudioRecordTest {

    @Before
    fun setUp() {
        Phone.grant()
        // A new temp file per test gives each test its own microphone input. It holds 44100 Hz, 2
        // channels, 24 bits.
        System.setProperty("boya.mic.wav", Wav.ramp(File.createTempFile("mic", ".wav"), 44100, 2, 24, 60.0).path)
    }

    @After
    fun reset() = Phone.reset()

    /**
     * The 400 ms settle gives the screen time to act on the click before the next step.
     */
    private fun tap(activity: AudioRecordActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Phone.settle(400)
    }

    /**
     * These are the rows for this build's company and app name that queryAllAudioNotWifi returns.
     * The tests read them after each save.
     */
    private fun rows(): List<AudioBean> = MediaDBUtils.queryAllAudioNotWifi(Env.COMPANY, Env.APP_NAME)

    /** Records about [millis] ms and saves; returns the saved row and the ms from tap to tap. */
    private fun recordAndSave(recorder: AudioRecordActivity, millis: Long): Pair<AudioBean, Long> {
        // The clock is read before the first tap and between the taps, so the returned duration
        // includes any lag a busy machine adds to settle.
        val started = System.currentTimeMillis()
        tap(recorder, R.id.iv_ready_record)
        Phone.settle(millis)
        val saved = System.currentTimeMillis()
        tap(recorder, R.id.iv_save)
        Phone.settle(1000)
        // rows().last() is taken as the newest row, which assumes the query returns rows in
        // insertion order.
        return rows().last() to saved - started
    }

    @Test
    fun recordPauseResumeMarkSave() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        // When each tap came, by the wall clock the microphone runs on (a busy machine settles late)
        val started = System.currentTimeMillis()
        tap(recorder, R.id.iv_ready_record)
        Phone.settle(2600)
        val paused = System.currentTimeMillis()
        tap(recorder, R.id.iv_pause_record)
        Phone.settle(1200)
        val resumed = System.currentTimeMillis()
        tap(recorder, R.id.iv_start_record)
        tap(recorder, R.id.iv_mark)
        Phone.settle(1600)
        // The first two characters of the seconds label are parsed: about 2.6 s, then 1.6 s more
        // of recording, should show at least 4.
        assertTrue(recorder.binding.tvSec.text.toString().take(2).toInt() >= 4)
        val saved = System.currentTimeMillis()
        tap(recorder, R.id.iv_save)
        Phone.settle(1000)

        // single() also fails if the pause or mark made a second row.
        val row = rows().single()
        val file = File(row.filePath)
        assertTrue(file.path.startsWith(AudioSetting.getInstance().recordDir))
        // The mark tap must have left a non-empty marks file beside the recording.
        assertTrue(File(row.marks).length() > 0)
        // 44.1 kHz, two channels of 24 bits: 264.6 bytes a millisecond
        val pcm = Wav.data(file)
        // Byte count turned into ms: for example, 1,111,320 bytes / 264.6 = 4200 ms, which must be
        // within 30 ms of the stored length.
        assertEquals(pcm.size / 264.6, row.fileTime.toDouble(), 30.0)
        // The expected length is the time recorded before the pause plus the time after resuming.
        // The 1200 ms pause is left out.
        assertEquals((paused - started + saved - resumed).toDouble(), row.fileTime.toDouble(), 500.0)
        // The input's ramp, frame after frame, but for one jump: the stretch heard while paused
        val max = 1 shl 22
        var jumps = 0
        var skipped = 0
        // Frames are 6 bytes, left sample then right; the loop starts at the second frame so it
        // can look back one frame.
        for (i in 6 until pcm.size step 6) {
            val step = Math.floorMod(sample24(pcm, i) - sample24(pcm, i - 6), max)
            // Both channels of each frame must carry the same value.
            assertEquals(sample24(pcm, i), sample24(pcm, i + 3))
            if (step != 7) {
                // The gap is measured in frames at 7 per frame; only one jump is allowed, so the
                // last value is the gap.
                jumps++
                skipped = step / 7
            }
        }
        assertEquals(1, jumps)
        // Frames skipped / 44.1 gives ms; for example, 52,920 frames is 1200 ms, within 300 ms of
        // the real pause.
        assertEquals((resumed - paused).toDouble(), skipped / 44.1, 300.0)
    }

    /**
     * Reads a little-endian 24-bit sample. The top byte is not masked, so it sign-extends: FF FF
     * 7F gives 8388607 and 00 00 80 gives −8388608.
     */
    private fun sample24(b: ByteArray, i: Int): Int =
        (b[i].toInt() and 0xff) or ((b[i + 1].toInt() and 0xff) shl 8) or (b[i + 2].toInt() shl 16)

    @Test
    fun reRecordDiscardsTheRecording() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        tap(recorder, R.id.iv_ready_record)
        Phone.settle(2500)
        // The path is read while recording, because afterwards the file and its bean are expected
        // to be gone.
        val path = AudioSetting.getInstance().currentAudioBean.filePath
        tap(recorder, R.id.iv_refresh)
        // Re-record asks for confirmation; OK on the dialog's window discards the recording.
        Phone.dialog()!!.window!!.findViewById<View>(R.id.rl_dialog_ok).performClick()
        Phone.settle(1000)
        assertTrue(rows().isEmpty())
        assertFalse(File(path).exists())
    }

    @Test
    fun eachFormatWritesItsOwnKind() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        val setting = AudioSetting.getInstance()
        // This sets 16 bits for every type in the loop, matching the 176.4 bytes a ms used below.
        setting.format = 16
        for (type in listOf(1001, 1003, 1004)) {
            setting.fileType = type
            // Restarting MediaHelper after changing the file type lets the next recording use it;
            // the settle lets the restart finish.
            MediaHelper.restart()
            Phone.settle(500)
            val (row, recorded) = recordAndSave(recorder, 2500)
            val file = File(row.filePath)
            val head = file.readBytes().take(2).map { it.toInt() and 0xff }
            // For 1003, the mask 0xf7 clears one bit of the second header byte, so both 0xf1 and
            // 0xf9 after the 0xff sync byte pass.
            when (type) {
                // raw samples: 44.1 kHz, two channels of 16 bits
                1001 -> {
                    assertTrue(file.name.endsWith(".pcm"))
                    // 44100 × 2 channels × 2 bytes = 176.4 bytes a ms; for example, 2500 ms is
                    // 441,000 bytes.
                    assertEquals(recorded.toDouble(), file.length() / 176.4, 500.0)
                }
                // ADTS frames (of what the host's MediaCodec gives out)
                1003 -> assertEquals(listOf(0xff, 0xf1), listOf(head[0], head[1] and 0xf7))
                1004 -> {
                    assertEquals(recorded.toDouble(), row.fileTime.toDouble(), 500.0)
                    val wav = File(file.path + ".wav")
                    // jump3r's command-line decoder turns the file into a WAV, whose sample data
                    // then gives the real length.
                    Main().run(arrayOf("--decode", file.path, wav.path))
                    assertEquals(Wav.data(wav).size / 176.4, row.fileTime.toDouble(), 100.0)
                }
            }
        }
    }

    @Test
    fun tooShortAndLowStorage() {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        // under 2 s, save is refused and the recording goes on
        tap(recorder, R.id.iv_ready_record)
        Phone.settle(600)
        tap(recorder, R.id.iv_save)
        assertEquals(recorder.getString(R.string.record_audio_time_short), ShadowToast.getTextOfLatestToast())
        // The test expects state 100 while recording goes on after the refused save, and 102 after
        // the accepted one.
        assertEquals(100, recorder.mediaModel.model.recordState)
        Phone.settle(1800)
        tap(recorder, R.id.iv_save)
        assertEquals(102, recorder.mediaModel.model.recordState)

        // A row left without its length is measured again at the next start: kept from 2 s on
        val rows = rows()
        // Zeroing fileTime and writing it back makes the row look as if it was never measured.
        val kept = rows.single().apply { fileTime = 0 }
        MediaDBUtils.updateAudio(kept)
        val short = File(kept.filePath + "2.wav")
        // 264,600 bytes of 24-bit stereo at 44.1 kHz is 1000 ms, under the 2 s that a kept row
        // needs.
        Wav.write(short, 44100, 2, 24, ByteArray(264600))
        MediaDBUtils.insertAudio(AudioBean(short.path, kept.fileParent, kept.company, kept.appName, short.name,
            44100, 24, 0, 2, 0, 0, 1002, short.length(), "", "", "", false))
        // Finishing the recorder and launching again gives the start-up pass that re-measures
        // unmeasured rows.
        recorder.finish()
        Phone.settle()
        Phone.launch()
        Phone.settle(2500)
        // Only the first recording stays; the 1 s row is dropped.
        assertEquals(listOf(kept.filePath), rows().map { it.filePath })
        assertTrue(rows().single().fileTime >= 2000)

        // Without free space under the record folder a new recording stops by itself
        val recorder2 = Phone.top() as AudioRecordActivity
        // The record folder now points at a subfolder named gone under the recording's folder,
        // with a trailing slash; the test expects no free space to be found there.
        AudioSetting.getInstance().recordDir = File(kept.fileParent, "gone").path + "/"
        tap(recorder2, R.id.iv_ready_record)
        Phone.settle(800)
        // After 800 ms the recording is expected to have stopped by itself (state 102).
        assertEquals(102, recorder2.mediaModel.model.recordState)
    }
}
