/*
 * Holds the recorder screen's UI state as LiveData fields and switches them between fixed states.
 * Each state method writes a set of visibility flags that observers bind to views;
 * startRecordAudio also asks the model to create the recording record and publishes its side-file
 * paths. updateRecordTime turns elapsed milliseconds into hour, minute, second and tenth digits,
 * greying leading zero parts. Most writes use postValue and reach observers later on the main
 * thread, while writes through value apply at once and need the main thread.
 */
package com.valvolia.boya.main.activities

import android.content.Context
import android.graphics.Color

import androidx.lifecycle.MutableLiveData

import com.valvolia.boya.main.R
import com.valvolia.boya.ui.base.BaseViewModel
import com.valvolia.common.base.BaseApp

class AudioRecorderViewModel(val model: AudioRecorderModel) : BaseViewModel() {
    fun stopRecordAudio() {
        iv_refresh.postValue(false)
        bg_av.postValue(true)
        // These two are set through value, so they change before the flags posted above are
        // delivered.
        tv_asr.value=""
        tv_asr_show.value=false
    }

    fun startRecordAudio(context: Context?) {
        // The model inserts the database row and makes it the current bean, which del later
        // removes; its positions and marks paths then go to observers.
        val currentAudioBean= model.startRecordAudio(context)
        pos_path.postValue(currentAudioBean.audioPositions)
        mark_path.postValue(currentAudioBean.marks)
        trv_time2_ruler_show.postValue(true)///显示时间轴的ruler
        iv_ready_record.postValue(false)///隐藏 准备状态
        iv_start_record.postValue(false)///隐藏状态
        iv_ready_play.postValue(true)///显示 播放
        iv_pause_record.postValue(true)///显示 暂停
        rv_animation_show.postValue(true)///显示波形图
        iv_mark.postValue(true)///显示 标记
        iv_save.postValue(false)///隐藏 保存
        ll_ready_record.postValue(false)
        rv_animation.postValue(true)
        iv_refresh.postValue(true)
        bg_av.postValue(false)
        iv_ready_record_clickable.value=false
    }

    fun stateReadyRecord() {
        iv_ready_record.postValue(true)///显示 准备状态
        iv_start_record.postValue(false)///隐藏状态
        iv_ready_play.postValue(false)///隐藏 播放
        iv_pause_record.postValue(false)///隐藏 暂停
        rv_animation_show.postValue(false)///隐藏波形图
        iv_mark.postValue(false)///隐藏 标记
        iv_save.postValue(false)///隐藏 保存
        // The ready hint stays visible only when no recording exists in the database.
        ll_ready_record.postValue(model.no_audio_file())
        trv_time2_ruler_show.postValue(false)///隐藏time2ruler
        reset_time_rule.postValue(true)
        iv_ready_record_clickable.value=true
    }

    fun stateRecordPause() {
        iv_ready_record.postValue(false)///隐藏 准备状态
        iv_start_record.postValue(true)///显示状态
        iv_ready_play.postValue(true)///显示 播放
        iv_pause_record.postValue(false)///隐藏 暂停
        rv_animation_show.postValue(false)///隐藏波形图
        iv_mark.postValue(false)///隐藏 标记
        iv_save.postValue(true)///显示 保存
        rv_animation.postValue(false)
        iv_ready_record_clickable.value=false
    }

    fun stateRecording() {
        iv_ready_record.postValue(false)///隐藏 准备状态
        iv_start_record.postValue(false)///隐藏状态
        iv_ready_play.postValue(true)///显示 播放
        iv_pause_record.postValue(true)///显示 暂停
        rv_animation_show.postValue(false)///隐藏波形图
        iv_mark.postValue(true)///显示 标记
        iv_save.postValue(false)///隐藏 保存
        rv_animation.postValue(true)
        // rv_animation_show was posted false just above; postValue delivers only the last value
        // pending when the main thread runs, so observers normally see only true.
        rv_animation_show.postValue(true)///显示波形图
        iv_ready_record_clickable.value=false
        ll_ready_record.postValue(false)
        trv_time2_ruler_show.postValue(true)///显示time2ruler
    }

    /**
     * 删除当前录音(文件)
     */
    fun del(context: Context) {
        model.del(context)
    }

    /**
     * 初始化录音器
     */
    fun stateInitRecorder() {
        reset_time_rule.postValue(true)
        iv_ready_play.postValue(false)
        iv_mark.postValue(false)
        // Passing 0 shows 0:00:00.0 with every part grey.
        updateRecordTime(0)
        ll_ready_record.postValue(model.no_audio_file())
        iv_ready_record.postValue(true)
        trv_time2_ruler_show.postValue(false)
        iv_start_record.postValue(false)
    }

    /**
     * Initial values describe the ready screen: ready button shown and clickable, record, play,
     * pause, mark and save hidden.
     */
    val v_bar = MutableLiveData(false)
    val trv_time2_ruler_show = MutableLiveData(false)//显示time2ruler
    val iv_ready_record = MutableLiveData(true)///显示 准备状态

    val iv_ready_record_clickable = MutableLiveData(true)///是否可以点击 准备状态

    val iv_start_record = MutableLiveData(false)///显示状态
    val iv_ready_play = MutableLiveData(false)///显示 播放
    val iv_pause_record = MutableLiveData(false)///显示 暂停
    val rv_animation_show = MutableLiveData(true)///显示波形图
    val iv_mark = MutableLiveData(false)///显示 标记
    val iv_save = MutableLiveData(false)///显示 保存
    val ll_ready_record = MutableLiveData(true)
    val rv_animation = MutableLiveData(false)
    val tv_hardware = MutableLiveData("")
    val db = MutableLiveData<Double>()
    val time = MutableLiveData<Long>()
    val pos_path = MutableLiveData<String>()
    val mark_path = MutableLiveData<String>()
    val reset_time_rule = MutableLiveData(false)
    val draw_mark = MutableLiveData(false)

    val bg_av = MutableLiveData(true)
    val iv_refresh = MutableLiveData(false)
    /**
     * Resolved once from the application context and used as the starting colour of every timer
     * part.
     */
    val gray_line=BaseApp.getContext().resources.getColor(R.color.gray_line)
    val tv_hour_text=MutableLiveData("0:")//小时
    val tv_hour_color=MutableLiveData(gray_line)
    val tv_min_text=MutableLiveData("00:")//分钟
    val tv_min_color=MutableLiveData(gray_line)
    val tv_sec_text=MutableLiveData("00.")//秒
    val tv_sec_color=MutableLiveData(gray_line)
    val tv_msec_text=MutableLiveData("0")//毫秒
    val tv_msec_color=MutableLiveData(gray_line)
    val tv_asr=MutableLiveData("")//语音识别文字
    val tv_asr_show=MutableLiveData<Boolean>()//语音识别文字展示

    /**
     * Each navigation flag is only ever set to true in this class, through value, so callers must
     * be on the main thread.
     */
    var goFileManage = MutableLiveData(false)
    var goAudioSetting = MutableLiveData(false)
    var goEquipmentActivity = MutableLiveData(false)
    val ivRefershClick=MutableLiveData(false)
    /**
     * For 3723456 ms: hour 1 leaves 123456, minute 2 leaves 3456, second 3 leaves 456, and 456/100
     * gives tenth 4, shown as 1:, 02:, 03. and 4, all white.
     */
    fun updateRecordTime(ms: Long) {
        var rc = ms

        // The day count is subtracted but never shown, so the hour display restarts at 0 after 24
        // hours.
        val day = rc / 86400000
        rc -= day * 86400000

        val hour = rc / 3600000
        rc -= hour * 3600000

        val min = rc / 60000
        rc -= min * 60000

        val sec = rc / 1000
        rc -= sec * 1000

        // Only tenths of a second are shown, so msec is a single digit from 0 to 9.
        val msec = rc / 100

        tv_hour_text.postValue("$hour:")

        // Minutes and seconds are padded to two digits; hours are not padded.
        if (min>9) tv_min_text.postValue("$min:") else tv_min_text.postValue("0${min}:")


        if (sec>9) tv_sec_text.postValue("$sec.") else tv_sec_text.postValue("0${sec}.")


        val gray_line= BaseApp.getContext().resources.getColor(R.color.gray_line)
        // Seconds turn grey only together with the tenths when both are zero, e.g. 60000 ms shows
        // minute 1 in white but 00.0 in grey.
        if (msec <= 0 && sec <= 0) {
           tv_msec_text.postValue("0")
           tv_msec_color.postValue(gray_line)
           tv_sec_color.postValue(gray_line)
        } else {
            tv_msec_text.postValue(msec.toString())
            tv_msec_color.postValue(Color.WHITE)
            tv_sec_color.postValue(Color.WHITE)
        }
        // Minutes stay grey only while hours are also zero, so 3600000 ms shows 00: minutes in
        // white.
        if (min <= 0  && hour <= 0){
            tv_min_color.postValue(gray_line)
        } else {
            tv_min_color.postValue(Color.WHITE)
        }
        if (hour <= 0 ){
            tv_hour_color.postValue(gray_line)
        } else {
            tv_hour_color.postValue(Color.WHITE)
        }

    }

    fun goFileManage() {
        goFileManage.value = true
    }

    fun goAudioSetting() {
        goAudioSetting.value = true
    }

    fun goEquipmentActivity() {
        goEquipmentActivity.value = true
    }

    fun onRefershClick() {
        ivRefershClick.postValue(true)
    }
}
