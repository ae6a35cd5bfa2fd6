/*
 * Builds and shows the app's dialogs: centered confirm dialogs laid over an AlertDialog the caller
 * supplies, text-entry dialogs that create their own AlertDialog, and bottom sheets for picking a
 * date or a sex. The confirm helpers all follow one order. They show the dialog, clear the focus
 * flags and ask for the keyboard, then swap a custom layout onto the window and wire its buttons:
 * the cancel view dismisses and the confirm view runs the caller's listener. The edit helpers
 * report trimmed input through ClickListener, and the bottom sheets report through
 * DateSelectListener and SexSelectListener. The static sexSelect field carries the sex choice from
 * the picker callback to the submit button, so two sex sheets open at once would share it.
 */
package com.valvolia.boya.widgets.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolia.boya.widgets.CustomEditText;
import com.valvolia.boya.widgets.PickerScrollView;
import com.valvolia.boya.widgets.R;
import com.valvolia.common.beans.GetConfigReq;
import com.valvolia.common.utils.ContinueToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogUtils {

    /**
     * This is shared by all calls. BottomSexDialog resets it to the state of the entry shown
     * first (or to the passed sex when that is neither 0 nor 1), the picker overwrites it on each
     * selection, and submit reports whatever it holds last. If the user never moves the picker,
     * that reset value is reported.
     */
    static int sexSelect = -1;
    /**
     * Callback for the edit dialogs. dialog is the AlertDialog the helper built, content is the
     * trimmed new text, and every call in this class passes an empty string as buttonpostion.
     */
    public interface ClickListener{
        void onClick(AlertDialog dialog, String content, String buttonpostion);
    }

    /**
     * Turns the caller's AlertDialog into a titled message dialog with cancel and OK. The dialog
     * is shown before getWindow().setContentView because AlertDialog installs its own content when
     * it is first shown, which would replace the custom layout if the order were reversed. Cancel
     * only dismisses. OK runs the caller's listener and does nothing else, so the dialog stays
     * open unless that listener dismisses it.
     */
    public static void showDialogConfig(
            Context mContext,
            final AlertDialog m_alertdialog,
            String title, String message,
            View.OnClickListener listener)
    {
        m_alertdialog.show();
        // Clearing both flags lets the window take focus and reach the input method, which the
        // custom layouts need when they hold an edit field; the next line then asks for the
        // keyboard to be visible.
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The transparent background lets the layout's own shape show, with no default dialog
        // frame drawn behind it.
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹出框的布局
        window.setContentView(R.layout.im_comon_diaolg);
        TextView contenttite = (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView content = (TextView) window.findViewById(R.id.tv_dialog_content);
        TextView cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel);
        TextView ok = (TextView) window.findViewById(R.id.rl_dialog_ok);

        contenttite.setText(title);
        content.setText(message);
        cancel.setOnClickListener((v) -> {
            m_alertdialog.dismiss();
        });

        ok.setOnClickListener(listener);

    }

    /**
     * @param title   标题
     * @param message 内容
     */
    public static void showDialog_ok_no_Config(final AlertDialog m_alertdialog, String title, String message, View.OnClickListener listener) {
            // Same sequence as showDialogConfig but with the dialog_new_ok_no layout. The left
            // view dismisses, and the right view runs the listener and leaves closing to it.
            m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹出框的布局
        window.setContentView(R.layout.dialog_new_ok_no);
        TextView tv_title = (TextView)window.findViewById(R.id.tv_title);
        TextView tv_message = (TextView)window.findViewById(R.id.tv_message);
        TextView tv_left = (TextView)window.findViewById(R.id.tv_left);
        TextView tv_right = (TextView)window.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_message.setText(message);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
        tv_right.setOnClickListener(listener);
    }

    /**
     * @param title   标题
     */
    public static void showDialog_ok_no_Config2(final AlertDialog m_alertdialog, String title, View.OnClickListener listener) {
        // Title-only variant. The layout has no message view, so only the title is filled. Cancel
        // dismisses, and OK is left entirely to the listener.
        m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹出框的布局
        window.setContentView(R.layout.dialog_new_ok_no2);
        TextView contenttite = (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel);
        TextView ok = (TextView) window.findViewById(R.id.rl_dialog_ok);
        contenttite.setText(title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
        ok.setOnClickListener(listener);
    }

    /**
     * Same as showDialog_ok_no_Config2 but with the dialog_new_ok_no4 layout. The title and button
     * ids must exist in that layout, or findViewById returns null and the setText or
     * setOnClickListener call throws.
     */
    public static void showDialog_ok_no_Config4(final AlertDialog m_alertdialog, String title, View.OnClickListener listener) {
        m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹出框的布局
        window.setContentView(R.layout.dialog_new_ok_no4);
        TextView contenttite = (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel);
        TextView ok = (TextView) window.findViewById(R.id.rl_dialog_ok);
        contenttite.setText(title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
        ok.setOnClickListener(listener);
    }

    /**
     * @param title   标题
     * @param message 内容
     */
    public static void showDialogSave_ok_no_Config(final AlertDialog m_alertdialog, String title, String message, View.OnClickListener listener) {
        // Title-and-message variant with the dialog_save_ok_no layout, wired exactly like
        // showDialog_ok_no_Config: left dismisses, right runs the listener.
        m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹出框的布局
        window.setContentView(R.layout.dialog_save_ok_no);
        TextView tv_title = (TextView)window.findViewById(R.id.tv_title);
        TextView tv_message = (TextView)window.findViewById(R.id.tv_message);
        TextView tv_left = (TextView)window.findViewById(R.id.tv_left);
        TextView tv_right = (TextView)window.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_message.setText(message);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
        tv_right.setOnClickListener(listener);
    }

    /**
     * @param title   标题
     */
    public static void showDialogSave_ok_no_Config2(final AlertDialog m_alertdialog, String title, View.OnClickListener listener) {
            // Title-only variant with the dialog_save_ok_no2 layout, using the same ids and wiring
            // as showDialog_ok_no_Config2.
            m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹出框的布局
        window.setContentView(R.layout.dialog_save_ok_no2);
        TextView contenttite = (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel);
        TextView ok = (TextView) window.findViewById(R.id.rl_dialog_ok);
        contenttite.setText(title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_alertdialog.dismiss();
            }
        });
        ok.setOnClickListener(listener);
    }

    /**
     * Single-button dialog. There is no cancel view here, so the listener on OK is the only click
     * this method wires, and that listener has to call dismiss itself to close the dialog.
     */
    public static void showDialogConfigOneButton(
            Context mContext,
            final AlertDialog m_alertdialog,
            String title, String message,
            View.OnClickListener listener)
    {
        m_alertdialog.show();
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹出框的布局
        window.setContentView(R.layout.im_comon_dialog_one);
        TextView contenttite = (TextView) window.findViewById(R.id.tv_dialog_title);
        TextView content = (TextView) window.findViewById(R.id.tv_dialog_content);
        // The OK view is cast to Button here, unlike the TextView casts in the other helpers, so
        // rl_dialog_ok in the im_comon_dialog_one layout must be a Button.
        Button ok = (Button) window.findViewById(R.id.rl_dialog_ok);

        contenttite.setText(title);
        content.setText(message);

        ok.setOnClickListener(listener);
    }


    /**
     * Opens a single-line edit dialog prefilled with content. The passed alertdialog is only
     * checked: if it is already showing, the call returns without change. Otherwise a fresh
     * AlertDialog is built, and the caller reaches it only as the first argument of
     * ClickListener.onClick.
     */
    public static void showDialogEdit(Context mContext,
                                      AlertDialog alertdialog,
                                      String title, final String content, ClickListener clickListner
                                      )
    {
        if(alertdialog != null && alertdialog.isShowing()){
            return;
        }
        // A new dialog is created on every call, so the flags and keyboard request below apply to
        // it and not to the passed one.
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state. It opens the keyboard when it is
        // hidden, but hides it if it is already up and was not shown with SHOW_FORCED.
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_new_edit);
        window.setBackgroundDrawableResource(R.color.transparent);
        TextView cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel);
        TextView ok = (TextView) window.findViewById(R.id.rl_dialog_ok);
        TextView contenttite = (TextView)window.findViewById(R.id.tv_dialog_title);
        CustomEditText et_content = (CustomEditText)window.findViewById(R.id.et_dialog_content);

        et_content.setVisibility(View.VISIBLE);
        // The clear icon empties the field but leaves the dialog open.
        ImageView mclear = (ImageView) window.findViewById(R.id.imageView2);
        mclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_content.setText("");
            }
        });

        contenttite.setText(title);
        et_content.setText(content);
        et_content.setEditTextInputSpeChat();
        et_content.setInputMaxLength(30);
        et_content.setInputMode();
        et_content.setTextColor(Color.BLACK);

        // On OK the text is trimmed first. Empty text shows a short toast, text equal to content
        // skips the callback, and any other text is passed on; the dialog closes in all three
        // cases. For example, with content "abc", typing " abc " trims to "abc", which matches, so
        // the dialog closes with no callback.
        ok.setOnClickListener((v) -> {
            String contentedit_dialog = et_content.getText().toString().trim();
            if (contentedit_dialog.isEmpty()) {
                ContinueToast.Companion.getInstance().show(mContext, mContext.getString(R.string.tip_no_input), Toast.LENGTH_SHORT);
            } else {
                if (!contentedit_dialog.equals(content)) {
                    clickListner.onClick(alertDialog, contentedit_dialog, "");
                }
            }
            alertDialog.dismiss();
        });

        cancel.setOnClickListener((v) -> {
            if (alertDialog!=null && alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Rename variant of showDialogEdit, with a hint, a smaller text size, an optional message line
     * and no clear icon. Its OK handling differs: the dialog stays open on empty input and also
     * when a changed value is reported. The ClickListener therefore receives the dialog and must
     * dismiss it itself, and only an unchanged value closes the dialog here.
     */
    public static void showDialogEdit2(Context mContext,
                                      AlertDialog alertdialog,
                                      String title, final String content,String message, ClickListener clickListner
    )
    {
        if(alertdialog != null && alertdialog.isShowing()){
            return;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_new_edit2);
        window.setBackgroundDrawableResource(R.color.transparent);
        TextView cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel);
        TextView ok = (TextView) window.findViewById(R.id.rl_dialog_ok);
        TextView contenttite = (TextView)window.findViewById(R.id.tv_dialog_title);
        TextView messageTv = (TextView)window.findViewById(R.id.tv_message);

        CustomEditText et_content = (CustomEditText)window.findViewById(R.id.et_dialog_content);
        et_content.setHint(mContext.getString(R.string.rename_tip));
        et_content.setVisibility(View.VISIBLE);
        // setTextSize(float) takes scaled pixels, so 14 here means 14sp.
        et_content.setTextSize(14);
        et_content.setHintColor(Color.parseColor("#99333740"));

        contenttite.setText(title);
        // TextUtils.isEmpty is true for both null and "". In either case the message view is set
        // to GONE, so it takes no space in the layout.
        if(!TextUtils.isEmpty(message)){
            messageTv.setText(message);
        }else{
            messageTv.setVisibility(View.GONE);
        }
        et_content.setText(content);
        et_content.setEditTextInputSpeChat();
        et_content.setInputMaxLength(30);
        et_content.setInputMode();
        et_content.setTextColor(Color.BLACK);
        // Empty input only shows the toast and keeps the dialog open. A changed value goes to the
        // callback with the dialog still showing. An unchanged value dismisses here, after the
        // isShowing check.
        ok.setOnClickListener((v) -> {
            String contentedit_dialog = et_content.getText().toString().trim();
            if (contentedit_dialog.isEmpty()) {
                ContinueToast.Companion.getInstance().show(mContext, mContext.getString(R.string.tip_no_input), 1);
            } else {
                if (!contentedit_dialog.equals(content)) {
                    clickListner.onClick(alertDialog, contentedit_dialog, "");
                }else {
                    if(alertDialog.isShowing()){
                        alertDialog.dismiss();
                    }
                }
            }
        });

        cancel.setOnClickListener((v) -> {
            if (alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        });
    }
    /**
     * 编辑昵称
     */
    public static void showDialogNickName(Context mContext,
                                      AlertDialog alertdialog,
                                      String title, final String content, ClickListener onclicklistener
    )
    {
        // Nickname dialog, following the same steps and OK rules as showDialogEdit with the
        // dialog_nickname layout. The one difference is that empty input raises a platform Toast
        // for LENGTH_LONG instead of ContinueToast. The dialog closes after every OK tap.
        if(alertdialog != null && alertdialog.isShowing()){
            return;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_nickname);
        window.setBackgroundDrawableResource(R.color.transparent);
        TextView cancel = (TextView) window.findViewById(R.id.rl_dialog_cancel);
        TextView ok = (TextView) window.findViewById(R.id.rl_dialog_ok);
        TextView contenttite = (TextView)window.findViewById(R.id.tv_dialog_title);
        CustomEditText et_content = (CustomEditText)window.findViewById(R.id.et_dialog_content);
        et_content.setVisibility(View.VISIBLE);
        ImageView mclear = (ImageView) window.findViewById(R.id.imageView2);
        mclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_content.setText("");
            }
        });
        contenttite.setText(title);
        et_content.setText(content);
        et_content.setEditTextInputSpeChat();
        et_content.setInputMaxLength(30);
        et_content.setInputMode();
        et_content.setTextColor(Color.BLACK);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String contentedit_dialog = et_content.getText().toString().trim();
                if (contentedit_dialog.isEmpty()) {
                    Toast.makeText(mContext, R.string.tip_no_input, Toast.LENGTH_LONG).show();
                } else {
                    if (!contentedit_dialog.equals(content)) {
                        onclicklistener.onClick(alertDialog, contentedit_dialog, "");
                    }
                }
                alertDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog!=null && alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
            }
        });
    }



    /**
     * Bottom sheet with a DatePicker; on submit, the chosen day is turned into epoch milliseconds
     * and passed to the listener. Gravity, animation and a full-width, wrap-height layout are set
     * on the window so the sheet opens at the bottom and spans the screen.
     */
    public static void BottomDateDialog(Context mContext, DateSelectListener mDateSelectListener) {
        Dialog mDialog = new Dialog(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_bottom_date, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();


        // The picker is looked up after setContentView and show, so findViewById finds it. It
        // starts on DatePicker's default, the current date.
        DatePicker mDatePicker = mDialog.findViewById(R.id.dp_date);
        mDialog.findViewById(R.id.rl_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getMonth is zero-based, hence the +1, so month index 2 becomes 3. Month and
                    // day are not zero-padded, and the numeric MM and dd fields of
                    // SimpleDateFormat still parse a single digit.
                    String date = mDatePicker.getYear() + "-" + (mDatePicker.getMonth() + 1) + "-" + mDatePicker.getDayOfMonth();
                    // parse returns the start of that day in the device's default time zone.
                    // getTime then gives the milliseconds at that instant, so the same picked day
                    // yields different values in different zones.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date time = formatter.parse(date);
                    mDateSelectListener.onDateSelect(time.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * @param sex sex==0：默认女
     */
    public static void BottomSexDialog(Context mContext, int sex, SexSelectListener mSexSelectListener) {
        // Setting the shared field first clears any value left by an earlier sheet. For a sex
        // other than 0 or 1, this is the value reported if the picker is never moved; for example,
        // -1 stays -1.
        sexSelect = sex;
        Dialog mDialog = new Dialog(mContext, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_sex_select, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();

        PickerScrollView mPickerScrollView = mDialog.findViewById(R.id.psc_sex);
        List<GetConfigReq.DatasBean> mSexs = new ArrayList<>();
        // Sets the order of the entries. Passing 0 puts the sex_woman entry, built with "1",
        // first; any other value puts the sex_man entry, built with "0", first.
        if (sex==0) {
            mSexs.add(new GetConfigReq.DatasBean("1",  mContext.getString(R.string.sex_woman), "1"));
            mSexs.add(new GetConfigReq.DatasBean("0", mContext.getString(R.string.sex_man), "0"));
        } else {
            mSexs.add(new GetConfigReq.DatasBean("0", mContext.getString(R.string.sex_man), "0"));
            mSexs.add(new GetConfigReq.DatasBean("1",  mContext.getString(R.string.sex_woman), "1"));
        }
        mPickerScrollView.setData(mSexs);
        // Traced through: sex 0 shows the "1" entry first and sets sexSelect to 1. Sex 1 shows the
        // "0" entry first and sets it to 0. Sex -1 also shows the "0" entry first but skips this
        // branch, leaving sexSelect at -1.
        if (sex == 0 || sex == 1) {
            sexSelect = Integer.parseInt(mSexs.get(0).getState());
        }
        // Each selection overwrites the static field, so the value submitted is the last entry the
        // picker reported. The states are only "0" or "1", so parseInt does not throw here.
        mPickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(GetConfigReq.DatasBean pickers) {
                sexSelect = Integer.parseInt(pickers.getState());
            }
        });

        mDialog.findViewById(R.id.rl_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reports the last picked state, or the reset value if no selection
                // happened.
                mSexSelectListener.onSexSelect(sexSelect);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Receives the epoch milliseconds for the start of the picked day in the device's default time
     * zone.
     */
    public interface DateSelectListener {
        void onDateSelect(long time);
    }

    /**
     * The value is 0 or 1 from the picker; if the picker was never moved, it is the state of the
     * entry shown first, or the passed sex when that is neither 0 nor 1.
     */
    public interface SexSelectListener {
        void onSexSelect(int sex);
    }
}
