/*
 * Wraps an inflated layout holding an EditText and two icon views, forwarding text, hint, color,
 * input-type and listener calls to them. The three-argument constructor, which the others delegate
 * to, inflates the layout, reads the hint, input type and max length attributes, then binds the
 * views in init. Every forwarding method relies on that binding. Once setInputClick registers a
 * listener, focus gains are also delivered as clicks. setEditTextInputSpeChat installs a filter
 * that rejects unwanted characters, caps the text at 30 chars and shows rate-limited toasts.
 */
package com.valvolia.boya.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valvolia.common.utils.Utils;

import java.util.regex.Pattern;

public class CustomEditText extends LinearLayout implements View.OnFocusChangeListener {

    private EditText mCustomInput;
    private ImageView mInputHandleIcon;
    private ImageView mFirstHandleIcon;
    private String mHint;
    private int mInputType;
    private int mMaxLength;
    private boolean isInputClick = false;

    private long temp_time = 0;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widgets_item_custom_edittext, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        mHint = typedArray.getString(R.styleable.CustomEditText_hint);
        // 0 means the attribute was absent, and init then keeps the layout's own input type.
        mInputType = typedArray.getInt(R.styleable.CustomEditText_inputType, 0);
        mMaxLength = typedArray.getInt(R.styleable.CustomEditText_maxLength, -1);
        typedArray.recycle();
        init();
    }

    private void init() {
        mCustomInput = findViewById(R.id.custom_input);
        mInputHandleIcon = findViewById(R.id.input_handle_icon);
        mFirstHandleIcon = findViewById(R.id.first_handle_icon);

        // TextView.setTextSize(float) takes sp, so the field starts at 14sp until a caller changes
        // it.
        mCustomInput.setTextSize(14);
        setHint(mHint);
        if (mInputType != 0) {
            setInputType(mInputType);
        }
        setInputMaxLength(mMaxLength);
        mCustomInput.setOnFocusChangeListener(this);
        mCustomInput.setEllipsize(TextUtils.TruncateAt.END);
        isInputClick = false;
    }

    public void setTextSize(int size) {
        mCustomInput.setTextSize(size);
    }

    /** In sp, as setTextSize(int). */
    public void setTextSize(float size) {
        mCustomInput.setTextSize(size);
    }

    /** In pixels, as TextView.getTextSize. */
    public float getTextSize() {
        return mCustomInput.getTextSize();
    }

    public String getText() {
        return mCustomInput.getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks the inner field's focus rather than hasFocus, and only after setInputClick set
        // the flag, so gaining focus delivers the same click the listener would get from a tap.
        if (mCustomInput.isFocused() && isInputClick) {
            mCustomInput.performClick();
        }

    }

    public void setHint(int hintResId) {
        mCustomInput.setHint(hintResId);
    }

    public void setHint(String hint) {
        mCustomInput.setHint(hint);
    }

    public String getHint() {
        CharSequence hint = mCustomInput.getHint();
        return hint == null ? null : hint.toString();
    }

    public void setHintColor(int textColor) {
        mCustomInput.setHintTextColor(textColor);
    }

    public void setTextColor(int textColor) {
        mCustomInput.setTextColor(textColor);
    }

    /**
     * The int is a string resource id, as in TextView.setText(int).
     */
    public void setText(int text) {
        mCustomInput.setText(text);
        // Moves the cursor after the new text; empty text skips this and leaves the selection to
        // EditText.
        setSelectionToEnd();
    }

    public void setText(String text) {
        mCustomInput.setText(text);
        setSelectionToEnd();
    }

    public void setInputType(int inputType) {
        mCustomInput.setInputType(inputType);
    }

    public void setTransformationMethod(TransformationMethod method) {
        mCustomInput.setTransformationMethod(method);
    }

    public void setInputHandleIconSrc(int resId) {
        mInputHandleIcon.setImageResource(resId);
    }


    public void setFirstHandleIconIconSrc(int resId) {
        mFirstHandleIcon.setImageResource(resId);
    }

    public void setInputHandleIconVisibility(int visibility) {
        mInputHandleIcon.setVisibility(visibility);
    }

    public void setInputHandleIconClick(OnClickListener listener) {
        mInputHandleIcon.setOnClickListener(listener);
    }

    public void setFirstHandleIconVisibility(int visibility) {
        mFirstHandleIcon.setVisibility(visibility);
    }

    public void setFirstHandleIconClick(OnClickListener listener) {
        mFirstHandleIcon.setOnClickListener(listener);
    }

    public void setInputClick(OnClickListener onClickListener) {
        // Setting the flag is what makes onFocusChange forward focus gains as clicks; no method
        // clears it once set.
        this.isInputClick = true;
        mCustomInput.setOnClickListener(onClickListener);
    }

    /**
     * Makes the field focusable in touch mode, takes focus and clicks it, so a listener set
     * through setInputClick runs right away.
     */
    public void setInputMode() {
        mCustomInput.setFocusableInTouchMode(true);
        mCustomInput.setFocusable(true);
        mCustomInput.requestFocus();
        mCustomInput.performClick();
    }

    public void setSelectionToEnd() {
        Editable etext = mCustomInput.getText();
        // TextUtils.isEmpty covers both null and zero length, so setSelection only gets a length
        // that exists.
        if (!TextUtils.isEmpty(etext)) {
            mCustomInput.setSelection(etext.length());
        }
    }

    public void setError(String error) {
        mCustomInput.setError(error);
    }

    public void setError(String error, Drawable icon) {
        mCustomInput.setError(error, icon);
    }

    public void addInputTextChangedListener(TextWatcher watcher) {
        mCustomInput.addTextChangedListener(watcher);
    }

    public void setInputMaxLength(int max) {
    }

    public void setInputSelectAllOnFocus(boolean selectAllOnFocus) {
        mCustomInput.setSelectAllOnFocus(selectAllOnFocus);
    }

    public void setEditTextInputSpeChat() {

        // Returning "" drops the incoming text, null accepts it unchanged, and a subsequence keeps
        // a prefix. Every rejection shares temp_time, so at most one toast shows per 2.5 seconds
        // whatever the reason.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //1.是否包含emoji
                if (Utils.containsEmoji(source.toString())) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - temp_time > 2500) {
                        Toast.makeText(getContext(), getContext().getString(R.string.tip_file_input_illegal), Toast.LENGTH_SHORT).show();
                        temp_time = currentTimeMillis;
                    }
                    return "";
                }
                //2.是否包含特殊字符
                if (Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]").matcher(source.toString()).find()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - temp_time > 2500) {
                        Toast.makeText(getContext(), getContext().getString(R.string.tip_file_input_illegal), Toast.LENGTH_SHORT).show();
                        temp_time = currentTimeMillis;
                    }
                    return "";
                }

                //最多30个字符
                int keep = 30 - (dest.length() - (dend - dstart));
                if (keep <= 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - temp_time > 2500) {
                        Toast.makeText(getContext(), getContext().getString(R.string.tip_long_input), Toast.LENGTH_SHORT).show();
                        temp_time = currentTimeMillis;
                    }
                    return "";
                }

                // The insertion fits whole, so null keeps source as is.
                if (keep >= end - start) {
                    return null;
                }

                // Otherwise only the first keep chars are taken; pasting 10 chars with keep 4
                // keeps source from start to start + 4.
                int sindex = keep + start;
                //不截断代理对
                if (Character.isHighSurrogate(source.charAt(sindex - 1))) {
                    sindex--;
                    if (sindex == start) {
                        return "";
                    }
                }
                return source.subSequence(start, sindex);
            }
        };
        // setFilters replaces any filters set earlier, including one applying a length limit, with
        // this single filter.
        mCustomInput.setFilters(new InputFilter[]{filter});
    }

}
