/*
 * Keeps the two row marks and the OK label of activity_language in step with three LiveData values
 * on the language model. Setting the model sets dirty bit 0x8, and a change in any one LiveData
 * sets its own bit through onFieldChange: 0x1 for Chinese, 0x2 for English and 0x4 for the OK
 * text. executeBindings takes and clears the bits. Then, for each group whose mask matches, it
 * reads that LiveData from the model, registers it again in its local field slot and pushes the
 * value to its view. invalidateAll sets 0x10, which is part of every group mask, so all three
 * views refresh.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

/**
 * Binds activity_language to a LanguageActivityViewModel: iv_chinese and iv_english are the
 * selection marks of the two rows (drawable ids), tv_ok the OK label. rl_chinese and
 * rl_english are selection flags (1/0) that LanguageActivity reads; no view shows them.
 * The row clicks stay with LanguageActivity.
 */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 4-7, which keeps slots 1-3 free for the unnamed views driven by
        // expressions.
        sViewsWithIds.put(R.id.top_bar_language, 4);
        sViewsWithIds.put(R.id.rl_chinese, 5);
        sViewsWithIds.put(R.id.rl_english, 6);
        sViewsWithIds.put(R.id.rl_ok, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root, 1-3 the unnamed bound views, 4-7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots: 0 for iv_chinese, 1 for iv_english and 2 for tv_ok,
        // the same ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The mark views are looked up by slot index because they have no id in the layout.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough: the masks 0x19, 0x1a and 0x1c each include it, so every
                // view is rebound.
                mDirtyFlags = 0x10L;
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
        if (BR.languageModel == variableId) {
            setLanguageModel((com.valvolia.boya.main.activities.LanguageActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageModel(@Nullable com.valvolia.boya.main.activities.LanguageActivityViewModel LanguageModel) {
        this.mLanguageModel = LanguageModel;
        synchronized(this) {
            // A new model replaces all three sources, and bit 0x8 is in each group mask, so all
            // views refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.languageModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; for an unknown slot the
        // method reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageModelIvChinese((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLanguageModelIvEnglish((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLanguageModelTvOk((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguageModelIvChinese(androidx.lifecycle.MutableLiveData<java.lang.Integer> LanguageModelIvChinese, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageModelIvEnglish(androidx.lifecycle.MutableLiveData<java.lang.Integer> LanguageModelIvEnglish, int fieldId) {
        // Same rule for slot 1, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageModelTvOk(androidx.lifecycle.MutableLiveData<java.lang.String> LanguageModelTvOk, int fieldId) {
        // Same rule for slot 2, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so a LiveData change during this pass sets
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> languageModelIvChinese = null;
        java.lang.Integer languageModelIvChineseGetValue = null;
        int languageModelIvChineseGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> languageModelIvEnglish = null;
        java.lang.Integer languageModelIvEnglishGetValue = null;
        int languageModelIvEnglishGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> languageModelTvOk = null;
        java.lang.String languageModelTvOkGetValue = null;
        com.valvolia.boya.main.activities.LanguageActivityViewModel languageModel = mLanguageModel;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: the Chinese mark depends on invalidation, on the model and
            // on its own LiveData.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (languageModel != null) {
                        // read languageModel.iv_chinese
                        languageModelIvChinese = languageModel.getIv_chinese();
                    }
                    // Registering null clears slot 0, so a replaced or cleared model's LiveData no
                    // longer marks this binding dirty.
                    updateLiveDataRegistration(0, languageModelIvChinese);


                    // With no model, no LiveData or no value yet, the Integer stays null, and
                    // safeUnbox then gives 0.
                    if (languageModelIvChinese != null) {
                        // read languageModel.iv_chinese.getValue()
                        languageModelIvChineseGetValue = languageModelIvChinese.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(languageModel.iv_chinese.getValue())
                    languageModelIvChineseGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(languageModelIvChineseGetValue);
            }

            // 0x1a = 0x10 | 0x8 | 0x2, the inputs of the English mark.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (languageModel != null) {
                        // read languageModel.iv_english
                        languageModelIvEnglish = languageModel.getIv_english();
                    }
                    // Registering null clears slot 1 in the same way as slot 0.
                    updateLiveDataRegistration(1, languageModelIvEnglish);


                    if (languageModelIvEnglish != null) {
                        // read languageModel.iv_english.getValue()
                        languageModelIvEnglishGetValue = languageModelIvEnglish.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(languageModel.iv_english.getValue())
                    languageModelIvEnglishGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(languageModelIvEnglishGetValue);
            }

            // 0x1c = 0x10 | 0x8 | 0x4; the text stays a String, so a missing value reaches setText
            // as null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (languageModel != null) {
                        // read languageModel.tv_ok
                        languageModelTvOk = languageModel.getTv_ok();
                    }
                    // Registering null clears slot 2.
                    updateLiveDataRegistration(2, languageModelTvOk);


                    if (languageModelTvOk != null) {
                        // read languageModel.tv_ok.getValue()
                        languageModelTvOkGetValue = languageModelTvOk.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the unboxed int; when the model or its value is null, this is 0.
            com.belraro.atlas.ui.WidgetKt.setSrc(this.mboundView1, languageModelIvChineseGetValueInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Same path for the English mark, also 0 when the value is missing.
            com.belraro.atlas.ui.WidgetKt.setSrc(this.mboundView2, languageModelIvEnglishGetValueInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one first, so
            // an equal value leaves the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, languageModelTvOkGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageModel.iv_chinese
        flag 1 (0x2L): languageModel.iv_english
        flag 2 (0x4L): languageModel.tv_ok
        flag 3 (0x8L): languageModel
        flag 4 (0x10L): null
    flag mapping end*/
}
