/*
 * Data-binding adapters that let layout attributes drive TimeRuler2View and BgChangeAVView. Each
 * one passes a bound value to the view's own method only when the value is usable, so a null,
 * false or empty binding leaves the view unchanged.
 */
package com.valvolia.boya.widgets

import android.text.TextUtils
import androidx.databinding.BindingAdapter

@BindingAdapter("draw_mark")
fun TimeRuler2View._drawMark(draw: Boolean) {
    if (draw) {
        drawMark()
    }
}

@BindingAdapter("pos_path", "mark_path")
fun TimeRuler2View._drawRecordStart(pos_path: String?, mark_path: String?) {
    if (!TextUtils.isEmpty(pos_path) && !TextUtils.isEmpty(mark_path)) {
        drawRecordStart(pos_path!!, mark_path!!)
    }
}

@BindingAdapter("db")
fun TimeRuler2View._drawRecordUpdate(db: Double?) {
    if (db != null) {
        drawRecordUpdate(db)
    }
}


@BindingAdapter("time")
fun TimeRuler2View._refreshCanvas(time: Long?) {
    if (time != null) {
        refreshCanvas(time)
    }
}

@BindingAdapter("reset_time_rule")
fun TimeRuler2View._resetTimeRule(reset: Boolean) {
    if (reset) {
        resetTimeRule()
    }
}


@BindingAdapter("_current", "_duration")
fun TimeRuler2View._drawSeekbar(_current: Long?, _duration: Long?) {
    if (_current != null && _duration != null) {
        drawSeekbar(_current, _duration)
    }
}

@BindingAdapter("_pos_path", "_mark_path")
fun TimeRuler2View._set_pcm_data(_pos_path: String?, _mark_path: String?) {
    if (!TextUtils.isEmpty(_pos_path) && !TextUtils.isEmpty(_mark_path)) {
        set_pcm_data(_pos_path!!, _mark_path!!)
    }
}

@BindingAdapter("pcm_play_condition")
fun TimeRuler2View._set_pcm_play_condition(condition: Boolean?) {
    if (condition != null) {
        set_pcm_play_condition(condition)
    }
}

@BindingAdapter("av_rotation")
fun BgChangeAVView._setRotation(rotation: Int?) {
    if (rotation != null) {
        setRotation(rotation)
    }
}
