/*
 * Turns playback events into LiveData for a view to observe. These include start and pause icon
 * flags and a play flag. A large clock is split into hour, minute, second and tenth texts, each
 * with its own color. There are also seek bar max and progress, and formatted position and
 * total-length strings. Methods that use postValue may be called from any thread, and their values
 * arrive later on the main thread. updateBigTime and showHideFileOperate use setValue, so they
 * must run on the main thread.
 */
package com.valvolia.boya.main.fragments

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.ui.base.BaseViewModel
import com.valvolia.opensdk.utils.TimeformatUtils

class AudioPlayFragmentViewModel(val model: AudioPlayFragmentModel) : BaseViewModel() {

    /**
     * Flipped by showHideFileOperate; starts false.
     */
    val ll_operate = MutableLiveData<Boolean>(false)
    val iv_start_play = MutableLiveData<Boolean>(true)//开始
    val iv_pause_play = MutableLiveData<Boolean>(false)//暂停

    /**
     * These initial texts are what updateBigTime writes for 0 ms. For 0 ms, though, it turns all
     * four colors blue rather than white.
     */
    val tv_hour_text = MutableLiveData<String>("0:")
    val tv_hour_color = MutableLiveData<Int>(Color.WHITE)
    val tv_min_text = MutableLiveData<String>("00:")
    val tv_min_color = MutableLiveData<Int>(Color.WHITE)
    val tv_sec_text = MutableLiveData<String>("00.")
    val tv_sec_color = MutableLiveData<Int>(Color.WHITE)
    val tv_msec_text = MutableLiveData<String>("0")
    val tv_msec_color = MutableLiveData<Int>(Color.WHITE)
    /**
     * Total-length text, written by updateTimeBG; tv_play_position is the position text written by
     * updateBigTime.
     */
    val tv_item_filetime = MutableLiveData<String?>("00:00:00.0")
    val tv_play_position = MutableLiveData<String?>("00:00:00.0")
    val tv_audio_name = MutableLiveData<String?>("")
    val seek_max = MutableLiveData<Int?>(0)
    val seek_progress = MutableLiveData<Int?>(0)
    val pos_path = MutableLiveData<String?>()
    val mark_path = MutableLiveData<String?>()
    val reset_time_rule = MutableLiveData<Boolean?>(false)
    val pcm_play_condition = MutableLiveData<Boolean?>()
    val draw_mark = MutableLiveData<Boolean?>(false)
    val iv_asr = MutableLiveData<Int?>()
    val iv_asr_show = MutableLiveData<Boolean?>()
    val tv_srt_show = MutableLiveData<Boolean?>()
    val current = MutableLiveData<Long?>()
    val duration = MutableLiveData<Long?>()
    /**
     * 更新View为暂停
     */
    fun updateViewPause() {
        iv_start_play.postValue(true)
        iv_pause_play.postValue(false)
        pcm_play_condition.postValue(false)
    }

    /**
     * 更新View为播放
     */
    fun updateViewPlaying() {
        iv_start_play.postValue(false)
        iv_pause_play.postValue(true)
        pcm_play_condition.postValue(true)
    }

    fun updateViewWhenStop() {
        // Posts the same three values as updateViewPause, so stopping and pausing look the same to
        // observers.
        iv_start_play.postValue(true)
        iv_pause_play.postValue(false)
        pcm_play_condition.postValue(false)
    }

    fun showHideFileOperate() {
        // null counts as false, so the first call sets true and each later call flips the value.
        ll_operate.value = ll_operate.value != true
    }

    fun updateBigTime(ms: Long) {
        // ms is first taken modulo one day, so 90,000,000 ms (25 h) shows hour 1. For 3,723,456
        // ms: hour 1, remainder 123,456 gives minute 2, remainder 3,456 gives second 3, remainder
        // 456 gives tenth 4. The texts are "1:", "02:", "03." and "4".
        val MS_PER_DAY = 86400000L
        val diffDay = ms - ms / MS_PER_DAY * MS_PER_DAY
        val MS_PER_HOUR = 3600000L
        val diffHour = diffDay / (MS_PER_HOUR)
        val leftHourMs = diffDay - MS_PER_HOUR * diffHour
        val MS_PER_MINUTE = 60000L
        val diffMinute = leftHourMs / (MS_PER_MINUTE)
        val leftMinuteMs = leftHourMs - diffMinute * MS_PER_MINUTE
        val MS_PER_SECOND = 1000L
        val diffSecond = leftMinuteMs / (MS_PER_SECOND)
        val diffMsecond = (leftMinuteMs - MS_PER_SECOND * diffSecond) / 100
        val blueColor = Color.parseColor("#5A8EF2")
        tv_hour_text.value = "$diffHour:"
        // Minutes and seconds are padded to two digits; hours are not.
        if (diffMinute > 9) tv_min_text.value = "$diffMinute:"
        else tv_min_text.value = "0$diffMinute:"
        if (diffSecond > 9) tv_sec_text.value = "$diffSecond."
        else tv_sec_text.value = "0$diffSecond."
        // Zero leading parts turn blue. Seconds and tenths turn blue only when both are 0, minutes
        // only when hour and minute are 0, and the hour when it is 0. At 0 ms everything is blue;
        // at 3,723,456 ms everything is white.
        if (diffMsecond <= 0 && diffSecond <= 0) {
            tv_msec_text.value = "0"
            tv_msec_color.value = blueColor
            tv_sec_color.value = blueColor
        } else {
            tv_msec_text.value = "$diffMsecond"
            tv_msec_color.value = Color.WHITE
            tv_sec_color.value = Color.WHITE
        }
        if (diffMinute <= 0 && diffHour <= 0)
            tv_min_color.value = blueColor
        else tv_min_color.value = Color.WHITE
        if (diffHour > 0) tv_hour_color.value = Color.WHITE
        else tv_hour_color.value = blueColor
        tv_play_position.value = TimeformatUtils.formatTime_ms(ms)

    }

    fun updateBigTimeBG(ms: Long) {
        // Sends the position to the seek bar as Int milliseconds, the same unit updateTimeBG uses
        // for seek_max.
        seek_progress.postValue(ms.toInt())
    }

    fun updateTimeBG(time: Long, totalTime: Long) {
        // Clamps to totalTime, so time 5,000 with total 4,000 puts progress at 4,000 and it never
        // passes seek_max.
        val realTime = if (time > totalTime) totalTime else time
        seek_max.postValue(totalTime.toInt())
        tv_item_filetime.postValue(TimeformatUtils.formatTime_ms(totalTime))//总时长
        updateBigTimeBG(realTime)
    }
}
