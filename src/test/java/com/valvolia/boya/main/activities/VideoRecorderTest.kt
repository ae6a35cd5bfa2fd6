package com.valvolia.boya.main.activities

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.belraro.atlas.ui.AlbumActivity
import com.belraro.atlas.ui.MediaGrid
import com.belraro.atlas.utils.PhotoUtils
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.services.AudioService
import com.valvolia.boya.recorder.Phone
import com.valvolia.common.base.Env
import com.valvolia.opensdk.cmd.FFmpegCmd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** Video recording (job 13) and photos: an MP4 of about 2 s with its row; a photo with its row, shown in the album. */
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
        // about two seconds of recording, then stop
        val started = System.currentTimeMillis()
        waitFor { System.currentTimeMillis() - started >= 2000 }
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
        assertTrue("duration ${info.format.duration}", info.format.duration in 1.6..2.8)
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
}
