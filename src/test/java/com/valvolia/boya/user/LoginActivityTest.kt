package com.valvolia.boya.user

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.calsabex.websdk.ValvoliaWebSdk
import com.valvolia.boya.user.activity.LoginActivity
import com.valvolia.boya.widgets.CustomEditText
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Signing in on the login screen against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @After
    fun reset() = com.valvolia.boya.recorder.Phone.reset()

    /** Runs the main looper until cond holds; the SDK calls answer on a worker thread. */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The login page holding the view marker (both pages use the same field ids). */
    private fun page(login: LoginActivity, marker: Int): View =
        login.findViewById<View>(marker).parent as View

    @Test
    fun codeLoginMakesTheAccountAndAWrongPasswordIsRefused() {
        val account = "ann${System.nanoTime() % 10000}@mail.example"
        val config = UserConfig.getInstance()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        val codePage = page(login, R.id.tv_pwd_login)
        codePage.findViewById<CheckBox>(R.id.cb_agree).performClick()
        codePage.findViewById<CustomEditText>(R.id.edit_username).setText(account)
        codePage.findViewById<View>(R.id.btn_getRegisterCode).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.tip_code_sended) }

        // The code comes by e-mail; the stand-in hands it back in its getCode reply.
        val code = JSONObject(ValvoliaWebSdk.getInstance().getCode(0, account)).getString("code")
        codePage.findViewById<CustomEditText>(R.id.edit_code).setText(code)
        codePage.findViewById<View>(R.id.rl_submit).performClick()
        waitFor { config.user != null }
        assertEquals(account, config.user.username)

        // Give the account a password, as the reset-password screen does.
        assertEquals(0, JSONObject(ValvoliaWebSdk.getInstance()
            .findBackPassWord(0, account, "right-pass", code)).getInt("ret"))
        config.saveUser(null)

        val passPage = page(login, R.id.tv_forget)
        passPage.findViewById<CheckBox>(R.id.cb_agree).performClick()
        passPage.findViewById<CustomEditText>(R.id.edit_username).setText(account)
        passPage.findViewById<CustomEditText>(R.id.edit_password).setText("wrong-pass")
        passPage.findViewById<View>(R.id.rl_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == login.getString(R.string.tip_user_or_password_error) }
        assertNull(config.user)

        passPage.findViewById<CustomEditText>(R.id.edit_password).setText("right-pass")
        passPage.findViewById<View>(R.id.rl_submit).performClick()
        waitFor { config.user != null }
        assertEquals(account, config.user.username)
    }
}
