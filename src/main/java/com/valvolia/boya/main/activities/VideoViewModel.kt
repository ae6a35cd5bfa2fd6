/*
 * Holds the observable state of a camera screen, builds the two lists of filter entries and turns
 * clicks into request flags. Each visibility flag, text, drawable id and integer value is exposed
 * as LiveData for the view to observe. Click methods post true to a request LiveData, and
 * observers of that LiveData act on it. initFilterList fills both entry lists, and del passes
 * straight through to the model. The hardware-info click is the only one that navigates here,
 * through ARouter, without going through LiveData.
 */
package com.valvolia.boya.main.activities

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.main.adapters.bean.FilterRvBean
import com.valvolia.boya.ui.base.BaseViewModel
import com.valvolia.common.utils.getApplication

/**
 * The model is reached only through del. Every other member works on this class's own state.
 */
class VideoViewModel(val model: VideoModel) : BaseViewModel() {

    /**
     * Both lists are vals that initFilterList clears and refills in place, so anything holding a
     * reference to them sees the new contents.
     */
    val filter_list: MutableList<FilterRvBean> = mutableListOf()
    val filter_beauty_list: MutableList<FilterRvBean> = mutableListOf()
    /**
     * Each entry gets one of these strings as its first argument, so every FilterRvBean records
     * which list it was built for. They are vars, so changing one before initFilterList changes
     * the tag on the entries it builds next.
     */
    var flag_filter = "filter"
    var flag_beauty = "beauty"

    val tv_hardware = MutableLiveData("")
    val fl_camera = MutableLiveData(true)

    /**
     * The left and right record indicators are separate sets of LiveData and are updated
     * independently. Both time texts start at the "00:00:00.0" format.
     */
    val vf_iv_red_show_left = MutableLiveData<Boolean>(false)
    val vf_rl_video_record_time_left = MutableLiveData<Boolean>(false)
    val vf_tv_video_record_time_left = MutableLiveData<String>("00:00:00.0")

    val vf_iv_red_show_right = MutableLiveData<Boolean>(false)
    val vf_rl_video_record_time_right = MutableLiveData<Boolean>(false)
    val vf_tv_video_record_time_right = MutableLiveData<String>("00:00:00.0")

    val tv_beauty_value = MutableLiveData<String>("0")

    /**
     * These have no initial value, so observers receive nothing until a value is first set or
     * posted.
     */
    val tv_asr_show_left = MutableLiveData<Boolean>()
    val tv_asr_show_right = MutableLiveData<Boolean>()

    val iv_video_record = MutableLiveData(true)
    val iv_change_camera = MutableLiveData(true)

    val iv_video_record_stop = MutableLiveData(false)

    val iv_ti = MutableLiveData(false)
    val fl_ti = MutableLiveData(true)

    val fl_countdown = MutableLiveData(true)

    val rv_animation = MutableLiveData(true)
    val rl_goto_album = MutableLiveData(true)
    val iv_take_photo = MutableLiveData(false)
    val iv_settings = MutableLiveData(true)
    val iv_photo_album = MutableLiveData(false)
    val view_decorated = MutableLiveData<Boolean>(true)

    val view_decorated_beauty = MutableLiveData<Boolean>(true)

    val seekbar_filter_white = MutableLiveData(false)
    val seekbar_filter_sharpen = MutableLiveData(false)
    val tv_beauty_value_visible = MutableLiveData(false)

    val rl_filter = MutableLiveData(false)
    val fl_filter = MutableLiveData<Boolean>()
    val rl_hide_filter = MutableLiveData(false)

    val ll_hitchcock = MutableLiveData(false)
    val fl_hitchcock = MutableLiveData<Boolean>(false)
    val tv_hitchcock = MutableLiveData<Boolean>(true)

    val tv_hitchcock_show = MutableLiveData<Boolean>(false)

    val tv_count_down = MutableLiveData<Boolean>(false)

    val iv_blur_show = MutableLiveData(false)
    val photo_ready_show = MutableLiveData(true)

    val seekbar_hitchcock = MutableLiveData<Boolean>(true)

    val tv_hitchcock_text = MutableLiveData("X1.00")
    val tv_hitchcock_show_text = MutableLiveData("")
    val tv_count_down_text = MutableLiveData("")

    /**
     * The label texts are read from application resources when the view model is constructed, so
     * getApplication must already return the application at that point.
     */
    val tv_active_model_text =
        MutableLiveData(getApplication().getResources().getString(R.string.video))
    val tv_ready_model_text =
        MutableLiveData(getApplication().getResources().getString(R.string.photo))


    /**
     * Every integer field ending in _r starts at 0.
     */
    val iv_wg_r = MutableLiveData(0)
    val iv_ti_r = MutableLiveData(0)
    val iv_countdown_r = MutableLiveData(0)
    val rl_goto_album_r = MutableLiveData(0)
    val iv_change_camera_r = MutableLiveData(0)
    val ll_number_r = MutableLiveData(0)
    val vf_rl_video_record_time_left_r = MutableLiveData(0)
    val vf_rl_video_record_time_right_r = MutableLiveData(0)
    val tv_count_down_r = MutableLiveData(0)
    val tv_asr_show_left_r = MutableLiveData(0)
    val tv_asr_show_right_r = MutableLiveData(0)

    /**
     * This holds a screen Point with no initial value, so nothing is delivered until one is
     * posted.
     */
    val autoFocus = MutableLiveData<Point>()
    val grid_mode = MutableLiveData<Int>()
    /**
     * These hold drawable resource ids rather than visibility flags, so the view swaps the image
     * whenever the value changes.
     */
    val iv_wg = MutableLiveData<Int>(R.drawable.grid)
    val iv_fov = MutableLiveData<Int>(R.drawable.max_fov_camera)
    val fl_fov = MutableLiveData<Boolean>()

    val bright_progress = MutableLiveData(0)

    val iv_countdown = MutableLiveData<Int>(R.drawable.count_down)
    val iv_video_flash_r = MutableLiveData(0)
    val rl_video_record_time_r = MutableLiveData(0)

    val iv_video_flash = MutableLiveData<Int>(R.drawable.no_lighting)
    val rl_video_flash = MutableLiveData<Boolean>(false)

    val tv_video_record_time = MutableLiveData("00:00:00.0")
    val rl_video_record_time = MutableLiveData(false)
    val iv_red_show = MutableLiveData(true)
    val iv_list_r = MutableLiveData(0)
    val iv_setting_r = MutableLiveData(0)

    /**
     * Starts false. onFlashClick posts true, and nothing in this class sets it back.
     */
    val flashlightRequest = MutableLiveData<Boolean>(false)
    val bg_vv = MutableLiveData(true)
    val bg_vv_r = MutableLiveData(0)
    val iv_hardware_r = MutableLiveData(0)

    val rl_goto_capture_mode_show = MutableLiveData<Boolean>(true)


    val tv_asr = MutableLiveData<String>()

    val tv_asr_show = MutableLiveData<Boolean>()

    /**
     * These request flags have the same names as the click methods below. Kotlin allows a property
     * and a function to share a name, so the property holds the state and the function posts to
     * it.
     */
    val goVideoSetting = MutableLiveData(false)
    val goFileManage = MutableLiveData<Boolean>(false)
    val changeCamera = MutableLiveData(false)


    /**
     * Both lists are cleared first, so calling this again rebuilds the lists without doubling
     * them. It adds 12 filter entries and then 4 beauty entries, in the order written, with the
     * original entry at index 0 of filter_list.
     */
    fun initFilterList(context: Context) {
        filter_list.clear()
        filter_beauty_list.clear()

        // The bean variable is reassigned to a new object before each add, so the entries already
        // in the list are not changed.
        var bean = FilterRvBean(
            flag_filter,
            context.getString(R.string.original),
            R.drawable.filter_default
        )
        filter_list.add(bean)
        bean = FilterRvBean(flag_filter, context.getString(R.string.nostalgia), R.drawable.filter_sepia)
        filter_list.add(bean)
        bean = FilterRvBean(
            flag_filter,
            context.getString(R.string.oils), R.drawable.filter_oil
        )
        filter_list.add(bean)
        bean = FilterRvBean(flag_filter, context.getString(R.string.lemon), R.drawable.filter_ningqing)
        filter_list.add(bean)
        bean = FilterRvBean(
            flag_filter,
            context.getString(R.string.nature), R.drawable.filter_nature
        )
        filter_list.add(bean)
        bean = FilterRvBean(flag_filter, context.getString(R.string.milk), R.drawable.filter_naixing)
        filter_list.add(bean)
        bean = FilterRvBean(
            flag_filter,
            context.getString(R.string.warm), R.drawable.filter_warmlight
        )
        filter_list.add(bean)
        bean = FilterRvBean(
            flag_filter,
            context.getString(R.string.retro), R.drawable.filter_vintage
        )
        filter_list.add(bean)
        bean = FilterRvBean(
            flag_filter,
            context.getString(R.string.gloaming), R.drawable.filter_twilight
        )
        filter_list.add(bean)
        bean = FilterRvBean(flag_filter, context.getString(R.string.fresh), R.drawable.filter_freshness)
        filter_list.add(bean)
        bean = FilterRvBean(flag_filter, context.getString(R.string.clear), R.drawable.filter_clear)
        filter_list.add(bean)
        bean = FilterRvBean(
            flag_filter,
            context.getString(R.string.holiday), R.drawable.filter_vacation
        )
        filter_list.add(bean)


        // Each beauty entry passes 0 as its drawable and then sets show_id and show_id_enable,
        // giving it two images, one of them for its enabled state.
        bean = FilterRvBean(flag_beauty, context.getString(R.string.none_filter), 0)
        bean.show_id = R.drawable.beauty_original
        bean.show_id_enable = R.drawable.beauty_original_enable
        filter_beauty_list.add(bean)
        bean = FilterRvBean(flag_beauty, context.getString(R.string.auto), 0)
        bean.show_id = R.drawable.beauty_intelligence
        bean.show_id_enable = R.drawable.beauty_intelligence_enable
        filter_beauty_list.add(bean)
        bean = FilterRvBean(flag_beauty, context.getString(R.string.whitening), 0)
        bean.show_id = R.drawable.beauty_skin_whiteness
        bean.show_id_enable = R.drawable.beauty_skin_whiteness_enable
        filter_beauty_list.add(bean)
        bean = FilterRvBean(flag_beauty, context.getString(R.string.buffing), 0)
        bean.show_id = R.drawable.beauty_skin_sharpen
        bean.show_id_enable = R.drawable.beauty_skin_sharpen_enable
        filter_beauty_list.add(bean)

    }

    /**
     * The context is handed to the model unchanged. The model decides what gets deleted.
     */
    fun del(context: Context) {
        model.del(context)
    }


    /**
     * postValue can be called from any thread, and observers get the value later on the main
     * thread.
     */
    fun onFlashClick() {
        flashlightRequest.postValue(true);
    }

    fun goVideoSetting() {
        goVideoSetting.postValue(true);
    }

    fun goFileManage() {
        goFileManage.postValue(true);
    }

    /**
     * The path string must match a route registered with ARouter for navigation to happen.
     */
    fun goHardwareInfo() {
        ARouter.getInstance().build("/main/EquipmentActivity").navigation()

    }


    /**
     * This posts to the changeCamera LiveData above. Observers of that LiveData do the camera
     * switch.
     */
    fun changeCamera() {
        changeCamera.postValue(true)
    }

}
