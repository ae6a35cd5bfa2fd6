/*
 * Avatar picker in which a grid of six small images lets the user choose one. The chosen grid
 * position is sent to ValvoliaWebSdk.updateAvatar on a worker thread. On success, that index is
 * saved into the stored User and the large version of the image is shown. Every onResume reads the
 * current avatar back from AppConfig, so the stored index string links the picking path and the
 * display path.
 */
package com.valvolia.boya.recorder.activities.user

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.google.gson.Gson
import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.adapters.AvatarAdapter
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.libraryjiayzsdk.beans.User
import com.valvolia.libraryjiayzsdk.db.AppConfig
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.websdk.ValvoliaWebSdk

import kotlinx.android.synthetic.main.activity_reset_avatar.*

import org.json.JSONObject

class ResetAvatar : BaseActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_reset_avatar_back -> {
                finish()
            }
        }
    }

    /**
     * Large images in the same order as arrays. A grid position or a stored avatar index picks
     * from both lists, so the two must keep matching order and length.
     */
    private var arraysBig: ArrayList<Int> = arrayListOf(R.drawable.xiongmaobig, R.drawable.zhubig, R.drawable.houbig, R.drawable.lubig, R.drawable.yangbig, R.drawable.goubig)
    private val arrays: ArrayList<Int> = arrayListOf(R.drawable.xiongmao, R.drawable.zhu, R.drawable.hou, R.drawable.lu, R.drawable.yang, R.drawable.gou)
    private lateinit var mAvatarAdapter: AvatarAdapter
    private var mAppConfig: AppConfig = AppConfig.getInstance()
    /**
     * Reloaded from AppConfig in onResume; the click handler reads its userid and writes its
     * avatar.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏的颜色
        StatusBarUtils.setStatusBar(this, false, true)
        initView()
        mAvatarAdapter = AvatarAdapter(this, arrays)
        gv_avatar?.adapter = mAvatarAdapter;
        gv_avatar?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The userid is read on the main thread before the worker starts; a null user
                // sends a null id.
                val userid = user?.getUserid()
                Thread {
                    // The grid position itself is the avatar index sent to the server; for
                    // example, tapping the third image sends 2.
                    var updateAvatar = ValvoliaWebSdk.getInstance().updateAvatar(userid, position)
                    var jsonObject = JSONObject(updateAvatar)
                    var reqType = jsonObject.getString("reqType")
                    var errorCode = jsonObject.getInt("ret")
                    // Results are applied on the UI thread. The avatar is saved and shown only
                    // when ret is 0 and reqType is "updateAvatar"; any non-zero ret shows a toast.
                    runOnUiThread {
                        if (errorCode == 0) {
                            if (reqType == "updateAvatar") {
                                user?.setAvatar(position.toString())
                                // The whole User is serialized with Gson and stored, so the next
                                // onResume reads back the new index.
                                mAppConfig.saveUser(Gson().toJson(user))
                                iv_avatar?.setImageResource(arraysBig[position])
                            }
                        } else {
                            Utils.showToast(getString(R.string.tip_change_nickname_error))
                        }
                    }
                }.start()
            }
        })
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_reset_avatar
    }

    override fun onDestroyBase() {
    }

    private fun initView() {
    }

    override fun onResume() {
        super.onResume()
        var user = mAppConfig.getUser()
        this.user = user
        var userAvatar = user?.getAvatar()
        // Maps the stored index string to arraysBig; for example, "3" shows arraysBig[3]. Any
        // other value leaves the image as it is.
        if (userAvatar == "0") {
            iv_avatar?.setImageResource(arraysBig[0])
        } else if (userAvatar == "1") {
            iv_avatar?.setImageResource(arraysBig[1])
        } else if (userAvatar == "2") {
            iv_avatar?.setImageResource(arraysBig[2])
        } else if (userAvatar == "3") {
            iv_avatar?.setImageResource(arraysBig[3])
        } else if (userAvatar == "4") {
            iv_avatar?.setImageResource(arraysBig[4])
        } else if (userAvatar == "5") {
            iv_avatar?.setImageResource(arraysBig[5])
        } else if (userAvatar == "6") {
            // arraysBig has six entries, indexes 0 to 5, so getOrNull(6) returns null and no image
            // is set.
            arraysBig.getOrNull(6)?.let { iv_avatar?.setImageResource(it) }
        }
    }
}
