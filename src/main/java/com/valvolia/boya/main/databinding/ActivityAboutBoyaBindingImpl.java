/*
 * Keeps two view visibilities in step with two LiveData<Boolean> of an AboutBoyaViewModel:
 * rlAboutSmartShow drives the panel in slot 1, and rlOfficialWebsite drives the WebView. Setting
 * the model, a LiveData change and invalidateAll each only set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits, re-reads only the sources they name,
 * moves the LiveData observers and applies VISIBLE or GONE. A true value shows a view; false, a
 * missing value or a null model hides it.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

/**
 * Binds activity_about_boya to an AboutBoyaViewModel: rlAboutSmartShow shows the about panel
 * (the unnamed slot 1) and rlOfficialWebsite the WebView; AboutBoyaSound keeps the two
 * opposite.
 */
public class ActivityAboutBoyaBindingImpl extends ActivityAboutBoyaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of the views that have no binding expression, mapped to the array slots the private
        // constructor reads. Each slot here must agree with the cast passed to super for that
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar_back, 3);
        sViewsWithIds.put(R.id.tv_boya_version, 4);
        sViewsWithIds.put(R.id.tv_boya_last_update, 5);
        sViewsWithIds.put(R.id.rl_recommend_to_friends, 6);
        sViewsWithIds.put(R.id.rl_to_score, 7);
        sViewsWithIds.put(R.id.rl_official_website, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAboutBoyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 the about panel, 2 the WebView, 3-8 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBoyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots watched, matching localFieldId 0 and 1 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        // Slots 0 and 1 were found by the tags that mapBindings matches on. Those tags are cleared
        // now that the views are held in fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.wbOfficialWebsite.setTag(null);
        // Ties this binding to the root view, so binding lookups on that view return this object.
        setRootTag(root);
        // Forces the first pass. It replaces the all-ones initial value of mDirtyFlags with the
        // single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, that executeBindings uses, so it forces both
                // visibilities to be recomputed even when no model is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, starting with the 0x8 from the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.aboutBoyaModel is accepted. Any other id returns false and leaves state
        // unchanged, while a value for this id that is not an AboutBoyaViewModel fails the cast.
        if (BR.aboutBoyaModel == variableId) {
            setAboutBoyaModel((com.valvolia.boya.main.activities.AboutBoyaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutBoyaModel(@Nullable com.valvolia.boya.main.activities.AboutBoyaViewModel AboutBoyaModel) {
        this.mAboutBoyaModel = AboutBoyaModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model, or null, re-reads and re-registers
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.aboutBoyaModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for rlAboutSmartShow and
        // 1 for rlOfficialWebsite. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAboutBoyaModelRlAboutSmartShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAboutBoyaModelRlOfficialWebsite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutBoyaModelRlAboutSmartShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AboutBoyaModelRlAboutSmartShow, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutBoyaModelRlOfficialWebsite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AboutBoyaModelRlOfficialWebsite, int fieldId) {
        // Works like slot 0 but marks 0x2, so only the WebView branch reruns. Example:
        // rlOfficialWebsite is set to true, giving dirty 0x2; 0x2 & 0xd is 0 and 0x2 & 0xe is
        // nonzero, so only wbOfficialWebsite is rewritten, as VISIBLE.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that lands during this pass
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> aboutBoyaModelRlAboutSmartShow = null;
        java.lang.Boolean aboutBoyaModelRlAboutSmartShowGetValue = null;
        int aboutBoyaModelRlAboutSmartShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> aboutBoyaModelRlOfficialWebsite = null;
        java.lang.Boolean aboutBoyaModelRlOfficialWebsiteGetValue = null;
        int aboutBoyaModelRlOfficialWebsiteViewVISIBLEViewGONE = 0;
        com.valvolia.boya.main.activities.AboutBoyaViewModel aboutBoyaModel = mAboutBoyaModel;

        // 0xf covers all four bits. The inner masks pick what each view depends on: its own
        // LiveData bit plus the model bit 0x4 and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (aboutBoyaModel != null) {
                        // read aboutBoyaModel.rlAboutSmartShow
                        aboutBoyaModelRlAboutSmartShow = aboutBoyaModel.getRlAboutSmartShow();
                    }
                    // Called even when the LiveData is null. With a null model this drops the
                    // observer on the old LiveData; with a new model it moves the observer to the
                    // new one.
                    updateLiveDataRegistration(0, aboutBoyaModelRlAboutSmartShow);


                    // When there is no LiveData or no value yet, the Boolean stays null and
                    // safeUnbox turns it into false, so the panel is GONE.
                    if (aboutBoyaModelRlAboutSmartShow != null) {
                        // read aboutBoyaModel.rlAboutSmartShow.getValue()
                        aboutBoyaModelRlAboutSmartShowGetValue = aboutBoyaModelRlAboutSmartShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(aboutBoyaModel.rlAboutSmartShow.getValue()) ? View.VISIBLE : View.GONE
                    aboutBoyaModelRlAboutSmartShowViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(aboutBoyaModelRlAboutSmartShowGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (aboutBoyaModel != null) {
                        // read aboutBoyaModel.rlOfficialWebsite
                        aboutBoyaModelRlOfficialWebsite = aboutBoyaModel.getRlOfficialWebsite();
                    }
                    // Slot 1 here matches case 1 of onFieldChange.
                    updateLiveDataRegistration(1, aboutBoyaModelRlOfficialWebsite);


                    if (aboutBoyaModelRlOfficialWebsite != null) {
                        // read aboutBoyaModel.rlOfficialWebsite.getValue()
                        aboutBoyaModelRlOfficialWebsiteGetValue = aboutBoyaModelRlOfficialWebsite.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(aboutBoyaModel.rlOfficialWebsite.getValue()) ? View.VISIBLE : View.GONE
                    aboutBoyaModelRlOfficialWebsiteViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(aboutBoyaModelRlOfficialWebsiteGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The write happens only when this view's bits are dirty, so a change to the other
            // LiveData leaves this view as it is.
            this.mboundView1.setVisibility(aboutBoyaModelRlAboutSmartShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.wbOfficialWebsite.setVisibility(aboutBoyaModelRlOfficialWebsiteViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutBoyaModel.rlAboutSmartShow
        flag 1 (0x2L): aboutBoyaModel.rlOfficialWebsite
        flag 2 (0x4L): aboutBoyaModel
        flag 3 (0x8L): null
    flag mapping end*/
}
