/*
 * Runs a rich-text editor for teleprompter scripts: a RichEditor holds the script as HTML, and
 * colour swatches, style and alignment buttons and two seek bars set the text colour, highlight
 * colour, page background style, font size and scroll speed. Each change goes into activity fields
 * and sets the changed flag, which turns the save button blue. saveEditNote, the preview button
 * and the page-style buttons build a new TxtBean from those fields. They either insert it through
 * RecordDBUtils or update the previously stored bean, then keep the new bean in mTxtBean so the
 * next write is an update. onCreate decides between a new and an existing script from the launch
 * intent and loads the stored settings. A Handler and a view tag on iv_edit_mode together switch
 * between typing and the settings panel.
 */
package com.valvolia.boya.recorder.activities.Teleprompter

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity

import com.valvolia.boya.recorder.R
import com.valvolia.libraryjiayzsdk.beans.TxtBean
import com.valvolia.libraryjiayzsdk.db.RecordDBUtils
import com.valvolia.libraryjiayzsdk.utils.DialogUtils
import com.valvolia.libraryjiayzsdk.utils.LogUtil
import com.valvolia.libraryjiayzsdk.utils.SoftKeyboardStateWatcher
import com.valvolia.libraryjiayzsdk.utils.StatusBarUtils
import com.valvolia.libraryjiayzsdk.utils.Utils
import com.calsabex.opensdk.utils.DisplayUtil
import com.calsabex.richeditor.RichEditor

import kotlinx.android.synthetic.main.activity_create.*

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Handles every click itself in onClick, dispatching on the view id; initView registers the
 * activity as the listener for most buttons.
 */
class CreateActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set on a touch-down in the editor and cleared by saveEditNote; onBackPressed reads it to
     * decide whether Back only drops editor focus or closes the screen.
     */
    private var focus = false
    /**
     * Keyboard visibility as last reported by SoftKeyboardStateWatcher; it starts false and is
     * read with !! in onClick and onBackPressed.
     */
    private var isSoftShow: Boolean? = false
    /**
     * Its presence in the launch intent marks a new script; when it is absent, onCreate fills it
     * from the passed bean's title.
     */
    private var currentFolderName: String? = null
    /**
     * Dirty flag: any colour, style, size, speed or text change sets it, and only a write in
     * saveEditNote clears it; while it is false, saveEditNote writes nothing and the save button
     * does nothing.
     */
    private var changed = false
    private var model = false//是进入编辑 ，还是新建
    /**
     * The bean last read from or written to the database; update calls pass it as the previous
     * record and then replace it with the new bean, so it has to follow every write.
     */
    private var mTxtBean: TxtBean? = null
    /**
     * Background given to the preview button once anything has changed.
     */
    private val preview_color: Int = Color.parseColor("#4477d8")

    //背景颜色
    private val bgcolor_trans = Color.argb(0, 0, 0, 0)
    private val bgcolor_white = Color.rgb(255, 255, 255)
    private val bgcolor_orange: Int = Color.parseColor("#F86464")
    private val bgcolor_pink: Int = Color.parseColor("#F9619E")
    private val bgcolor_yellow: Int = Color.parseColor("#FAE14D")
    private val bgcolor_green: Int = Color.parseColor("#93ED8A")
    private val bgcolor_blue: Int = Color.parseColor("#82B3F2")

    //字体颜色
    private val color_text: Int = Color.parseColor("#ffffff")
    private val color_blue: Int = Color.parseColor("#4477D8")
    private val color_green: Int = Color.parseColor("#33A728")
    private val color_red: Int = Color.parseColor("#B21A1A")
    private val color_orange: Int = Color.parseColor("#F86464")
    private val color_yellow: Int = Color.parseColor("#FAE14D")

    /**
     * Highlight palette indexed by txtBgColorSelect - 1, in the same order as the ids in onClick,
     * e.g. bsv_bg_pink sets 4 and picks bgcolor_pink at index 3; its first entry, Color.argb(0, 0,
     * 0, 0), is the int 0, which updateTxtBGColor tests for.
     */
    private val bgColors = arrayOf(
        bgcolor_trans,
        bgcolor_white,
        bgcolor_orange,
        bgcolor_pink,
        bgcolor_yellow,
        bgcolor_green,
        bgcolor_blue
    )
    /**
     * Text palette indexed by txtColorSelect - 1, with six entries running from bsv_txt_white (1,
     * color_text) to bsv_txt_yellow (6).
     */
    private val txtColors = arrayOf(
        color_text,
        color_blue,
        color_green,
        color_red,
        color_orange,
        color_yellow
    )
    /**
     * Actual colour values written into saved beans; updateTxtColor and updateTxtBGColor keep them
     * in step with the 1-based indices below.
     */
    private var selectTxtColor: Int = color_text
    private var selectbgColor: Int = bgcolor_white
    /**
     * 1-based index into txtColors, valid range 1..6.
     */
    private var txtColorSelect = 1//字体颜色
    /**
     * 1-based index into bgColors, valid range 1..7.
     */
    private var txtBgColorSelect = 1//字体背景颜色
    /**
     * Page background style 1..4, stored as the bean's bgstyle; 3 matches bsv_bgselect_default.
     */
    private var pageBgColorSelect = 3//页面

    //字体大小
    private var fontSize = 22

    //滚动速度
    private var fontSpeed = 26
    private var htmlset = false;//wenben  xiugai
    /**
     * Screen height in pixels, replaced in onCreate; bghight is derived as ScreemHigh * 18 / 49,
     * so the 1920 default gives 34560 / 49 = 705 with integer division.
     */
    private var ScreemHigh = 1920

    /**
     * Without the currentFolderName extra the screen edits an existing script: model becomes true
     * and, if a serialized TxtBean was passed, its speed, size and page style replace the
     * defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, true)
        setContentView(R.layout.activity_create)
        ScreemHigh = DisplayUtil.getScreenHeight(this)
        currentFolderName = intent.getStringExtra("currentFolderName")
        if (currentFolderName == null) {
            model = true
            if(intent.getSerializableExtra("mTxtBean") !=null) {
                mTxtBean = intent.getSerializableExtra("mTxtBean") as TxtBean?
                LogUtil.e("mTxtBean=$mTxtBean")
                currentFolderName = mTxtBean?.title
                // These loads come before initView, which copies fontSize and fontSpeed into the
                // editor, labels and seek bars.
                fontSpeed = mTxtBean!!.txtspeed
                fontSize = mTxtBean!!.txtsize
                pageBgColorSelect = mTxtBean!!.bgstyle
            }
        } else {
            LogUtil.d("新TXT")
        }
        initView()
        editor?.setEditorBackgroundColor(bgcolor_trans)
        editor?.setOnDecorationChangeListener(mOnDecorationStateListener)
        toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_gray_6)
        // With false, updatePageBGColor only marks the matching style button and writes nothing to
        // the database.
        updatePageBGColor(false)
        if (model) {
            // The script's HTML lives in the bean's title field, which is the third TxtBean
            // constructor argument; updatePageBGColor reads it back the same way.
            editor!!.html = mTxtBean?.title
            toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_gray_6)
            // Recovers the 1-based swatch index from the stored colour value: a stored txtcolor
            // equal to color_green at index 2 gives txtColorSelect 3; with no match the default 1
            // stays.
            for (i in txtColors.indices) {
                if (txtColors[i] == mTxtBean!!.txtcolor) {
                    txtColorSelect = i + 1
                    break
                }
            }
            // Same lookup against bgColors; a stored bgcolor of 0 matches bgcolor_trans at index 0
            // and selects 1.
            for (i in bgColors.indices) {
                if (bgColors[i] == mTxtBean!!.bgcolor) {
                    txtBgColorSelect = i + 1
                    break
                }
            }
        } else {
            txtColorSelect = 1
            txtBgColorSelect = 1
        }
        // Both calls pass false, so they mark swatches and set editor colours without setting
        // changed or turning the save button blue; updateTxtBGColor still strips highlight spans
        // and sets htmlset when the transparent entry is selected.
        updateTxtColor(false)
        updateTxtBGColor(false)
        // The watcher records keyboard state; on close it also restores the keyboard icon and tag
        // 1 on iv_edit_mode, so the next tap on it takes the tag-1 branch in onClick.
        SoftKeyboardStateWatcher(
            ll_activity_create, this
        ).setSoftKeyboardStateListener(object : SoftKeyboardStateWatcher.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                isSoftShow = true
            }

            override fun onSoftKeyboardClosed() {
                iv_edit_mode?.setImageResource(R.drawable.icon_ti_keyboard)
                iv_edit_mode?.setTag(R.id.iv_edit_mode, 1)
                isSoftShow = false
            }
        })
    }

    /**
     * Colour and style branches only change fields and the editor, while the preview, back, save
     * and page-style branches also write to the database.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Preview writes the current state first without checking changed, so the preview
            // screen receives a bean matching the editor; an empty editor makes the tap do
            // nothing.
            R.id.bsv_preview -> {
                if (!editor?.html.isNullOrEmpty()) {
                    // An existing bean keeps its other fields (company, position, angle and the
                    // rest) and takes the current colours, size, speed and page style.
                    if(mTxtBean !=null ) {
                        val company: String? = mTxtBean?.company
                        val appname: String? = mTxtBean?.appname
                        val txt: String? = editor?.html
                        val sectitle: String? = mTxtBean?.sectitle
                        val detiles: String? = mTxtBean?.detiles
                        val picurl: String? = mTxtBean?.picurl
                        val type: Int = mTxtBean!!.type
                        val ts = System.currentTimeMillis()
                        // size is the length of the HTML string with its markup, so "<b>Hi</b>"
                        // counts 9.
                        val size = editor!!.html.length
                        val position: Int = mTxtBean!!.position
                        val bg_color: Int = mTxtBean!!.bg_color
                        val bghight: Int = mTxtBean!!.bghight
                        val angle: Int = mTxtBean!!.angle
                        val other = mTxtBean?.other
                        val bean = TxtBean(
                            company,
                            appname,
                            txt,
                            sectitle,
                            detiles,
                            picurl,
                            type,
                            ts,
                            size,
                            selectTxtColor,
                            selectbgColor,
                            fontSize,
                            fontSpeed,
                            pageBgColorSelect,
                            position,
                            bg_color,
                            bghight,
                            angle,
                            other
                        )
                        RecordDBUtils.updateTxtBean(this, mTxtBean, bean)
                        mTxtBean = bean;
                    }else{
                        // With no bean yet, a new record is inserted with fixed identity fields,
                        // position 0 and angle 0.
                        val txt: String? = editor?.html
                        val ts = System.currentTimeMillis()
                        val size = editor!!.html.length
                        // bghight scales with the screen height; on a 2340-pixel screen 2340 * 18
                        // / 49 = 42120 / 49 = 859 after integer division.
                        val bghight = ScreemHigh * 18 / 49
                        val bean = TxtBean(
                            "acme",
                            "DemoApp",
                            txt,
                            "",
                            "",
                            "",
                            0,
                            ts,
                            size,
                            selectTxtColor,
                            selectbgColor,
                            fontSize,
                            fontSpeed,
                            pageBgColorSelect,
                            0,//不做内容选择
                            255,
                            bghight,
                            0,
                            ""
                        )
                        RecordDBUtils.insertTxtBean(this, bean)
                        LogUtil.e("已保存")
                        // Keeping the inserted bean sends the next write through the update branch
                        // instead of inserting another record.
                        mTxtBean = bean;
                    }
                    // The bean travels under the key mTxtBean, the same key onCreate and
                    // onNewIntent read.
                    val intent = Intent(this, TeleprompterPreViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("mTxtBean", mTxtBean)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Text swatch ids map to 1-based txtColors positions; passing true marks the script
            // changed.
            R.id.bsv_txt_white -> {
                txtColorSelect = 1
                updateTxtColor(true)
            }
            R.id.bsv_txt_blue -> {
                txtColorSelect = 2
                updateTxtColor(true)
            }
            R.id.bsv_txt_green -> {
                txtColorSelect = 3
                updateTxtColor(true)
            }
            R.id.bsv_txt_red -> {
                txtColorSelect = 4
                updateTxtColor(true)
            }
            R.id.bsv_txt_orange -> {
                txtColorSelect = 5
                updateTxtColor(true)
            }
            R.id.bsv_txt_yellow -> {
                txtColorSelect = 6
                updateTxtColor(true)
            }
            // Highlight ids map to bgColors positions, so the numbers follow the palette order
            // rather than the order of these branches.
            R.id.bsv_bg_tran -> {
                txtBgColorSelect = 1
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_blue -> {
                txtBgColorSelect = 7
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_green -> {
                txtBgColorSelect = 6
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_yellow -> {
                txtBgColorSelect = 5
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_pink -> {
                txtBgColorSelect = 4
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_orange -> {
                txtBgColorSelect = 3
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_white -> {
                txtBgColorSelect = 2
                updateTxtBGColor(true)
            }
            // Page-style buttons save pending edits first, because updatePageBGColor rebuilds the
            // stored bean from mTxtBean rather than from the editor; without this save the rebuilt
            // record would lack unsaved text and colours.
            R.id.bsv_bgselect_tran -> {
                pageBgColorSelect = 1
                saveEditNote()
                updatePageBGColor(true)
            }
            R.id.bsv_bgselect_deep -> {
                pageBgColorSelect = 2
                saveEditNote()
                updatePageBGColor(true)
            }
            R.id.bsv_bgselect_default -> {
                pageBgColorSelect = 3
                saveEditNote()
                updatePageBGColor(true)
            }
            R.id.bsv_bgselect_self -> {
                pageBgColorSelect = 4
                saveEditNote()
                updatePageBGColor(true)
            }
            R.id.toolbar_back -> {
                saveEditNote()
                finish()
            }
            // Save asks for confirmation through DialogUtils and only when something changed; the
            // confirm listener dismisses the dialog, saves, restores the grey button and hides the
            // keyboard.
            R.id.toolbar_tv_save -> if (changed ) {
                if (editor?.html != null) {
                    var alertDialog: AlertDialog? = null
                    if (alertDialog?.isShowing == true) return
                    alertDialog = AlertDialog.Builder(this).create()
                    DialogUtils.showDialogSave_ok_no_Config2(
                        alertDialog,
                        "词条保存",
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                alertDialog?.dismiss()
                                saveEditNote()
                                toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_gray_6)
                                Utils.closeSoftInput(this@CreateActivity, editor)
                            }
                        })
                }
            }
            // The alignment buttons act as a radio group: the tapped one gets its _on icon, the
            // other two their _off icons, then the editor applies the alignment.
            R.id.iv_left_align -> {
                iv_left_align?.setImageResource(R.drawable.icon_ti_left_on)
                iv_center_align?.setImageResource(R.drawable.icon_ti_middle_off)
                iv_right_align?.setImageResource(R.drawable.icon_ti_right_off)
                editor?.setAlignLeft()
            }
            R.id.iv_center_align -> {
                iv_center_align?.setImageResource(R.drawable.icon_ti_middle_on)
                iv_left_align?.setImageResource(R.drawable.icon_ti_left_off)
                iv_right_align?.setImageResource(R.drawable.icon_ti_right_off)
                editor?.setAlignCenter()
            }
            R.id.iv_right_align -> {
                iv_right_align?.setImageResource(R.drawable.icon_ti_right_on)
                iv_left_align?.setImageResource(R.drawable.icon_ti_left_off)
                iv_center_align?.setImageResource(R.drawable.icon_ti_middle_off)
                editor?.setAlignRight()
            }
            // Tag 2 means the style is on; the tag is flipped first, and an unset tag counts as
            // off and becomes 2. setBold then toggles the editor and updateTxtStyle redraws the
            // icon from the tag. The decoration listener later overwrites these tags from the
            // editor's state.
            R.id.iv_bold -> {
                if (iv_bold?.getTag(R.id.iv_bold) == 2) {
                    iv_bold?.setTag(R.id.iv_bold, 1)
                } else {
                    iv_bold?.setTag(R.id.iv_bold, 2)
                }
                editor?.setBold()
                updateTxtStyle()
            }
            R.id.iv_slash -> {
                if (iv_slash?.getTag(R.id.iv_slash) == 2) {
                    iv_slash?.setTag(R.id.iv_slash, 1)
                } else {
                    iv_slash?.setTag(R.id.iv_slash, 2)
                }
                editor?.setItalic()
                updateTxtStyle()
            }
            R.id.iv_underline -> {
                if (iv_underline?.getTag(R.id.iv_underline) == 2) {
                    iv_underline?.setTag(R.id.iv_underline, 1)
                } else {
                    iv_underline?.setTag(R.id.iv_underline, 2)
                }
                iv_underline?.setTag(R.id.iv_underline, iv_underline?.getTag(R.id.iv_underline))
                editor?.setUnderline()
                updateTxtStyle()
            }
            // The tag on iv_edit_mode holds the mode: 1 means the settings panel shows with the
            // keyboard icon, 2 means typing with the panel hidden, and an unset tag, as on the
            // first tap, is treated as entering typing mode.
            R.id.iv_edit_mode -> if (iv_edit_mode?.getTag(R.id.iv_edit_mode) == 1) {//切换到修改
                iv_edit_mode?.setTag(R.id.iv_edit_mode, 2)
                ll_ti_setting?.visibility = View.GONE
                iv_edit_mode?.setImageResource(R.drawable.icon_ti_edit)
                Utils.toggleSoftInput(this)
            } else if (iv_edit_mode?.getTag(R.id.iv_edit_mode) == 2) {//切换到词条设置
                if (isSoftShow!!) {
                    Utils.toggleSoftInput(this)
                }
                mHander.sendEmptyMessageDelayed(0, 200)
            } else {//切换到编辑
                if (!isSoftShow!!) {
                    Utils.toggleSoftInput(this)
                }
                ll_ti_setting?.visibility = View.GONE
                iv_edit_mode?.setTag(R.id.iv_edit_mode, 2)
                iv_edit_mode?.setImageResource(R.drawable.icon_ti_edit)
            }
            // Like toolbar_back, but it also hides an open keyboard before finishing.
            R.id.rl_toolbar_back -> {
                saveEditNote()
                if (isSoftShow!!) {
                    Utils.toggleSoftInput(this)
                }
                finish()
            }
            else -> {}
        }
    }

    /**
     * The Handler is created with the activity, so it runs on the main thread's Looper. Message 0
     * opens the settings panel and sets tag 1. Message 1 returns to typing with tag 2 and
     * refocuses the editor when arg1 is 1.
     */
    private var mHander: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                iv_edit_mode?.setTag(R.id.iv_edit_mode, 1)
                ll_ti_setting?.visibility = View.VISIBLE
                iv_edit_mode?.setImageResource(R.drawable.icon_ti_keyboard)
            } else if (msg.what == 1) {
                iv_edit_mode?.setTag(R.id.iv_edit_mode, 2)
                if (msg.arg1 == 1)
                    editor?.focusEditor()
                ll_ti_setting?.visibility = View.GONE
                iv_edit_mode?.setImageResource(R.drawable.icon_ti_edit)
            }
        }
    }

    /**
     * Marks exactly one text swatch and applies txtColors[txtColorSelect - 1] to the editor and to
     * selectTxtColor, e.g. 4 selects bsv_txt_red and color_red. Only with isChanged true does it
     * set changed and turn the save and preview buttons active.
     */
    private fun updateTxtColor(isChanged: Boolean) {
        bsv_txt_white?.setSelect(txtColorSelect == 1)
        bsv_txt_blue?.setSelect(txtColorSelect == 2)
        bsv_txt_green?.setSelect(txtColorSelect == 3)
        bsv_txt_red?.setSelect(txtColorSelect == 4)
        bsv_txt_orange?.setSelect(txtColorSelect == 5)
        bsv_txt_yellow?.setSelect(txtColorSelect == 6)
        editor?.setEditorFontColor(txtColors[txtColorSelect - 1])
        selectTxtColor = txtColors[txtColorSelect - 1];
        if (isChanged) {
            changed = true
            toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_blue_6)
            bsv_preview?.setBgColor(preview_color)
        }
    }

    /**
     * Same selection step for the seven highlight swatches, writing the chosen value into
     * selectbgColor.
     */
    private fun updateTxtBGColor(isChanged: Boolean) {
        bsv_bg_tran?.setSelect(txtBgColorSelect == 1)
        bsv_bg_white?.setSelect(txtBgColorSelect == 2)
        bsv_bg_orange?.setSelect(txtBgColorSelect == 3)
        bsv_bg_pink?.setSelect(txtBgColorSelect == 4)
        bsv_bg_yellow?.setSelect(txtBgColorSelect == 5)
        bsv_bg_green?.setSelect(txtBgColorSelect == 6)
        bsv_bg_blue?.setSelect(txtBgColorSelect == 7)
        editor?.setEditorFontBackgroundColor(bgColors[txtBgColorSelect - 1])
        selectbgColor = bgColors[txtBgColorSelect - 1];
        // This is set only when isChanged is true, so the startup call in onCreate leaves changed
        // as it was.
        if (isChanged) changed = true
        // The transparent entry equals 0, so choosing it removes existing highlighting. Each
        // opening tag of the exact form <span style="..."> is dropped by a non-greedy,
        // case-insensitive match, and each literal </span> by a case-sensitive replace, so a<span
        // style="background-color: red;">b</span> becomes ab. htmlset makes the next text-change
        // callback strip again and save.
        if(selectbgColor == 0){//透明
            htmlset = true
            val s = editor?.getHtml()
            if (s != null && !s.isEmpty()) {
                var pattern = Pattern.compile(
                    "<span style=\"(.*?)\">",
                    Pattern.CASE_INSENSITIVE
                )
                var matcher = pattern.matcher(s)
                var temp = matcher.replaceAll("")
                temp = temp.replace("</span>", "")
                editor?.html = temp
            }
        }
        if (isChanged) {
            changed = true;
            toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_blue_6)
            bsv_preview?.setBgColor(preview_color)
        }
    }

    /**
     * Always refreshes the four style buttons, but writes only when a bean exists and isChanged is
     * true. Styles 1 to 3 rebuild the bean from its stored fields, not from the editor, and reset
     * position and angle to 0 and bghight to the screen-derived value. Style 4 writes nothing and
     * opens SettingTxtBgActivity with the current bean instead.
     */
    private fun updatePageBGColor(isChanged: Boolean) {
        bsv_bgselect_tran?.setSelect(pageBgColorSelect == 1)
        bsv_bgselect_deep?.setSelect(pageBgColorSelect == 2)
        bsv_bgselect_default?.setSelect(pageBgColorSelect == 3)
        bsv_bgselect_self?.setSelect(pageBgColorSelect == 4)
        if (mTxtBean != null && isChanged == true) {
            if (pageBgColorSelect == 1) {
                val company: String? = mTxtBean?.company
                val appname: String? = mTxtBean?.appname
                val txt: String? = mTxtBean?.title
                val sectitle: String? = mTxtBean?.sectitle
                val detiles: String? = mTxtBean?.detiles
                val picurl: String? = mTxtBean?.picurl
                val type: Int = mTxtBean!!.type
                val ts: Long = System.currentTimeMillis()
                val size: Int = mTxtBean!!.size
                val txtcolor: Int = mTxtBean!!.txtcolor
                val bgcolor: Int = mTxtBean!!.bgcolor
                val txtsize: Int = mTxtBean!!.txtsize
                val txtspeed: Int = mTxtBean!!.txtspeed
                val position: Int = 0
                val bg_color: Int = 255
                val bghight: Int = ScreemHigh * 18/49
                val angle:Int = 0

                val other = mTxtBean?.other
                val bean = TxtBean(
                    company,
                    appname,
                    txt,
                    sectitle,
                    detiles,
                    picurl,
                    type,
                    ts,
                    size,
                    txtcolor,
                    bgcolor,
                    txtsize,
                    txtspeed,
                    pageBgColorSelect,
                    position,
                    bg_color,
                    bghight,
                    angle,
                    other
                )
                // The toast and the replacement of mTxtBean both depend on updateTxtBean returning
                // true, so after a failed write the old bean stays as the previous record for the
                // next update.
                if (RecordDBUtils.updateTxtBean(this, mTxtBean, bean)) {
                    Utils.showToast(getString(R.string.ti_selected))
                    mTxtBean = bean
                }
            } else if (pageBgColorSelect == 2) {
                val company: String? = mTxtBean?.company
                val appname: String? = mTxtBean?.appname
                val txt: String? = mTxtBean?.title
                val sectitle: String? = mTxtBean?.sectitle
                val detiles: String? = mTxtBean?.detiles
                val picurl: String? = mTxtBean?.picurl
                val type: Int = mTxtBean!!.type
                val ts: Long = System.currentTimeMillis()
                val size: Int = mTxtBean!!.size
                val txtcolor: Int = mTxtBean!!.txtcolor
                val bgcolor: Int = mTxtBean!!.bgcolor
                val txtsize: Int = mTxtBean!!.txtsize
                val txtspeed: Int = mTxtBean!!.txtspeed
                val position: Int = 0
                // Apart from pageBgColorSelect, bg_color is the only value that differs between
                // styles 1, 2 and 3: 255, 53 and 0.
                val bg_color: Int = 53
                val bghight: Int = ScreemHigh * 18/49
                val angle:Int = 0

                val other = mTxtBean?.other
                val bean = TxtBean(
                    company,
                    appname,
                    txt,
                    sectitle,
                    detiles,
                    picurl,
                    type,
                    ts,
                    size,
                    txtcolor,
                    bgcolor,
                    txtsize,
                    txtspeed,
                    pageBgColorSelect,
                    position,
                    bg_color,
                    bghight,
                    angle,
                    other
                )
                if (RecordDBUtils.updateTxtBean(this, mTxtBean, bean)) {
                    Utils.showToast(getString(R.string.ti_selected))
                    mTxtBean = bean
                }
            } else if (pageBgColorSelect == 3) {
                val company: String? = mTxtBean?.company
                val appname: String? = mTxtBean?.appname
                val txt: String? = mTxtBean?.title
                val sectitle: String? = mTxtBean?.sectitle
                val detiles: String? = mTxtBean?.detiles
                val picurl: String? = mTxtBean?.picurl
                val type: Int = mTxtBean!!.type
                val ts: Long = System.currentTimeMillis()
                val size: Int = mTxtBean!!.size
                val txtcolor: Int = mTxtBean!!.txtcolor
                val bgcolor: Int = mTxtBean!!.bgcolor
                val txtsize: Int = mTxtBean!!.txtsize
                val txtspeed: Int = mTxtBean!!.txtspeed
                val position: Int = 0
                val bg_color: Int = 0
                val bghight: Int = ScreemHigh * 18/49
                val angle:Int = 0
                val other = mTxtBean?.other
                val bean = TxtBean(
                    company,
                    appname,
                    txt,
                    sectitle,
                    detiles,
                    picurl,
                    type,
                    ts,
                    size,
                    txtcolor,
                    bgcolor,
                    txtsize,
                    txtspeed,
                    pageBgColorSelect,
                    position,
                    bg_color,
                    bghight,
                    angle,
                    other
                )
                if (RecordDBUtils.updateTxtBean(this, mTxtBean, bean)) {
                    Utils.showToast(getString(R.string.ti_selected))
                    mTxtBean = bean
                }
            } else if (pageBgColorSelect == 4) {
                // The bean is handed over under the mTxtBean key; this screen does not wait for a
                // result.
                val intent = Intent(this, SettingTxtBgActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("mTxtBean", mTxtBean)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Redraws the bold, italic and underline icons from their view tags alone (2 means on), so
     * callers set the tags before calling it.
     */
    private fun updateTxtStyle() {
        if (iv_bold?.getTag(R.id.iv_bold) == 2) {
            iv_bold?.setImageResource(R.drawable.icon_bild_on)
        } else {
            iv_bold?.setImageResource(R.drawable.icon_ti_bold)
        }
        if (iv_slash?.getTag(R.id.iv_slash) == 2) {
            iv_slash?.setImageResource(R.drawable.icon_slash_on)
        } else {
            iv_slash?.setImageResource(R.drawable.icon_ti_slash)
        }
        if (iv_underline?.getTag(R.id.iv_underline) == 2) {
            iv_underline?.setImageResource(R.drawable.icon_underline_on)
        } else {
            iv_underline?.setImageResource(R.drawable.icon_ti_underline)
        }
    }

    /**
     * Registers the activity as the click listener for the swatches, style, alignment and preview
     * buttons. It then sets up the editor, the toolbar title and both seek bars from the current
     * fontSize and fontSpeed.
     */
    private fun initView() {
        bsv_txt_white?.setOnClickListener(this)
        bsv_txt_blue?.setOnClickListener(this)
        bsv_txt_green?.setOnClickListener(this)
        bsv_txt_red?.setOnClickListener(this)
        bsv_txt_orange?.setOnClickListener(this)
        bsv_txt_yellow?.setOnClickListener(this)
        bsv_bg_tran?.setOnClickListener(this)
        bsv_bg_pink?.setOnClickListener(this)
        bsv_bg_white?.setOnClickListener(this)
        bsv_bg_blue?.setOnClickListener(this)
        bsv_bg_green?.setOnClickListener(this)
        bsv_bg_yellow?.setOnClickListener(this)
        bsv_bg_orange?.setOnClickListener(this)
        bsv_bgselect_tran?.setOnClickListener(this)
        bsv_bgselect_deep?.setOnClickListener(this)
        bsv_bgselect_default?.setOnClickListener(this)
        bsv_bgselect_self?.setOnClickListener(this)
        iv_left_align?.setOnClickListener(this)
        iv_center_align?.setOnClickListener(this)
        iv_right_align?.setOnClickListener(this)
        iv_bold?.setOnClickListener(this)
        iv_slash?.setOnClickListener(this)
        iv_underline?.setOnClickListener(this)
        bsv_preview?.setOnClickListener(this)
        toolbar_txt!!.setText(getString(R.string.ticiqi_edit))
        // Starting editor styling from the field defaults; onCreate's later updateTxtColor call
        // replaces the colour.
        editor?.setEditorFontColor(selectTxtColor);
        editor?.setEditorFontSize(fontSize);
        editor?.setPadding(15, 5, 10, 5)
        // Every text change marks the script dirty and activates the save and preview buttons.
        // When htmlset is pending from a transparent-highlight choice, the listener first strips
        // the highlight spans again and refocuses the editor. If a bean exists, it writes the
        // stripped HTML with the stored settings. htmlset is then cleared, so the strip runs once
        // per choice.
        editor?.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                if(htmlset) {
                    val s = editor?.getHtml()
                    if (s != null && !s.isEmpty()) {
                        var pattern = Pattern.compile(
                            "<span style=\"(.*?)\">",
                            Pattern.CASE_INSENSITIVE
                        )
                        var matcher: Matcher = pattern.matcher(s)
                        var temp = matcher.replaceAll("")
                        temp = temp.replace("</span>", "");
                        editor?.html = temp
                        editor?.focusEditor()
                        if (mTxtBean != null) {
                            val company: String? = mTxtBean?.company
                            val appname: String? = mTxtBean?.appname
                            val txt: String? = temp
                            val sectitle: String? = mTxtBean?.sectitle
                            val detiles: String? = mTxtBean?.detiles
                            val picurl: String? = mTxtBean?.picurl
                            val type: Int = mTxtBean!!.type
                            val ts = System.currentTimeMillis()
                            // size keeps the stored value here, whereas saveEditNote recomputes it
                            // from the HTML length.
                            val size = mTxtBean!!.size
                            val txtcolor: Int = mTxtBean!!.txtcolor
                            val bgcolor: Int = mTxtBean!!.bgcolor
                            val txtsize: Int = mTxtBean!!.txtsize
                            val txtspeed: Int = mTxtBean!!.txtspeed
                            val position: Int = mTxtBean!!.position
                            val bg_color: Int = mTxtBean!!.bg_color
                            val bghight: Int = mTxtBean!!.bghight
                            val angle:Int = mTxtBean!!.angle
                            val other = mTxtBean?.other
                            val bean = TxtBean(
                                company,
                                appname,
                                txt,
                                sectitle,
                                detiles,
                                picurl,
                                type,
                                ts,
                                size,
                                txtcolor,
                                bgcolor,
                                txtsize,
                                txtspeed,
                                pageBgColorSelect,
                                position,
                                bg_color,
                                bghight,
                                angle,
                                other
                            )
                            if (RecordDBUtils.updateTxtBean(this@CreateActivity, mTxtBean, bean)) {
                                LogUtil.e("修改为：txt=" + editor?.html)
                                mTxtBean = bean
                            }
                        }
                    }
                    htmlset = false
                }
                toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_blue_6)
                bsv_preview?.setBgColor(preview_color)
                changed = true;
            }
        })
        // A touch-down switches to typing mode: it hides the settings panel and sets tag 2.
        // Message 1 is queued with arg1 = 1 only if the panel had been visible, and in that case
        // the handler refocuses the editor. Returning false lets the editor still receive the
        // touch.
        editor?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    focus = true
                    toolbar_txt?.setText(getString(R.string.ticiqi_edit))
                    val panelShown = if (ll_ti_setting?.visibility == View.VISIBLE) 1 else 0
                    ll_ti_setting?.visibility = View.GONE
                    iv_edit_mode?.setImageResource(R.drawable.icon_ti_edit)
                    iv_edit_mode?.setTag(R.id.iv_edit_mode, 2)
                    mHander.sendMessageDelayed(mHander.obtainMessage(1, panelShown, 0), 200)
                }
                return false
            }
        })
        rl_toolbar_back?.setOnClickListener(this)
        toolbar_tv_save?.setOnClickListener(this)
        iv_edit_mode?.setOnClickListener(this)
        tv_txt_size?.setText(fontSize.toString() + "")
        txt_txt_speed?.setText(fontSpeed.toString() + "")
        // Font size runs 10..60; progress is assigned before the listener is attached, so the
        // starting value does not set changed.
        sb_font_set?.max = 60
        sb_font_set?.setMin(10)
        sb_font_set?.progress = fontSize
        sb_font_set?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Live updates: each step resizes the editor text and the label and marks the script
            // dirty.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                changed = true
                editor?.setEditorFontSize(progress)
                fontSize = progress
                tv_txt_size?.setText("" + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // No minimum is set for speed, so it runs 0..60; its listener is also attached after the
        // starting progress is assigned.
        sb_speed_set?.max = 60
        sb_speed_set?.progress = fontSpeed
        sb_speed_set?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                changed = true
                fontSpeed = progress
                txt_txt_speed?.setText("" + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Writes only when changed is set and the editor has HTML. An existing bean is updated with
     * the editor text and current settings; otherwise a new record is inserted. Either way the new
     * bean replaces mTxtBean and changed is cleared. Focus is dropped on every call, even when
     * nothing is written.
     */
    private fun saveEditNote() {
        if (changed) {//修改了
            if (editor?.html != null) {
                if (mTxtBean != null) {
                    val company: String? = mTxtBean?.company
                    val appname: String? = mTxtBean?.appname
                    val txt: String? = editor?.html
                    val sectitle: String? = mTxtBean?.sectitle
                    val detiles: String? = mTxtBean?.detiles
                    val picurl: String? = mTxtBean?.picurl
                    val type: Int = mTxtBean!!.type
                    val ts = System.currentTimeMillis()
                    val size = editor!!.html.length
                    val position: Int = mTxtBean!!.position
                    val bg_color: Int = mTxtBean!!.bg_color
                    val bghight: Int = mTxtBean!!.bghight
                    val angle: Int = mTxtBean!!.angle
                    val other = mTxtBean?.other
                    val bean = TxtBean(
                        company,
                        appname,
                        txt,
                        sectitle,
                        detiles,
                        picurl,
                        type,
                        ts,
                        size,
                        selectTxtColor,
                        selectbgColor,
                        fontSize,
                        fontSpeed,
                        pageBgColorSelect,
                        position,
                        bg_color,
                        bghight,
                        angle,
                        other
                    )
                    RecordDBUtils.updateTxtBean(this, mTxtBean, bean)
                    mTxtBean = bean;
                } else if (model && mTxtBean != null) {
                    val company: String? = mTxtBean?.company
                    val appname: String? = mTxtBean?.appname
                    val txt: String? = editor?.html
                    val sectitle: String? = mTxtBean?.sectitle
                    val detiles: String? = mTxtBean?.detiles
                    val picurl: String? = mTxtBean?.picurl
                    val type: Int = mTxtBean!!.type
                    val ts = System.currentTimeMillis()
                    val size = editor!!.html.length
                    val position: Int = mTxtBean!!.position
                    val bg_color: Int = mTxtBean!!.bg_color
                    val bghight: Int = mTxtBean!!.bghight
                    val angle: Int = mTxtBean!!.angle
                    val other = mTxtBean?.other
                    val bean = TxtBean(
                        company,
                        appname,
                        txt,
                        sectitle,
                        detiles,
                        picurl,
                        type,
                        ts,
                        size,
                        selectTxtColor,
                        selectbgColor,
                        fontSize,
                        fontSpeed,
                        pageBgColorSelect,
                        position,
                        bg_color,
                        bghight,
                        angle,
                        other
                    )
                    RecordDBUtils.updateTxtBean(this, mTxtBean, bean)
                    mTxtBean = bean;
                } else {
                    val txt: String? = editor?.html
                    val ts = System.currentTimeMillis()
                    val size = editor!!.html.length
                    // Same screen-derived height as in the preview branch.
                    val bghight = ScreemHigh * 18 / 49
                    val bean = TxtBean(
                        "acme",
                        "DemoApp",
                        txt,
                        "",
                        "",
                        "",
                        0,
                        ts,
                        size,
                        selectTxtColor,
                        selectbgColor,
                        fontSize,
                        fontSpeed,
                        pageBgColorSelect,
                        0,//不做内容选择
                        155,
                        bghight,
                        0,
                        ""
                    )
                    RecordDBUtils.insertTxtBean(this, bean)
                    LogUtil.e("已保存")
                    mTxtBean = bean;
                }
                // The title reset and the clearing of changed happen only after a write.
                toolbar_txt?.setText(getString(R.string.ticiqi_edit))
                changed = false;
            }
        }
        focus = false
        editor?.clearFocusEditor()
    }

    /**
     * Back is consumed in stages. It first closes the settings panel, restoring the keyboard icon
     * and tag 1, then it hides an open keyboard, and only after that does it save. focus is copied
     * first because saveEditNote clears it. If the editor had focus, Back only drops it; otherwise
     * the activity finishes.
     */
    override fun onBackPressed() {
        if (ll_ti_setting?.visibility == View.VISIBLE)  {
            ll_ti_setting?.visibility = View.GONE
            iv_edit_mode?.setImageResource(R.drawable.icon_ti_keyboard)
            iv_edit_mode?.setTag(R.id.iv_edit_mode, 1)
            return
        }
        if (isSoftShow!!) {
            Utils.toggleSoftInput(this)
            return
        }
        val hadFocus = focus
        saveEditNote()
        if (hadFocus) {
            editor?.clearFocusEditor()
            focus = false
        } else {
            finish()
        }
    }

    /**
     * A new intent carrying a TxtBean switches the field and the edit flag to that bean; the
     * editor text and swatches are not reloaded here. The local name shadows the field, so the
     * field is reached through this.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.extras != null) {
            val mTxtBean = intent.getSerializableExtra("mTxtBean") as TxtBean?
            if (mTxtBean != null) {
                model = true
                this.mTxtBean = mTxtBean
            }
        }
    }

    /**
     * RichEditor calls this with the formatting active at the cursor. All three tags are reset to
     * off (1), each BOLD, UNDERLINE or ITALIC entry sets its tag to 2, and then the icons are
     * redrawn, so the toolbar follows the cursor rather than earlier taps.
     */
    private var mOnDecorationStateListener = object : RichEditor.OnDecorationStateListener {
        override fun onStateChangeListener(text: String?, types: List<RichEditor.Type>?)
        {
            iv_bold?.setTag(R.id.iv_bold, 1)
            iv_underline?.setTag(R.id.iv_underline, 1)
            iv_slash?.setTag(R.id.iv_slash, 1)
            for (type in types!!) {
                if (type === RichEditor.Type.BOLD) {
                    iv_bold?.setTag(R.id.iv_bold, 2)
                }
                if (type === RichEditor.Type.UNDERLINE) {
                    iv_underline?.setTag(R.id.iv_underline, 2)
                }
                if (type === RichEditor.Type.ITALIC) {
                    iv_slash?.setTag(R.id.iv_slash, 2)
                }
            }
            updateTxtStyle()
        }
    }

}
