/*
 * Binds to AudioService and keeps its binder, forwarding player, recorder and file-recording
 * callbacks from the service to the registered PlayInfo, RecordInfo and FileRecordInfo observers.
 * Clients bind under a name. The first bind creates the connection, the executor, the coroutine
 * scope and the audio focus manager, and the last matching unbind tears them down, so a bind must
 * come before anything touches scope or the executor. Playback progress between PCM callbacks is
 * extrapolated from wall-clock time on a single-thread executor, steered by the shared interrupt,
 * executed and still flags. Commands are forwarded to the binder and do nothing while it is null.
 */
package com.valvolia.boya.media.model

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.MediaState
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.bean.VideoBean
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.PlayerSetting
import com.valvolia.boya.media.receiver.AudioFocusManager
import com.valvolia.boya.media.services.AudioService
import com.valvolia.common.model.BaseModel
import com.valvolia.common.utils.AudioUtil
import com.valvolia.opensdk.listener.FileRecordingListener
import com.valvolia.opensdk.listener.PlayerStatusListener
import com.valvolia.opensdk.listener.RecorderStatusListener
import com.valvolia.opensdk.media.OpenPlayer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The context is kept for the model's lifetime; it is used both to bind AudioService and to build
 * the AudioFocusManager.
 */
class MediaModel(val context: Context) : BaseModel() {

    /**
     * Null until the first bindService creates it; focus is released when playback finishes or
     * fails.
     */
    var audioFocusManager: AudioFocusManager? = null

    private val mPlayerSetting: PlayerSetting = PlayerSetting.getInstance()
    private val mAudioSetting: AudioSetting = AudioSetting.getInstance()
    private val mVideoSetting: VideoSetting = VideoSetting.getInstance()
    /**
     * Read only in onPcmNoData, where its currentMIC value picks the audio route to switch to.
     */
    private var mediaConfig: MediaConfig? = MediaConfig.getInstance()

    /**
     * The register, unregister and play fan-out methods all touch these lists under
     * synchronized(this).
     */
    val playInfos = mutableListOf<PlayInfo>()
    val recordInfos = mutableListOf<RecordInfo>()
    val fileRecordInfos = mutableListOf<FileRecordInfo>()

    /**
     * Assigned in createService and cancelled in unbindService; as a lateinit, reading it before
     * the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope;

    /**
     * Set in onServiceConnected and cleared on disconnect or unbind; bindService polls this field
     * to learn that the connection is up.
     */
    var binder: AudioService.MediaBinder? = null
    /**
     * True once context.bindService has been called, so unbindService only unbinds a connection
     * that was actually requested.
     */
    private var bound = false
    /**
     * The single thread runs the progress loop from onPcmNoData; shutdownNow in unbindService
     * interrupts it.
     */
    private lateinit var newSingleThreadExecutor: ExecutorService;
    /**
     * True while the progress loop runs; onPcmNoData will not start a second loop, and onPlayFlush
     * waits for it to clear.
     */
    var executed = false

    /**
     * lock serializes the playState changes in onFinish, rePrepare and onPause; lock_service
     * serializes bindService's create-and-wait step.
     */
    val lock = Object()
    val lock_service = Object()

    /**
     * Stops the progress loop on its next 5 ms pass; finish, pause, error, flush, seek, a missing
     * binder and reaching the duration all set it.
     */
    var interrupt = false
    /**
     * Wall time of the last audio route switch, used to throttle switches to one per second.
     */
    var currentMIC_time: Long = 0

    /**
     * pcm_millis is the wall time of the latest onPcmNoData and anchors the extrapolation;
     * play_cur is the last position the loop reported.
     */
    var pcm_millis: Long = 0
    var play_cur: Long = 0

    /**
     * While true, onPcmNoData returns at once, so neither route checks nor new progress loops
     * happen.
     */
    var still = false;

    companion object {
        private const val TAG = "MediaModel"
    }

    /**
     * On connect, the three listeners are attached so service callbacks reach this model; on
     * disconnect they are detached first.
     */
    private var mServiceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, iBinder: IBinder?) {
            Log.d(TAG, "onServiceConnected ..")
            // The cast requires the service to return an AudioService.MediaBinder; any other
            // IBinder throws ClassCastException.
            binder = iBinder as AudioService.MediaBinder
            binder?.setPlayerListener(mPlayerListener)
            binder?.setRecorderListener(mRecorderListener)
            binder?.setFileRecordingListener(mFileRecordingListener)
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            Log.d(TAG, "onServiceDisconnected ...")
            binder?.setPlayerListener(null)
            binder?.setRecorderListener(null)
            binder?.setFileRecordingListener(null)
            binder = null
        }
    }

    /**
     * stillPlay(true) stops the current loop and blocks new ones. stillPlay() clears both flags,
     * but progress only resumes on the next onPcmNoData.
     */
    fun stillPlay(b: Boolean = false) {
        interrupt = b
        still = b
    }

    fun saveCurrentVideoBean(b: VideoBean?) {
        mPlayerSetting.saveCurrentVideoBean(b)
    }

    /**
     * Persists the bean AudioSetting currently holds, while the overload below persists the one
     * passed in.
     */
    fun saveCurrentAudioBean() {
        mPlayerSetting.saveCurrentAudioBean(mAudioSetting.currentAudioBean)
    }

    fun saveCurrentAudioBean(b: AudioBean?) {
        mPlayerSetting.saveCurrentAudioBean(b)
    }

    fun getCurrentVideoBean(): VideoBean {
        return mPlayerSetting.currentVideoBean
    }

    fun getCurrentAudioBean(): AudioBean {
        return mPlayerSetting.currentAudioBean
    }

    /*----------------   player status ---------------------------*/
    internal fun playStop() = synchronized(this) {
        // Runs under the model's monitor, so a concurrent register or unregister cannot change the
        // list mid-iteration.
        for (playInfo in playInfos) {
            playInfo.stop()
        }

    }

    internal fun playPause() = synchronized(this) {
        for (playInfo in playInfos) {
            playInfo.pause()
        }
    }

    internal fun playVideoFirstFrame() = synchronized(this) {
        for (playInfo in playInfos) {
            playInfo.playVideoFirstFrame()
        }
    }

    internal fun playStart() = synchronized(this) {
        for (playInfo in playInfos) {
            playInfo.start()
        }

    }

    /**
     * Called from the executor thread and from IO coroutines, so observers receive progress off
     * the main thread.
     */
    internal fun playUpdate(cur_time: Long, duration: Long) = synchronized(this) {
        for (playInfo in playInfos) {
            playInfo.update(cur_time, duration)
        }
    }

    /**
     * Duplicates are ignored, so an observer gets each event once.
     */
    fun registerPlayInfo(playInfo: PlayInfo) = synchronized(this) {
        if (!playInfos.contains(playInfo)) {
            playInfos.add(playInfo)
        }
    }

    fun unregisterPlayInfo(playInfo: PlayInfo) = synchronized(this) {
        playInfos.remove(playInfo)

    }

    fun registerRecordInfo(recordInfo: RecordInfo) = synchronized(this) {
        if (!recordInfos.contains(recordInfo)) {
            recordInfos.add(recordInfo)
        }
    }

    fun unregisterRecordInfo(recordInfo: RecordInfo) = synchronized(this) {
        recordInfos.remove(recordInfo)
    }

    fun registerFileRecordInfo(info: FileRecordInfo) = synchronized(this) {
        if (!fileRecordInfos.contains(info)) {
            fileRecordInfos.add(info)
        }
    }

    fun unregisterFileRecordInfo(info: FileRecordInfo) = synchronized(this) {
        fileRecordInfos.remove(info)
    }

    /**
     * Written by the player callbacks; the forced variants of pausePlay and resumePlay read it to
     * decide whether to act.
     */
    var playState = MediaState.IDLE
    private var mPlayerListener: PlayerStatusListener = object : PlayerStatusListener {
        override fun onSurfaceCreated(surface: Surface?) {
        }

        override fun onLoad(b: Boolean) {
        }

        // Playback starts as soon as the player reports it is prepared.
        override fun onPrepare() {
            Log.d(TAG, "onPrepare: ")
            binder?.startPlay()
        }

        // The 15 ms delay exceeds the loop's 5 ms sleep, so by the time playStop reaches observers
        // the loop has normally seen interrupt and stopped posting updates.
        override fun onFinish() {
            synchronized(lock) {
                Log.d(TAG, "onFinish: ")
                playState = MediaState.PLAY_STOP
                interrupt = true
                scope.launch {
                    delay(15)
                    playStop()
                    audioFocusManager?.releaseAudioFocus()
                }
            }
        }

        override fun onPlayFlush() {
            // This stops the progress loop, waits until it has exited, then clears interrupt and
            // pushes a single update. A time past the duration is not reported.
            interrupt = true
            scope.launch {
                delay(12)
                while (executed) delay(5)
                interrupt = false
                if (getPlayCurrentTime() > playerDuration) {
                    //ignore
                } else {
                    playUpdate(cur_time = getPlayCurrentTime(), playerDuration)
                }
            }
        }

        // p is a fraction of the duration: with playerDuration 200000 and p 0.25, observers get
        // 50000. Unlike onPlayFlush, this does not wait for the loop to exit before clearing
        // interrupt.
        override fun onSeekChange(p: Double) {
            interrupt = true
            scope.launch {
                delay(12)
                interrupt = false
                playUpdate(cur_time = (playerDuration * p).toLong(), duration = playerDuration)
            }
        }

        // The duration is cached here; the progress loop, onPlayFlush, rewindPlay and fastPlay all
        // compare against playerDuration.
        override fun rePrepare() {
            synchronized(lock) {
                Log.d(TAG, "rePrepare: ")
                playState = MediaState.PLAYING
                playerDuration = getPlayDurationTime()
                interrupt = false
                playStart()
            }
        }

        // interrupt mirrors the pause flag. Resuming clears it, but the progress loop restarts
        // only on the next onPcmNoData.
        override fun onPause(pause: Boolean) {
            synchronized(lock) {
                interrupt = pause;
                if (pause) {
                    playState = MediaState.PLAY_PAUSE;
                    playPause()
                } else {
                    playState = MediaState.PLAYING
                    playStart()
                }
            }
        }

        override fun onPlayVolumeDB(db: Int, left_db: Int, right_db: Int, midle_db_math: Int) {

        }

        // Each callback may re-apply the audio route, re-anchors the position, and starts the
        // progress loop if none is running.
        override fun onPcmNoData() {
            if (still) return
            Log.e(TAG, "onPcmNoData: ")

            // check mic -------------------------
            val cur_millis = System.currentTimeMillis()
            // The first call always passes because currentMIC_time starts at 0; for calls at 0,
            // 400 and 1200 ms after that, the route is applied at 0 and 1200.
            if (cur_millis - currentMIC_time > 1000L) {
                currentMIC_time = cur_millis
                mediaConfig?.let { config ->
                    val currentMIC = config.currentMIC
                    // Values 3, 1, 2 and 0 call the BLE headset, headset, USB and speaker switches
                    // in that order; any other value leaves the route alone.
                    if (currentMIC == 3) {
                        AudioUtil.getInstance().changeToBleHeadsetPlay()
                    } else if (currentMIC == 1) {
                        AudioUtil.getInstance().changeToHeadsetMode()
                    } else if (currentMIC == 2) {
                        AudioUtil.getInstance().changeToUsbMode()
                    } else if (currentMIC == 0) {
                        AudioUtil.getInstance().changeToSpeaker()
                    }
                }
            }

            // Without a binder no position can be read, so any running loop is told to stop.
            if (binder == null) {
                interrupt = true
                return
            }

            // The anchor is refreshed before the executed check, so a loop that is already running
            // picks up the new position and timestamp on its next pass.
            playerPosition = getPlayCurrentTime()
            pcm_millis = System.currentTimeMillis()
            if (executed) return
            // The single-thread executor guarantees at most one loop thread, and executed prevents
            // queuing a second loop behind the running one.
            newSingleThreadExecutor.execute(
                Runnable {
                    executed = true
                    while (!interrupt) {
                        try {
                            Thread.sleep(5)
                        } catch (e: Exception) {
                            break
                        }
                        // Position at the last callback plus elapsed wall time: playerPosition
                        // 10000 with 40 ms elapsed gives 10040.
                        val current = playerPosition + System.currentTimeMillis() - pcm_millis
                        // If the extrapolation has not passed the last report, play_cur still
                        // creeps 3 ms per 5 ms pass, so reported time keeps moving and never goes
                        // backwards.
                        if (current > play_cur) {
                            // The end test uses the previous play_cur, so the final reported value
                            // can overshoot playerDuration by one step before the loop stops.
                            if (play_cur < playerDuration) {
                                playUpdate(cur_time = current, duration = playerDuration)
                                play_cur = current
                            } else {
                                interrupt = true;
                            }
                        } else {
                            if (play_cur < playerDuration) {
                                play_cur += 3L
                                playUpdate(cur_time = play_cur, duration = playerDuration)
                            } else {
                                interrupt = true;
                            }
                        }
                    }
                    // Reset so the next loop starts from fresh values rather than a stale play_cur
                    // that could suppress updates.
                    executed = false
                    play_cur = 0
                    playerPosition = 0
                }
            )
        }

        override fun onFirstFrame() {
            playVideoFirstFrame()
        }

        override fun onPcmData(b: ByteArray?, offset: Int) {

        }

        // Stops the loop and drops audio focus; playState is left unchanged.
        override fun onError(what: Int, extra: String?) {
            interrupt = true
            audioFocusManager?.releaseAudioFocus()
        }

    }

    var recordState = MediaState.IDLE;
    private var mFileRecordingListener: FileRecordingListener = object : FileRecordingListener {
        override fun recordStart() {
            recordState = MediaState.RECORDING
            for (info in fileRecordInfos) {
                info.recordStart()
            }
        }

        override fun recordPause() {
            recordState = MediaState.RECORD_PAUSE;
            for (info in fileRecordInfos) {
                info.recordPause()
            }
        }

        override fun recordResume() {
            recordState = MediaState.RECORDING
            for (info in fileRecordInfos) {
                info.recordResume()
            }
        }

        override fun recordStop(time: Long) {
            recordState = MediaState.RECORD_STOP;
            for (info in fileRecordInfos) {
                info.recordStop(time)
            }
        }

        // Each observer gets the raw buffer and also advances its time ruler by len.
        override fun flushData(path: String?, buffer: ByteArray?, len: Long) {
            for (info in fileRecordInfos) {
                info.flushData(path, buffer, len)
                info.updateTimeRuler(len)
            }
        }
    }

    private var mRecorderListener: RecorderStatusListener = object : RecorderStatusListener {
        // Stopping the recorder also stops file recording, so both end together.
        override fun onRecordStop() {
            for (info in recordInfos) {
                info.stop()
            }

            binder?.stopFileRecord()
        }

        override fun onRecordPause() {
            for (info in recordInfos) {
                info.pause()
            }
        }

        override fun onRecordTimeShow(m_time: Long) {
            updateRecordTime(m_time)
        }

        // An error is handled like a stop: observers are stopped and file recording is ended.
        override fun onRecordError(code: Int, msg: String?) {
            for (info in recordInfos) {
                info.stop()
            }

            binder?.stopFileRecord()

        }

        override fun onRecordVolumeDB(stero: Boolean, db: Int, left_db: Int, right_db: Int, midle_db_math: Double) {
            updateTimeRulerDB(stero, db, left_db, right_db, midle_db_math)
        }

        override fun onRecordOutData(out: ByteArray?) {
            updateRecordOutData(out)
        }

        override fun onRecordStart() {
            for (info in recordInfos) {
                info.start()
            }

        }

        override fun onOpenslRestart() {
            for (info in recordInfos) {
                info.onOpenslRestart()
            }
        }
    }

    private fun updateRecordOutData(out: ByteArray?) {
        for (info in recordInfos) {
            info.updateRecordOutData(out)
        }

    }

    private fun updateRecordTime(m_time: Long) = synchronized(this) {
        for (info in recordInfos) {
            info.updateRecordTime(m_time)
        }
    }

    private fun updateTimeRulerDB(stero: Boolean, db: Int, left_db: Int, right_db: Int, midle_db_math: Double) = synchronized(this) {
        for (info in recordInfos) {
            info.updateTimeRulerDB(stero, db, left_db, right_db, midle_db_math)
        }
    }


    /**
     * Returns 0 when there is no binder or the binder has no recorder.
     */
    fun getCurrentAudioTime(): Long {
        binder?.let { media ->
            val recorder = media.openRecorder;
            if (recorder != null) {
                return recorder.audioTime
            }
        }
        return 0;
    }

    fun startRecordAudio() {
        binder?.startRecordAudio()
    }

    fun pauseRecordAudio() {
        binder?.pauseRecord()
    }

    fun resumeRecordAudio() {
        binder?.resumeRecord()
    }

    fun stopRecordAudio() {
        binder?.stopRecord()
    }

    fun startFileRecord() {
        binder?.startFileRecord()
    }

    fun pauseFileRecord() {
        binder?.pauseFileRecord()
    }

    fun resumeFileRecord() {
        binder?.resumeFileRecord()
    }

    fun stopFileRecord() {
        binder?.stopFileRecord()
    }


    fun startRecordVideo() {
        binder?.startRecordVideo()
    }

    fun stopRecordVideo(context: Context, path: String) {
        binder?.stopRecord()
    }

    /*----------------   config setting ---------------------------*/

    fun doJiangZao() {
        binder?.doJiangZao()
    }

    fun doLowCut() {
        binder?.doLowCut()

    }

    fun doRenSheng() {
        binder?.doRenSheng();
    }

    fun setGainRate() {
        binder?.setGainRate()
    }

    fun changeDeviceChannel(c: Int, device: Int) {
        binder?.changeDeviceChannel(c, device)
    }

    fun changeDeviceType(t: Int) {
        binder?.changeDeviceType(t);
    }


    /*----------------   config setting ---------------------------*/

    /*
    * return  whether OpenSL is recording or  not
    * */

    fun isOpenslRecording(): Boolean {
        binder?.let {
            return it.isOpenslRecording
        }
        return false;
    }

    fun getOpenPlayer(): OpenPlayer? {
        binder?.let {
            return it.openPlay
        }
        return null;
    }


    /**
     * get currentVideoBean， play
     */
    fun startPlayVideo() {
        val moudle = mPlayerSetting.currentVideoBean ?: return
        Log.e(TAG, "startPlayVideo:------currentVideoBeanpath: " + moudle.videoPath + " ");
        binder?.startPlay(moudle.videoPath)
    }

    fun startPlayAudio() {
        val module = mPlayerSetting.currentAudioBean ?: return
        binder?.startPlay(module.filePath)
    }

    /**
     * Without forced, the pause is always sent; with forced, it is sent only while playState is
     * PLAYING.
     */
    fun pausePlay(forced: Boolean = false) {
        if (!forced || playState == MediaState.PLAYING)
            binder?.pausePlay()
    }

    /**
     * With forced, resume is sent only from PLAY_STOP or PLAY_PAUSE; without it, resume is always
     * sent.
     */
    fun resumePlay(forced: Boolean = false) {
        var logic = true
        if (forced) {
            logic = playState == MediaState.PLAY_STOP || playState == MediaState.PLAY_PAUSE;
        }
        if (logic)
            binder?.resumePlay()
    }

    fun stopPlay() {
        binder?.stopPlay()
    }

    fun release_play() {
        binder?.release_play()
    }

    fun seekPosition(position: Double, pause: Boolean = false) {
        binder?.seekTo(position, pause)
    }

    /**
     * Converts milliseconds to the fraction seekTo takes: time 30000 with a 120000 duration gives
     * 0.25.
     */
    fun seeksPosition(time: Long, pause: Boolean = false) {
        binder?.seekTo(time * 1.0 / getPlayDurationTime(), pause)
    }

    fun getPlayCurrentTime(): Long {
        return binder?.playCurrentTime ?: 0;
    }

    fun getPlayDurationTime(): Long {
        return binder?.playDurationTime ?: 0;
    }

    var playerDuration = 0L
    var playerPosition = 0L

    /**
     * Returns false when the step is not shorter than the duration. Otherwise it clamps at the
     * start: position 3000 with time 5000 seeks to 0.
     */
    fun rewindPlay(time: Int): Boolean {
        if (time >= playerDuration) return false;
        playerPosition = getPlayCurrentTime();
        if (playerPosition < time) {
            seeksPosition(0)
        } else {
            seeksPosition(playerPosition - time)
        }
        return true;
    }

    /**
     * Returns false for steps at least as long as the duration, and returns true without seeking
     * when within 50 ms of the end. It issues one seek forward by time, passing pause true only
     * when the position is 0.
     */
    fun fastPlay(time: Int): Boolean {
        if (time >= playerDuration) return false;
        playerPosition = getPlayCurrentTime()
        if (playerPosition + 50 >= playerDuration) return true;

        start@ while (true) {
            Log.e(TAG, "fastPlay: playerPosition = $playerPosition")
            seeksPosition(playerPosition + time, playerPosition == 0L)
            break;
        }

        return true;
    }

    fun setPlayRecord(b: Boolean) {
        binder?.setPlayRecord(b)
    }

    fun getPlayRecord(): Boolean? {
        return binder?.playRecord;
    }

    /**
     * Names of clients holding the service; a name is stored once, so one unbindService per name
     * releases it.
     */
    val serviceMap: MutableList<String> = mutableListOf()
    fun bindService(name: String, serviceOn: ServiceOn) {
        if (TextUtils.isEmpty(name)) return

        if (!serviceMap.contains(name)) {
            Log.d(TAG, "bindService: name=$name ")
            serviceMap.add(name)
        }

        // Runs on IO under lock_service, so concurrent binds cannot create two connections and
        // each caller waits for the first.
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(lock_service) {
                if (binder == null) {
                    createService()
                    var i = 0L
                    // Polls up to 41 times at 100 ms, about 4.1 s. connect is called even if the
                    // binder is still null when the wait ends.
                    while (binder == null && i <= 40) {
                        i++
                        try {
                            Thread.sleep(100)
                        } catch (e: Exception) {
                            break;
                        }
                    }
                    serviceOn.connect()
                } else {
                    serviceOn.connect()
                }
            }
        }

    }


    /**
     * Called on the IO thread under lock_service. onServiceConnected arrives later, which is why
     * bindService polls for the binder.
     */
    private fun createService() {
        Log.d(TAG, "bindService: ")
        val intent = Intent(context, AudioService::class.java)
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        bound = true
        newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        scope = CoroutineScope(Dispatchers.IO)
        audioFocusManager = AudioFocusManager(context)
        audioFocusManager?.setOnAudioFocusChangeListener(object : AudioFocusManager.OnAudioFocusChangeListener {
            override fun onAudioFocusChange(focusChange: Int) {
                // Only permanent focus loss posts the stop event; transient losses are ignored
                // here.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    //播放器停止
                    Log.d(TAG, "AudioManager.AUDIOFOCUS_LOSS")
                    EventBus.getDefault().post("MSG_MEDIA_PLAYER_STOP")
                }
            }
        })

    }


    /**
     * A name that is not held returns early; teardown happens only when the last name is removed.
     */
    fun unbindService(name: String) {
        if (TextUtils.isEmpty(name)) return
        if (!serviceMap.contains(name)) return;
        serviceMap.remove(name)
        Log.d(TAG, "unbindService: name=$name")
        if (serviceMap.size != 0) return
        Log.d(TAG, "unbindService: ")
        synchronized(this) {
            playInfos.clear()
            recordInfos.clear()
            fileRecordInfos.clear()
        }
        // shutdownNow interrupts the loop thread, so its Thread.sleep throws and the loop breaks
        // out.
        newSingleThreadExecutor.shutdownNow()
        scope.cancel()

        // Unbinding happens even without a binder, since the connection may still be pending.
        // Listeners are detached by hand because onServiceDisconnected is not called for an
        // explicit unbind.
        if (bound) {
            context.unbindService(mServiceConnection)
            bound = false
        }
        // Listeners are cleared on the binder itself so the service stops calling into this model.
        binder?.setPlayerListener(null)
        binder?.setRecorderListener(null)
        binder?.setFileRecordingListener(null)
        binder = null

    }

}
