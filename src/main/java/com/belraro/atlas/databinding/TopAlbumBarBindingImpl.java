/*
 * Binds the top_album_bar views to an AlbumViewModel and tracks which inputs changed as bits in
 * mDirtyFlags. Setting the model, or a change in one of five LiveData values on it, sets a bit and
 * requests a rebind. executeBindings then takes and clears the bits, re-reads each LiveData whose
 * group is dirty, re-registers its observer, and pushes visibility, the select-all value and the
 * text into the views. The tvMoreSelect text also flows back: an inverse listener writes edited
 * text into the model's tv_more_select LiveData, which gives two-way binding for that view.
 */
package com.belraro.atlas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.belraro.atlas.BR;
import com.belraro.atlas.R;

public class TopAlbumBarBindingImpl extends TopAlbumBarBinding {

    /**
     * Stays null, because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of iv_left, tv_title and iv_edit to slots 6, 7 and 8 of the bindings array.
     * mapBindings fills slots 0 to 5 with the other views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_edit, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvMoreSelectandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when tvMoreSelect's text changes, through the watcher installed in executeBindings.
        // It reads the current text and stores it in the model's tv_more_select. If the model or
        // that LiveData is null, the edit is dropped. MutableLiveData.setValue must be called on
        // the main thread.
        @Override
        public void onChange() {
            // Inverse of albumModel.tv_more_select.value
            //         is albumModel.getTv_more_select().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMoreSelect);
            // albumModel
            com.belraro.atlas.ui.AlbumViewModel albumModel = mAlbumModel;
            // albumModel != null
            boolean albumModelJavaLangObjectNull = false;
            // albumModel.tv_more_select
            androidx.lifecycle.MutableLiveData<java.lang.String> albumModelTvMoreSelect = null;
            // albumModel.tv_more_select != null
            boolean albumModelTvMoreSelectJavaLangObjectNull = false;



            albumModelJavaLangObjectNull = (albumModel) != (null);
            if (albumModelJavaLangObjectNull) {


                albumModelTvMoreSelect = albumModel.getTv_more_select();

                albumModelTvMoreSelectJavaLangObjectNull = (albumModelTvMoreSelect) != (null);
                if (albumModelTvMoreSelectJavaLangObjectNull) {




                    albumModelTvMoreSelect.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills a 9-slot array, slots 0 to 8, with the views the layout
     * defines.
     */
    public TopAlbumBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopAlbumBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observed LiveData fields, which matches localFieldIds 0 to 4 in
        // onFieldChange. Slot 1 is fileSelector, 8 is ivEdit, 6 is ivLeft, 4 is ivSelectAll, 2 is
        // rlEdit, 3 is rlMoreSelect, 5 is tvMoreSelect and 7 is tvTitle.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // These tags only let mapBindings find the views. They are cleared once the references are
        // held.
        this.fileSelector.setTag(null);
        this.ivSelectAll.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEdit.setTag(null);
        this.rlMoreSelect.setTag(null);
        this.tvMoreSelect.setTag(null);
        // Links the root view to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings sees fully built
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x40. Every group mask in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70) contains 0x40, so this re-evaluates every value. It is also the only
                // trigger for installing the text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A new instance reports pending bindings until its first executeBindings, because
            // mDirtyFlags starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only albumModel belongs to this layout. Any other id returns false and changes nothing.
        if (BR.albumModel == variableId) {
            setAlbumModel((com.belraro.atlas.ui.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbumModel(@Nullable com.belraro.atlas.ui.AlbumViewModel albumModel) {
        // Bit 0x20 is part of every group mask. A new model, or null, therefore causes all five
        // LiveData values to be read again from it.
        this.mAlbumModel = albumModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the albumModel property changed. The rebind request
        // then schedules executeBindings.
        notifyPropertyChanged(BR.albumModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is tv_more_select, 1 is
        // rl_more_select, 2 is file_selector, 3 is iv_select_all and 4 is rl_edit. Returning true
        // marks the change as relevant; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumModelTvMoreSelect((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAlbumModelRlMoreSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAlbumModelFileSelector((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAlbumModelIvSelectAll((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeAlbumModelRlEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumModelTvMoreSelect(androidx.lifecycle.MutableLiveData<java.lang.String> AlbumModelTvMoreSelect, int fieldId) {
        // A changed LiveData is reported with BR._all. Any other fieldId leaves the flags
        // untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumModelRlMoreSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlbumModelRlMoreSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumModelFileSelector(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlbumModelFileSelector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumModelIvSelectAll(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlbumModelIvSelectAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumModelRlEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlbumModelRlEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> albumModelTvMoreSelect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> albumModelRlMoreSelect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlMoreSelect = false;
        java.lang.String albumModelTvMoreSelectGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> albumModelFileSelector = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAlbumModelFileSelector = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> albumModelIvSelectAll = null;
        int androidxDatabindingViewDataBindingSafeUnboxAlbumModelIvSelectAll = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlMoreSelectInt0 = 0;
        com.belraro.atlas.ui.AlbumViewModel albumModel = mAlbumModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> albumModelRlEdit = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlEdit = false;
        int androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlEditInt1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAlbumModelFileSelectorInt1 = 0;

        // Mask 0x7f covers bits 0 to 6, the inputs. If none is set, no group below runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // This group runs for its own bit 0x1, a new model (0x20), or invalidateAll (0x40).
            // For example, if only rl_edit changed, the flags are 0x10, so only the 0x70 group
            // runs and only rlEdit's visibility is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (albumModel != null) {
                        // read albumModel.tv_more_select
                        albumModelTvMoreSelect = albumModel.getTv_more_select();
                    }
                    // Moves observer slot 0 to the current LiveData. Passing null, when there is
                    // no model, drops the old observer, so a replaced model no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, albumModelTvMoreSelect);


                    // With no model or LiveData, the text stays null.
                    if (albumModelTvMoreSelect != null) {
                        // read albumModel.tv_more_select.getValue()
                        albumModelTvMoreSelectGetValue = albumModelTvMoreSelect.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (albumModel != null) {
                        // read albumModel.rl_more_select
                        albumModelRlMoreSelect = albumModel.getRl_more_select();
                    }
                    updateLiveDataRegistration(1, albumModelRlMoreSelect);


                    if (albumModelRlMoreSelect != null) {
                        // read albumModel.rl_more_select.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlMoreSelect = androidx.databinding.ViewDataBinding.safeUnbox(albumModelRlMoreSelect.getValue());
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlMoreSelect) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // true maps to VISIBLE. false, or a value that was never set, maps to GONE.
                    androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlMoreSelectInt0 = ((androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlMoreSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (albumModel != null) {
                        // read albumModel.file_selector
                        albumModelFileSelector = albumModel.getFile_selector();
                    }
                    // Slot 2 follows the current file_selector LiveData, the same way slot 0
                    // follows tv_more_select.
                    updateLiveDataRegistration(2, albumModelFileSelector);


                    if (albumModelFileSelector != null) {
                        // read albumModel.file_selector.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxAlbumModelFileSelector = androidx.databinding.ViewDataBinding.safeUnbox(albumModelFileSelector.getValue());
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAlbumModelFileSelector) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // Same rule as rl_more_select: a missing or false value makes fileSelector
                    // GONE.
                    androidxDatabindingViewDataBindingSafeUnboxAlbumModelFileSelectorInt1 = ((androidxDatabindingViewDataBindingSafeUnboxAlbumModelFileSelector) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (albumModel != null) {
                        // read albumModel.iv_select_all
                        albumModelIvSelectAll = albumModel.getIv_select_all();
                    }
                    updateLiveDataRegistration(3, albumModelIvSelectAll);


                    if (albumModelIvSelectAll != null) {
                        // read albumModel.iv_select_all.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxAlbumModelIvSelectAll = androidx.databinding.ViewDataBinding.safeUnbox(albumModelIvSelectAll.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (albumModel != null) {
                        // read albumModel.rl_edit
                        albumModelRlEdit = albumModel.getRl_edit();
                    }
                    updateLiveDataRegistration(4, albumModelRlEdit);


                    if (albumModelRlEdit != null) {
                        // read albumModel.rl_edit.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlEdit = androidx.databinding.ViewDataBinding.safeUnbox(albumModelRlEdit.getValue());
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlEdit) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // A missing or false rl_edit value hides rlEdit.
                    androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlEditInt1 = ((androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update uses the same mask as the block that computed its value. A default
        // value from a skipped block therefore never reaches a view.
        if ((dirtyFlags & 0x64L) != 0) {

            this.fileSelector.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAlbumModelFileSelectorInt1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Passes the unboxed iv_select_all value to WidgetKt.setSrc on ivSelectAll.
            com.belraro.atlas.ui.WidgetKt.setSrc(this.ivSelectAll, androidxDatabindingViewDataBindingSafeUnboxAlbumModelIvSelectAll);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.rlEdit.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlEditInt1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.rlMoreSelect.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAlbumModelRlMoreSelectInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This stops a write-back from the inverse listener from looping through the LiveData
            // into the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreSelect, albumModelTvMoreSelectGetValue);
        }
        // The watcher is attached only on a 0x40 pass, meaning the first binding or invalidateAll,
        // not on every model or value change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMoreSelect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMoreSelectandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): albumModel.tv_more_select
        flag 1 (0x2L): albumModel.rl_more_select
        flag 2 (0x4L): albumModel.file_selector
        flag 3 (0x8L): albumModel.iv_select_all
        flag 4 (0x10L): albumModel.rl_edit
        flag 5 (0x20L): albumModel
        flag 6 (0x40L): null
        flag 7 (0x80L): albumModel.rl_more_select.getValue()==true?View.VISIBLE:View.GONE
        flag 8 (0x100L): albumModel.rl_more_select.getValue()==true?View.VISIBLE:View.GONE
        flag 9 (0x200L): albumModel.rl_edit.getValue()==true?View.VISIBLE:View.GONE
        flag 10 (0x400L): albumModel.rl_edit.getValue()==true?View.VISIBLE:View.GONE
        flag 11 (0x800L): albumModel.file_selector.getValue()==true?View.VISIBLE:View.GONE
        flag 12 (0x1000L): albumModel.file_selector.getValue()==true?View.VISIBLE:View.GONE
    flag mapping end*/
}
