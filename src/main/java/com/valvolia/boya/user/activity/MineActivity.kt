/*
 * Profile screen that shows the stored user's nickname and a sex-dependent avatar and label. These
 * are refreshed from UserConfig on every resume, so edits made in EditUserActivity appear on
 * return. Clicks route through ARouter to the edit and avatar screens, or open a logout
 * confirmation that clears the token. Leaving by the back row or the back key first opens the
 * audio recording route when no token is stored.
 */
package com.valvolia.boya.user.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.base.activity.BaseActivity
import com.valvolia.boya.user.R
import com.valvolia.boya.user.UserConfig
import com.valvolia.boya.user.bean.User
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.utils.StatusBarUtils

class MineActivity : BaseActivity(),View.OnClickListener {
    private var userConfig:UserConfig = UserConfig.getInstance()
    override fun getLayoutResID(): Int {
        return R.layout.user_activity_mine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this,false,true)
        initView()
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_back -> {
                // A null token means logged out, so the recording screen opens before this one
                // closes; onBackPressed repeats the same check.
                if (userConfig!!.token == null) {
                    ARouter.getInstance().build("/main/AudioRecordActivity").navigation() //打开录音
                }
                finish()
            }
            R.id.tv_loginout -> showExitDialog()
            R.id.rl_edit -> ARouter.getInstance().build("/user/EditUserActivity").navigation()
            R.id.iv_avatar -> ARouter.getInstance().build("/user/ResetAvatar").navigation()
        }
    }
    private fun initView() {
        findViewById<RelativeLayout>(R.id.rl_back)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_loginout)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_edit)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_avatar)?.setOnClickListener(this)
    }

    override fun onDestroyBase() {
        
    }

    private fun showExitDialog() {
        //退出登录提醒
        val mt_alertdialog = AlertDialog.Builder(this).create()
        DialogUtils.showDialogConfig(this, mt_alertdialog, getString(R.string.tip_warning),
                getString(R.string.tip_sure_login_out), object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only the token is cleared, and the saved user stays in UserConfig. This path
                // finishes without the recording-route check that the back paths make.
                userConfig.saveToken(null)
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Declared non-null, so this throws if UserConfig holds no user.
        val user: User = userConfig!!.user
        findViewById<TextView>(R.id.tv_username)?.setText(user.nickname)
        val sexuality: Int? = userConfig!!.user!!.sexuality
        // A value of 1 shows the female avatar and "女士"; any other value, including null, shows
        // the male avatar and "男士".
        if (sexuality == 1) {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(R.drawable.user_female)
            findViewById<TextView>(R.id.tv_sex)?.setText("女士")
        } else {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(R.drawable.user_male)
            findViewById<TextView>(R.id.tv_sex)?.setText("男士")
        }
    }

    override fun onBackPressed() {
        if (userConfig!!.token == null) {
            ARouter.getInstance().build("/main/AudioRecordActivity").navigation() //打开录音
        }
        finish()
    }
}
