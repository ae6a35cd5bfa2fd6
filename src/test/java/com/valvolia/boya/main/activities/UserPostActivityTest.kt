/*
 * Drives the feedback screen in Robolectric against an SMTP server started on this machine for
 * each test, whose host and port reach the app through system properties set before the activity
 * is built. A malformed address must bring up the refusal dialog and send nothing. Then a PNG is
 * returned as the picker's result, the address is corrected, and the one mail received is parsed
 * as MIME to check its subject, body text and attachment. The main looper is then pumped in real
 * time until the loading dialog closes.
 */
package com.valvolia.boya.main.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.valvolia.boya.main.R
import jakarta.mail.Session
import jakarta.mail.internet.MimeMessage
import jakarta.mail.internet.MimeMultipart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.subethamail.smtp.server.SMTPServer
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Properties
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Feedback (job 16): the form is checked, then sent as a mail to an SMTP server on this machine. */
@RunWith(RobolectricTestRunner::class)
class UserPostActivityTest {

    /**
     * The server's handler thread adds each delivered message's raw bytes here, so the test thread
     * can wait for a mail with a timed poll.
     */
    private val received = LinkedBlockingQueue<ByteArray>()
    /**
     * Port 0 lets the system choose a free port, and portAllocated reports the chosen port once
     * the server has started.
     */
    private val server = SMTPServer.port(0).messageHandler { _, _, _, data -> received.add(data) }.build()

    @Before
    fun setUp() {
        // The server has to be running before portAllocated is read on the next lines.
        server.start()
        System.setProperty("boya.mail.host", "localhost")
        System.setProperty("boya.mail.port", server.portAllocated.toString())
    }

    @After
    fun tearDown() {
        com.valvolia.boya.recorder.Phone.reset()
        server.stop()
    }

    @Test
    fun feedbackIsCheckedThenMailedWithItsPicture() {
        val activity = Robolectric.buildActivity(UserPostActivity::class.java).setup().get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        activity.findViewById<android.view.View>(R.id.rl_error).performClick()
        activity.findViewById<EditText>(R.id.edit_detailes).setText("The level meter stops")
        activity.findViewById<EditText>(R.id.edit_email).setText("not-an-email")
        idle()
        activity.findViewById<android.view.View>(R.id.rl_sen).performClick()
        idle()
        val refusal = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.tx_post_contact_emial_isok),
            refusal.findViewById<TextView>(R.id.tv_message).text.toString())
        // The poll returning null after 300 ms shows that the refused form sent no mail.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))

        // a picture from the picker: the add tile opens it
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "shot.png")
        picture.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Position 0 is the add tile while no picture has been chosen, and tapping it should start
        // an ACTION_PICK request for a result.
        activity.findViewById<GridView>(R.id.gv_pic_list).performItemClick(null, 0, 0)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers that pick request with RESULT_OK and the file URI of the PNG written above.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        activity.findViewById<EditText>(R.id.edit_email).setText("user@example.com")
        idle()
        activity.findViewById<android.view.View>(R.id.rl_sen).performClick()
        // Sending does not finish within this call, so the test waits up to 10 s for the server to
        // receive the mail.
        val data = received.poll(10, TimeUnit.SECONDS)!!
        val mail = MimeMessage(Session.getInstance(Properties()), ByteArrayInputStream(data))
        assertEquals(activity.getString(R.string.tx_post_type_error), mail.subject)
        val parts = mail.content as MimeMultipart
        val text = parts.getBodyPart(0).content as String
        assertTrue(text.contains("Feedback details: The level meter stops"))
        assertTrue(text.contains("Email: user@example.com"))
        // There are exactly two parts: the text body and the single picked picture.
        assertEquals(2, parts.count)
        assertEquals("shot.png", parts.getBodyPart(1).fileName)
        // A second empty poll shows that one tap sends only one mail.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))

        // the MailEvent closes the loading dialog
        val loading = ShadowDialog.getLatestDialog()
        // Sleeping between idles gives the sending thread real time to post its event, and the
        // loop gives up after 10 s so the assertion below can fail.
        val end = System.currentTimeMillis() + 10_000
        while (loading.isShowing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertFalse(loading.isShowing)
    }
}
