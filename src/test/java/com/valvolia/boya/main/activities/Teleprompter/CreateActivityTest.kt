package com.valvolia.boya.main.activities.Teleprompter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsabex.richeditor.RichEditor
import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.VideoRecorder
import com.valvolia.boya.recorder.Phone
import com.valvolia.boya.widgets.MyScrollView
import com.valvolia.common.base.Env
import com.valvolia.common.db.BaseDBUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Teleprompter: a new text written from the video screen's list lands in base.db and in that list;
 * its band is set on the band screen and handed back to the open editor; it previews at top speed.
 */
@RunWith(RobolectricTestRunner::class)
class CreateActivityTest {

    @After
    fun reset() = Phone.reset()

    @Test
    fun newTextTypedAndSavedIsStored() {
        // the video screen's teleprompter list, empty, and its "add" row
        Phone.grant()
        Phone.addBackCamera()
        Phone.openRecorder()
        val video = Phone.open(Intent(RuntimeEnvironment.getApplication(), VideoRecorder::class.java))
        val (texts, activity) = writeNewText(video, "Good <b>morning</b>")

        val stored = BaseDBUtils.queryAllTxtBean(activity, Env.COMPANY, Env.APP_NAME)
        assertEquals(listOf("Good <b>morning</b>"), stored.map { it.title })
        assertEquals(22, stored[0].txtsize)

        // top speed, then Background → Custom: the band at 50 % height and 33 % alpha, saved
        activity.findViewById<SeekBar>(R.id.sb_speed_set).progress = 60
        activity.findViewById<View>(R.id.bsv_bgselect_self).performClick()
        var band = Phone.settle(1000) as SettingTxtBgActivity
        band.findViewById<SeekBar>(R.id.sb_height_set).progress = 50
        band.findViewById<SeekBar>(R.id.sb_bg_alpha).progress = 33
        band.findViewById<View>(R.id.tv_save).performClick()

        // its back arrow returns to the one open editor, which now holds the saved band: it reopens at 33 %
        band.findViewById<View>(R.id.iv_back).performClick()
        assertSame(activity, Phone.settle(1000))
        activity.findViewById<View>(R.id.bsv_bgselect_self).performClick()
        band = Phone.settle(1000) as SettingTxtBgActivity
        assertEquals(listOf(50, 33), listOf(band.findViewById<SeekBar>(R.id.sb_height_set).progress, band.findViewById<SeekBar>(R.id.sb_bg_alpha).progress))
        band.findViewById<View>(R.id.tv_save).performClick()
        val saved = BaseDBUtils.queryAllTxtBean(activity, Env.COMPANY, Env.APP_NAME)[0]
        assertEquals(listOf(400, 84, 60), listOf(saved.bghight, saved.bg_color, saved.txtspeed))
        band.onBackPressed()
        assertSame(activity, Phone.settle(1000))

        // the preview at speed 60 scrolls the text to its end (no browser lays the page out here:
        // it is given the height of a long text before the scroll starts)
        activity.findViewById<View>(R.id.bsv_preview).performClick()
        val preview = Phone.settle(100) as TeleprompterPreViewActivity
        val text = preview.findViewById<RichEditor>(R.id.editor_preview).apply { bottom = top + 2000 }
        Phone.settle(2500)
        val scroll = preview.findViewById<MyScrollView>(R.id.scv_edit)
        assertEquals(text.height - scroll.height, scroll.scrollY)
        preview.findViewById<View>(R.id.iv_back).performClick()
        assertSame(activity, Phone.settle(500))

        // back on the video screen, its list shows the new text
        activity.findViewById<View>(R.id.rl_toolbar_back).performClick()
        assertSame(video, Phone.settle(1000))
        val list = texts.findViewById<RecyclerView>(R.id.sl_text_item_rv)
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_title)?.text?.toString() }
        assertEquals(listOf("Good morning"), titles)
    }
}

/**
 * From the video screen's teleprompter list: "add", the text typed into the editor, saved.
 * Returns the list and the editor, still open.
 */
internal fun writeNewText(video: Activity, html: String): Pair<Dialog, CreateActivity> {
    video.findViewById<View>(R.id.iv_ti).performClick()
    Phone.settle(500)
    val texts = Phone.dialog()!!
    texts.findViewById<View>(R.id.tv_add_ti).performClick()
    val editor = Phone.settle(1000) as CreateActivity
    // what the editor page reports while the user types (no JavaScript runs here)
    val page = shadowOf(editor.findViewById<RichEditor>(R.id.editor)).getJavascriptInterface("RichEditorBridge") as RichEditor.JsBridge
    page.onTextChange(html)
    shadowOf(Looper.getMainLooper()).idle()
    editor.findViewById<View>(R.id.toolbar_tv_save).performClick()
    ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.rl_dialog_ok).performClick()
    return texts to editor
}
