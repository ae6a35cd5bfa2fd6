/*
 * Shows the stored user's nickname with a sex-dependent avatar and label, and links to profile
 * editing and logout. onResume rereads the user from AppConfig every time, so changes saved by
 * EditUserActivity appear on return. Both the back row and the system back button run the same
 * token check. With no token stored, MainActivity is opened before this screen finishes.
 */
package com.valvolia.boya.recorder.activities.user

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.activities.MainActivity
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.libraryjiayzsdk.beans.User
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils

class MineActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutResID(): Int {
        return R.layout.activivty_mine
    }

    /**
     * Supplies both the token checked on exit and the user shown in onResume.
     */
    private var mAppConfig: AppConfig = AppConfig.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        initView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                // Same check as onBackPressed, so both ways out behave alike.
                if (mAppConfig.token == null) {
                    setIntentActivity(MainActivity::class.java)
                }
                finish()
            }
            R.id.tv_loginout -> {
                showExitDialog()
            }
            R.id.rl_edit -> {
                setIntentActivity(EditUserActivity::class.java)
            }
        }
    }

    private fun initView() {
        findViewById<RelativeLayout>(R.id.rl_back)?.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_loginout)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_edit)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_avatar)?.setOnClickListener(this)
    }

    private fun showExitDialog() {
        DialogUtils.showDialogConfig(this, AlertDialog.Builder(this).create(),
            getString(R.string.tip_warning),
            getString(R.string.tip_sure_login_out), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Clearing the token is all the logout does. The screen then finishes
                    // directly, without the MainActivity launch the back paths perform.
                    mAppConfig.saveToken(null)
                    finish()
                }
            })
    }

    override fun onDestroyBase() {

    }

    override fun onResume() {
        super.onResume()
        // Declared as a non-null User, so a null result from getUser fails here.
        val user: User = mAppConfig.getUser()
        findViewById<TextView>(R.id.tv_username)?.text = user.nickname
        // Sexuality 1 picks the female drawable and its label. Any other value, or no user, picks
        // the male ones.
        if (mAppConfig.getUser()?.sexuality == 1) {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(R.drawable.female)
            findViewById<TextView>(R.id.tv_sex)?.text = "女士"

        } else {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(R.drawable.male)
            findViewById<TextView>(R.id.tv_sex)?.text = "男士"
        }

    }

    override fun onBackPressed() {
        if (mAppConfig.token == null) {
            setIntentActivity(MainActivity::class.java)
        }
        finish()
    }
}
