/*
 * Keeps the visibility of iv_bg_mohu in step with the Boolean LiveData returned by the model's
 * getIv_bg_mohu. setSettingModel and LiveData notices only set bits in mDirtyFlags under the lock
 * and request a rebind. executeBindings later takes the bits, re-reads the LiveData, re-registers
 * it in slot 0 and writes VISIBLE or GONE.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

/**
 * Binds activity_setting to a SettingActivityViewModel: iv_bg_mohu shows or hides the blurred
 * background.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // main_container has an id but no expression, so mapBindings places it at slot 2 by its
        // id; slot 1, the background image, is found by its tag.
        sViewsWithIds.put(R.id.main_container, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 the background image, 2 the fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots; slot 0 holds the iv_bg_mohu LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.ivBgMohu.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 2 alone is enough, because every test in
                // executeBindings masks with 0x7, which includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (BR.settingModel == variableId) {
            setSettingModel((com.valvolia.boya.main.activities.SettingActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingModel(@Nullable com.valvolia.boya.main.activities.SettingActivityViewModel SettingModel) {
        this.mSettingModel = SettingModel;
        synchronized(this) {
            // Bit 1 makes the next pass fetch the LiveData from the new model, or drop the old one
            // when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingModelIvBgMohu((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingModelIvBgMohu(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingModelIvBgMohu, int fieldId) {
        // Only a whole-value notice marks bit 0; any other field id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a notice that arrives while
        // views are written sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingModelIvBgMohu = null;
        java.lang.Boolean settingModelIvBgMohuGetValue = null;
        int settingModelIvBgMohuViewVISIBLEViewGONE = 0;
        com.valvolia.boya.main.activities.SettingActivityViewModel settingModel = mSettingModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (settingModel != null) {
                        // read settingModel.iv_bg_mohu
                        settingModelIvBgMohu = settingModel.getIv_bg_mohu();
                    }
                    // Moves the observer in slot 0 to the current LiveData; with a null model this
                    // passes null and stops observing the old one.
                    updateLiveDataRegistration(0, settingModelIvBgMohu);


                    if (settingModelIvBgMohu != null) {
                        // read settingModel.iv_bg_mohu.getValue()
                        settingModelIvBgMohuGetValue = settingModelIvBgMohu.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingModel.iv_bg_mohu.getValue()) ? View.VISIBLE : View.GONE
                    settingModelIvBgMohuViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(settingModelIvBgMohuGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null model, a LiveData with no value, or false all unbox to false and
            // give GONE; Boolean.TRUE gives VISIBLE.
            this.ivBgMohu.setVisibility(settingModelIvBgMohuViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingModel.iv_bg_mohu
        flag 1 (0x2L): settingModel
        flag 2 (0x4L): null
    flag mapping end*/
}
