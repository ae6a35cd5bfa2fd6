/*
 * Robolectric tests of how the app starts. Launching shows WelcomeActivity with a consent dialog.
 * Agreeing on a first run leads through GuideActivity to AudioRecordActivity, and stored consent
 * and flags go straight to the recorder. Declining or pressing back finishes the welcome screen,
 * and the one link in the consent text opens WebPrivacyActivity on the privacy page for the
 * current language. Each test drives the app through Phone: launch, then settle before it checks
 * the activity settle returns or the dialog shown; grant runs before each test and reset after it.
 */
package com.valvolia.boya.recorder

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.AudioRecordActivity
import com.valvolia.boya.main.activities.GuideActivity
import com.valvolia.boya.main.activities.WebPrivacyActivity
import com.valvolia.boya.main.activities.WelcomeActivity
import com.valvolia.common.db.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 1-3: the start, the consent dialog, the privacy page and the guide. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun grant() {
        Phone.grant()
    }

    @After
    fun reset() = Phone.reset()

    /**
     * The body text of the consent dialog; the !! make it fail at once when no dialog or window is
     * there.
     */
    private fun consent(): TextView = Phone.dialog()!!.window!!.findViewById(R.id.tv_dialog_content)

    @Test
    fun launcherShowsWelcomeWithConsent() {
        Phone.launch()
        assertTrue(Phone.settle() is WelcomeActivity)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.welcome_to_use),
            Phone.dialog()!!.window!!.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
    }

    @Test
    fun agreeingOnFirstRunLeadsToGuideThenRecorder() {
        Phone.launch()
        Phone.settle()
        Phone.dialog()!!.window!!.findViewById<TextView>(R.id.rl_dialog_ok).performClick()
        val guide = Phone.settle()
        assertTrue(guide is GuideActivity)
        guide!!.findViewById<android.view.View>(R.id.iv_guide_start).performClick()
        assertTrue(Phone.settle() is AudioRecordActivity)
    }

    @Test
    fun laterStartGoesToRecorder() {
        // What the first run leaves stored: consent given, defaults set, guide seen.
        AppConfig.getInstance().apply {
            privacyGrant = true
            firstRun = false
            showGuide = false
        }
        Phone.launch()
        assertTrue(Phone.settle() is AudioRecordActivity)
        // A null dialog shows that the consent dialog was never shown, not just dismissed.
        assertEquals(null, Phone.dialog())
    }

    @Test
    fun decliningClosesTheApp() {
        val welcome = Phone.launch()
        Phone.settle()
        Phone.dialog()!!.window!!.findViewById<TextView>(R.id.rl_dialog_cancel).performClick()
        Phone.settle()
        // Declining only asks the welcome activity to finish, and top giving null shows that no
        // other screen was opened in its place.
        assertTrue(welcome.isFinishing)
        assertEquals(null, Phone.top())
    }

    @Test
    fun backOnTheConsentClosesTheApp() {
        val welcome = Phone.launch()
        Phone.settle()
        Phone.dialog()!!.onBackPressed()
        Phone.settle()
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun linkOpensPrivacyPageInEnglish() = privacyLink("file:///android_asset/html_en/Privacy_BOYASound_en.html")

    /**
     * The zh qualifier changes the locale Robolectric runs with, so the same link must lead to the
     * html_zh asset.
     */
    @Test
    @Config(qualifiers = "zh")
    fun linkOpensPrivacyPageInChinese() = privacyLink("file:///android_asset/html_zh/Privacy_BOYASound_zh.html")

    private fun privacyLink(page: String) {
        Phone.launch()
        Phone.settle()
        val text = consent()
        // Every ClickableSpan over the whole consent text is collected; single throws unless there
        // is exactly one, so adding a second link would break these tests.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        spans.single().onClick(text)
        val privacy = Phone.settle()
        assertTrue(privacy is WebPrivacyActivity)
        val web = privacy!!.findViewById<android.webkit.WebView>(R.id.webview)
        // shadowOf gives Robolectric's WebView shadow, which records the last URL handed to
        // loadUrl without rendering it.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }
}
