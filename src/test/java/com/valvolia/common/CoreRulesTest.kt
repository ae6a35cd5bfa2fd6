/*
 * Robolectric tests of the rules that shared helpers keep. They cover the name field set up by
 * setEditTextInputSpeChat, the e-mail, phone and emoji checks of Utils, the clock text of
 * TimeformatUtils.formatTime_ms and the result codes of FileUtil.deleteSingleFile. Each test calls
 * the helper directly with fixed inputs, and reset runs after each one.
 */
package com.valvolia.common

import org.robolectric.RuntimeEnvironment
import com.valvolia.boya.widgets.CustomEditText
import com.valvolia.common.utils.Utils
import com.valvolia.opensdk.utils.FileUtil
import com.valvolia.opensdk.utils.TimeformatUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/** The rules that file names, contact checks, clocks and deletes of every job rest on. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @After
    fun reset() = com.valvolia.boya.recorder.Phone.reset()

    private fun nameField(): CustomEditText =
        CustomEditText(RuntimeEnvironment.getApplication()).apply { setEditTextInputSpeChat() }

    @Test
    fun fileNameFieldDropsEmojiAndSpecialCharactersAndStopsAtThirty() {
        val field = nameField()
        // A text holding an emoji or an underscore is refused whole, so the field ends up empty
        // rather than keeping its allowed part.
        field.setText("录音😀")
        assertEquals("", field.text)
        field.setText("name_1")
        assertEquals("", field.text)
        field.setText("录音2024")
        assertEquals("录音2024", field.text)
        // Too long a text is not refused: 35 letters are cut to the first 30.
        field.setText("a".repeat(35))
        assertEquals("a".repeat(30), field.text)
    }

    @Test
    fun contactChecks() {
        assertTrue(Utils.isEmail("user.name@example.com"))
        assertFalse(Utils.isEmail("user@example"))
        assertFalse(Utils.isEmail(null))
        assertTrue(Utils.isPhone("13812345678"))
        assertFalse(Utils.isPhone("1381234567"))
        assertFalse(Utils.isPhone("23812345678"))
        assertTrue(Utils.containsEmoji("ok👍"))
        assertFalse(Utils.containsEmoji("录音 ok"))
    }

    @Test
    fun recorderClockText() {
        assertEquals("00:00:00.0", TimeformatUtils.formatTime_ms(0L))
        // 3723456 ms is 1 h, 2 min, 3 s and 456 ms; only tenths are shown, so the 456 ms become
        // .4.
        assertEquals("01:02:03.4", TimeformatUtils.formatTime_ms(3723456L))
        // 86401000 ms is one day and one second; whole days are put in front as "1D".
        assertEquals("1D 00:00:01.0", TimeformatUtils.formatTime_ms(86401000L))
    }

    @Test
    fun deleteResults() {
        val dir = Files.createTempDirectory("del").toFile()
        val file = File(dir, "a.wav").apply { writeText("x") }
        assertEquals(0, FileUtil.deleteSingleFile(file.path))
        assertFalse(file.exists())
        // A path that no longer exists and a null path both give 1002.
        assertEquals(1002, FileUtil.deleteSingleFile(file.path))
        assertEquals(1002, FileUtil.deleteSingleFile(null))
        // A directory is not deleted by this call and gives 1003.
        assertEquals(1003, FileUtil.deleteSingleFile(dir.path))
    }
}
