package com.valvolia.boya.user

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.calsabex.websdk.ValvoliaWebSdk
import com.valvolia.boya.recorder.Phone
import com.valvolia.boya.user.activity.LoginActivity
import com.valvolia.boya.user.activity.MineActivity
import com.valvolia.boya.user.activity.ResetAvatar
import com.valvolia.boya.widgets.CustomEditText
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.valvolia.boya.main.R as MainR

/** Signing in from the settings hub against the account stand-in, the avatar, signing out. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() = Phone.grant()

    @After
    fun reset() = Phone.reset()

    /** Lets the phone run until cond holds; the SDK calls answer on a worker thread. */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Phone.settle(100)
        }
    }

    /** Taps the view and lets the phone run (the hub ignores taps within 600 ms of the last). */
    private fun tap(activity: Activity?, id: Int): Activity? {
        activity!!.findViewById<View>(id).performClick()
        return Phone.settle(700)
    }

    /** The login page holding the view marker (both pages use the same field ids). */
    private fun page(login: Activity, marker: Int): View =
        login.findViewById<View>(marker).parent as View

    private fun label(hub: Activity) = hub.findViewById<TextView>(MainR.id.tv_min).text.toString()

    @Test
    fun codeLoginIsRememberedUntilSignOutAndAWrongPasswordIsRefused() {
        val account = "ann${System.nanoTime() % 10000}@mail.example"
        val config = UserConfig.getInstance()
        val recorder = Phone.openRecorder()
        recorder.findViewById<ViewGroup>(MainR.id.v_bar).getChildAt(3).performClick()
        val hub = tap(Phone.settle(), MainR.id.iv_setting)!!
        assertEquals(hub.getString(MainR.string.goto_login_regist), label(hub))
        var login = tap(hub, MainR.id.rl_mine)!!
        assertTrue(login is LoginActivity)

        val codePage = page(login, R.id.tv_pwd_login)
        val agree = codePage.findViewById<CheckBox>(R.id.cb_agree)
        codePage.findViewById<CustomEditText>(R.id.edit_username).setText(account)
        // The terms ticked and the tick taken back: no code is asked for.
        agree.performClick()
        agree.performClick()
        codePage.findViewById<View>(R.id.btn_getRegisterCode).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.tip_not_agree) }
        agree.performClick()
        codePage.findViewById<View>(R.id.btn_getRegisterCode).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.tip_code_sended) }

        // The code comes by e-mail; the stand-in hands it back in its getCode reply.
        val code = JSONObject(ValvoliaWebSdk.getInstance().getCode(0, account)).getString("code")
        codePage.findViewById<CustomEditText>(R.id.edit_code).setText(code)
        codePage.findViewById<View>(R.id.rl_submit).performClick()
        waitFor { Phone.top() is MineActivity }
        assertEquals(account, config.user.username)

        // Back on the hub the sign-in is remembered: the row says so and opens the account.
        assertSame(hub, tap(Phone.top(), R.id.rl_back))
        assertEquals(hub.getString(MainR.string.tv_mine), label(hub))
        val mine = tap(hub, MainR.id.rl_mine)!!
        assertTrue(mine is MineActivity)

        // The avatar opens the picker; the third picture becomes the account's avatar.
        val picker = tap(mine, R.id.iv_avatar)!!
        assertTrue(picker is ResetAvatar)
        val grid = picker.findViewById<GridView>(R.id.gv_avatar)
        grid.performItemClick(grid.getChildAt(2)!!, 2, grid.getItemIdAtPosition(2))
        assertEquals("2", config.user.avatar)
        assertEquals(R.drawable.user_houbig,
            shadowOf(picker.findViewById<ImageView>(R.id.iv_avatar).drawable).createdFromResId)
        assertSame(mine, tap(picker, R.id.rl_toolbar_back))

        // Signing out: the hub asks to sign in again and opens the login page.
        tap(mine, R.id.tv_loginout)
        Phone.dialog()!!.window!!.findViewById<View>(R.id.rl_dialog_ok).performClick()
        assertSame(hub, Phone.settle(700))
        assertNull(config.token)
        assertEquals(hub.getString(MainR.string.goto_login_regist), label(hub))
        login = tap(hub, MainR.id.rl_mine)!!
        assertTrue(login is LoginActivity)

        // Give the account a password, as the reset-password screen does.
        assertEquals(0, JSONObject(ValvoliaWebSdk.getInstance()
            .findBackPassWord(0, account, "right-pass", code)).getInt("ret"))
        val passPage = page(login, R.id.tv_forget)
        passPage.findViewById<CheckBox>(R.id.cb_agree).performClick()
        passPage.findViewById<CustomEditText>(R.id.edit_username).setText(account)
        passPage.findViewById<CustomEditText>(R.id.edit_password).setText("wrong-pass")
        passPage.findViewById<View>(R.id.rl_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.tip_user_or_password_error) }
        assertNull(config.token)

        passPage.findViewById<CustomEditText>(R.id.edit_password).setText("right-pass")
        passPage.findViewById<View>(R.id.rl_submit).performClick()
        waitFor { Phone.top() is MineActivity }
        assertEquals(config.user.userid, config.token)
    }
}
