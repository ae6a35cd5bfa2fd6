package com.valvolia.boya.main.activities.Teleprompter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsabex.richeditor.RichEditor
import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.VideoRecorder
import com.valvolia.boya.recorder.Phone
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

/** Teleprompter: a new text written from the video screen's list lands in base.db and in that list. */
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
        video.findViewById<View>(R.id.iv_ti).performClick()
        Phone.settle(500)
        val texts = Phone.dialog()!!
        texts.findViewById<View>(R.id.tv_add_ti).performClick()
        val activity = Phone.settle(1000) as CreateActivity

        // what the editor page reports while the user types (no JavaScript runs here)
        val editor = activity.findViewById<RichEditor>(R.id.editor)
        val page = shadowOf(editor).getJavascriptInterface("RichEditorBridge") as RichEditor.JsBridge
        page.onTextChange("Good <b>morning</b>")
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.toolbar_tv_save).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.rl_dialog_ok).performClick()

        val stored = BaseDBUtils.queryAllTxtBean(activity, Env.COMPANY, Env.APP_NAME)
        assertEquals(listOf("Good <b>morning</b>"), stored.map { it.title })
        assertEquals(22, stored[0].txtsize)

        // back on the video screen, its list shows the new text
        activity.findViewById<View>(R.id.rl_toolbar_back).performClick()
        assertSame(video, Phone.settle(1000))
        val list = texts.findViewById<RecyclerView>(R.id.sl_text_item_rv)
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_title)?.text?.toString() }
        assertEquals(listOf("Good morning"), titles)
    }
}
