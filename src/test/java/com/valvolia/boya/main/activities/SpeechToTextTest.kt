package com.valvolia.boya.main.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvolia.boya.main.R
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.recorder.Phone
import com.valvolia.boya.subtitle.widget.SimpleSubtitleView
import com.valvolia.common.base.Env
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin

/** Job 5: speech to text while recording, the .srt beside the recording, and its cues on playback. */
@RunWith(RobolectricTestRunner::class)
class SpeechToTextTest {

    @Before
    fun setUp() {
        Phone.grant()
        // 16 kHz mono 16-bit: silence, then two 1.5 s tones ("spoken stretches") 2 s apart.
        val pcm = ByteBuffer.allocate(16000 * 2 * 10).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until 16000 * 10) {
            val t = i / 16000.0
            val loud = t in 3.0..4.5 || t in 6.5..8.0
            pcm.putShort(if (loud) (8000 * sin(2 * Math.PI * 440 * t)).toInt().toShort() else 0)
        }
        System.setProperty("boya.mic.wav", Wav.write(File.createTempFile("speech", ".wav"), 16000, 1, 16, pcm.array()).path)
    }

    @After
    fun reset() = Phone.reset()

    /** Start and end (ms) of each stretch of 20 ms frames louder than about -40 dBFS. */
    private fun stretches(pcm: ByteArray): List<LongArray> {
        val b = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN)
        val found = mutableListOf<LongArray>()
        for (f in 0 until pcm.size / 640) {
            var sum = 0.0
            repeat(320) { val s = b.getShort(f * 640 + it * 2).toDouble(); sum += s * s }
            if (sum / 320 < 328.0 * 328) continue
            if (found.isNotEmpty() && found.last()[1] == f * 20L) found.last()[1] += 20 else found += longArrayOf(f * 20L, f * 20L + 20)
        }
        return found
    }

    @Test
    fun recordingWithSpeechToTextWritesCuesShownOnPlayback() {
        var recorder = Phone.openRecorder() as AudioRecordActivity
        // The settings button of the top bar, then the speech-to-text switch, then back.
        recorder.findViewById<ViewGroup>(R.id.v_bar).getChildAt(2).performClick()
        val settings = Phone.settle(1000)!!
        settings.findViewById<View>(R.id.switch_asr).performClick()
        Phone.settle(1000)
        settings.onBackPressed()
        recorder = Phone.settle(1000) as AudioRecordActivity

        recorder.findViewById<View>(R.id.iv_ready_record).performClick()
        val shown = mutableSetOf<String>()
        repeat(80) {
            Phone.settle(100)
            shown += recorder.findViewById<TextView>(R.id.tv_asr).text.toString()
        }
        recorder.findViewById<View>(R.id.iv_save).performClick()
        Phone.settle(1500)
        assertTrue("$shown", shown.containsAll(listOf("sentence 1", "sentence 2")))

        // Speech to text forced 16 kHz, one channel (left), 16 bit WAV.
        val file = File(MediaDBUtils.queryAllAudioNotWifi(Env.COMPANY, Env.APP_NAME).single().filePath)
        val header = ByteBuffer.wrap(file.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(listOf(16000, 1, 16), listOf(header.getInt(24), header.getShort(22).toInt(), header.getShort(34).toInt()))
        val spoken = stretches(Wav.data(file))
        assertEquals(2, spoken.size)

        // One cue per stretch, at the times of the audio the recogniser was fed (all of it), to
        // within two 20 ms frames.
        val srt = File("$file.srt").readText()
        val cues = Regex("(\\d+)\n00:00:(\\d\\d),(\\d{3}) --> 00:00:(\\d\\d),(\\d{3})\n(.*)\n").findAll(srt).toList()
        assertEquals(srt, 2, cues.size)
        cues.forEachIndexed { i, cue ->
            val g = cue.groupValues
            assertEquals(srt, listOf("${i + 1}", "sentence ${i + 1}"), listOf(g[1], g[6]))
            assertEquals(srt, spoken[i][0].toDouble(), (g[2].toLong() * 1000 + g[3].toLong()).toDouble(), 40.0)
            assertEquals(srt, spoken[i][1].toDouble(), (g[4].toLong() * 1000 + g[5].toLong()).toDouble(), 40.0)
        }

        // Playback shows the cue that holds the position, and nothing between them.
        val view = SimpleSubtitleView(recorder)
        view.setSubtitlePath("$file.srt")
        for ((at, text) in listOf(spoken[0][0] + 750 to "sentence 1", spoken[0][1] + 1000 to "", spoken[1][0] + 750 to "sentence 2")) {
            view.setCurrentPosition(at)
            assertEquals(text, view.text.toString())
        }
    }
}
