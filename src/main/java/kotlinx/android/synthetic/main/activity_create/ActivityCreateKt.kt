/*
 * Each Activity extension property here looks its view up by id in the activity's current content
 * view. Every read calls findViewById again, so nothing is cached, and a read made before
 * setContentView, or against a layout without that id, gives null. The one exception is
 * ll_ti_setting, whose `!!` throws instead. The file-level Suppress quiets warnings for any
 * property no caller reads.
 */
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_create

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.calsabex.richeditor.RichEditor
import com.valvolia.boya.main.R
import com.valvolia.boya.widgets.BgSetView

/**
 * View accessors for R.layout.activity_create, in place of what the Kotlin Android Extensions
 * plugin generated for `import kotlinx.android.synthetic.main.activity_create.*`: one property
 * per view id that CreateActivity names, looked up on each read.
 */
val Activity.ll_activity_create: LinearLayout? get() = findViewById(R.id.ll_activity_create)
val Activity.rl_toolbar_back: RelativeLayout? get() = findViewById(R.id.rl_toolbar_back)
val Activity.toolbar_txt: TextView? get() = findViewById(R.id.toolbar_txt)
val Activity.toolbar_tv_save: TextView? get() = findViewById(R.id.toolbar_tv_save)
/**
 * The view type comes from the richeditor library, so callers get its API without a cast.
 */
val Activity.editor: RichEditor? get() = findViewById(R.id.editor)
val Activity.iv_edit_mode: ImageView? get() = findViewById(R.id.iv_edit_mode)
val Activity.iv_left_align: ImageView? get() = findViewById(R.id.iv_left_align)
val Activity.iv_center_align: ImageView? get() = findViewById(R.id.iv_center_align)
val Activity.iv_right_align: ImageView? get() = findViewById(R.id.iv_right_align)
val Activity.iv_bold: ImageView? get() = findViewById(R.id.iv_bold)
val Activity.iv_slash: ImageView? get() = findViewById(R.id.iv_slash)
val Activity.iv_underline: ImageView? get() = findViewById(R.id.iv_underline)
/**
 * Like the other BgSetView properties, this is typed to the module's own widget; the cast happens
 * inside findViewById's generic call and would fail at read time if the id's view had another
 * class.
 */
val Activity.bsv_preview: BgSetView? get() = findViewById(R.id.bsv_preview)
// Read as `ll_ti_setting.visibility` after a null test, which needs a non-null type.
val Activity.ll_ti_setting: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_ti_setting)!!
/**
 * These six txt ids and the seven bg ids below are separate lookups with no link between them
 * here; any one-of-many selection among them is up to the caller.
 */
val Activity.bsv_txt_white: BgSetView? get() = findViewById(R.id.bsv_txt_white)
val Activity.bsv_txt_blue: BgSetView? get() = findViewById(R.id.bsv_txt_blue)
val Activity.bsv_txt_green: BgSetView? get() = findViewById(R.id.bsv_txt_green)
val Activity.bsv_txt_red: BgSetView? get() = findViewById(R.id.bsv_txt_red)
val Activity.bsv_txt_orange: BgSetView? get() = findViewById(R.id.bsv_txt_orange)
val Activity.bsv_txt_yellow: BgSetView? get() = findViewById(R.id.bsv_txt_yellow)
val Activity.bsv_bg_tran: BgSetView? get() = findViewById(R.id.bsv_bg_tran)
val Activity.bsv_bg_white: BgSetView? get() = findViewById(R.id.bsv_bg_white)
val Activity.bsv_bg_orange: BgSetView? get() = findViewById(R.id.bsv_bg_orange)
val Activity.bsv_bg_pink: BgSetView? get() = findViewById(R.id.bsv_bg_pink)
val Activity.bsv_bg_yellow: BgSetView? get() = findViewById(R.id.bsv_bg_yellow)
val Activity.bsv_bg_green: BgSetView? get() = findViewById(R.id.bsv_bg_green)
val Activity.bsv_bg_blue: BgSetView? get() = findViewById(R.id.bsv_bg_blue)
/**
 * Each SeekBar is paired by name with the TextView read after it, but nothing here ties the two
 * together.
 */
val Activity.sb_font_set: SeekBar? get() = findViewById(R.id.sb_font_set)
val Activity.tv_txt_size: TextView? get() = findViewById(R.id.tv_txt_size)
val Activity.sb_speed_set: SeekBar? get() = findViewById(R.id.sb_speed_set)
val Activity.txt_txt_speed: TextView? get() = findViewById(R.id.txt_txt_speed)
/**
 * Four more BgSetView lookups under the bgselect prefix, nullable like the rest.
 */
val Activity.bsv_bgselect_tran: BgSetView? get() = findViewById(R.id.bsv_bgselect_tran)
val Activity.bsv_bgselect_deep: BgSetView? get() = findViewById(R.id.bsv_bgselect_deep)
val Activity.bsv_bgselect_default: BgSetView? get() = findViewById(R.id.bsv_bgselect_default)
val Activity.bsv_bgselect_self: BgSetView? get() = findViewById(R.id.bsv_bgselect_self)
