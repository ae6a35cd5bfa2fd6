package com.valvolia.boya.main.activities

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CaptureRequest
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belraro.atlas.ui.AlbumActivity
import com.belraro.atlas.ui.MediaGrid
import com.belraro.atlas.utils.PhotoUtils
import com.calsabex.richeditor.RichEditor
import com.valvolia.boya.main.R
import com.valvolia.boya.main.activities.Teleprompter.writeNewText
import com.valvolia.boya.main.fragments.ListFragment
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.media.services.AudioService
import com.valvolia.boya.recorder.Phone
import com.valvolia.common.base.Env
import com.valvolia.common.db.AppConfig
import com.valvolia.common.db.BaseDBUtils
import com.valvolia.opensdk.cmd.FFmpegCmd
import com.valvolia.opensdk.opengl.camera2.Camera2Manager
import com.valvolia.opensdk.utils.TimeformatUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/**
 * Video recording (job 13): about 20 s with the back camera, the MP4 and its row; then the file list
 * renames it and its player (job 14) skips. Photos: a photo with its row, shown in the album. The
 * screen's teleprompter, exposure and filters as the recorder's switch opens it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoRecorderTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the phone: a back camera, free storage, the permissions granted, and a microphone
        // that hears a 440 Hz tone
        Phone.addBackCamera()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        System.setProperty("boya.mic.wav", tone(File(app.cacheDir, "tone.wav")).path)
        // the service the screen binds, and the video defaults the first start writes
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioService::class.java), service.onBind(Intent(app, AudioService::class.java)))
        VideoSetting.getInstance().apply {
            videoFileType = 2001
            videoSampleRateInHz = 44100
            videoFormat = 16
            videoChannel = 2
            channelConfig = 10001
        }
    }

    @After
    fun tearDown() = Phone.reset()

    /** 3 s of a 440 Hz tone, 44.1 kHz 16-bit stereo. */
    private fun tone(file: File): File {
        val rate = 44100
        val data = java.nio.ByteBuffer.allocate(rate * 3 * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until rate * 3) {
            val v = (sin(2 * PI * 440 * i / rate) * 8000).toInt().toShort()
            data.putShort(v).putShort(v)
        }
        return Wav.write(file, rate, 2, 16, data.array())
    }

    /** Runs the main looper (in real time, for the camera thread and the microphone) until [done] holds. */
    private fun waitFor(seconds: Long = 15, done: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The video screen once its preview runs. */
    private fun preview(activity: VideoRecorder): VideoRecorder {
        // permissions granted once the service is bound: the camera classes are set up
        waitFor { !VideoSetting.isCameraView2ManagerDestroy }
        // the window gives the preview its surface; the renderer hands out its texture and the
        // camera opens, then its preview session starts
        val holder = Shadow.extract<ShadowSurfaceView>(activity.binding.camera2view).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        holder.emitSurfaceChanged(0, 1080, 1920)
        waitFor { activity.isStartPreView }
        return activity
    }

    @Test
    fun recordsAnMp4WithItsSoundAndKeepsItsRow() {
        val activity = preview(Robolectric.buildActivity(VideoRecorder::class.java).setup().get())

        activity.binding.ivVideoRecord.performClick()
        waitFor { activity.start_record && activity.isSaveVideo }
        // about 20 seconds of recording (the player skips 15 s), then stop
        val started = System.currentTimeMillis()
        waitFor(25) { System.currentTimeMillis() - started >= 20000 }
        activity.binding.flVideoRecordStop.performClick()
        waitFor { !activity.start_record }

        val videos = MediaDBUtils.queryAllVideoNotWifi(Env.COMPANY, Env.APP_NAME)
        assertEquals(1, videos.size)
        val path = videos[0].videoPath!!
        assertTrue(path.startsWith(VideoSetting.getInstance().videoRecordDir))
        val info = FFmpegCmd.probeStreams(path)
        assertNotNull(info)
        val audio = info!!.streams.single { it.codec_type == "audio" }
        assertEquals(44100, audio.sample_rate)
        assertEquals(2, audio.channels)
        assertTrue("duration ${info.format.duration}", info.format.duration in 19.6..20.8)
        // the row keeps the length, within a frame (30 fps) of the file's, and the file's size
        assertEquals(info.format.duration * 1000, videos[0].videoTime!!.toDouble(), 1000.0 / 30)
        assertEquals(File(path).length(), videos[0].videoSize)

        // an audio row beside it and a subtitle beside the video (one cue over its first 5 s),
        // then the list's "All" tab: the video (the older row) is renamed
        val wav = Wav.ramp(File(File(path).parent, "talk.wav"), 44100, 2, 16, 3.0)
        MediaDBUtils.insertAudio(AudioBean(wav.path, wav.parent + "/", Env.COMPANY, Env.APP_NAME, wav.name, 44100, 16, 0, 2,
            System.currentTimeMillis(), 3000L, 1002, wav.length(), "", "", "", false))
        File("$path.srt").writeText("1\n00:00:00,000 --> 00:00:05,000\nsentence 1\n\n")
        (activity.binding.tvHardware.parent as ViewGroup).getChildAt(0).performClick()
        val list = (Phone.settle(1500) as FileManage).supportFragmentManager.findFragmentByTag("listFragment") as ListFragment
        list.requireView().findViewById<View>(R.id.tv_media_look).performClick()
        Phone.settle(400)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.sl_file_item_rv)
        fun video() = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(2, rows.adapter!!.itemCount)
        video().findViewById<View>(R.id.rl_video_item_press).performLongClick()
        Phone.settle(400)
        list.requireView().findViewById<View>(R.id.iv_rename).performClick()
        Phone.settle(400)
        Phone.dialog()!!.findViewById<View>(R.id.et_dialog_content).findViewById<EditText>(R.id.custom_input).setText("trip")
        Phone.dialog()!!.findViewById<View>(R.id.rl_dialog_ok).performClick()
        Phone.settle(400)
        val renamed = MediaDBUtils.queryAllVideoNotWifi(Env.COMPANY, Env.APP_NAME).single()
        assertEquals(listOf("trip.mp4", File(File(path).parent, "trip.mp4").path), listOf(renamed.videoName, renamed.videoPath))
        assertTrue(File(renamed.videoPath!!).exists() && !File(path).exists())
        assertEquals(listOf("trip.mp4", TimeformatUtils.formatTime_ms(renamed.videoTime)),
            listOf(R.id.tv_video_name, R.id.tv_video_time).map { video().findViewById<TextView>(it).text.toString() })

        // its player: +15 s (past the cue), -15 s (to the start, in the cue); the clock, the bar
        // and the subtitle follow the player
        video().findViewById<View>(R.id.rl_video_item_press).performClick()
        val player = Phone.settle(1000) as PlayVideoActivity
        val media = GlobalContext.get().koin.get<MediaViewModel>()
        waitFor { media.playState == 200 }
        val bar = player.findViewById<SeekBar>(R.id.sb_video_play)
        assertSkipsFollowThePlayer(player.window.decorView, media, bar, R.id.tv_video_play_position, 10000,
            listOf(R.id.iv_fast_forward to "", R.id.iv_fast_back to "sentence 1"))
    }

    @Test
    fun photoIsSavedAndShownInTheAlbum() {
        val activity = preview(Phone.open(Intent(app, VideoRecorder::class.java)) as VideoRecorder)
        // PHOTO, then the shutter: the frame is saved with its row and a toast
        activity.binding.rlActive.performClick()
        Thread.sleep(350) // the screen drops a tap that comes within 300 ms of the last one
        activity.binding.ivTakePhoto.performClick()
        waitFor { PhotoUtils.getInstance().allPhoto.isNotEmpty() }
        val photo = PhotoUtils.getInstance().allPhoto.single().photoPath
        assertTrue(File(photo).isFile && photo.startsWith(VideoSetting.getInstance().photoShotDir))
        assertTrue(ShadowToast.showedToast(activity.getString(com.valvolia.boya.main.R.string.video_photo_saved)))
        // the album button opens the album, which shows it
        Thread.sleep(350)
        activity.binding.ivPhotoAlbum.performClick()
        val album = Phone.settle(1000) as AlbumActivity
        waitFor {
            val grid = album.mBinding.rvListView
            (0 until grid.childCount).any { (grid.getChildAt(it) as MediaGrid).photo?.photoPath == photo }
        }
    }

    /** The view's place in its window. */
    private fun View.rect(): Rect = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /** A finger put down at the first point, moved through the others and lifted at the last, through the window. */
    private fun touch(window: View, vararg points: PointF) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, p ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p.x, p.y, 0))
        }
        Phone.settle(300)
    }

    @Test
    fun teleprompterExposureAndFiltersOnTheScreenTheSwitchOpens() {
        Phone.grant()
        val recorder = Phone.openRecorder()
        // the recorder's audio/video switch: a touch opens it, a touch on its left half changes to video
        val switch = recorder.findViewById<View>(R.id.bg_av).rect()
        val screen = recorder.window.decorView
        touch(screen, PointF(switch.left + 2f, switch.exactCenterY()))
        // it opens as the screen is drawn, frame by frame (the host draws no frames by itself)
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        repeat(60) { screen.draw(frame) }
        touch(screen, PointF(switch.left + 2f, switch.exactCenterY()))
        val video = Phone.settle(2000) as VideoRecorder
        val window = video.window.decorView
        // the teleprompter button shows at once
        assertEquals(View.VISIBLE, video.binding.flTi.visibility)
        preview(video)

        // the filter panel lies over the bottom controls: a tap on the picture under REC chooses that filter
        video.binding.ivFilter.performClick()
        Phone.settle(500)
        val rec = video.binding.ivVideoRecord.rect()
        val pictures = (0 until video.binding.rvFilter.childCount).map { video.binding.rvFilter.getChildAt(it).findViewById<View>(R.id.iv_icon) }
        val under = Rect()
        val picture = pictures.indexOfFirst { under.setIntersect(it.rect(), rec) }
        touch(window, PointF(under.exactCenterX(), under.exactCenterY()), PointF(under.exactCenterX(), under.exactCenterY()))
        assertEquals(picture, AppConfig.getSelectFilterIndex())
        assertFalse(video.start_record)
        video.binding.rlHideFilter.performClick()
        Phone.settle(500)

        // a tap on the preview shows the exposure bar; dragging it to the top asks for the most exposure
        val view = video.binding.camera2view.rect()
        touch(window, PointF(view.exactCenterX(), view.exactCenterY()), PointF(view.exactCenterX(), view.exactCenterY()))
        val bar = video.binding.brightBar.rect()
        touch(window, PointF(bar.exactCenterX(), bar.exactCenterY()), PointF(bar.exactCenterX(), bar.top + 10f),
            PointF(bar.exactCenterX(), bar.top.toFloat()))
        val request = ReflectionHelpers.getField<CaptureRequest.Builder>(Camera2Manager.getInstance(video), "mBuilder")
        assertEquals(12, request.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))

        // a text written in the editor, then "Use": it shows over the preview while recording
        val (texts, create) = writeNewText(video, "Good <b>morning</b>")
        create.findViewById<View>(R.id.rl_toolbar_back).performClick()
        assertSame(video, Phone.settle(1000))
        waitFor { video.isStartPreView }
        texts.findViewById<RecyclerView>(R.id.sl_text_item_rv).getChildAt(0).findViewById<View>(R.id.rl_use).performClick()
        waitFor { video.start_record && video.isSaveVideo }
        val started = System.currentTimeMillis()
        val txt = BaseDBUtils.queryAllTxtBean(video, Env.COMPANY, Env.APP_NAME).single()
        val overlay = video.findViewById<LinearLayout>(R.id.v_ll_bg_edit)
        val band = video.findViewById<View>(R.id.v_scv_edit)
        val editor = video.findViewById<RichEditor>(R.id.v_editor_preview)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(txt.title, editor.html)
        // what the editor's page is told: the text's colour and size
        val js = ReflectionHelpers.getField<List<String>>(editor, "pending")
        val c = txt.txtcolor
        assertTrue(js.toString(), js.any { it.startsWith("RE.setTextColor('rgba(${Color.red(c)},${Color.green(c)},${Color.blue(c)},") })
        assertTrue(js.contains("RE.setFontSize(${txt.txtsize})"))
        // the band: its height, its place (position 0 is the top) and its alpha
        assertEquals(txt.bghight * 2, band.layoutParams.height)
        assertEquals(Gravity.TOP, overlay.gravity and Gravity.VERTICAL_GRAVITY_MASK)
        assertEquals(255 - txt.bg_color, Color.alpha((band.background as ColorDrawable).color))
        // it scrolls: the page has its size on a phone, taller than the band (the host's WebView takes no size)
        editor.bottom = 2000
        waitFor { band.scrollY > 0 }
        waitFor { System.currentTimeMillis() - started > 1200 }
        video.binding.flVideoRecordStop.performClick()
        waitFor { !video.start_record }
        // gone after the stop
        assertEquals(View.GONE, overlay.visibility)
        assertEquals("", editor.html)
    }
}
