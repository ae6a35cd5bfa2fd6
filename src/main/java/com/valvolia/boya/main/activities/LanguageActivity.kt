/*
 * Lets the user choose between Chinese and English for the app. LanguageActivityViewModel holds
 * the pending choice as LiveData bound into the layout. initData seeds that choice from the stored
 * AppConfig language, and the two rows switch it. The confirm row then saves it, raises the static
 * change flag and routes to the audio record screen. initView must run before initData, because
 * binding the model is what first inflates the layout that initData's view lookups rely on.
 */
package com.valvolia.boya.main.activities

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivityLanguageBinding
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.common.db.AppConfig
import com.valvolia.common.utils.StatusBarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageActivity: BaseVMActivity(), View.OnClickListener {

    /**
     * Injected by Koin. Its rl_english value, where 1 means English, is the pending choice that
     * the confirm row reads.
     */
    private val language_model: LanguageActivityViewModel by viewModel<LanguageActivityViewModel>()
    private var mAppConfig: AppConfig? = AppConfig.getInstance()
    /**
     * The first access inflates the layout and sets it as the content view. Setting lifecycleOwner
     * lets LiveData changes in the view model refresh the bound views.
     */
    private val binding: ActivityLanguageBinding by lazy {
        DataBindingUtil.setContentView<ActivityLanguageBinding>(this, R.layout.activity_language).apply {
            lifecycleOwner = this@LanguageActivity // this 是 LanguageActivity
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        // Halts any recording playback still running when this screen opens.
        MediaHelper.stopRecordPlay()
    }

    override fun initView() {
        binding.languageModel = language_model
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.topBarLanguage.apply {
            findViewById<RelativeLayout>(R.id.rl_toolbar_back).setOnClickListener {
                finish()
            }
            // This resource title is replaced just below, unless the stored language is null.
            findViewById<TextView>(R.id.toolbar_txt).text = getString(R.string.language)
        }

        // 设置状态栏
        StatusBarUtils.setStatusBar(this, false, true)

        // With a null config or language, the view model keeps its initial state, where only
        // iv_chinese is set. Values -1 and 0 select Chinese, and any other value selects English;
        // for example, a stored 1 calls setEnglish and shows "Language".
        when(mAppConfig?.getLanguage()){
            null -> {}
            -1, 0 -> {
                language_model.setChinese()
                findViewById<TextView>(R.id.toolbar_txt).text = "语言切换"
            }
            else -> {
                language_model.setEnglish()
                findViewById<TextView>(R.id.toolbar_txt).text = "Language"
            }
        }

        binding.rlChinese.setOnClickListener(this)
        binding.rlEnglish.setOnClickListener(this)
        binding.rlOk.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_english -> {
              // Only switches when English is not already selected, so repeated taps change
              // nothing.
              if(language_model.rl_english.value != 1){
                  language_model.setEnglish()
                  findViewById<TextView>(R.id.toolbar_txt).text = "Language"
              }
            }
            R.id.rl_chinese -> {
              // A null rl_english, before any setter has run, is not 1, so the tap does nothing.
              if(language_model.rl_english.value == 1){
                  language_model.setChinese()
                  findViewById<TextView>(R.id.toolbar_txt).text = "语言切换"
              }
            }
            R.id.rl_ok -> {
                // Any value other than 1, including null, is saved as 0, meaning Chinese.
                if(language_model.rl_english.value == 1){
                    mAppConfig?.setLanguage(1)
                }else{
                    mAppConfig?.setLanguage(0)
                }
                // Besides this static flag, the receiving screen gets "changeAppLanguage" in the
                // "bundle" extra.
                AppConfig.isChangeLanguage = true
                val bundle = Bundle().apply {
                    putBoolean("changeAppLanguage", true)
                }
                ARouter.getInstance().build("/main/AudioRecordActivity")
                    .withBundle("bundle", bundle).navigation()
                // The activity is not finished here, so it stays on the back stack beneath the
                // record screen.
                overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
            }
        }
    }

    override fun startObserve() {

    }
}
