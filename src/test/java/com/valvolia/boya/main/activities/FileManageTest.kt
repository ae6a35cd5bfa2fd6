/*
 * Robolectric tests of the FileManage screen, reached from the recorder after two saved
 * recordings. Helpers find the ListFragment and AudioPlayFragment by tag, reach list rows through
 * the RecyclerView's view holders, and select a row by long-press before a bottom-bar button. The
 * tests check row order and shown times, renames (an empty name is refused), deletion, playback to
 * the end, and a seek followed by skips. The last test uses assertSkipsFollowThePlayer, declared
 * internal at the end, to check that the bar, the clock and the subtitle follow each skip.
 */
package com.valvolia.boya.main.activities

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.boya.main.R
import com.valvolia.boya.main.fragments.AudioPlayFragment
import com.valvolia.boya.main.fragments.ListFragment
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.recorder.Phone
import com.valvolia.common.base.Env
import com.valvolia.opensdk.utils.TimeformatUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 6 and 7: the file list after two recordings, rename, delete, and playback of a file (seek, skips, subtitle). */
@RunWith(RobolectricTestRunner::class)
class FileManageTest {

    @Before
    fun setUp() {
        Phone.grant()
        // The microphone plays a 16-bit stereo ramp at 44.1 kHz from a new temp file per test.
        System.setProperty("boya.mic.wav", Wav.ramp(File.createTempFile("mic", ".wav"), 44100, 2, 16, 30.0).path)
        // the media database outlives an earlier test's App: start from an empty one, as a new phone
        audios().forEach { MediaDBUtils.deleteAudioByPath(it.filePath) }
    }

    @After
    fun reset() = Phone.reset()

    /**
     * ms is how long to settle after the click; a caller can pass 0 to click without waiting.
     */
    private fun tap(v: View, ms: Long = 400) {
        v.performClick()
        Phone.settle(ms)
    }

    /** Lets time pass until the condition holds (or 15 s). */
    private fun waitFor(cond: () -> Boolean) {
        // This does not assert: when 15 s pass without cond holding, the caller's next assertion
        // reports the failure.
        val end = System.currentTimeMillis() + 15000
        while (!cond() && System.currentTimeMillis() < end) Phone.settle(100)
    }

    private fun audios(): List<AudioBean> = MediaDBUtils.queryAllAudioNotWifi(Env.COMPANY, Env.APP_NAME)

    /** First start, two recordings saved (about 2.5 s, then [last] ms), then the recorder's list button. */
    private fun openList(last: Long = 2500): FileManage {
        val recorder = Phone.openRecorder() as AudioRecordActivity
        repeat(2) {
            tap(recorder.findViewById(R.id.iv_ready_record), if (it == 0) 2500 else last)
            tap(recorder.findViewById(R.id.iv_save), 1500)
        }
        assertEquals(2, audios().size)
        // the list button: the last icon of the recorder's top bar
        tap(recorder.findViewById<ViewGroup>(R.id.v_bar).let { it.getChildAt(it.childCount - 1) }, 1000)
        // The cast fails if the list button led somewhere else.
        return Phone.top() as FileManage
    }

    /**
     * A missing fragment gives null, and the cast throws.
     */
    private fun list(fm: FileManage) = fm.supportFragmentManager.findFragmentByTag("listFragment") as ListFragment
    private fun player(fm: FileManage) = fm.supportFragmentManager.findFragmentByTag("audioPlayFragment") as AudioPlayFragment

    /**
     * findViewHolderForAdapterPosition gives null for a position not laid out, so the `!!` throws
     * for rows off screen.
     */
    private fun row(fm: FileManage, i: Int): View =
        list(fm).requireView().findViewById<RecyclerView>(R.id.sl_file_item_rv).findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The adapter counts every row, including rows that are not laid out.
     */
    private fun rowCount(fm: FileManage) = list(fm).requireView().findViewById<RecyclerView>(R.id.sl_file_item_rv).adapter!!.itemCount

    private fun rowName(fm: FileManage, i: Int) = row(fm, i).findViewById<TextView>(R.id.tv_audio_name).text.toString()

    /** Long-press on a row selects it; then a button of the list's bottom bar. */
    private fun selectAnd(fm: FileManage, i: Int, button: Int) {
        // The long-press goes on the row's press area, the same view a plain tap uses to open the
        // player.
        row(fm, i).findViewById<View>(R.id.ll_audio_item_press).performLongClick()
        Phone.settle(400)
        tap(list(fm).requireView().findViewById(button))
    }

    @Test
    fun listShowsBothRecordingsNewestFirst() {
        val fm = openList()
        // Sorted newest first by fileDate, the order the list is expected to show.
        val rows = audios().sortedByDescending { it.fileDate }
        assertEquals(2, rowCount(fm))
        for ((i, bean) in rows.withIndex()) {
            assertEquals(bean.fileName, rowName(fm, i))
            assertEquals(TimeformatUtils.formatTime_ms(bean.fileTime), row(fm, i).findViewById<TextView>(R.id.tv_audio_time).text.toString())
        }
    }

    /** Types a name into the rename dialog and taps OK. */
    private fun rename(name: String): android.app.Dialog {
        val dialog = Phone.dialog()!!
        // The EditText custom_input sits inside the et_dialog_content view.
        dialog.findViewById<View>(R.id.et_dialog_content).findViewById<EditText>(R.id.custom_input).setText(name)
        tap(dialog.findViewById(R.id.rl_dialog_ok))
        // The dialog is returned so the caller can check whether OK closed it.
        return dialog
    }

    private fun assertRenamed(fm: FileManage, old: AudioBean, name: String) {
        assertFalse(File(old.filePath).exists())
        // The row is found by fileDate, which renaming leaves unchanged, and must be the only one
        // with it.
        val renamed = audios().single { it.fileDate == old.fileDate }
        assertEquals(name, renamed.fileName)
        // The renamed file stays in its old folder.
        assertEquals(File(File(old.filePath).parent, name).path, renamed.filePath)
        assertTrue(File(renamed.filePath).exists())
        assertTrue((0 until rowCount(fm)).any { rowName(fm, it) == name })
    }

    @Test
    fun renameChangesFileAndRow_emptyNameRefused() {
        val fm = openList()
        val (first, second) = audios().sortedByDescending { it.fileDate }
        // the selection's rename button
        selectAnd(fm, 0, R.id.iv_rename)
        // With an empty name, OK keeps the dialog open, shows a toast and leaves the file alone.
        assertTrue(rename("").isShowing)
        assertEquals(fm.getString(R.string.tip_no_input), ShadowToast.getTextOfLatestToast())
        assertTrue(File(first.filePath).exists())
        // The typed name has no extension; assertRenamed expects .wav added.
        assertFalse(rename("interview").isShowing)
        assertRenamed(fm, first, "interview.wav")
        // the rename icon of the row being played
        tap(row(fm, 1).findViewById(R.id.iv_play_audio_start), 800)
        // The row's own rename icon, tapped while that row is playing.
        tap(row(fm, 1).findViewById(R.id.iv_audio_rename))
        assertFalse(rename("talk").isShowing)
        assertRenamed(fm, second, "talk.wav")
    }

    @Test
    fun deleteRemovesFileAndRow() {
        val fm = openList()
        val (keep, gone) = audios().sortedByDescending { it.fileDate }
        // This selects the older row, at position 1, for deletion.
        selectAnd(fm, 1, R.id.iv_delete)
        tap(Phone.dialog()!!.findViewById(R.id.rl_dialog_ok))
        assertFalse(File(gone.filePath).exists())
        assertEquals(listOf(keep.filePath), audios().map { it.filePath })
        assertEquals(1, rowCount(fm))
        assertEquals(keep.fileName, rowName(fm, 0))
    }

    @Test
    fun playingReachesItsLengthAndReportsFinished() {
        val fm = openList()
        val bean = audios().sortedByDescending { it.fileDate }[0]
        // The play view model's live values are read from here on.
        val model = player(fm).play_model
        var reached = 0
        // Keeps the largest progress value seen, so the check after the end does not depend on
        // when the last update came.
        model.seek_progress.observeForever { reached = maxOf(reached, it ?: 0) }
        tap(row(fm, 0).findViewById(R.id.ll_audio_item_press))
        assertTrue(fm.audioPlayerShow)
        // The test expects 200 while playing and 202 once playback has finished.
        waitFor { player(fm).media_model.playState == 200 }
        assertEquals(bean.fileName, model.tv_audio_name.value)
        waitFor { player(fm).media_model.playState == 202 }
        Phone.settle(400)
        val length = model.seek_max.value!!
        // The length the player reports must be within 100 ms of the stored length.
        assertTrue("length $length of ${bean.fileTime}", Math.abs(length - bean.fileTime) < 100)
        // Progress must have reached the full length, not stopped short of it.
        assertEquals(length, reached)
        // After the end, the start icon is expected back and the pause icon hidden.
        assertEquals(true, model.iv_start_play.value)
        assertEquals(false, model.iv_pause_play.value)
    }

    @Test
    fun seekAndSkipsMoveThePositionTheClockAndTheSubtitle() {
        // The newest recording is about 8 s, so a 5 s skip either way stays inside it.
        val fm = openList(8000)
        // a subtitle beside the recording, as speech to text writes it: one cue over its first 2 s
        File(audios().maxByOrNull { it.fileDate }!!.filePath + ".srt").writeText("1\n00:00:00,000 --> 00:00:02,000\nsentence 1\n\n")
        // A settle of 0 lets the test catch the player as it starts.
        tap(row(fm, 0).findViewById(R.id.ll_audio_item_press), 0)
        val media = player(fm).media_model
        waitFor { media.playState == 200 }
        tap(player(fm).requireView().findViewById(R.id.iv_pause_play))
        // 201 is the paused state the test expects.
        assertEquals(201, media.playState)
        val before = media.playCurrentTime
        val bar = player(fm).requireView().findViewById<SeekBar>(R.id.sb_play_position)
        // Calling the listener that Robolectric's shadow holds acts like a user's drag from start
        // to release.
        val drag = shadowOf(bar).onSeekBarChangeListener
        val middle = media.playDurationTime / 2
        drag.onStartTrackingTouch(bar)
        bar.progress = middle.toInt()
        drag.onStopTrackingTouch(bar)
        Phone.settle(50)
        val at = media.playCurrentTime
        // The seek has to be a real move of over 300 ms and must land in [middle, middle + 300).
        // For example, with an 8000 ms duration, the player lands at 4000 to 4299.
        assertTrue("position $at after a seek from $before to $middle", Math.abs(before - middle) > 300 && at >= middle && at < middle + 300)
        // playing: -5 s (to the start, in the cue), +5 s (past the cue); the clock, the bar and
        // the subtitle follow the player
        val view = player(fm).requireView()
        // Playback resumes before the skips, because the helper expects a playing player.
        tap(view.findViewById(R.id.iv_start_play), 600)
        // The player is near the middle of about 8 s. Back 5 s reaches the cue in the first 2 s;
        // forward 5 s lands past it, so the subtitle view is shown but empty.
        assertSkipsFollowThePlayer(view, media, bar, R.id.tv_play_position, 3000,
            listOf(R.id.iv_fast_back to "sentence 1", R.id.iv_fast_forward to ""))
    }
}

/**
 * Taps each skip button of a playing player: the player moves more than [minMove] ms, and the
 * bar, the shown time ([position]) and the subtitle (the expected cue, shown) follow it.
 */
internal fun assertSkipsFollowThePlayer(screen: View, media: MediaViewModel, bar: SeekBar, position: Int, minMove: Long,
                                        skips: List<Pair<Int, String>>) {
    // The 700 ms settle after each click lets the player, the bar and the labels update before
    // they are read.
    for ((button, cue) in skips) {
        val from = media.playCurrentTime
        screen.findViewById<View>(button).performClick()
        Phone.settle(700)
        val now = media.playCurrentTime
        assertTrue("player from $from to $now", Math.abs(now - from) > minMove)
        // The bar may lag the player by up to 1000 ms.
        assertTrue("bar at ${bar.progress}, player at $now", Math.abs(bar.progress - now) < 1000)
        // The clock must show the bar's value in the same format the list uses.
        assertEquals(TimeformatUtils.formatTime_ms(bar.progress.toLong()), screen.findViewById<TextView>(position).text.toString())
        val srt = screen.findViewById<TextView>(R.id.tv_srt)
        // Comparing the pair reports both the text and the visibility in one failure message.
        assertEquals(listOf(cue, true), listOf(srt.text.toString(), srt.isShown))
    }
}
