/*
 * Shows a file list and an audio player as two fragments in one container, switching by hiding one
 * and showing the other. audioPlayerShow records which fragment is visible, so Back returns from
 * the player to the list before leaving. When currentMIC is 2 and usbName is "BY-DM20", initView
 * saves the current audio and video sample rates and forces both to 48000. goBack writes the saved
 * rates back before it routes to the record activity and finishes. dispatchTouchEvent drops any
 * ACTION_DOWN that arrives within 300 ms of the last one it accepted.
 */
package com.valvolia.boya.main.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivityFileManagerBinding
import com.valvolia.boya.main.fragments.AudioPlayFragment
import com.valvolia.boya.main.fragments.ListFragment
import com.valvolia.boya.main.utils.FastClickUtils
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.media.MediaConfig
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.model.MediaViewModel
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class FileManage : BaseVMActivity(), CoroutineScope by MainScope() {
    private lateinit var audioPlayFragment: AudioPlayFragment
    private lateinit var listFragment: ListFragment
    /**
     * The layout is set as content view only on the first access to binding, and the activity
     * becomes the binding's lifecycle owner at that moment.
     */
    private val binding by lazy {
        val bd =
            DataBindingUtil.setContentView<ActivityFileManagerBinding>(this, R.layout.activity_file_manager)
        bd.apply {
            lifecycleOwner = this@FileManage
        }
    }
    private val fileViewModel: FileManageViewModel by viewModel()
    private val mediaViewModel :MediaViewModel by viewModel()

    private val mediaConfig: MediaConfig? = MediaConfig.getInstance()
    var audioPlayerShow = false
    /**
     * Both fields keep the rates that were active before the forced 48000 switch; if no switch
     * happened they stay at 48000 and goBack skips the restore.
     */
    var audioSampleRateInHzBYDM20 = 48000
    var videoSampleRateInHzBYDM20 = 48000
    private val TAG = "FileManage"

    override fun create(bundle: Bundle?) {
        initFragment(bundle)
        binding.fileModel = fileViewModel
        //停止MediaHelper相关
        MediaHelper.stopRecordPlay()
    }

    /**
     * On recreation the fragments are found again by the tags used in add rather than created a
     * second time, so the tag strings must match. In both paths the list is shown and the player
     * hidden.
     */
    private fun initFragment(bundle: Bundle?) {
        val ft = supportFragmentManager.beginTransaction()
        if (bundle != null) {

            audioPlayFragment = supportFragmentManager.findFragmentByTag("audioPlayFragment") as AudioPlayFragment
            listFragment = supportFragmentManager.findFragmentByTag("listFragment") as ListFragment

        } else {
            listFragment = ListFragment()
            audioPlayFragment = AudioPlayFragment()
            ft.add(R.id.main_container, listFragment, "listFragment")
            ft.add(R.id.main_container, audioPlayFragment, "audioPlayFragment")
        }

        hideShowFragment(ft, audioPlayFragment, listFragment)
    }

    fun gotoList() {
        val ft = supportFragmentManager.beginTransaction()
        hideShowFragment(ft, audioPlayFragment, listFragment)
        binding.topBarFile.visibility = View.VISIBLE
        audioPlayerShow = false
    }

    /**
     * INVISIBLE, not GONE, so the top bar keeps its layout space while the player is shown.
     */
    fun gotoPlay(fromWhere: Int) {
        val ft = supportFragmentManager.beginTransaction()
        hideShowFragment(ft, listFragment, audioPlayFragment)
        audioPlayFragment.changefromWhere(fromWhere)
        binding.topBarFile.visibility = View.INVISIBLE
        audioPlayerShow = true
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, false, true)
        findViewById<RelativeLayout>(R.id.rl_toolbar_back).setOnClickListener {
            // Debounces the back button with the same check that onBackPressed uses.
            if (!FastClickUtils.isNotFastClickNoAddLong()) return@setOnClickListener
            goBack()
        }
        findViewById<TextView>(R.id.toolbar_txt).apply {
            text = getString(R.string.file_list)
            setOnClickListener {
                listFragment.onHiddenOperate()
            }
        }
        findViewById<ImageView>(R.id.iv_setting).apply {
            setImageResource(R.drawable.new_settings)
            visibility = View.VISIBLE
            setOnClickListener {
                fileViewModel.onSettingClick()
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
                listFragment.changeSurfaceView()
            }
        }
        // Example: if sampleRateInHz is 44100, then 44100 is saved, both settings are set to 48000
        // and MediaHelper restarts; goBack later writes 44100 back.
        if (MediaConfig.getInstance().currentMIC == 2) {
            if (MediaConfig.getInstance().usbName == "BY-DM20") {
                if (AudioSetting.getInstance().sampleRateInHz != 48000 || VideoSetting.getInstance().videoSampleRateInHz != 48000) {
                    Log.e(TAG, "initView: $audioSampleRateInHzBYDM20")
                    audioSampleRateInHzBYDM20 = AudioSetting.getInstance().sampleRateInHz
                    videoSampleRateInHzBYDM20 = VideoSetting.getInstance().videoSampleRateInHz
                    AudioSetting.getInstance().sampleRateInHz = 48000
                    VideoSetting.getInstance().videoSampleRateInHz = 48000
                    MediaHelper.restart()
                }
            }
        }
    }

    fun hideSetting() {
        findViewById<ImageView>(R.id.iv_setting).visibility = View.GONE
    }

    fun showSetting() {
        findViewById<ImageView>(R.id.iv_setting).visibility = View.VISIBLE
    }


    override fun startObserve() {
    }

    /**
     * A fast repeat press is ignored. Otherwise Back returns from the player to the list, or from
     * the list leaves through goBack.
     */
    override fun onBackPressed() {
        if (!FastClickUtils.isNotFastClickNoAddLong()) return
        if (audioPlayerShow) {
            gotoList()
        } else
            goBack()
    }

    var eventDownTime = 0L

    /**
     * Example: a down at time 1000 is dispatched and stored. A down at 1250 is consumed (true is
     * returned and nothing is dispatched). A down at 1301 is dispatched. All other actions always
     * pass through.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (ev.downTime > (eventDownTime + 300)) {
                eventDownTime = ev.downTime
                return super.dispatchTouchEvent(ev)
            } else {
                return true
            }
        } else return super.dispatchTouchEvent(ev)
    }

    /**
     * Reached only for touches that no child view consumed; a down then hides the operation
     * controls of both fragments.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        loge(TAG) { "----------onTouchEvent-----------" }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            listFragment.onHiddenOperate()
            audioPlayFragment.hideOperate()
        }
        return super.onTouchEvent(event)
    }

    /**
     * Hide and show go into one transaction. commitAllowingStateLoss lets it commit even after the
     * state has been saved. The returned transaction is already committed.
     */
    private fun hideShowFragment(
        ft: FragmentTransaction, hideF: Fragment,
        showF: Fragment
    ): FragmentTransaction {
        ft.hide(hideF)
        ft.show(showF)
        ft.commitAllowingStateLoss()
        return ft
    }

    /**
     * Only audio media mode, or a true isCameraView2ManagerDestroy, leads on; otherwise nothing is
     * stopped, restored or finished.
     */
    private fun goBack() {
        if (mediaConfig != null && mediaConfig.mediaMode == MediaConfig.mediamode_audio) {
            ARouter.getInstance().build("/main/AudioRecordActivity").navigation()
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
        } else if (VideoSetting.isCameraView2ManagerDestroy) {
            ARouter.getInstance().build("/main/VideoRecordActivity").navigation()
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
        } else return
        // Playback is stopped only when playState equals 200.
        if (mediaViewModel.model.playState == 200) {
            mediaViewModel.model.stopPlay()
        }
        if (MediaConfig.getInstance().currentMIC == 2) {
            if (MediaConfig.getInstance().usbName == "BY-DM20") {
                // Writes back the rates saved by initView and restarts MediaHelper so the device
                // leaves the forced 48000 Hz.
                if (audioSampleRateInHzBYDM20 != 48000 || videoSampleRateInHzBYDM20 != 48000) {
                    AudioSetting.getInstance().sampleRateInHz =
                        audioSampleRateInHzBYDM20
                    VideoSetting.getInstance().videoSampleRateInHz =
                        videoSampleRateInHzBYDM20
                    MediaHelper.restart()
                }
            }
        }
        // The list fragment is told about the back press before the activity finishes.
        listFragment.onActivityBackPress()
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
