/*
 * Collects a feedback report and sends it by mail through MailManager. The report has a subject
 * chosen from three mutually exclusive options, a details text, an optional email and phone
 * number, and up to four pictures. Every edit or selection calls isPrepare, which copies the
 * inputs and device info into member fields, and passes its readiness flag to
 * userPost_model.toSend. The send click builds the mail body from those fields, validates it,
 * sends it, resets the form and shows a loading dialog. onEvent closes that dialog when a
 * MailEvent arrives through EventBus, which is registered in create and unregistered in onDestroy.
 * bitmapList holds the chosen pictures, newest first, plus the add-button placeholder mPicSend,
 * which is lateinit and assigned only in initData.
 */
package com.valvolia.boya.main.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.valvolia.boya.mail.MailEvent
import com.valvolia.boya.mail.MailManager
import com.valvolia.boya.main.R
import com.valvolia.boya.main.adapters.SendPicAdapter
import com.valvolia.boya.main.databinding.ActivityUserPostBinding
import com.valvolia.boya.main.utils.FastClickUtils
import com.valvolia.boya.main.utils.LoadDialogUtils
import com.valvolia.boya.main.utils.MediaHelper
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.boya.widgets.UnCheckedBox
import com.valvolia.common.base.Env
import com.valvolia.common.beans.PicSend
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.ImgUtil
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import com.valvolia.common.utils.checkNetWork

import androidx.databinding.DataBindingUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserPostActivity : BaseVMActivity(), CompoundButton.OnCheckedChangeListener {
    companion object {
        private const val TAG = "UserPostActivity"
    }

    /**
     * Request code for the gallery picker; onActivityResult only handles results carrying this
     * code.
     */
    val CHOOSE_PHOTO = 0
    private val userPost_model by viewModel<UserPostActivityViewModel>()
    /**
     * The content view is inflated and set the first time binding is read, not when the activity
     * is constructed.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityUserPostBinding>(
            this, R.layout.activity_user_post
        ).apply {
            lifecycleOwner = this@UserPostActivity
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBar(this, false, true)
        MediaHelper.stopRecordPlay()
        // Needed for onEvent to receive MailEvent; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }

    override fun startObserve() {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //初始化图片顺序集合
        val bitmap_none: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.pc_add)
        mPicSend = PicSend().apply {
            bitmap = bitmap_none
            path = null
            flag = 1
        }
        // The list starts with only the placeholder, so a size of 1 means no pictures have been
        // chosen yet.
        bitmapList.add(mPicSend)
        //加载适配器
        mSendPicAdapter = SendPicAdapter(
            this,
            bitmapList
        )
        findViewById<GridView>(R.id.gv_pic_list)?.adapter = mSendPicAdapter
        //删除item监听
        mSendPicAdapter?.setOnItemOprationClickListener(object :
            SendPicAdapter.OnItemOprationClickListener {
            // After removal, the placeholder is re-appended if the last element is not the
            // placeholder. Example: with four pictures and no placeholder, deleting one leaves
            // three pictures, the last is a picture, so the placeholder returns and size is 4
            // again. Any exception, such as reading index i - 1 of an empty list, is caught and
            // ignored.
            override fun onItemDeletClick(view: View?, picSend: PicSend?, position: Int) {
                try {
                    //删除数组中的那个item
                    bitmapList.remove(picSend)
                    //当图片列表满的情况下，需要加上添加按钮图片
                    val i: Int = bitmapList.size
                    if (bitmapList[i - 1] != mPicSend) {
                        bitmapList.add(mPicSend)
                    }
                    mSendPicAdapter?.notifyDataSetChanged()
                    userPost_model.toSend(isPrepare())
                } catch (e: Exception) {
                }
            }
        })
        // Only the tile with flag 1 opens the picker. While the placeholder is present the list
        // holds at most three pictures plus it, so size is at most 4 and the picker opens.
        // Example: 3 pictures + placeholder = 4, 4 <= 4, so the picker opens.
        binding.gvPicList.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            try {
                val picSend: PicSend = bitmapList[position]
                if (picSend.flag == 1) {
                    if (bitmapList.size <= pic_limit) {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.type = "image/*"
                        startActivityForResult(intent, CHOOSE_PHOTO) // 打开相册
                    } else {
                        //必须最多选几张照片
                        ContinueToast.getInstance().show(
                            this,
                            getString(R.string.tip_pic_limit),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    //参数
    var check_condition = 0
    /**
     * subject is null until a type is chosen and becomes "" when every checkbox ends unchecked.
     * isPrepare and the send checks both treat either case as empty.
     */
    private var subject: String? = null
    private var details: String? = null
    private var email: String? = null
    private var tel: String? = null
    private var app_name: String? = null
    private var app_version: String? = null
    private var ip: String? = null
    private var hadware: String? = null
    private var system: String? = null
    private var date: String? = null
    private var content: String? = null
    /**
     * Snapshot of the details text taken before each edit, restored when a rejected character is
     * typed past position 190.
     */
    private var beforeText: String? = null
    //最多上传四张图片
    private var pic_limit: Int = 4

    private var mSendPicAdapter: SendPicAdapter? = null
    /**
     * Chosen pictures are inserted at index 0, and the placeholder stays last whenever fewer than
     * four pictures are held.
     */
    private var bitmapList = ArrayList<PicSend>()

    /**
     * 图片添加对象
     */
    private lateinit var mPicSend: PicSend

    /**
     * Runs on the main thread. mDialog must already have been assigned by a send click, because
     * reading an unset lateinit property throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MailEvent) {
        LoadDialogUtils.closeDialog(mDialog)
    }

    /**
     * A picture is added only when a path can be resolved. It goes to the front of the list, and
     * the placeholder is dropped once the size passes the limit. Example: 3 pictures + placeholder
     * = 4, adding one gives 5 > 4, so the placeholder is removed, leaving four pictures and no add
     * tile. Exceptions from reading the image are caught and ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择相册，打开被选中的图片
        if (requestCode == CHOOSE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val bitmap = ImgUtil.handleImageOnKitKat(this, data)
                    if (bitmapList.size <= pic_limit) {
                        val picSend = PicSend()
                        picSend.bitmap = bitmap
                        val imagePath = ImgUtil.handleImagePathOnKitKat(this, data)
                        if (imagePath != null) {
                            picSend.path = imagePath
                            //新图片数据添加进去
                            bitmapList.add(0, picSend)
                            //按钮这里是动态添加进去的
                            if (bitmapList.size > pic_limit) {
                                bitmapList.remove(mPicSend)
                            }
                            mSendPicAdapter?.notifyDataSetChanged()
                            userPost_model.toSend(isPrepare())
                        }
                    } else {
                        //必须最多选几张照片
                        ContinueToast.getInstance().show(
                            this,
                            getString(R.string.tip_pic_limit),
                            Toast.LENGTH_SHORT
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Handles taps on the three option rows. Each tap sets subject to the matching string and the
     * three LiveData flags so that exactly one is true, then refreshes readiness.
     */
    fun onClick(view: View) {
        when (view.id) {
            //故障
            R.id.rl_produce -> {
                Log.e(TAG, "onClick: cb_produce")
                userPost_model.cb_produce.value = true
                subject = getString(R.string.tx_post_type_produce)
                userPost_model.cb_error.value = false
                userPost_model.cb_other.value = false
                userPost_model.toSend(isPrepare())
            }
            //错误
            R.id.rl_error -> {
                userPost_model.cb_produce.value = false
                subject = getString(R.string.tx_post_type_error)
                userPost_model.cb_error.value = true
                userPost_model.cb_other.value = false
                userPost_model.toSend(isPrepare())
            }
            //其他
            R.id.rl_other -> {
                userPost_model.cb_produce.value = false
                subject = getString(R.string.tx_post_type_other)
                userPost_model.cb_error.value = false
                userPost_model.cb_other.value = true
                userPost_model.toSend(isPrepare())
            }
        }
    }

    override fun initView() {
        // 启用view的属性
        binding.userPostModel = userPost_model
        // The toolbar back button simply finishes the activity.
        binding.topBarUserPost.apply {
            findViewById<RelativeLayout>(R.id.rl_toolbar_back).setOnClickListener { finish() }
            findViewById<TextView>(R.id.toolbar_txt).text = getString(R.string.tv_user_post)
        }
        //各按钮的互斥选择
        binding.cbProduce.setOnCheckedChangeListener(this)
        // All three checkboxes share onCheckedChanged, which keeps check_condition as a running
        // count of checked boxes.
        binding.cbError.setOnCheckedChangeListener(this)
        binding.cbOther.setOnCheckedChangeListener(this)
        binding.rlProduce.setOnClickListener { onClick(it) }
        binding.rlError.setOnClickListener { onClick(it) }
        binding.rlOther.setOnClickListener { onClick(it) }
        // Each email change re-reads all fields and updates the send state, although email does
        // not affect readiness.
        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                userPost_model.toSend(isPrepare())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.editDetailes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeText = findViewById<EditText>(R.id.edit_detailes).text.toString()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length > 190) {
                    val editStart = s.subSequence(190, s.length).toString()
                    val p: Pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]")
                    val m: Matcher = p.matcher(editStart)
                    if (Utils.containsEmoji(editStart) || m.find()) {
                        binding.editDetailes.setText(beforeText)
                        FastClickUtils.isNotFastClickNoAddLong()
                        val editable  = findViewById<EditText>(R.id.edit_detailes).text
                        val len = editable.length
                        Selection.setSelection(editable, len)
                    } else if (s.length > 200) {
                        val editable = findViewById<EditText>(R.id.edit_detailes).text
                        val newStr = editable.toString()
                        ContinueToast.getInstance().show(
                            this@UserPostActivity,
                            getString(R.string.input_can_not_more_than_200_chars),
                            Toast.LENGTH_SHORT
                        )
                        val posDot = newStr.substring(0, 200)
                        binding.editDetailes.setText(posDot)
                        Selection.setSelection(findViewById<EditText>(R.id.edit_detailes).text, 200)
                    }
                }
                userPost_model.toSend(isPrepare())
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The phone watcher calls isPrepare only to refresh the stored fields. Its result is
        // dropped, so phone edits do not update toSend.
        binding.editCall.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isPrepare()
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        //发送
        binding.rlSen.setOnClickListener {
            // The body is built from the fields captured by the last isPrepare call; null fields
            // appear as the text "null". The checks run in order: subject, then details and
            // pictures, then email format, then phone format, then network. Each failure shows a
            // dialog or toast and sends nothing.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = Date(System.currentTimeMillis())
            this.date = simpleDateFormat.format(date)
            content = "APP name: " + app_name + "\n" + "APP version: " +
                    app_version + "_" +
                    Utils.getVersionCode(this) + "_" +
                    Env.APP_STORE + "\n" + "Tel: " + tel +
                    "\n" + "Email: " + email + "\n" + "IP: " +
                    ip + "\n" + "Hardware device: " + hadware +
                    "\n" + "System version: Android " + system +
                    "\n" + "Feedback subjuct: " + subject +
                    "\n" + "Feedback details: " + details +
                    "\n" + "Feedback date: " + this.date
            if (TextUtils.isEmpty(subject)) {
                show_dialog(getString(R.string.tx_post_type)) //提交主题
            } else if (content == null) {
                show_dialog(getString(R.string.tx_post_input)) //提交内容不能为空
            } else {
                val str = details
                // A bitmapList size of 1 or less means only the placeholder is present, so the
                // report is rejected when details are blank and no picture was added.
                if (isInputEmpty(str) && bitmapList.size <= 1) { //填写的反馈内容及截图不能同时为空
                    show_dialog(getString(R.string.tx_post_input))
                    return@setOnClickListener
                } else if (!TextUtils.isEmpty(email) && !Utils.isEmail(email)) { //校验邮箱格式
                    show_dialog(getString(R.string.tx_post_contact_emial_isok)) //请填写正确邮箱
                    return@setOnClickListener
                } else if (!TextUtils.isEmpty(tel) && !Utils.isPhone(tel)) { //校验电话格式
                    show_dialog(getString(R.string.tx_post_contact_phone_num_isok)) //请填写正确电话号码
                    return@setOnClickListener
                } else if (checkNetWork(this)) {
                    // After handing off the mail, the form is reset. Checking cb_produce fires
                    // onCheckedChanged, and clearing the edit texts fires their watchers, which
                    // call isPrepare again. The list is cleared and refilled with only the
                    // placeholder.
                    val mailManager: MailManager = MailManager.getInstance()
                    //发送邮件
                    mailManager.testSendMail(this@UserPostActivity,subject, content, bitmapList)
                    //恢复初始状态
                    findViewById<RelativeLayout>(R.id.rl_sen)
                        ?.setBackgroundResource(R.drawable.bg_with_button_grey)
                    findViewById<TextView>(R.id.tv_send)?.setTextColor(getColor(R.color.black33))
                    findViewById<UnCheckedBox>(R.id.cb_produce)?.setChecked(true)
                    findViewById<UnCheckedBox>(R.id.cb_error)?.setChecked(false)
                    findViewById<UnCheckedBox>(R.id.cb_other)?.setChecked(false)
                    findViewById<EditText>(R.id.edit_call)?.setText("")
                    findViewById<EditText>(R.id.edit_detailes)?.setText("")
                    findViewById<EditText>(R.id.edit_email)?.setText("")
                    bitmapList.clear()
                    BitmapFactory.decodeResource(resources, R.drawable.pc_add)
                    subject = getString(R.string.tx_post_type_produce) //选中的第一个标签，默认
                    content = null
                    email = null
                    bitmapList.add(mPicSend)
                    mSendPicAdapter?.notifyDataSetChanged()
                    //提示正在发送中
                    mDialog = LoadDialogUtils.createSmallLoadingDialog(
                        this,
                        getString(R.string.posting)
                    )
                    //网络未连接
                } else {
                    // Shown when checkNetWork reports no connection. Nothing is sent or reset.
                    ContinueToast.getInstance().show(
                        this@UserPostActivity,
                        getString(R.string.net_disconnected),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }
    }

    fun onDestroyBase() {
    }

    /**
     * Returns true for null, "" or text made only of spaces, tabs, CR and LF. The loop returns
     * false from the function at the first other character. Example: "  \n" gives true and " a"
     * gives false.
     */
    fun isInputEmpty(input: String?): Boolean {
        return input == "" || input == null || kotlin.run {
            for (i in 0 until input.length) {
                if (input[i] != ' ' && input[i] != '\t' && input[i] != '\r' && input[i] != '\n'
                ) {
                    return false
                }
            }
            return true
        }
    }

    //自定义对话框
    private fun show_dialog(message: String) {
        // Builds a modal message dialog with a single OK button that dismisses it. Touches outside
        // the dialog do not close it.
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(this)
        val inflate = View.inflate(this, R.layout.dialog_user_post, null)
        builder.setView(inflate)
        val dialog : AlertDialog = builder.create()
        dialog .setCanceledOnTouchOutside(false)
        inflate.findViewById<TextView>(R.id.tv_message).text = message
        val btn = inflate.findViewById<TextView>(R.id.tv_btn)
        btn.text = resources.getString(R.string.ok)
        btn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Assigned only after a successful send hand-off; read by onEvent.
     */
    private lateinit var mDialog: Dialog

    /**
     * 读取输入内容和设备信息，返回是否满足发送条件
     */
    private fun isPrepare(): Boolean {
        // Only details and subject decide readiness; email, phone and pictures do not. Each call
        // overwrites the member fields the send handler reads. If a view is not found, the safe
        // call yields null, and toString turns it into the text "null".
        details = findViewById<EditText>(R.id.edit_detailes)?.text.toString()
        email = findViewById<EditText>(R.id.edit_email)?.text.toString()
        tel = findViewById<EditText>(R.id.edit_call)?.text.toString()
        app_name = Utils.getAppName(this)
        app_version = Utils.getVersionName(this)
        ip = Utils.getIpAddressString()
        hadware = Utils.getMobileModel(this)
        system = Utils.getMobileSDK(this)
        return !TextUtils.isEmpty(details) && !TextUtils.isEmpty(subject)
    }

    /**
     * The counter rises on every check and falls on every uncheck, whichever box it is. Checking a
     * box also sets subject and makes its own flag the only true one.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            check_condition++
        } else {
            check_condition--
        }
        when (buttonView?.id) {
            //故障
            R.id.cb_produce -> if (isChecked) {
                Log.e(TAG, "onCheckedChanged: cb_produce")
                subject = getString(R.string.tx_post_type_produce)
                userPost_model.cb_produce.value = true
                userPost_model.cb_error.value = false
                userPost_model.cb_other.value = false
                userPost_model.toSend(isPrepare())
            }
            //错误
            R.id.cb_error -> if (isChecked) {
                subject = getString(R.string.tx_post_type_error)
                userPost_model.cb_produce.value = false
                userPost_model.cb_error.value = true
                userPost_model.cb_other.value = false
                userPost_model.toSend(isPrepare())
            }
            //其他
            R.id.cb_other -> if (isChecked) {
                subject = getString(R.string.tx_post_type_other)
                userPost_model.cb_error.value = false
                userPost_model.cb_produce.value = false
                userPost_model.cb_other.value = true
                userPost_model.toSend(isPrepare())
            }
        }
        // When no box remains checked, subject is set to "" so isPrepare returns false. Example:
        // one box checked gives a count of 1; unchecking it gives 0, subject is cleared and toSend
        // receives false.
        if (check_condition == 0) {
            subject = ""
            userPost_model.toSend(isPrepare())
        }
    }
}
