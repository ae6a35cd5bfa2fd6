package com.valvolia.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valvolia.common.base.BaseApp;

/**
 * Status bar helpers: a transparent bar that the content draws under, and dark or light icons.
 */
public class StatusBarUtils {

    /** Dark status bar text and icons when dark is true, light ones otherwise. */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Makes the status bar transparent with the layout drawn beneath it.
     *
     * @param hideNavigation also lays the content out under the navigation bar
     * @param darkText       dark status bar text and icons
     */
    public static void setStatusBar(Activity activity, boolean hideNavigation, boolean darkText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (hideNavigation) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Height of the status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight() {
        int id = BaseApp.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? BaseApp.getContext().getResources().getDimensionPixelSize(id) : 0;
    }
}
