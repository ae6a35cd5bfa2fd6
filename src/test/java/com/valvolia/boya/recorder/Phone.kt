package com.valvolia.boya.recorder

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.os.Environment
import android.os.Looper
import android.util.Range
import android.util.Size
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Drives the app as a phone would under Robolectric: starts it from the launcher, lets the main
 * looper run, opens every activity the app starts, and draws the screen into a PNG.
 */
object Phone {
    /** Activities opened so far, newest last. */
    val opened = mutableListOf<Activity>()

    /** The controller of each opened activity, to hand it a new intent or destroy it. */
    private val controllers = mutableMapOf<Activity, org.robolectric.android.controller.ActivityController<*>>()

    /** Activities that another one covers: Android has paused and stopped them. */
    private val stopped = mutableSetOf<Activity>()

    /** Services the app started and has not stopped, by class. */
    val running = mutableMapOf<Class<*>, android.app.Service>()

    /**
     * Services the app binds to: the host creates each when it is bound and hands its binder to the
     * app's connection, as Android does.
     */
    private val bound = listOf(com.valvolia.boya.media.services.AudioService::class.java)

    private fun bindServices() {
        val app = RuntimeEnvironment.getApplication()
        for (cls in bound) {
            val intent = Intent(app, cls)
            val service = Robolectric.buildService(cls, intent).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, android.content.ComponentName(app, cls), service.onBind(intent))
        }
    }

    /** Creates and starts each service the app started, and destroys each it stopped. */
    @Suppress("UNCHECKED_CAST")
    private fun runServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val cls = Class.forName(intent.component!!.className) as Class<android.app.Service>
            val service = running.getOrPut(cls) { Robolectric.buildService(cls, intent).create().get() }
            service.onStartCommand(intent, 0, 1)
        }
        while (true) {
            val intent = shadowOf(app).nextStoppedService ?: break
            running.remove(Class.forName(intent.component!!.className))?.onDestroy()
        }
    }

    /**
     * Destroys the activities the last test left open and forgets what it left in static state
     * (Koin, ARouter, EventBus, the camera, the input device, the media database), so that the next test's App
     * starts as a fresh process would.
     */
    fun reset() {
        opened.filter { !it.isDestroyed }.forEach { runCatching { destroy(it) } }
        opened.clear()
        controllers.clear()
        stopped.clear()
        running.values.forEach { it.onDestroy() }
        running.clear()
        org.koin.core.context.stopKoin()
        for (cls in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(cls).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance")
            .apply { isAccessible = true }.set(null, null)
        // The media and photo databases are opened once per JVM (their classes keep them): empty their tables.
        for (db in listOf(com.valvolia.boya.media.db.MediaDatabase::class.java, com.belraro.atlas.data.PhotoDatabase::class.java)) {
            (db.getDeclaredField("instance").apply { isAccessible = true }.get(null) as androidx.room.RoomDatabase?)?.clearAllTables()
        }
        com.valvolia.opensdk.opengl.camera2.Camera2Manager::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        com.valvolia.boya.media.config.VideoSetting.isCameraView2ManagerDestroy = true
        // The chosen input device lives in memory only: a new process starts with a new one.
        Class.forName("com.valvolia.boya.media.MediaConfig\$Inner").getDeclaredField("inner").apply { isAccessible = true }
            .set(null, com.valvolia.boya.media.MediaConfig::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
        System.clearProperty("boya.mic.wav")
    }

    /** What a user allows at the app's prompts: storage and the microphone. */
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
    }

    /** A back camera streaming 1920x1080 or 1280x720, free storage, and the camera allowed. */
    fun addBackCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
            set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-12, 12))
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
            set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(CameraCharacteristics.CONTROL_AF_MODE_AUTO,
                CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(Size(1920, 1080)).addOutputSize(Size(1280, 720)).build())
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** A new user's way to the recorder: the first start, consent, then the guide. */
    fun openRecorder(): Activity {
        launch()
        settle()
        dialog()!!.window!!.findViewById<View>(com.valvolia.boya.main.R.id.rl_dialog_ok).performClick()
        settle()!!.findViewById<View>(com.valvolia.boya.main.R.id.iv_guide_start).performClick()
        return settle(2000)!!
    }

    /** An input device as the phone lists it: name, rates and channel masks (mono and stereo). */
    fun inputDevice(type: Int, name: String): AudioDeviceInfo =
        AudioDeviceInfoBuilder.newBuilder().setType(type).build().also {
            // The builder files every type as an output port; these are inputs.
            val port = ReflectionHelpers.getField<Any>(it, "mPort")
            ReflectionHelpers.setField(port, "mType", ReflectionHelpers.callStaticMethod<Int>(AudioDeviceInfo::class.java,
                "convertDeviceTypeToInternalInputDevice", ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, type)))
            ReflectionHelpers.setField(port, "mName", name)
            ReflectionHelpers.setField(port, "mSamplingRates", intArrayOf(44100, 48000))
            ReflectionHelpers.setField(port, "mChannelMasks", intArrayOf(AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO))
        }

    /**
     * Starts the activity that the manifest's launcher intent names, as a home screen does. The
     * phone lists its built-in microphone among its input devices, as every phone does.
     */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AudioManager::class.java)).setInputDevices(listOf(inputDevice(AudioDeviceInfo.TYPE_BUILTIN_MIC, "Built-in")))
        bindServices()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent)
    }

    /**
     * Opens the activity the intent names. A singleTask activity that is open already gets the
     * intent through onNewIntent instead, and those above it close, as Android does. The activity
     * that the new one covers is paused, then stopped.
     */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val app = RuntimeEnvironment.getApplication()
        if (app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            val old = opened.lastOrNull { it.javaClass == cls && !it.isFinishing && !it.isDestroyed }
            if (old != null) {
                opened.drop(opened.indexOf(old) + 1).forEach { if (!it.isFinishing) it.finish() }
                controllers[old]!!.newIntent(intent)
                return old
            }
        }
        val below = top()?.takeIf { it !in stopped }
        below?.let { controllers[it]!!.pause() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        below?.let { controllers[it]!!.stop(); stopped += it }
        val activity = controller.get()
        controllers[activity] = controller
        opened += activity
        return activity
    }

    /**
     * Lets the given time pass, on the wall clock (for the app's own threads and the native
     * stand-ins) and on the main looper's clock alike, opening each activity the app starts
     * meanwhile, and restarting and resuming the one that comes back in front.
     */
    fun settle(millis: Long = 1500): Activity? {
        val step = 50L
        var left = millis
        while (left > 0) {
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            runServices()
            // Android destroys what finished.
            opened.filter { it.isFinishing && !it.isDestroyed }.forEach { destroy(it) }
            while (true) {
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (next.component != null && next.component!!.packageName == RuntimeEnvironment.getApplication().packageName) {
                    open(next)
                }
            }
            top()?.takeIf { it in stopped }?.let { stopped -= it; controllers[it]!!.restart().resume() }
        }
        return top()
    }

    /** Ends an activity from the state it is in: a stopped one is only destroyed. */
    private fun destroy(activity: Activity) {
        val controller = controllers[activity]!!
        if (stopped.remove(activity)) controller.destroy() else controller.pause().stop().destroy()
    }

    /** The activity in front: the newest one that is not finishing. */
    fun top(): Activity? = opened.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** The dialog on screen, if any. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Draws the front activity and the dialog over it into a PNG file. */
    fun screenshot(file: File): File {
        val decor = top()!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog()?.window?.decorView?.let { drawCentered(canvas, it, bitmap) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun drawCentered(canvas: Canvas, view: View, bitmap: Bitmap) {
        canvas.save()
        canvas.drawARGB(0x66, 0, 0, 0)
        canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
