/*
 * Data-binding adapters that map layout attributes onto the custom recording, focus and grid views
 * and onto plain views and text views. Each adapter passes the bound value to a single view call.
 * The nullable adapters do nothing on null, so the view keeps its last state.
 */
package com.valvolia.boya.main.widgets

import android.graphics.Point
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.valvolia.boya.main.R
import com.valvolia.boya.widgets.GridCameraView
import com.valvolia.boya.widgets.RecordingView2
import com.valvolia.opensdk.views.FocusRectView

@BindingAdapter("showAnimation")
fun animation(view: RecordingView2, show: Boolean) {
    // True starts the view's animation and false stops it, so the view follows the bound flag.
    if (show) {
        view.startAnimation()
    } else {
        view.stopAnimation()
    }
}


@BindingAdapter("autoFocus")
fun _setIAutoFocus(view: FocusRectView, p: Point?) {
    if (p != null) {
        view.setIAutoFocus(p)
    }
}


@BindingAdapter("grid_mode")
fun _setGridMode(view: GridCameraView, i: Int?) {
    if (i != null) {
        view.setGridMode(i)
    }
}


@BindingAdapter("isEnable")
fun _isEnable(view: View, b: Boolean?) {
    if (b != null) {
        view.isEnabled = b
    }
}


@BindingAdapter("setting_textview_color_background")
fun settingColorAndBackground(view: TextView, selected: Boolean) {
    // Selected gives white text on the selected background. Not selected gives the normal
    // parameter colour and background resources.
    if (selected) {
        view.setTextColor(view.resources.getColor(R.color.white))
        view.setBackgroundResource(R.drawable.bg_setting_parameter_selected)
    } else {
        view.setTextColor(view.resources.getColor(R.color.setting_parameter_normal))
        view.setBackgroundResource(R.drawable.bg_setting_parameter_normal)
    }
}
