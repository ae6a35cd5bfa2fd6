/*
 * Shows the stored user's profile and lets it be changed: nickname through a dialog, birthday
 * through a bottom date picker, and sex by swiping a two-page ViewPager. onResume reloads the user
 * from AppConfig and fills the views, so it has to run before any edit handler reads user. Each
 * handler calls ValvoliaWebSdk, which returns a String, and parses it as JSON. When ret is 0 and
 * reqType matches, the handler updates the field, the view and the stored copy. Any nonzero ret
 * shows a toast instead.
 */
package com.valvolia.boya.recorder.activities.user

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.adapters.PageAdapter
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.views.ScalePageTransformer
import com.valvolia.libraryjiayzsdk.beans.User
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

/**
 * Edits nickname, birthday and sex. Each edit goes through ValvoliaWebSdk, and the local user is
 * changed and saved as JSON only when the reply has ret 0 and the expected reqType.
 */
class EditUserActivity : BaseActivity(), View.OnClickListener {
    /**
     * The page index is the selected sex, with page 0 holding the sexual_man layout and page 1
     * holding sexual_woman.
     */
    private var vp_sex: ViewPager? = null
    private var mAppConfig: AppConfig = AppConfig.getInstance()
    /**
     * Backing list for PageAdapter, and its insertion order fixes which page is man (0) and which
     * is woman (1).
     */
    private val sexLists = ArrayList<View>()
    private var av_man: View? = null
    private var av_woman: View? = null
    /**
     * Working copy of the stored user. It is replaced from AppConfig on every onResume and written
     * back as JSON after each accepted edit.
     */
    private var user: User? = null

    override fun getLayoutResID(): Int {
        return R.layout.activity_edit_user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        // initView must run first because it looks up vp_sex. initAvatarViewPage dereferences
        // vp_sex with !!, so it would throw if vp_sex were still null.
        initView()
        initAvatarViewPage()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_nickname -> {
                // user is non-null here only because onResume has already loaded it from
                // AppConfig. If no user is stored, the !! throws.
                changeNickName(user!!)
            }
            R.id.rl_birthday -> {
                DialogUtils.BottomDateDialog(this, object : DialogUtils.DateSelectListener {
                    override fun onDateSelect(date: Long) {
                        // The reply is read only for reqType and ret, and JSONObject throws if
                        // either key is missing or the string is not JSON.
                        val result = ValvoliaWebSdk.getInstance().updateBirthday(user?.userid, date)
                        val jsonObject = JSONObject(result)
                        val reqType = jsonObject.getString("reqType")
                        val ret = jsonObject.getInt("ret")
                        if (ret == 0) {
                            if (reqType == "updateBirthday") {
                                // The picked epoch milliseconds are formatted in the device's
                                // default time zone. The resulting yyyy-MM-dd string is used both
                                // for the view and for the saved user.
                                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                                val dateString = dateFormat.format(Date(date))
                                findViewById<TextView>(R.id.tv_birthday)?.text = dateString
                                user?.birthday = dateString
                                mAppConfig.saveUser(Gson().toJson(user))
                            }
                        } else {
                            Utils.showToast(getString(R.string.tip_change_nickname_error))
                        }
                    }
                })
            }
            R.id.rl_reset_password -> {
                setIntentActivity(ResetPassword::class.java)
            }
        }
    }

    private fun initAvatarViewPage() {
        av_man = View.inflate(this, R.layout.sexual_man, null)
        av_woman = View.inflate(this, R.layout.sexual_woman, null)

        sexLists.add(av_man!!)
        sexLists.add(av_woman!!)

        vp_sex?.pageMargin = -520
        // With only two pages, a limit of 2 keeps both pages laid out at all times.
        vp_sex?.offscreenPageLimit = 2
        vp_sex?.setPageTransformer(true, ScalePageTransformer(true))

        vp_sex!!.adapter = PageAdapter(sexLists)
        vp_sex!!.setOnPageChangeListener(mOnSexPageChangeListener)
    }

    private var mOnSexPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page position maps inversely to the value sent: position 1 sends 0 and position 0
            // sends 1. The local user stores the position itself, so choosing page 1 saves
            // sexuality 1.
            override fun onPageSelected(position: Int) {
                val result: String
                if (position == 1) {
                    result = ValvoliaWebSdk.getInstance().updateSexuality(user?.userid, 0)
                } else {
                    result = ValvoliaWebSdk.getInstance().updateSexuality(user?.userid, 1)
                }
                val jsonObject = JSONObject(result)
                val reqType = jsonObject.getString("reqType")
                val ret = jsonObject.getInt("ret")
                if (ret == 0) {
                    if (reqType == "updateSexuality") {
                        user?.sexuality = position
                        if (position == 1) {
                            vp_sex?.setCurrentItem(1, false)
                        } else {
                            vp_sex?.setCurrentItem(0, false)
                        }
                        mAppConfig.saveUser(Gson().toJson(user))
                    }
                } else {
                    Utils.showToast(getString(R.string.tip_change_nickname_error))

                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }

    private fun initView() {
        findViewById<TextView>(R.id.toolbar_txt)?.text = "编辑资料"

        vp_sex = findViewById(R.id.vp_sex)

        findViewById<RelativeLayout>(R.id.rl_nickname)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_birthday)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_reset_password)?.setOnClickListener(this)
    }

    /**
     * Edits the given user object in place. On success that same object becomes the activity's
     * user, so later edits and the saved JSON carry the new name.
     */
    private fun changeNickName(mUser: User) {
        val dialog = AlertDialog.Builder(this).create()
        DialogUtils.showDialogNickName(this, dialog,
            getString(R.string.tv_change_nickname), mUser.getNickname(),
            object : DialogUtils.onMyClickListener {
                override fun onClick(name: String?, content: String?) {
                    // The nickname from the dialog is sent unchanged, and only the reply decides
                    // whether the local copy is updated.
                    val result = ValvoliaWebSdk.getInstance().updateNikeName(mUser.userid, name)
                    val jsonObject = JSONObject(result)
                    val reqType = jsonObject.getString("reqType")
                    val ret = jsonObject.getInt("ret")
                    if (ret == 0) {
                        if (reqType == "updateNikeName") {
                            mUser.nickname = name
                            user = mUser
                            findViewById<TextView>(R.id.tv_nickname)?.text = name
                            mAppConfig.saveUser(Gson().toJson(mUser))
                        }
                    } else {
                        Utils.showToast(getString(R.string.tip_change_nickname_error))

                    }
                }
            })
    }

    override fun onDestroyBase() {

    }

    override fun onResume() {
        super.onResume()
        // Reloading here drops any in-memory state in favour of the stored copy, which every
        // accepted edit has already saved.
        user = mAppConfig.user
        findViewById<TextView>(R.id.tv_nickname)?.text = user?.nickname
        findViewById<TextView>(R.id.tv_username)?.text = user?.username
        // A birthday stored as the literal text "null" shows "--". A real null fails this test and
        // sets null text, which leaves the view empty.
        if (user?.birthday.equals("null")) {
            findViewById<TextView>(R.id.tv_birthday)?.text = "--"
        } else {
            findViewById<TextView>(R.id.tv_birthday)?.text = user?.birthday
        }

        // Only sexuality 1 selects page 1. A value of 0, any other value or a missing user selects
        // page 0.
        if (user?.sexuality==1) {
            vp_sex?.setCurrentItem(1, false)
        } else {
            vp_sex?.setCurrentItem(0, false)
        }
    }
}
