/*
 * Edits one teleprompter text as HTML in a rich-text editor and stores the result as a TxtBean
 * through BaseDBUtils. The user picks text color, text background color, font size, scroll speed
 * and page background from a settings panel. onCreate decides between a new text and an existing
 * one, loads its values, and wires every control to onClick. It also sets up the keyboard, editor
 * and slider listeners. Each edit sets the shared changed flag, and saveEditNote turns the editor
 * HTML and current selections into a new TxtBean, updating the stored one or inserting a fresh
 * one, then clears changed. The settings panel and the soft keyboard take turns on screen, driven
 * by a tag on iv_edit_mode and by delayed messages to mHander.
 */
package com.valvolia.boya.main.activities.Teleprompter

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
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.main.R
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.base.Env
import com.valvolia.common.beans.TxtBean
import com.valvolia.common.db.BaseDBUtils
import com.valvolia.common.utils.LogUtil
import com.valvolia.common.utils.SoftKeyboardStateWatcher
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import com.valvolia.opensdk.utils.DisplayUtil
import com.calsabex.richeditor.RichEditor
import kotlinx.android.synthetic.main.activity_create.*
import java.util.regex.Pattern

/**
 * Acts as the click listener for every control registered in initView; the toolbar back, the back
 * key and onNewIntent all pass through saveEditNote so pending edits reach the database.
 */
class CreateActivity() :AppCompatActivity(),View.OnClickListener {
    /**
     * Holds the value passed in at start; when an existing text is loaded it is replaced by that
     * text's title.
     */
    private var currentFolderName: String? = null
    private var mTxtBean: TxtBean?= null
    /**
     * True when the screen was opened without currentFolderName, meaning an existing TxtBean is
     * being edited; onCreate then reads colors, size, speed and page style from that bean.
     */
    private var model:Boolean = false
    /**
     * Given to the preview button whenever an edit is made, together with the blue save button
     * background.
     */
    private val preview_color: Int = Color.parseColor("#4477d8")
    /**
     * Fully transparent, so its Int value is 0; every other entry of bgColors has full alpha and
     * is non-zero, which makes this the only choice that reaches the span-stripping path in
     * updateTxtBGColor.
     */
    private val bgcolor_trans: Int = Color.argb(0, 0, 0, 0)
     private val bgcolor_white: Int = Color.rgb(255, 255, 255)
    private val bgcolor_orange: Int = Color.parseColor("#F86464")
    private val bgcolor_pink: Int = Color.parseColor("#F9619E")
    private val bgcolor_yellow: Int = Color.parseColor("#FAE14D")
    private val bgcolor_green: Int = Color.parseColor("#93ED8A")
    private val bgcolor_blue: Int = Color.parseColor("#82B3F2")
    //colors
    private val color_text: Int = Color.parseColor("#ffffff")
    private val color_blue: Int = Color.parseColor("#4477D8")
    private val color_green: Int = Color.parseColor("#33A728")
    private val color_red: Int = Color.parseColor("#B21A1A")
    private val color_orange: Int = Color.parseColor("#F86464")
    private val color_yellow: Int = Color.parseColor("#FAE14D")
    /**
     * Order matters: position i is selection number i+1, matching the ids in onClick, e.g.
     * bsv_bg_pink sets 4 and bgColors[3] is bgcolor_pink.
     */
    private  val bgColors = arrayOf(bgcolor_trans,bgcolor_white,bgcolor_orange,bgcolor_pink,bgcolor_yellow,bgcolor_green,bgcolor_blue)
    /**
     * Same 1-based rule as bgColors: txtColorSelect 3 picks txtColors[2], which is color_green.
     */
    private val txtColors = arrayOf(color_text,color_blue,color_green,color_red,color_orange,color_yellow)
    /**
     * Set by any text edit, color choice or slider move; saveEditNote writes only while it is true
     * and then resets it, and the save button returns early when it is false.
     */
    private var changed :Boolean = false
    /**
     * True from a touch on the editor until saveEditNote runs; onBackPressed uses it to drop focus
     * instead of closing the screen.
     */
    private var focus :Boolean = false
    /**
     * Built on the thread that creates the activity, so the delayed panel changes posted from
     * onClick and from the editor touch listener run on the UI thread.
     */
    private var mHander = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Posted 200 ms after the keyboard is hidden from the tag 2 branch of onClick; tag
                // 1 means the next tap on iv_edit_mode brings the keyboard back.
                0 -> {
                        iv_edit_mode?.setTag(R.id.iv_edit_mode, 1)
                        ll_ti_setting?.visibility = View.VISIBLE
                        iv_edit_mode?.setImageResource(R.drawable.icon_ti_keyboard)
                }
                1 -> {
                    iv_edit_mode?.setTag(R.id.iv_edit_mode, 2)
                    // arg1 is 1 only when the touch listener found the panel visible at
                    // ACTION_DOWN, so the editor is refocused only after that touch closed the
                    // panel.
                    if (msg.arg1 == 1) {
                        editor?.focusEditor()
                    }
                    ll_ti_setting?.visibility = View.GONE
                    iv_edit_mode?.setImageResource(R.drawable.icon_ti_edit)
                }
            }
        }
    }
    /**
     * Set when the transparent text background is applied; the next text change strips span styles
     * again, stores the result and clears the flag.
     */
    private var htmlset:Boolean = false
    private var selectTxtColor = color_text;
    /**
     * Overwritten in onCreate by updateTxtBGColor, so a new text starts with the transparent
     * background, not white.
     */
    private var selectbgColor = bgcolor_white;
    /**
     * 1-based position into txtColors, valid 1..6; the array index is this value minus 1.
     */
    private var txtColorSelect : Int = 1;
    /**
     * 1-based position into bgColors, valid 1..7.
     */
    private var txtBgColorSelect : Int = 1;
    /**
     * Page background option: 1, 2 and 3 store fixed values through updatePageBGColor, and 4 opens
     * SettingTxtBgActivity. 3 is the default for a new text; an existing text takes its bgstyle.
     */
    private var pageBgColorSelect= 3
     /**
      * Kept in step by the SoftKeyboardStateWatcher callbacks and read with !! in several places,
      * so it must never be set to null.
      */
     private var isSoftShow: Boolean? = false
    /**
     * Must hold a value before onCreate reads it; reading a lateinit property that was never
     * assigned throws.
     */
    lateinit var bundle: Bundle
    /**
     * Editor font size and the sb_font_set progress, kept within 10..60 by that slider.
     */
    private var fontSize = 22
    /**
     * Stored as txtspeed; mirrors the sb_speed_set progress, 0..60.
     */
    private var fontSpeed = 26
    /**
     * Replaced with the measured height in onCreate. New beans store ScreemHigh*18/49, e.g.
     * 1920*18/49 = 705 after integer division.
     */
    private var ScreemHigh = 1920
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this,false,true)
        setContentView(R.layout.activity_create)
        ScreemHigh = DisplayUtil.getScreenHeight(this)
        // bundle is read on the next line, right after this call.
        ARouter.getInstance().inject(this)
        currentFolderName = bundle.getString("currentFolderName")
         // No folder name means an existing text; the bean is taken from the bundle first and from
         // the intent extras otherwise.
         if (currentFolderName==null) {
            model = true
             if (this@CreateActivity.getIntent().getSerializableExtra("mTxtBean")!=null || bundle.getSerializable("mTxtBean")!=null){
                 mTxtBean = (bundle.getSerializable("mTxtBean")
                     ?: this@CreateActivity.getIntent().getSerializableExtra("mTxtBean")) as TxtBean
                 LogUtil.e("mTxtBean=${mTxtBean}")
                 currentFolderName = mTxtBean?.title
                 fontSpeed = mTxtBean?.txtspeed!!
                 fontSize = mTxtBean?.txtsize!!
                 pageBgColorSelect = mTxtBean?.bgstyle!!
             }
        } else LogUtil.d("新TXT")
        // Must run before the color updates below, since it registers the listeners and applies
        // the default font color and size that those updates then replace.
        initView()
        // Keeps the editor itself transparent so the page background shows through.
        editor?.setEditorBackgroundColor(bgcolor_trans)
        editor?.setOnDecorationChangeListener(mOnDecorationStateListener)
        toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_gray_6)
        // With change false this only moves the page option highlight; nothing is written.
        updatePageBGColor(false)
        if (model) {
            // The bean's title field holds the stored HTML throughout this class.
            editor!!.setHtml(mTxtBean?.title)
            toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_gray_6)
            // Linear search for the stored color: a match at index i gives selection i+1, e.g.
            // color_red at index 3 gives 4. No match leaves the initial value 1.
            for (i in txtColors.indices) {
                val color = txtColors.get(i)
                if (color == mTxtBean?.txtcolor!!) {
                    txtColorSelect = i+1
                    break
                }
            }
            for (i in bgColors.indices) {
                val color = bgColors.get(i)
                if (color == mTxtBean?.bgcolor!!) {
                    txtBgColorSelect = i+1
                    break
                }
            }
        } else {
            // A new text starts with white text on a transparent background.
            txtColorSelect = 1
            txtBgColorSelect = 1
        }
        // With change false these only sync highlights and editor styling. Background selection 1
        // maps to value 0, so it also sets htmlset.
        updateTxtColor(false)
        updateTxtBGColor(false)
        // Watches the root layout. Closing the keyboard resets iv_edit_mode to tag 1 so the next
        // tap on it reopens the keyboard.
        val softKeyboardStateHelper = SoftKeyboardStateWatcher(ll_activity_create,this);
        softKeyboardStateHelper.setSoftKeyboardStateListener(object : SoftKeyboardStateWatcher.SoftKeyboardStateListener{
            override fun onSoftKeyboardClosed() {
                iv_edit_mode?.setImageResource(R.drawable.icon_ti_keyboard)
                iv_edit_mode?.setTag(R.id.iv_edit_mode, 1)
                isSoftShow = false
            }
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                isSoftShow = true
            }
        })

    }

    /**
     * Color buttons only set a selection number and call the matching update method, which moves
     * highlights and applies the color.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_toolbar_back -> {
                // Saves before the keyboard is hidden and the screen closes, so unsaved edits are
                // not lost on exit.
                saveEditNote()
                if (isSoftShow!!) {
                    Utils.toggleSoftInput(this)
                }
                finish()
            }
            R.id.bsv_preview -> {
                // Nothing is stored or previewed when the editor holds no HTML.
                if (editor?.html != null && editor?.html!!.isNotEmpty()) {
                    // Existing text: rebuilt from the editor HTML and current selections while
                    // keeping the bean's other fields, then written over the old row. size is the
                    // HTML length in characters, e.g. "<b>Hi</b>" gives 9.
                    if (mTxtBean != null) {
                        val bean = TxtBean(
                            mTxtBean?.company,
                            mTxtBean?.appname,
                            editor?.html,
                            mTxtBean?.sectitle,
                            mTxtBean?.detiles,
                            mTxtBean?.picurl,
                            mTxtBean?.type!!,
                            System.currentTimeMillis(),
                            editor?.html!!.length,
                            selectTxtColor,
                            selectbgColor,fontSize,fontSpeed,
                            pageBgColorSelect,mTxtBean?.position!!,mTxtBean?.bg_color!!,mTxtBean?.bghight!!,mTxtBean?.angle!!,mTxtBean?.other)
                        BaseDBUtils.updateTxtBean(this, mTxtBean, bean)
                        mTxtBean = bean
                    } else {
                        mTxtBean = TxtBean(
                        Env.COMPANY,
                        Env.APP_NAME,
                        editor?.html,
                        "",
                        "",
                        "",
                        0,
                        System.currentTimeMillis(),
                        editor?.html!!.length, selectTxtColor,
                        selectbgColor,
                        fontSize,
                        fontSpeed,
                        pageBgColorSelect,
                        0,
                        255,
                        ScreemHigh*18/49,
                        0,
                        ""
                    )
                        BaseDBUtils.insertTxtBean(this, mTxtBean)
                        LogUtil.e("已保存")
                    }
                    // The preview receives the bean just stored, under the key mTxtBean.
                    val intent: Intent = Intent(this, TeleprompterPreViewActivity::class.java)
                    val bundle : Bundle =  Bundle()
                    bundle.putSerializable("mTxtBean",mTxtBean)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Text color ids map to txtColors order: white 1, blue 2, green 3, red 4, orange 5,
            // yellow 6.
            R.id.bsv_txt_white->{
                txtColorSelect = 1
                updateTxtColor(true)
            }
            R.id.bsv_txt_blue->{
                txtColorSelect = 2
                updateTxtColor(true)
            }
            R.id.bsv_txt_green->{
                txtColorSelect = 3
                updateTxtColor(true)
            }
            R.id.bsv_txt_red->{
                txtColorSelect = 4
                updateTxtColor(true)
            }
            R.id.bsv_txt_orange->{
                txtColorSelect = 5
                updateTxtColor(true)
            }
            R.id.bsv_txt_yellow->{
                txtColorSelect = 6
                updateTxtColor(true)
            }
            // Background ids map to bgColors order: tran 1, white 2, orange 3, pink 4, yellow 5,
            // green 6, blue 7.
            R.id.bsv_bg_tran->{
                txtBgColorSelect = 1
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_blue->{
                txtBgColorSelect = 7
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_green->{
                txtBgColorSelect = 6
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_yellow->{
                txtBgColorSelect = 5
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_pink->{
                txtBgColorSelect = 4
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_orange->{
                txtBgColorSelect = 3
                updateTxtBGColor(true)
            }
            R.id.bsv_bg_white->{
                txtBgColorSelect = 2
                updateTxtBGColor(true)
            }
            //背景选择功能
            R.id.bsv_bgselect_tran->{
                // Pending edits are written first, already carrying the new option in
                // pageBgColorSelect. updatePageBGColor then writes that option's fixed values on
                // top of the saved bean.
                pageBgColorSelect = 1
                saveEditNote()
                updatePageBGColor(true)
            }
            R.id.bsv_bgselect_deep->{
                pageBgColorSelect = 2
                saveEditNote()
                updatePageBGColor(true)
            }
            R.id.bsv_bgselect_default->{
                pageBgColorSelect = 3
                saveEditNote()
                updatePageBGColor(true)
            }
            R.id.bsv_bgselect_self->{
                pageBgColorSelect = 4
                saveEditNote()
                updatePageBGColor(true)
            }

            R.id.toolbar_back->{
                saveEditNote()
                finish()
            }
            R.id.toolbar_tv_save->{
                // Nothing is offered for saving unless an edit was made since the last save.
                if (!changed || editor?.html == null) return
                var dialog: AlertDialog? = null
                if (null != dialog && dialog.isShowing()) {
                    return
                }
                dialog = AlertDialog.Builder(this@CreateActivity).create()
                // The save, the gray button and closing the keyboard happen only when the dialog's
                // confirm listener runs.
                DialogUtils.showDialogSave_ok_no_Config2(dialog, "词条保存", View.OnClickListener {
                    dialog?.dismiss()
                    saveEditNote()
                    toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_gray_6)
                    Utils.closeSoftInput(this, editor)


                })
            }
            // The decoration listener below only tracks bold, italic and underline, so the
            // alignment icons change only on these clicks.
            R.id.iv_left_align->{
                iv_left_align?.setImageResource(R.drawable.icon_ti_left_on)
                iv_center_align?.setImageResource(R.drawable.icon_ti_middle_off)
                iv_right_align?.setImageResource(R.drawable.icon_ti_right_off)
                editor?.setAlignLeft()
            }
            R.id.iv_center_align->{
                iv_center_align?.setImageResource(R.drawable.icon_ti_middle_on)
                iv_left_align?.setImageResource(R.drawable.icon_ti_left_off)
                iv_right_align?.setImageResource(R.drawable.icon_ti_right_off)
                editor?.setAlignCenter()
            }
            R.id.iv_right_align->{
                iv_right_align?.setImageResource(R.drawable.icon_ti_right_on)
                iv_left_align?.setImageResource(R.drawable.icon_ti_left_off)
                iv_center_align?.setImageResource(R.drawable.icon_ti_middle_off)
                editor?.setAlignRight()
            }

            // Tag 2 marks the style as on and 1 as off. The tag is flipped before the editor
            // applies the style, and the decoration listener later overwrites it from the editor's
            // own state.
            R.id.iv_bold->{
                if (iv_bold?.getTag(R.id.iv_bold) == 2) iv_bold?.setTag(R.id.iv_bold,1) else iv_bold?.setTag(R.id.iv_bold,2)
                editor?.setBold()
                updateTxtStyle()
            }
            R.id.iv_slash->{
                if (iv_slash?.getTag(R.id.iv_slash) == 2) iv_slash?.setTag(R.id.iv_slash,1) else iv_slash?.setTag(R.id.iv_slash,2)
                editor?.setItalic()
                updateTxtStyle()
            }
            R.id.iv_underline->{
                if (iv_underline?.getTag(R.id.iv_underline) == 2) iv_underline?.setTag(R.id.iv_underline,1) else iv_underline?.setTag(R.id.iv_underline,2)
                iv_underline?.setTag(R.id.iv_underline, iv_underline?.getTag(R.id.iv_underline))
                editor?.setUnderline()
                updateTxtStyle()
            }
            // Three states. Tag 1 hides the panel and toggles the keyboard. Tag 2 hides a shown
            // keyboard, then shows the panel through message 0. No tag, as before the first
            // keyboard event, opens the keyboard if needed and moves to tag 2.
            R.id.iv_edit_mode->{
                if (iv_edit_mode?.getTag(R.id.iv_edit_mode) == 1) {
                    iv_edit_mode?.setTag(R.id.iv_edit_mode, 2)
                    ll_ti_setting?.visibility = View.GONE
                    iv_edit_mode?.setImageResource(R.drawable.icon_ti_edit)
                    Utils.toggleSoftInput(this)
                }
                else if (iv_edit_mode?.getTag(R.id.iv_edit_mode) == 2){
                    if (isSoftShow!!) {
                        Utils.toggleSoftInput(this)
                    }
                    // The panel appears 200 ms after the keyboard toggle, not in the same call.
                    mHander.sendEmptyMessageDelayed(0,200)

                } else {
                    if (!isSoftShow!!) {
                        Utils.toggleSoftInput(this)
                    }
                    ll_ti_setting?.visibility = View.GONE
                    iv_edit_mode?.setTag(R.id.iv_edit_mode, 2)
                    iv_edit_mode?.setImageResource(R.drawable.icon_ti_edit)
                }
            }
        }
    }

    /**
     * Moves the highlight to the chosen text color and applies it to the editor; a txtColorSelect
     * outside 1..6 makes the array index throw. change true marks the text dirty and styles the
     * save and preview buttons; false is used when syncing from stored values.
     */
    private fun updateTxtColor(change:Boolean) {
            bsv_txt_white?.setSelect(txtColorSelect==1)
            bsv_txt_blue?.setSelect(txtColorSelect==2)
            bsv_txt_green?.setSelect(txtColorSelect==3)
            bsv_txt_red?.setSelect(txtColorSelect==4)
            bsv_txt_orange?.setSelect(txtColorSelect==5)
            bsv_txt_yellow?.setSelect(txtColorSelect==6)
            editor?.setEditorFontColor(txtColors[txtColorSelect-1])
            selectTxtColor = txtColors[txtColorSelect-1]
            if (change) {
                changed = true

                 toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_blue_6)
                bsv_preview?.setBgColor(preview_color)
            }
    }

    /**
     * Highlights and applies the chosen text background. txtBgColorSelect must be 1..7. changed is
     * set only when change is true, together with the save and preview button styling.
     */
    private fun updateTxtBGColor(change:Boolean) {
        bsv_bg_tran?.setSelect(txtBgColorSelect==1)
        bsv_bg_white?.setSelect(txtBgColorSelect==2)
        bsv_bg_orange?.setSelect(txtBgColorSelect==3)
        bsv_bg_pink?.setSelect(txtBgColorSelect==4)
        bsv_bg_yellow?.setSelect(txtBgColorSelect==5)
        bsv_bg_green?.setSelect(txtBgColorSelect==6)
        bsv_bg_blue?.setSelect(txtBgColorSelect==7)
        editor?.setEditorFontBackgroundColor(bgColors[txtBgColorSelect-1])
        selectbgColor = bgColors[txtBgColorSelect-1]
        // Only the transparent entry is 0, so only selection 1 strips styles here.
        if (selectbgColor == 0) {
            htmlset = true
            var html = editor?.html
            if (null != html && !html.isNullOrEmpty()) {
                // strip inline span styles so the transparent background takes effect
                var ph = Pattern.compile("<span style=\"(.*?)\">", Pattern.CASE_INSENSITIVE)
                var pm = ph.matcher(html)
                // e.g. <span style="color: red;">Hi</span> becomes Hi. Every closing span tag is
                // removed, including ones whose opening tag had no style attribute and was kept.
                html = pm.replaceAll("")
                html = html?.replace("</span>", "")
                editor?.html = (html)
            }
        }
        if (change) {
            changed = true
            toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_blue_6)
         bsv_preview?.setBgColor(preview_color)
        }
    }

    /**
     * Highlights the page option. When change is true and a bean exists, it stores a copy with
     * fixed values for options 1 to 3, or opens SettingTxtBgActivity for option 4. Without a bean
     * only the highlight moves, and the option is stored with the next save.
     */
    private fun updatePageBGColor(change:Boolean) {
        bsv_bgselect_tran?.setSelect(pageBgColorSelect==1)
        bsv_bgselect_deep?.setSelect(pageBgColorSelect==2)
        bsv_bgselect_default?.setSelect(pageBgColorSelect==3)
        bsv_bgselect_self?.setSelect(pageBgColorSelect==4)
        if (mTxtBean!=null) {
            if (change) {
                // Options 1 to 3 differ only in the bg_color passed: 255, 53 or 0. position and
                // angle become 0 and bghight becomes ScreemHigh*18/49; all other fields come from
                // the current bean.
                if (pageBgColorSelect == 1) {
                    val oldtxt = mTxtBean
                    val bean = TxtBean(
                        oldtxt?.company,
                        oldtxt?.appname,
                        oldtxt?.title,
                        oldtxt?.sectitle,
                        oldtxt?.detiles,
                        oldtxt?.picurl,
                        oldtxt?.type!!,
                        System.currentTimeMillis(),
                        oldtxt?.size!!,
                        oldtxt?.txtcolor!!,
                        oldtxt?.bgcolor!!,
                        oldtxt?.txtsize!!,
                        oldtxt?.txtspeed!!
                        ,pageBgColorSelect
                        ,0
                        ,255
                        ,ScreemHigh*18/49
                        ,0
                    ,oldtxt?.other)
                    // mTxtBean is replaced only when the update reports success, so a failed write
                    // leaves the older bean in use.
                    if (BaseDBUtils.updateTxtBean(this, oldtxt, bean)){
                        Utils.showToast(getString(R.string.ti_selected))
                        mTxtBean = bean
                    }
                } else if (pageBgColorSelect == 2) {
                    val oldtxt = mTxtBean
                    val bean = TxtBean(
                        oldtxt?.company,
                        oldtxt?.appname,
                        oldtxt?.title,
                        oldtxt?.sectitle,
                        oldtxt?.detiles,
                        oldtxt?.picurl,
                        oldtxt?.type!!,
                        System.currentTimeMillis(),
                        oldtxt?.size!!,
                        oldtxt?.txtcolor!!,
                        oldtxt?.bgcolor!!,
                        oldtxt?.txtsize!!,
                        oldtxt?.txtspeed!!
                        , pageBgColorSelect
                        , 0
                        , 53
                        , ScreemHigh * 18 / 49
                        , 0
                        , oldtxt?.other
                    )
                    if (BaseDBUtils.updateTxtBean(this, oldtxt, bean)) {
                        Utils.showToast(getString(R.string.ti_selected))
                        mTxtBean = bean
                    }
                }else  if (pageBgColorSelect == 3) {
                    val oldtxt = mTxtBean
                    val bean = TxtBean(
                        oldtxt?.company,
                        oldtxt?.appname,
                        oldtxt?.title,
                        oldtxt?.sectitle,
                        oldtxt?.detiles,
                        oldtxt?.picurl,
                        oldtxt?.type!!,
                        System.currentTimeMillis(),
                        oldtxt?.size!!,
                        oldtxt?.txtcolor!!,
                        oldtxt?.bgcolor!!,
                        oldtxt?.txtsize!!,
                        oldtxt?.txtspeed!!
                        , pageBgColorSelect
                        , 0
                        , 0
                        , ScreemHigh * 18 / 49
                        , 0
                        , oldtxt?.other
                    )
                    if (BaseDBUtils.updateTxtBean(this, oldtxt, bean)) {
                        Utils.showToast(getString(R.string.ti_selected))
                        mTxtBean = bean
                    }
                }
                else  if (pageBgColorSelect == 4) {
                    // Option 4 stores nothing here; the bean goes to SettingTxtBgActivity, and a
                    // text handed back arrives through onNewIntent.
                    val intent: Intent = Intent(this, SettingTxtBgActivity::class.java)
                    val bundle : Bundle =  Bundle()
                    bundle.putSerializable("mTxtBean",mTxtBean)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }


    /**
     * Maps each style button's tag to its icon: tag 2 shows the on icon, and any other value shows
     * the off icon.
     */
    private fun updateTxtStyle() {
     if (iv_bold?.getTag(R.id.iv_bold) == 2) iv_bold?.setImageResource(R.drawable.icon_bild_on) else {
         iv_bold?.setImageResource(R.drawable.icon_ti_bold)
     }
        if (iv_slash?.getTag(R.id.iv_slash) == 2) iv_slash?.setImageResource(R.drawable.icon_slash_on) else {
            iv_slash?.setImageResource(R.drawable.icon_ti_slash)
        }
        if (iv_underline?.getTag(R.id.iv_underline) == 2)iv_underline?.setImageResource(R.drawable.icon_underline_on) else {
            iv_underline?.setImageResource(R.drawable.icon_ti_underline)
        }
    }

    /**
     * Called by the editor when the decoration at the cursor changes. All three tags are reset to
     * off, then each reported type turns its tag on, so the icons follow the editor rather than
     * past clicks. types is read with !!, so a null list throws.
     */
    private var mOnDecorationStateListener: RichEditor.OnDecorationStateListener = object : RichEditor.OnDecorationStateListener {
        override fun onStateChangeListener(text: String?, types: List<RichEditor.Type>?) {
            iv_bold?.setTag(R.id.iv_bold,1)
            iv_underline?.setTag(R.id.iv_underline, 1)
            iv_slash?.setTag(R.id.iv_slash, 1)
            var i = 0
            val len = types!!.size
            while (i < len) {
                when (types.get(i)) {
                    RichEditor.Type.BOLD -> iv_bold?.setTag(R.id.iv_bold,2)
                    RichEditor.Type.UNDERLINE -> iv_underline?.setTag(R.id.iv_underline, 2)
                    RichEditor.Type.ITALIC -> iv_slash?.setTag(R.id.iv_slash, 2)
                    else -> {}
                }
                i++
            }
            updateTxtStyle()
        }
    }


    /**
     * Registers click targets, applies the default font color and size, and installs the text,
     * touch and slider listeners.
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
        editor?.setEditorFontColor(selectTxtColor)
        editor?.setEditorFontSize(fontSize)
        editor?.setPadding(15, 5, 10, 5)
        // Every text change marks the text dirty. While htmlset is on, spans are stripped first,
        // and an existing bean is rewritten with the stripped HTML as its title, keeping its
        // stored colors, size and speed.
        editor?.setOnTextChangeListener(object :RichEditor.OnTextChangeListener{
            override fun onTextChange(text: String?) {
                if (htmlset) {
                    var html = editor?.html
                    if (null != html && !html.isNullOrEmpty()) {
                        var ph = Pattern.compile("<span style=\"(.*?)\">", Pattern.CASE_INSENSITIVE)
                        var pm = ph.matcher(html)
                        html = pm.replaceAll("")
                        html = html?.replace("</span>", "")
                        editor?.html = (html)
                        editor?.focusEditor()
                        if (mTxtBean!= null) {
                            val oldtxt = mTxtBean

                            val bean = TxtBean(
                                oldtxt?.company,
                                oldtxt?.appname,
                                html,
                                oldtxt?.sectitle,
                                oldtxt?.detiles,
                                oldtxt?.picurl,
                                oldtxt?.type!!,
                                System.currentTimeMillis(),
                                oldtxt?.size!!,
                                oldtxt?.txtcolor!!,
                                oldtxt?.bgcolor!!,
                                oldtxt?.txtsize!!,
                                oldtxt?.txtspeed!!,
                                pageBgColorSelect,
                                oldtxt?.position!!,
                                oldtxt?.bg_color!!,
                                oldtxt?.bghight!!,
                                oldtxt?.angle!!
                                ,oldtxt?.other)
                            if (BaseDBUtils.updateTxtBean(this@CreateActivity, oldtxt, bean)) {
                                LogUtil.e("修改为：txt=" + editor?.getHtml())
                                mTxtBean = bean
                            }
                        }
                    }
                    // Cleared after one pass, so later text changes keep their spans.
                    htmlset = false
                }
                toolbar_tv_save?.setBackgroundResource(R.drawable.bg_btn_blue_6)
                bsv_preview?.setBgColor(preview_color)
                changed = true
            }
        })
        // Returning false leaves the touch to the editor; this listener only records focus and
        // closes the panel.
        editor?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.getAction() == MotionEvent.ACTION_DOWN) {
                    focus = true
                    toolbar_txt?.text = getString(R.string.ticiqi_edit)
                    // Read before the panel is hidden, so message 1 can tell whether the panel was
                    // open at the touch.
                    val panelShown = if (ll_ti_setting?.visibility == View.VISIBLE) 1 else 0
                    ll_ti_setting?.visibility = View.GONE
                    iv_edit_mode?.setImageResource(R.drawable.icon_ti_edit)
                    iv_edit_mode?.setTag(R.id.iv_edit_mode, 2)
                    mHander.sendMessageDelayed(mHander.obtainMessage(1, panelShown, 0), 200)
                }
                return false
            }
        }
        )

        rl_toolbar_back?.setOnClickListener(this)
        toolbar_tv_save?.setOnClickListener(this)
        iv_edit_mode?.setOnClickListener(this)
        tv_txt_size?.text = ""+fontSize
        txt_txt_speed?.text = ""+fontSpeed
        // Progress is set before the listener is attached, so opening the screen does not mark the
        // text as changed.
        sb_font_set?.max = 60;
        sb_font_set?.min = 10;
        sb_font_set?.progress = fontSize;
        sb_font_set?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                changed = true
                editor?.setEditorFontSize(progress)
                fontSize = progress
                tv_txt_size?.text = ""+progress
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Speed runs from 0 to 60; unlike the font slider, no minimum is set.
        sb_speed_set?.max = 60
        sb_speed_set?.progress = fontSpeed
        sb_speed_set?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                changed = true
                fontSpeed = progress
                txt_txt_speed?.text = ""+progress
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }


    /**
     * Writes only when changed is set and the editor has HTML. An existing bean is rewritten with
     * the editor HTML, current colors, size, speed and page option, keeping its other fields;
     * otherwise a new bean is inserted. Focus is cleared in every case, even when nothing was
     * written.
     */
    private fun saveEditNote() {
        if (changed) {
            if (editor?.html != null) {
                if (mTxtBean!=null) {
                    val oldtxt = mTxtBean
                    mTxtBean = TxtBean(
                        oldtxt?.company,
                        oldtxt?.appname,
                        editor?.html,
                        oldtxt?.sectitle,
                        oldtxt?.detiles,
                        oldtxt?.picurl,
                        oldtxt?.type!!,
                        System.currentTimeMillis(),
                        editor?.html!!.length,
                        selectTxtColor,
                        selectbgColor,
                        fontSize,
                        fontSpeed,
                        pageBgColorSelect,
                        oldtxt?.position!!,
                        oldtxt?.bg_color!!,
                        oldtxt?.bghight!!,
                        oldtxt?.angle!!,
                        oldtxt?.other)
                    BaseDBUtils.updateTxtBean(this, oldtxt, mTxtBean)
                } else if (model && mTxtBean != null){
                    val oldtxt = mTxtBean
                    mTxtBean = TxtBean(
                        oldtxt?.company,
                        oldtxt?.appname,
                        editor?.html,
                        oldtxt?.sectitle,
                        oldtxt?.detiles,
                        oldtxt?.picurl,
                        oldtxt?.type!!,
                        System.currentTimeMillis(),
                        editor?.html!!.length,
                        selectTxtColor,
                        selectbgColor,
                        fontSize,
                        fontSpeed,
                        pageBgColorSelect,
                        oldtxt?.position!!,
                        oldtxt?.bg_color!!,
                        oldtxt?.bghight!!,
                        oldtxt?.angle!!,
                        oldtxt?.other
                    )
                    BaseDBUtils.updateTxtBean(this, oldtxt, mTxtBean)
                } else {
                    // The new bean gets empty strings for sectitle, detiles and picurl, type 0,
                    // position and angle 0, and bghight ScreemHigh*18/49. Once it is assigned, the
                    // next save takes the update branch.
                    mTxtBean = TxtBean(
                        Env.COMPANY,
                        Env.APP_NAME,
                        editor?.html,
                        "",
                        "",
                        "",
                        0,
                        System.currentTimeMillis(),
                        editor?.html!!.length,
                        selectTxtColor,
                        selectbgColor,
                        fontSize,
                        fontSpeed,
                        pageBgColorSelect,
                        0,
                        155,
                        ScreemHigh*18/49,
                        0,
                        ""
                    )
                    BaseDBUtils.insertTxtBean(this, mTxtBean)
                    LogUtil.e("已保存")
                }
                toolbar_txt?.text = getString(R.string.ticiqi_edit)
                changed = false
            }
        }
        focus = false
        editor?.clearFocusEditor()
    }
    /**
     * Each press undoes one layer: an open panel is closed first, then a shown keyboard is hidden,
     * then pending edits are saved. If the editor had focus, that press only drops focus, and a
     * further press closes the screen.
     */
    override fun onBackPressed() {
        if (ll_ti_setting!=null && ll_ti_setting.visibility == View.VISIBLE) {
            ll_ti_setting?.visibility =  View.GONE
            iv_edit_mode?.setImageResource(R.drawable.icon_ti_keyboard)
            iv_edit_mode?.setTag(R.id.iv_edit_mode, 1)
        } else if (isSoftShow!!) {
            Utils.toggleSoftInput(this)
        } else {
            // Read before saveEditNote, which always clears focus.
            val hadFocus = focus
            saveEditNote()
            if (hadFocus) {
                focus = false
                editor?.clearFocusEditor()
            } else {
                finish()
            }
        }
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // reading the lateinit property fails if it was never set
        bundle
        // Edits to the open text are saved first; then the editor, colors and sliders show the
        // delivered text, so later saves write what it holds. The page background choice stays:
        // the band screen hands back the same text before a custom choice is stored.
        if (intent?.getSerializableExtra("mTxtBean")!=null || intent?.getBundleExtra("bundle")?.getSerializable("mTxtBean")!=null){
            // Current edits are written to the previous bean before mTxtBean is replaced.
            saveEditNote()
            model = true
            mTxtBean =  (intent!!.getBundleExtra("bundle")?.getSerializable("mTxtBean") ?: intent.getSerializableExtra("mTxtBean")) as TxtBean
            currentFolderName = mTxtBean?.title
            fontSpeed = mTxtBean?.txtspeed!!
            fontSize = mTxtBean?.txtsize!!
            editor?.setHtml(mTxtBean?.title)
            // Setting a different progress runs the slider listeners, which set changed; the reset
            // at the end undoes that.
            sb_font_set?.progress = fontSize
            sb_speed_set?.progress = fontSpeed
            // indexOf gives -1 for a missing color, so the sum is 0. A stored color_red at index 3
            // gives 4.
            txtColorSelect = txtColors.indexOf(mTxtBean?.txtcolor!!) + 1
            txtBgColorSelect = bgColors.indexOf(mTxtBean?.bgcolor!!) + 1
            // A stored color missing from the array takes position 1, as on opening.
            if (txtColorSelect == 0) txtColorSelect = 1
            if (txtBgColorSelect == 0) txtBgColorSelect = 1
            updateTxtColor(false)
            updateTxtBGColor(false)
            // Reset last, after the slider updates above, so the loaded text does not count as
            // edited.
            changed = false
        }
    }

}
