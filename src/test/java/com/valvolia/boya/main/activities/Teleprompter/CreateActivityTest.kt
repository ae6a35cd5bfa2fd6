package com.valvolia.boya.main.activities.Teleprompter

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.calsabex.richeditor.RichEditor
import com.valvolia.boya.main.R
import com.valvolia.common.base.Env
import com.valvolia.common.db.BaseDBUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Teleprompter: a new text typed into CreateActivity and saved lands in base.db. */
@RunWith(RobolectricTestRunner::class)
class CreateActivityTest {

    @After
    fun reset() = com.valvolia.boya.recorder.Phone.reset()

    @Test
    fun newTextTypedAndSavedIsStored() {
        val app = RuntimeEnvironment.getApplication()

        // as the video screen's teleprompter list opens it for a new text
        val intent = Intent(app, CreateActivity::class.java)
            .putExtra("bundle", Bundle().apply { putString("currentFolderName", "mTxtBean") })
        val activity = Robolectric.buildActivity(CreateActivity::class.java, intent).setup().get()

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
    }
}
