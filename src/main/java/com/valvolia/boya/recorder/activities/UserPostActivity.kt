/*
 * Collects a feedback report (a subject picked with one of three checkboxes, details text, an
 * email, an optional phone number and up to three gallery pictures) and hands it to MailManager as
 * a formatted text body plus the picture list. The form state lives in the nullable string fields.
 * isPrepare refreshes them from the edit boxes and device utilities each time it runs, while
 * subject is written only by onCheckedChanged and the send reset. Text watchers, checkbox changes
 * and picture additions and deletions call toSend or isPrepare, so the send button turns blue when
 * the form is complete and grey when it is not. The send click checks the fields in a fixed order,
 * shows the first failing message in a dialog, and on success sends the report and resets the form
 * and the picture list to a single placeholder.
 */
package com.valvolia.boya.recorder.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView

import com.valvolia.boya.recorder.R
import com.valvolia.boya.recorder.adapters.SendPicAdapter
import com.valvolia.boya.recorder.base.BaseActivity
import com.valvolia.boya.recorder.util.ContinueToast
import com.valvolia.libraryjiayzsdk.beans.PicSend
import com.valvolia.libraryjiayzsdk.mail.MailManager
import com.valvolia.libraryjiayzsdk.utils.ImgUtil
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Registers itself as the listener of the three subject checkboxes, so every check or uncheck
 * arrives at onCheckedChanged.
 */
class UserPostActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    override fun getLayoutResID(): Int = R.layout.activity_user_post
    private var details: String? = null
    private var email: String? = null
    private var tel: String? = null
    /**
     * Holds the text of the checked box. It becomes an empty string when the last box is unchecked
     * and null after a send reset, and isPrepare treats both as missing.
     */
    private var subject: String? = null
    private var app_name: String? = null
    private var app_version: String? = null
    private var system: String? = null
    private var hadware: String? = null
    private var ip: String? = null
    private var content: String? = null
    /**
     * Written only in the send click, as yyyy-MM-dd HH:mm:ss.
     */
    private var date: String? = null
    private var mSendPicAdapter: SendPicAdapter? = null
    // Number of currently checked subject boxes
    var check_condition = 0
    /**
     * Real pictures are inserted at index 0, so the placeholder added in initData stays last. A
     * size of 1 therefore means no real picture has been picked.
     */
    private var bitmapList: ArrayList<PicSend> = ArrayList()
    /**
     * Request code shared by startActivityForResult in the grid click and the check in
     * onActivityResult.
     */
    val CHOOSE_PHOTO = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        initView()
        initData()
    }

    /**
     * Decodes the picked image, using the API 19 path when available, and saves a JPEG copy under
     * the external storage pic folder, named by the current milliseconds. The size check counts
     * the placeholder, so three pictures plus the placeholder give size 4 and a further pick only
     * shows the limit toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            var bitmap: Bitmap
            if (Build.VERSION.SDK_INT >= 19) {
                bitmap = ImgUtil.handleImageOnKitKat(this, data)
            } else {
                bitmap = ImgUtil.handleImageBeforeKitKat(this, data)
            }
            if (bitmapList.size < 4) {
                val mPicSend = PicSend()
                mPicSend.setBitmap(bitmap)
                val sdDir = String.format(
                    Locale.getDefault(), "%s/BoyaRecorder/pic/", Environment.getExternalStorageDirectory().absolutePath
                )
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val savePath = ImgUtil.saveBitmap(bitmap, sdDir + fileName)
                mPicSend.setPath(savePath)
                // For example, [A, add] becomes [B, A, add], keeping the placeholder in the last
                // cell.
                bitmapList.add(0, mPicSend)
                mSendPicAdapter?.notifyDataSetChanged()
                // A picture can stand in for empty details, so adding one may enable the send
                // button.
                toSend()
            } else {
                Utils.showToast(getString(R.string.tip_pic_limit))
            }
        }
    }

    private fun initData() {
        // The last item is the "add picture" placeholder
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.pc_add)
        val mPicSend = PicSend()
        mPicSend.setBitmap(bitmap)
        mPicSend.setPath(null)
        bitmapList.add(mPicSend)
        // The adapter receives this same list object, so later adds, removes and clears show up
        // after notifyDataSetChanged.
        mSendPicAdapter = SendPicAdapter(this, bitmapList)

        val gridView: GridView? = findViewById(R.id.gv_pic_list)
        gridView?.setAdapter(mSendPicAdapter)
        mSendPicAdapter?.setOnItemOprationClickListener(object : SendPicAdapter.OnItemOprationClickListener {
            // Removes by object, not by position, then re-evaluates the button, since dropping the
            // last real picture can make empty details invalid again.
            override fun onItemDeletClick(v: View, mPicSend: PicSend, postion: Int) {
                bitmapList.remove(mPicSend)
                mSendPicAdapter?.notifyDataSetChanged()
                toSend()
            }

        })
        findViewById<GridView>(R.id.gv_pic_list)?.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only a tap on the last cell, the placeholder, opens the picker. Taps on
                    // picture cells do nothing here.
                    if (position == bitmapList.size - 1) {
                        if (bitmapList.size < 4) {
                            val intent = Intent("android.intent.action.PICK")
                            intent.type = "image/*"
                            startActivityForResult(intent, CHOOSE_PHOTO)
                        } else {
                            ContinueToast.getInstance().show(this@UserPostActivity, getString(R.string.tip_pic_limit), 0)
                        }
                    }
                }

            }

    }

    /**
     * Wires the toolbar title, the three checkboxes, the three edit boxes and the send button. The
     * watchers fire on every keystroke, so the cached values and button colour track the form.
     */
    private fun initView() {
        findViewById<TextView>(R.id.toolbar_txt)?.setText(getString(R.string.tv_user_post))
        findViewById<CheckBox>(R.id.cb_produce)?.setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.cb_error)?.setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.cb_other)?.setOnCheckedChangeListener(this)
        val edit_email: EditText? = findViewById(R.id.edit_email)
        edit_email?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toSend()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        val edit_detailes: EditText? = findViewById(R.id.edit_detailes)
        edit_detailes?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Repeats toSend inline: isPrepare refreshes the cached values, and the result
                // picks blue or grey.
                if (isPrepare()) {
                    findViewById<RelativeLayout>(R.id.rl_sen)?.setBackgroundResource(R.drawable.bg_with_button_blue)
                    findViewById<TextView>(R.id.tv_send)?.setTextColor(getColor(R.color.white))
                } else {
                    findViewById<RelativeLayout>(R.id.rl_sen)?.setBackgroundResource(R.drawable.bg_with_button_grey)
                    findViewById<TextView>(R.id.tv_send)?.setTextColor(getColor(R.color.black33))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        val edit_call: EditText? = findViewById(R.id.edit_call)
        edit_call?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Refreshes the cached form values
                isPrepare()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        findViewById<RelativeLayout>(R.id.rl_sen)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The pattern is built without an explicit locale, so the default locale formats
                // the date.
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val curDate = Date(System.currentTimeMillis())
                date = formatter.format(curDate)
                // Built before validation from the values isPrepare last cached, plus the version
                // code appended to the version name.
                content =
                    "APP name: $app_name\nAPP version: " + app_version + "_" + Utils.getVersionCode(this@UserPostActivity) + "_native" +
                            "\nTel: " + tel + "\nEmail: " + email + "\nIP: " + ip + "\nHardware device: " + hadware +
                            "\nSystem version: Android " + system +
                            "\nFeedback subjuct: " + subject +
                            "\nFeedback details: " + details +
                            "\nFeedback date: " + date
                // Checks run in this order: subject, content, details or pictures, email present,
                // email format, phone format. Only the first failure is shown.
                if (TextUtils.isEmpty(subject)) {
                    var subject = getString(R.string.tx_post_type)
                    show_dialog(subject);
                } else if (content == null) {
                    var content = getString(R.string.tx_post_input)
                    show_dialog(content)
                } else if (TextUtils.isEmpty(details) && bitmapList.size <= 1) {
                    var details = getString(R.string.tx_post_input)
                    show_dialog(details)
                } else if (TextUtils.isEmpty(email)) {
                    var email_str = getString(R.string.tx_post_contact_emial)
                    show_dialog(email_str)
                } else if (!Utils.isEmail(email)) {
                    var email_str = getString(R.string.tx_post_contact_emial_isok)
                    show_dialog(email_str)
                } else if (!TextUtils.isEmpty(tel) && !Utils.isPhone(tel)) {
                    var tel = getString(R.string.tx_post_contact_phone_num_isok)
                    show_dialog(tel)
                } else {
                    // The live list is passed while it still holds the placeholder item with its
                    // null path.
                    MailManager.getInstance().testSendMail(this@UserPostActivity, subject, content, bitmapList)
                    // Reset the form after sending
                    findViewById<RelativeLayout>(R.id.rl_sen)?.setBackgroundResource(R.drawable.bg_with_button_grey)
                    findViewById<TextView>(R.id.tv_send)?.setTextColor(getColor(R.color.black33))
                    findViewById<CheckBox>(R.id.cb_produce)?.isChecked = false
                    findViewById<CheckBox>(R.id.cb_error)?.isChecked = false
                    findViewById<CheckBox>(R.id.cb_other)?.isChecked = false
                    // Each setText("") fires that box's watcher, so the cached values are
                    // refreshed as the form empties.
                    findViewById<EditText>(R.id.edit_call)?.setText("")
                    findViewById<EditText>(R.id.edit_detailes)?.setText("")
                    findViewById<EditText>(R.id.edit_email)?.setText("")
                    // Rebuilds the list to the initData state: cleared, then one placeholder
                    // re-added and redrawn.
                    bitmapList?.clear()
                    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.pc_add)
                    val mPicSend = PicSend()
                    subject = null
                    content = null
                    email = null
                    mPicSend.setBitmap(bitmap)
                    mPicSend.setPath(null)
                    bitmapList?.add(mPicSend)
                    mSendPicAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * The parameter is just the message text. Touching outside the dialog does not close it; only
     * the OK button dismisses it.
     */
    private fun show_dialog(subject: String) {
        val positiveBuilder = AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.dialog_user_post, null)
        positiveBuilder.setView(view)
        val dialog = positiveBuilder.create();
        dialog.setCanceledOnTouchOutside(false)
        view.findViewById<TextView>(R.id.tv_message).setText(subject)
        val tv_btn = view.findViewById<TextView>(R.id.tv_btn)
        tv_btn.setText(resources.getString(R.string.ok))
        tv_btn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sets the send button to blue with white text when isPrepare succeeds, and to grey with dark
     * text otherwise.
     */
    private fun toSend() {
        if (isPrepare()) {
            findViewById<RelativeLayout>(R.id.rl_sen)?.setBackgroundResource(R.drawable.bg_with_button_blue)
            findViewById<TextView>(R.id.tv_send)?.setTextColor(getColor(R.color.white))
        } else {
            findViewById<RelativeLayout>(R.id.rl_sen)?.setBackgroundResource(R.drawable.bg_with_button_grey)
            findViewById<TextView>(R.id.tv_send)?.setTextColor(getColor(R.color.black33))
        }
    }

    /**
     * Besides returning readiness, it overwrites the cached fields and reads app and device info
     * on every call. Email format and phone are not checked here. For example, a subject, the
     * email "a" and one picture with empty details return true.
     */
    private fun isPrepare(): Boolean {
        val edit_detailes: EditText? = findViewById(R.id.edit_detailes)

        details = edit_detailes?.text.toString()
        val edit_email: EditText? = findViewById(R.id.edit_email)
        email = edit_email?.text.toString()
        val edit_call: EditText? = findViewById(R.id.edit_call)
        tel = edit_call?.text.toString()
        app_name = Utils.getAppName(this)
        app_version = Utils.getVersionName(this)
        ip = Utils.getIpAddressString()
        hadware = Utils.getMobileModel(this)
        system = Utils.getMobileSDK(this)
        return !(TextUtils.isEmpty(details) && bitmapList.size <= 1) &&
                !TextUtils.isEmpty(subject)
                && !TextUtils.isEmpty(email)
    }

    /**
     * Keeps at most one box checked. Checking B while A is checked raises the count to 2, sets
     * subject to B, and then unchecking A re-enters this method and lowers the count to 1. Setting
     * an already unchecked box to false fires no callback, so the count stays in step.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            check_condition++;
        } else {
            check_condition--
        }
        when (buttonView?.getId()) {
            R.id.cb_error ->
                if (isChecked) {
                    subject = getString(R.string.tx_post_type_error)
                    findViewById<CheckBox>(R.id.cb_produce)?.setChecked(false)
                    findViewById<CheckBox>(R.id.cb_other)?.setChecked(false)
                    toSend()
                }
            // Unchecking a box changes neither subject nor the button here. Only the count check
            // below handles the case where none is left.
            R.id.cb_produce ->
                if (isChecked) {
                    subject = getString(R.string.tx_post_type_produce)
                    findViewById<CheckBox>(R.id.cb_error)?.setChecked(false)
                    findViewById<CheckBox>(R.id.cb_other)?.setChecked(false)
                    toSend()
                }
            R.id.cb_other ->
                if (isChecked) {
                    subject = getString(R.string.tx_post_type_other)
                    findViewById<CheckBox>(R.id.cb_produce)?.setChecked(false)
                    findViewById<CheckBox>(R.id.cb_error)?.setChecked(false)
                    toSend()
                }
        }
        // Reached when the only checked box is unchecked, so subject becomes empty and the button
        // turns grey.
        if (check_condition == 0) {
            subject = ""
            toSend()
        }
    }

    override fun onDestroyBase() {
    }

    companion object {
        private const val TAG = "UserPostActivity"
    }
}
