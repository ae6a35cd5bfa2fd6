/*
 * Shows the user taken from UserConfig and lets them edit their nickname, birthday and sex.
 * Nickname and birthday use DialogUtils dialogs, and sex is chosen by swiping a two-page
 * ViewPager. Each edit passes the new value to ValvoliaWebSdk and parses the JSON text it returns.
 * Only when ret is 0 and reqType names the same request does it update the view, the in-memory
 * user and the copy saved in UserConfig as Gson JSON.
 */
package com.valvolia.boya.user.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.valvolia.boya.base.activity.BaseActivity
import com.valvolia.boya.user.R
import com.valvolia.boya.user.UserConfig
import com.valvolia.boya.user.adapters.PageAdapter
import com.valvolia.boya.user.bean.User
import com.valvolia.boya.user.views.ScalePageTransformer
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

/**
 * 编辑个人信息
 */
class EditUserActivity : BaseActivity(),View.OnClickListener {
    private var userConfig:UserConfig = UserConfig.getInstance()

    /**
     * Reassigned from UserConfig in every onResume, which runs before any click or swipe can reach
     * the handlers that read it.
     */
    private var user: User? = null

    private var vp_sex: ViewPager? = null

    private var av_man: View? = null
    private var av_woman: View? = null

    /**
     * The two sex pages in pager order: index 0 is the man view, index 1 the woman view.
     */
    private val sexLists = ArrayList<View>()

    override fun getLayoutResID(): Int {
        return R.layout.user_activity_edit_user
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this,false,true)

        // initView must come first, because it finds vp_sex and initAvatarViewPage then
        // dereferences it with !!.
        initView()

        initAvatarViewPage()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Throws if user is still null; it is set in onResume from UserConfig.user.
            R.id.rl_nickname -> changeNickName(this.user!!)
            R.id.rl_birthday -> {
                DialogUtils.BottomDateDialog(this, object : DialogUtils.DateSelectListener {
                    override fun onDateSelect(millis: Long) {
                        // The reply is JSON text, so a missing reqType or ret key makes getString
                        // or getInt throw JSONException.
                        val strResult = ValvoliaWebSdk.getInstance().updateBirthday(user?.userid,millis)
                        val result = JSONObject(strResult)
                        val reqType = result.getString("reqType")
                        val ret = result.getInt("ret")
                        //success
                        if (ret == 0){
                            if (reqType == "updateBirthday"){
                                // Formats in the device's default time zone, so a pick landing on
                                // 12 May 1990 local time becomes "1990-05-12", and that same
                                // string is stored as user.birthday.
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                val date = Date(millis)
                                val birthday = sdf.format(date)
                                findViewById<TextView>(R.id.tv_birthday)?.setText(birthday)
                                user?.birthday = birthday
                                // Saving the whole user lets screens that read UserConfig.user,
                                // such as MineActivity, see the change.
                                userConfig.saveUser(Gson().toJson(this@EditUserActivity.user))
                            }
                        }else{
                            Utils.showToast(getString(R.string.tip_change_nickname_error))
                        }
                    }
                })
            }
            R.id.rl_reset_password -> ARouter.getInstance().build("/user/ResetPassword").navigation()
        }

    }

    private val mOnSexPageChangeListener = object:ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(position: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Runs once a swipe selects a new page. The page index itself is stored as user.sexuality,
        // and onResume reads 1 back as page 1.
        override fun onPageSelected(position: Int) {
            var strResult : String
            if (position == 1){
                strResult = ValvoliaWebSdk.getInstance().updateSexuality(user?.userid,0)
            }else{
                strResult = ValvoliaWebSdk.getInstance().updateSexuality(user?.userid,1)
            }
            val result = JSONObject(strResult)
            val reqType = result.getString("reqType")
            val ret = result.getInt("ret")
            //success
            if (ret == 0){
                if (reqType == "updateSexuality"){
                    user?.sexuality = position
                    if (position == 1){
                        vp_sex?.setCurrentItem(1,false)
                    }else{
                        vp_sex?.setCurrentItem(0,false)
                    }
                    userConfig.saveUser(Gson().toJson(this@EditUserActivity.user))
                }
            }else{
                Utils.showToast(getString(R.string.tip_change_nickname_error))
            }
        }


    }

    private fun initAvatarViewPage(){
        av_man = View.inflate(this, R.layout.user_sexual_man, null)
        av_woman = View.inflate(this, R.layout.user_sexual_woman, null)

        sexLists.add(av_man!!)
        sexLists.add(av_woman!!)

        // A negative margin pulls the neighbouring page in so it shows beside the current one, and
        // the transformer set below is applied as pages scroll.
        vp_sex?.pageMargin = -520
        // With only two pages, a limit of 2 keeps both views attached, so neither is rebuilt while
        // swiping.
        vp_sex?.offscreenPageLimit = 2
        vp_sex?.setPageTransformer(true, ScalePageTransformer(true))
        vp_sex!!.adapter = PageAdapter(sexLists)
        // The listener is attached last, so none of the setup above can send a sexuality update,
        // but later setCurrentItem calls can.
        vp_sex!!.setOnPageChangeListener(mOnSexPageChangeListener)
    }

    private fun initView(){
        findViewById<TextView>(R.id.toolbar_txt).apply {
            text = "编辑资料"
        }
        this.vp_sex = findViewById(R.id.vp_sex)
        findViewById<RelativeLayout>(R.id.rl_nickname)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_birthday)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_reset_password)?.setOnClickListener(this)
    }

    /**
     * Opens the nickname dialog prefilled with the current nickname, and its callback receives the
     * entered name. On success mUser is changed and assigned back to user before the view and
     * UserConfig are refreshed.
     */
    private fun changeNickName(mUser: User){
        //昵称修改
        val mt_alertdialog = AlertDialog.Builder(this).create()
        DialogUtils.showDialogNickName(this, mt_alertdialog, getString(R.string.tv_change_nickname),
            mUser!!.nickname, object : DialogUtils.ClickListener {
                override fun onClick(finalMt_alertdialog:AlertDialog, name: String, content: String) {
                    val strResult = ValvoliaWebSdk.getInstance().updateNikeName(mUser.userid,name)
                    val result = JSONObject(strResult)
                    val reqType = result.getString("reqType")
                    val ret = result.getInt("ret")
                    //success
                    if (ret == 0){
                        if (reqType == "updateNikeName"){
                            mUser.nickname = name
                            user = mUser
                            findViewById<TextView>(R.id.tv_nickname)?.text = name
                            userConfig.saveUser(Gson().toJson(mUser))
                        }
                    }else{
                        Utils.showToast(getString(R.string.tip_change_nickname_error))
                    }
                }
            })
    }

    override fun onDestroyBase() {
        
    }

    override fun onResume() {
        super.onResume()
        // Re-reading here picks up changes saved on other screens, and every handler then works on
        // this fresh object.
        user = userConfig.user
        findViewById<TextView>(R.id.tv_nickname)?.text = user?.nickname
        findViewById<TextView>(R.id.tv_username)?.text = user?.username
        // Only the literal text "null" is shown as "--". A real null birthday takes the else
        // branch, and setText(null) leaves the field empty.
        if (user?.birthday.equals("null")){
            findViewById<TextView>(R.id.tv_birthday)?.text = "--"
        }
        else{
            findViewById<TextView>(R.id.tv_birthday)?.text = user?.birthday
        }
        // Once the listener is attached, moving to a different page here can fire onPageSelected,
        // which sends updateSexuality for the value just loaded.
        if (user?.sexuality == 1){
            vp_sex?.setCurrentItem(1,false)
        }
        else{
            vp_sex?.setCurrentItem(0,false)
        }
    }
}
