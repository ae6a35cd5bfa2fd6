/*
 * Shows the signed-in user's avatar and lets them pick a new one from a six-cell grid. Two
 * parallel lists hold small images for the grid and large ones for the preview, in the same order.
 * A grid position therefore doubles as the avatar code sent to the server and stored in the user.
 * On a successful update, the cached User gets the new code as a string and is saved back as JSON
 * through UserConfig. onResume reads the user again and maps "0" to "5" onto the large images.
 */
package com.valvolia.boya.user.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import com.google.gson.Gson
import com.valvolia.boya.base.activity.BaseActivity
import com.valvolia.boya.user.R
import com.valvolia.boya.user.UserConfig
import com.valvolia.boya.user.adapters.AvatarAdapter
import com.valvolia.boya.user.bean.User
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk
import org.json.JSONObject

class ResetAvatar: BaseActivity(), View.OnClickListener {
    override fun getLayoutResID(): Int = R.layout.user_activity_reset_avatar
    private var mAvatarAdapter: AvatarAdapter? = null
    /**
     * Index i here must match index i in arrays, because the position chosen from the grid selects
     * the preview from this list.
     */
    private var arraysBig: ArrayList<Int> = arrayListOf(R.drawable.user_xiongmaobig,
        R.drawable.user_zhubig, R.drawable.user_houbig, R.drawable.user_lubig, R.drawable.user_yangbig,
        R.drawable.user_goubig)
    private var arrays: ArrayList<Int> = arrayListOf( R.drawable.user_xiongmao,
        R.drawable.user_zhu,  R.drawable.user_hou,  R.drawable.user_lu,  R.drawable.user_yang, R.drawable.user_gou)
    private var userConfig = UserConfig.getInstance()
    override fun onDestroyBase() {

    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this,false,true)
        initView()
        mAvatarAdapter = AvatarAdapter(this,arrays)
        findViewById<GridView>(R.id.gv_avatar)?.adapter = mAvatarAdapter
        findViewById<GridView>(R.id.gv_avatar)?.onItemClickListener = object: AdapterView.OnItemClickListener{
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The grid position itself is sent as the avatar code, and the reply is parsed as
                // JSON for reqType and ret. For example, tapping the third cell sends 2, stores
                // avatar "2" and shows arraysBig[2].
                val result = ValvoliaWebSdk.getInstance().updateAvatar(user?.userid,position)
                val jsonObject = JSONObject(result)
                val reqType = jsonObject.getString("reqType")
                val ret: Int = jsonObject.getInt("ret")
                if (ret == 0) {
                    if(reqType=="updateAvatar"){
                        user?.avatar = position.toString()
                        // Saving keeps the stored user in step, so the next onResume, which
                        // re-reads userConfig.user, shows the same choice.
                        userConfig?.saveUser(Gson().toJson(user))
                        findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(arraysBig!![position])
                    }
                } else {
                    Utils.showToast(getString(R.string.tip_change_nickname_error))
                }

            }
        }
    }
    private var user: User? = null
    override fun onResume() {
        super.onResume()
        // Reloaded on every resume; a null user or an avatar value not matched below leaves the
        // image as the layout set it.
        user = userConfig.user
        if(user?.avatar=="0") {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(arraysBig!![0])
        }else if(user?.avatar=="1") {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(arraysBig!![1])
        }else if(user?.avatar=="2") {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(arraysBig!![2])
        }else if(user?.avatar=="3") {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(arraysBig!![3])
        }else if(user?.avatar=="4") {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(arraysBig!![4])
        }else if(user?.avatar=="5") {
            findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(arraysBig!![5])
        }else if(user?.avatar=="6") {
            arraysBig.getOrNull(6)?.let { findViewById<ImageView>(R.id.iv_avatar)?.setImageResource(it) }
        }
    }

    private fun initView(){
    }
}
