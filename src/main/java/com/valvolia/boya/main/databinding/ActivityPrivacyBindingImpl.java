/*
 * Concrete binding for activity_privacy that maps the root, the top bar and the WebView into slots
 * and keeps one dirty bit per input. Setting the model sets bit 0x1, notifies listeners and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings only reads and clears the
 * bits and writes to no view, so each pass just resets what hasPendingBindings reports.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

/**
 * WebPrivacyActivityViewModel has no observable values, so the variable only marks the
 * binding dirty.
 */
public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each id to its bindings index: top_bar_web_privacy goes to bindings[1] and webview
        // to bindings[2].
        sViewsWithIds.put(R.id.top_bar_web_privacy, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 the included top bar, 2 the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, top bar then WebView, matching slots 1 and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there, so bind() on the root
        // returns this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; executeBindings treats
                // both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a requested pass has not run; executeBindings sets the flags
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller learns the variable does not belong to
        // this layout.
        if (BR.WebPrivacyModel == variableId) {
            setWebPrivacyModel((com.valvolia.boya.main.activities.WebPrivacyActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebPrivacyModel(@Nullable com.valvolia.boya.main.activities.WebPrivacyActivityViewModel WebPrivacyModel) {
        this.mWebPrivacyModel = WebPrivacyModel;
        synchronized(this) {
            // Bit 0x1 is the model's flag, ORed in so a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.WebPrivacyModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock the setter also takes, so a set during the pass
            // marks a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): WebPrivacyModel
        flag 1 (0x2L): null
    flag mapping end*/
}
