/*
 * Two Robolectric tests of the Wi-Fi share module. The first starts WifiShareService on the
 * loopback address and a free port, then drives it over HTTP with OkHttp: it lists, downloads,
 * uploads a multipart file and deletes by form post. The UploadEvents that reach onEvent on the
 * default EventBus are queued for checking. The second builds a minimal MP4 in memory, posts an
 * upload event for it while WifiShareActivity is up, and reads back the media database row to
 * check the sound track's sample rate and channel count.
 */
package com.calsabex.wifishare

import android.content.Intent
import android.os.Build
import android.os.Looper
import com.calsabex.wifishare.bases.Entrance
import com.calsabex.wifishare.beans.UploadEvent
import com.calsabex.wifishare.services.WifiShareService
import com.calsabex.wifishare.utils.Constant
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.wifishare.WifiShareActivity
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Job 18: a browser lists, downloads, uploads and deletes recordings through the share server. */
@RunWith(RobolectricTestRunner::class)
class WifiShareServiceTest {

    /**
     * This runs after each test, even a failing one.
     */
    @After
    fun reset() = com.valvolia.boya.recorder.Phone.reset()

    /**
     * A blocking queue lets the test wait with a timeout for events that may be delivered on a
     * thread other than the test's.
     */
    private val events = LinkedBlockingQueue<UploadEvent>()

    /**
     * Only called once the test has registered this instance with EventBus; until then events are
     * not delivered here.
     */
    @Subscribe
    fun onEvent(event: UploadEvent) {
        events.add(event)
    }

    @Test
    fun browserListsDownloadsUploadsAndDeletes() {
        val app = RuntimeEnvironment.getApplication()
        // As App.onCreate sets the module up.
        Entrance.getInstance().init(app)
        // The first argument tells the module whether the device is on API 30 or later; the second
        // names the root folder.
        Entrance.getInstance().setDiskRootFile(Build.VERSION.SDK_INT >= 30, Constant.WIFI_ROOT_DIR)
        val root = Entrance.getInstance().diskRootFile
        val recording = File(root, "audio/take one.wav")
        recording.parentFile!!.mkdirs()
        // The 5000 bytes follow the pattern (i·7) mod 256, so a download that is cut short or
        // shifted fails the byte-for-byte compare.
        recording.writeBytes(ByteArray(5000) { (it * 7).toByte() })

        val host = InetAddress.getLoopbackAddress().hostAddress
        // Binding port 0 makes the OS pick a free port; the socket is closed at once and only the
        // number is passed on in the intent.
        val port = ServerSocket(0).use { it.localPort }
        val intent = Intent(app, WifiShareService::class.java).putExtra("port", port).putExtra("host", host)
        // The service is created and given one start command (flags 0, start id 1), which is when
        // the intent's host and port reach it.
        val service = Robolectric.buildService(WifiShareService::class.java, intent).create().startCommand(0, 1)
        // Registered before the first upload, so neither the upload event nor the delete event is
        // missed.
        EventBus.getDefault().register(this)
        try {
            val client = OkHttpClient()
            val base = "http://$host:$port"
            // get returns the whole Response, so the caller can read either text or bytes; post
            // reads the body as a string.
            fun get(path: String) = client.newCall(Request.Builder().url(base + path).build()).execute()
            fun post(path: String, body: RequestBody) =
                client.newCall(Request.Builder().url(base + path).post(body).build()).execute().body!!.string()

            val page = get("/").body!!.string()
            assertTrue(page.contains("audio/take one.wav"))
            // At this point the root holds only the recording, so the first /download link in the
            // page is its link.
            val link = Regex("href=\"(/download[^\"]*)\"").find(page)!!.groupValues[1]
            assertArrayEquals(recording.readBytes(), get(link).body!!.bytes())

            // The upload is 3000 bytes of i mod 251, a pattern different from the recording's.
            val sent = ByteArray(3000) { (it % 251).toByte() }
            val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "新录音.mp3", sent.toRequestBody("audio/mpeg".toMediaType()))
                .build()
            // The browser is sent back to the list, which now shows the new file.
            assertTrue(post("/upload", upload).contains("audio/新录音.mp3"))
            // The server stores the upload under audio/ with its non-ASCII name kept, as the page
            // check just before expects.
            val received = File(root, "audio/新录音.mp3")
            assertArrayEquals(sent, received.readBytes())
            // Waits up to 5 s; the `!!` fails the test when no event came.
            val uploaded = events.poll(5, TimeUnit.SECONDS)!!
            // The test expects type 0 for an upload and, further on, 1 for a delete.
            assertEquals(0, uploaded.eventType)
            assertEquals(received.absolutePath, uploaded.uploadPath)

            // The path form field is relative to the disk root, like the name shown in the list.
            val listAfter = post("/delete", FormBody.Builder().add("path", "audio/take one.wav").build())
            assertFalse(recording.exists())
            assertFalse(listAfter.contains("take one.wav"))
            val deleted = events.poll(5, TimeUnit.SECONDS)!!
            assertEquals(1, deleted.eventType)
            assertEquals(recording.absolutePath, deleted.deletePath)
            // The delete event also fills uploadPath, and the test expects that value to end in
            // .wav.
            assertTrue(deleted.uploadPath.endsWith(".wav"))
        } finally {
            EventBus.getDefault().unregister(this)
            service.destroy()
        }
    }

    /** The share screen lists an uploaded MP4 with its sound's rate and channels, as a phone writes it: picture first. */
    @Test
    fun uploadedMp4KeepsItsSoundValues() {
        // The share screen is set up before the event is posted, so it is running when the event
        // arrives.
        val activity = Robolectric.buildActivity(WifiShareActivity::class.java).setup().get()
        // Packs each Int as 4 big-endian bytes, ByteBuffer's default order; for example ints(1000)
        // gives 00 00 03 E8.
        fun ints(vararg v: Int) = ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()
        // Builds an MP4 box: a 4-byte size that counts itself and the type, then the 4-char type,
        // then the parts. For example box("mdhd", times) with 20 bytes of times has size 28.
        fun box(type: String, vararg body: ByteArray): ByteArray =
            body.fold(ints(8 + body.sumOf { it.size }) + type.toByteArray()) { all, part -> all + part }
        val times = ints(0, 0, 0, 1000, 3000) // version and flags, two dates, 1000 units a second, 3 s
        // A track holds mdia, which holds mdhd, then an hdlr with 8 zero bytes before its 4-char
        // handler type, then any extra boxes.
        fun trak(handler: String, vararg more: ByteArray) =
            box("trak", box("mdia", box("mdhd", times), box("hdlr", ints(0, 0), handler.toByteArray()), *more))
        // an AAC entry: 2 channels of 16 bits at 44100 Hz
        val sound = box("minf", box("stbl", box("stsd", ints(0, 1), box("mp4a", ints(0, 1, 0, 0, (2 shl 16) or 16, 0, 44100 shl 16)))))
        // Inside stsd, ints(0, 1) is version/flags 0 and one entry. In the mp4a entry, (2 shl 16)
        // or 16 packs 2 channels in the high half and 16 bits in the low half, and 44100 shl 16 is
        // the rate in 16.16 fixed point.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4")
        // The file is an ftyp box (brand isom, minor version 0), then moov with mvhd, a video
        // track without media info and the sound track after it.
        clip.writeBytes(box("ftyp", "isom".toByteArray(), ints(0)) + box("moov", box("mvhd", times), trak("vide"), trak("soun", sound)))

        // The event has type 0, the upload type, with the clip's path and no delete path.
        EventBus.getDefault().post(UploadEvent(0, clip.path, null))
        // Runs the main-thread work the event queued, so the row exists before the query.
        shadowOf(Looper.getMainLooper()).idle()
        // The row is looked up by file name under the video record folder; the `!!` fails when
        // none was written.
        val row = MediaDBUtils.queryVideoByName("clip.mp4", VideoSetting.getInstance().videoRecordDir)!!
        assertEquals(44100, row.videoSamplingRate)
        assertEquals(2, row.videoChannel)
        activity.finish()
    }
}
