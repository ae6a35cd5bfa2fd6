package com.calsabex.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rich-text editor of the teleprompter screens: a WebView showing assets/richeditor/editor.html, a
 * contentEditable page. Commands go to the page as calls of its RE object; the page reports text
 * and decoration changes back through the JavaScript interface "RichEditorBridge" (JsBridge).
 * The HTML is kept here as well, so getHtml() answers without a round trip to the page.
 */
public class RichEditor extends WebView {

    /** Decorations the page reports for the caret position. */
    public enum Type {
        BOLD,
        ITALIC,
        UNDERLINE
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    private static final String EDITOR_URL = "file:///android_asset/richeditor/editor.html";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Calls made before the page has loaded; sent in order once it has. */
    private final List<String> pending = new ArrayList<>();
    private boolean ready = false;
    private String html;
    private OnTextChangeListener mTextChangeListener;
    private OnDecorationStateListener mDecorationStateListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsBridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                for (String js : pending) {
                    evaluateJavascript(js, null);
                }
                pending.clear();
            }
        });
        loadUrl(EDITOR_URL);
    }

    /** Replaces the whole text. The page does not report this back as a text change. */
    public void setHtml(String html) {
        this.html = html;
        exec("RE.setHtml(" + JSONObject.quote(html == null ? "" : html) + ")");
    }

    /** The editor's HTML as last set or typed; null until either happened. */
    public String getHtml() {
        return html;
    }

    public void setEditorFontColor(int color) {
        exec("RE.setTextColor('" + cssColor(color) + "')");
    }

    /** Text size in CSS pixels. */
    public void setEditorFontSize(int px) {
        exec("RE.setFontSize(" + px + ")");
    }

    /** Page colour; the view's own colour follows, so a transparent page shows what is behind. */
    public void setEditorBackgroundColor(int color) {
        super.setBackgroundColor(color);
        exec("RE.setBackgroundColor('" + cssColor(color) + "')");
    }

    /** Marks the whole text with this background colour (inline spans in the HTML). */
    public void setEditorFontBackgroundColor(int color) {
        exec("RE.setTextBackgroundColor('" + cssColor(color) + "')");
    }

    /** Pads the text inside the page, in CSS pixels. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        exec("RE.setPadding(" + left + "," + top + "," + right + "," + bottom + ")");
    }

    public void setAlignLeft() {
        exec("RE.exec('justifyLeft')");
    }

    public void setAlignCenter() {
        exec("RE.exec('justifyCenter')");
    }

    public void setAlignRight() {
        exec("RE.exec('justifyRight')");
    }

    public void setBold() {
        exec("RE.exec('bold')");
    }

    public void setItalic() {
        exec("RE.exec('italic')");
    }

    public void setUnderline() {
        exec("RE.exec('underline')");
    }

    /** Focuses the text with the caret at its end. */
    public void focusEditor() {
        requestFocus();
        exec("RE.focus()");
    }

    public void clearFocusEditor() {
        exec("RE.blur()");
        clearFocus();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationStateListener = listener;
    }

    private void exec(String js) {
        if (ready) {
            evaluateJavascript(js, null);
        } else {
            pending.add(js);
        }
    }

    private static String cssColor(int color) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color),
                Color.blue(color), Color.alpha(color) / 255f);
    }

    /**
     * What the page calls (on the WebView's JavaScript thread); each call is handed to the main
     * thread, where the HTML is kept and the listeners run.
     */
    public final class JsBridge {

        /** The user changed the text: typing, or a bold/italic/underline/align command. */
        @JavascriptInterface
        public void onTextChange(final String newHtml) {
            mainHandler.post(() -> {
                html = newHtml;
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(newHtml);
                }
            });
        }

        /** The page changed the HTML by itself (text background): kept, not an edit. */
        @JavascriptInterface
        public void onHtmlSync(final String newHtml) {
            mainHandler.post(() -> html = newHtml);
        }

        /** Decorations at the caret, as Type names joined by commas ("" for none). */
        @JavascriptInterface
        public void onDecorationState(final String state) {
            final List<Type> types = new ArrayList<>();
            for (String name : state.split(",")) {
                if (!name.isEmpty()) {
                    types.add(Type.valueOf(name));
                }
            }
            mainHandler.post(() -> {
                if (mDecorationStateListener != null) {
                    mDecorationStateListener.onStateChangeListener(state, types);
                }
            });
        }
    }
}
