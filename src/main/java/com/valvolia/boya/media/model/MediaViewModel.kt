/*
 * Exposes a MediaModel to the UI layer by forwarding every call and property read to it, with no
 * state of its own. Playback, recording and file-recording listeners are registered here and
 * passed straight to the model. State, player and time properties are getters, so each read asks
 * the model again instead of caching. Recording comes as an audio set and a file-record set, each
 * with start, pause, resume and stop, plus video start and stop.
 */
package com.valvolia.boya.media.model

import android.content.Context
import com.valvolia.boya.ui.base.BaseViewModel
import com.valvolia.opensdk.media.OpenPlayer

/**
 * The model arrives through the constructor and is public, so callers can also reach it directly.
 */
class MediaViewModel(val model: MediaModel) : BaseViewModel() {
    val recordState
        get() = model.recordState


    val playState
        get() = model.playState

    /**
     * Pair each register call with its unregister call using the same object, since the model
     * receives that reference itself.
     */
    fun registerPlayInfo(playInfo: PlayInfo) {
        model.registerPlayInfo(playInfo)
    }

    fun unregisterPlayInfo(playInfo: PlayInfo) {
        model.unregisterPlayInfo(playInfo)
    }

    fun registerRecordInfo(recordInfo: RecordInfo) {
        model.registerRecordInfo(recordInfo)
    }

    fun unregisterRecordInfo(recordInfo: RecordInfo) {
        model.unregisterRecordInfo(recordInfo)
    }

    /**
     * 获取实时时间长度
     */
    val currentAudioTime
        get() = model.getCurrentAudioTime()


    fun startRecordAudio() {
        model.startRecordAudio()
    }

    fun pauseRecordAudio() {
        model.pauseRecordAudio()
    }

    fun resumeRecordAudio() {
        model.resumeRecordAudio()
    }

    fun stopRecordAudio() {
        model.stopRecordAudio()
    }


    fun startFileRecord() {
        model.startFileRecord()
    }

    fun pauseFileRecord() {
        model.pauseFileRecord()
    }

    fun resumeFileRecord() {
        model.resumeFileRecord()
    }

    fun stopFileRecord() {
        model.stopFileRecord()
    }

    fun startRecordVideo(){
        model.startRecordVideo()
    }

    fun stopRecordVideo(context: Context, path: String){
        model.stopRecordVideo(context,path)
    }

    fun registerFileRecordInfo(info: FileRecordInfo) {
        model.registerFileRecordInfo(info)
    }

    fun unregisterFileRecordInfo(info: FileRecordInfo) {
        model.unregisterFileRecordInfo(info)
    }


    fun doJiangZao() {
        model.doJiangZao()
    }

    fun doLowCut() {
        model.doLowCut()
    }

    fun doRenSheng() {
        model.doRenSheng()
    }

    fun setGainRate() {
        model.setGainRate()
    }

    /**
     * Nullable as getOpenPlayer returns it, so callers must check it before use; it is fetched
     * again on each read.
     */
    val openPlayer: OpenPlayer?
        get() = model.getOpenPlayer()

    fun startPlayVideo() {
        model.startPlayVideo()
    }

    fun startPlayAudio() {
        model.startPlayAudio()
    }

    fun pausePlay() {
        model.pausePlay()
    }

    fun resumePlay() {
        model.resumePlay()
    }

    fun stopPlay() {
        model.stopPlay()
    }

    fun release_play() {
        model.release_play()
    }

    /**
     * pause defaults to false here and in seeksPosition; the Double position and the Long time
     * both go to the model unchanged.
     */
    fun seekPosition(position: Double,pause:Boolean = false){
        model.seekPosition(position,pause)
    }

    fun seeksPosition(time: Long,pause: Boolean = false){
        model.seeksPosition(time,pause)
    }
    val playCurrentTime
        get() = model.getPlayCurrentTime()
    val playDurationTime
        get() = model.getPlayDurationTime()

    /**
     * The same name is what unbindService takes later to undo this binding; serviceOn goes to the
     * model unchanged.
     */
    fun bindService(name: String, serviceOn: ServiceOn) {
        model.bindService(name, serviceOn)
    }

    fun unbindService(name: String) {
        model.unbindService(name)
    }

    /**
     * Inside this class an unqualified TAG resolves to this value, not to the file-level TAG in
     * MediaViewModelKt.
     */
    companion object {
        const val TAG = "Media"
    }
}
