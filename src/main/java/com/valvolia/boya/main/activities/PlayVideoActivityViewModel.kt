/*
 * Bound state for a video playback screen: the title, the position and duration text, seek bar max
 * and progress, the play icon and visibility flags. It holds no logic of its own. The three ASR
 * and subtitle fields start with no value until something sets them.
 */
package com.valvolia.boya.main.activities

import androidx.lifecycle.MutableLiveData
import com.valvolia.boya.main.R
import com.valvolia.boya.ui.base.BaseViewModel

class PlayVideoActivityViewModel(val model: PlayVideoActivityModel) : BaseViewModel() {
    val tv_video_name = MutableLiveData<String>("")
    val tv_video_play_position = MutableLiveData<String>("00:00:00.0")
    val tv_video_play_duration = MutableLiveData<String>("00:00:00.0")
    val sb_video_play_max = MutableLiveData<Int>(0)
    val sb_video_play_progress = MutableLiveData<Int>(0)
    val iv_video_play = MutableLiveData<Int>(R.drawable.play)
    val ll_operate = MutableLiveData<Boolean>(false)
    val rl_controller = MutableLiveData<Boolean>(true)
    val iv_asr = MutableLiveData<Int>()
    val iv_asr_show = MutableLiveData<Boolean>()
    val tv_srt = MutableLiveData<Boolean>()
}
