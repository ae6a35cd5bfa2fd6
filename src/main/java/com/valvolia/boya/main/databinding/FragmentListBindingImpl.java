/*
 * Binds the views of the fragment_list layout to a ListFragmentViewModel: six LiveData values from
 * the model set the visibility of four containers, the source of the select-all image and the
 * more-select text, and edits to that text flow back into the model. Setting the model, a LiveData
 * change or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, rereads only the affected LiveData, re-registers observers and
 * writes the results to the views. Bits 0x1 to 0x20 belong to local fields 0 to 5, 0x40 to the
 * model and 0x80 to full invalidation. Every block mask includes 0x40 and 0x80, so a new model or
 * an invalidation refreshes everything. All access to the flags is done under synchronized(this).
 */
package com.valvolia.boya.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

/**
 * Holds the dirty-bit state and the observer wiring on top of the view fields declared by
 * FragmentListBinding.
 */
public class FragmentListBindingImpl extends FragmentListBinding  {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the 19-slot bindings array. Slots 7 to 18 are views reached
     * only by id. Slots 0 to 6 are the root and the views with binding expressions, and they are
     * not in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_bar, 7);
        sViewsWithIds.put(R.id.tv_media_look, 8);
        sViewsWithIds.put(R.id.iv_miss_audio, 9);
        sViewsWithIds.put(R.id.iv_miss_video, 10);
        sViewsWithIds.put(R.id.iv_edit, 11);
        sViewsWithIds.put(R.id.iv_rename, 12);
        sViewsWithIds.put(R.id.iv_share, 13);
        sViewsWithIds.put(R.id.ll_download, 14);
        sViewsWithIds.put(R.id.iv_download, 15);
        sViewsWithIds.put(R.id.iv_delete, 16);
        sViewsWithIds.put(R.id.iv_cancle, 17);
        sViewsWithIds.put(R.id.sl_file_item_rv, 18);
    }
    /**
     * The root RelativeLayout from slot 0. It has no public field, and it is kept here so its tag
     * can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvMoreSelectandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of tvMoreSelect changes, through the watcher installed in
        // executeBindings under bit 0x80. It reads the current text and writes it into
        // tv_more_select. If the model or its LiveData is null, the text is dropped. mListModel is
        // copied into a local first, so a concurrent setListModel cannot swap it between the null
        // check and the use.
        @Override
        public void onChange() {
            // Inverse of listModel.tv_more_select.getValue()
            //         is listModel.tv_more_select.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMoreSelect);
            // localize variables for thread safety
            // listModel.tv_more_select
            androidx.lifecycle.MutableLiveData<java.lang.String> listModelTvMoreSelect = null;
            // listModel
            com.valvolia.boya.main.fragments.ListFragmentViewModel listModel = mListModel;
            // listModel.tv_more_select != null
            boolean listModelTvMoreSelectJavaLangObjectNull = false;
            // listModel != null
            boolean listModelJavaLangObjectNull = false;



            listModelJavaLangObjectNull = (listModel) != (null);
            if (listModelJavaLangObjectNull) {


                listModelTvMoreSelect = listModel.getTv_more_select();

                listModelTvMoreSelectJavaLangObjectNull = (listModelTvMoreSelect) != (null);
                if (listModelTvMoreSelectJavaLangObjectNull) {




                    // The LiveData notifies its observer, which comes back through
                    // onFieldChange(0) as bit 0x1 and schedules a rebind. That rebind writes the
                    // same text back to the view.
                    listModelTvMoreSelect.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 19-slot array, using sViewsWithIds for slots 7
     * to 18.
     */
    public FragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of observed LiveData fields, which matches local field ids 0
     * to 5. Each slot is cast to the matching view field, and the argument order must match the
     * FragmentListBinding constructor.
     */
    private FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (com.valvolia.boya.main.widgets.FileTitleButton) bindings[9]
            , (com.valvolia.boya.main.widgets.FileTitleButton) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.valvolia.boya.widgets.TouchRecyclerView) bindings[18]
            , (com.valvolia.boya.main.widgets.FileTitleButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // After mapping, the views are held in fields, so the tags used to find them are cleared.
        this.fileSelector.setTag(null);
        this.ivSelectAll.setTag(null);
        this.llOperate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEdit.setTag(null);
        this.rlMoreSelect.setTag(null);
        this.tvMoreSelect.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same view can
        // return this instance.
        setRootTag(root);
        // Ensures the first executeBindings applies every value and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x80 is in every block mask, so any other pending
                // bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, whether it came from the model, from a LiveData change or
            // from an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.listModel is accepted. Any other id returns false and changes nothing. A variable of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listModel == variableId) {
            setListModel((com.valvolia.boya.main.fragments.ListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListModel(@Nullable com.valvolia.boya.main.fragments.ListFragmentViewModel listModel) {
        this.mListModel = listModel;
        synchronized(this) {
            // Bit 0x40 is in every block mask, so a new model makes the next pass re-read all six
            // LiveData and move the observers onto the new model's values.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that its listModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.listModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, and ids 0
        // to 5 map to bits 0x1 to 0x20. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeListModelTvMoreSelect((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeListModelLlOperate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeListModelRlEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeListModelRlMoreSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeListModelIvSelectAll((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeListModelFileSelector((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * tv_more_select, bit 0x1, read only by the 0xc1 block. A LiveData change arrives with
     * BR._all. Returning true tells the base class to schedule a rebind, and any other field id is
     * ignored.
     */
    private boolean onChangeListModelTvMoreSelect(androidx.lifecycle.MutableLiveData<java.lang.String> ListModelTvMoreSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ll_operate, bit 0x2, read only by the 0xc2 block.
     */
    private boolean onChangeListModelLlOperate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListModelLlOperate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * rl_edit, bit 0x4, read only by the 0xc4 block.
     */
    private boolean onChangeListModelRlEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListModelRlEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * rl_more_select, bit 0x8, read only by the 0xc8 block.
     */
    private boolean onChangeListModelRlMoreSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListModelRlMoreSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * iv_select_all, bit 0x10, read only by the 0xd0 block.
     */
    private boolean onChangeListModelIvSelectAll(androidx.lifecycle.MutableLiveData<java.lang.Integer> ListModelIvSelectAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * file_selector, bit 0x20, read only by the 0xe0 block.
     */
    private boolean onChangeListModelFileSelector(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListModelFileSelector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that arrives while
        // this pass runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxLifecycleMutableLiveDataJavaLangStringListModelTvMoreSelectGetValue = null;
        com.valvolia.boya.main.fragments.ListFragmentViewModel listModel = mListModel;
        int androidxLifecycleMutableLiveDataListModelRlEditGetValueViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataJavaLangBooleanListModelLlOperateGetValue = false;
        int androidxLifecycleMutableLiveDataListModelRlMoreSelectGetValueViewGONEViewVISIBLE = 0;
        int androidxLifecycleMutableLiveDataBooleanListModelFileSelector = 0;
        int androidxLifecycleMutableLiveDataListModelFileSelectorGetValueViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean androidxLifecycleMutableLiveDataListModelRlMoreSelectGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> listModelTvMoreSelect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataJavaLangBooleanListModelRlMoreSelectGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> listModelLlOperate = null;
        java.lang.Boolean androidxLifecycleMutableLiveDataListModelRlEditGetValue = null;
        java.lang.Boolean androidxLifecycleMutableLiveDataListModelLlOperateGetValue = null;
        java.lang.Boolean androidxLifecycleMutableLiveDataListModelFileSelectorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> listModelRlEdit = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataListModelRlEditGetValue = false;
        int androidxLifecycleMutableLiveDataIntegerListModelIvSelectAllGetValueJavaLangObjectNull = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> listModelRlMoreSelect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> listModelIvSelectAll = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> listModelFileSelector = null;
        java.lang.Integer androidxLifecycleMutableLiveDataIntegerListModelIvSelectAllGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataListModelFileSelectorGetValue = false;

        // True if any of the eight request bits 0x1 to 0x80 is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs for bit 0x1, 0x40 or 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {

                        listModelTvMoreSelect = null;

                    if (listModel != null) {
                        // read listModel.tv_more_select
                        listModelTvMoreSelect = listModel.getTv_more_select();
                    }
                    // Drops the observer on the LiveData previously registered under id 0 and
                    // observes the new one, or nothing when it is null, so an old model's LiveData
                    // stops triggering rebinds. Updates only arrive while a lifecycle owner is set
                    // on the binding.
                    updateLiveDataRegistration(0, listModelTvMoreSelect);


                    // When the model or the LiveData is null, the text stays null.
                    if (listModelTvMoreSelect != null) {
                        // read listModel.tv_more_select.getValue()
                        androidxLifecycleMutableLiveDataJavaLangStringListModelTvMoreSelectGetValue = listModelTvMoreSelect.getValue();
                    }
            }
            // Example: a change to ll_operate sets only 0x2 through onFieldChange(1). 0x2 & 0xc2
            // is non-zero, while the 0xc1, 0xc4, 0xc8, 0xd0 and 0xe0 masks give zero, so only this
            // block and llOperate.setVisibility run.
            if ((dirtyFlags & 0xc2L) != 0) {

                        listModelLlOperate = null;

                    if (listModel != null) {
                        // read listModel.ll_operate
                        listModelLlOperate = listModel.getLl_operate();
                    }
                    updateLiveDataRegistration(1, listModelLlOperate);


                    // safeUnbox turns a null Boolean into false, so a missing model, LiveData or
                    // value hides llOperate with GONE.
                    if (listModelLlOperate != null) {
                        // read listModel.ll_operate.getValue()
                        androidxLifecycleMutableLiveDataListModelLlOperateGetValue = listModelLlOperate.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.ll_operate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataJavaLangBooleanListModelLlOperateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataListModelLlOperateGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataJavaLangBooleanListModelLlOperateGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.ll_operate.getValue()) ? View.VISIBLE : View.GONE
                    androidxLifecycleMutableLiveDataListModelRlEditGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataJavaLangBooleanListModelLlOperateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Despite its name, the result variable of this block holds the rl_edit visibility:
            // VISIBLE when true, GONE when false or null.
            if ((dirtyFlags & 0xc4L) != 0) {

                        listModelRlEdit = null;

                    if (listModel != null) {
                        // read listModel.rl_edit
                        listModelRlEdit = listModel.getRl_edit();
                    }
                    updateLiveDataRegistration(2, listModelRlEdit);


                    if (listModelRlEdit != null) {
                        // read listModel.rl_edit.getValue()
                        androidxLifecycleMutableLiveDataListModelRlEditGetValue = listModelRlEdit.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.rl_edit.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataListModelRlEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataListModelRlEditGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataListModelRlEditGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.rl_edit.getValue()) ? View.VISIBLE : View.GONE
                    androidxLifecycleMutableLiveDataListModelFileSelectorGetValueViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataListModelRlEditGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // rl_more_select maps to VISIBLE when true and to GONE when false or null.
            if ((dirtyFlags & 0xc8L) != 0) {

                        listModelRlMoreSelect = null;

                    if (listModel != null) {
                        // read listModel.rl_more_select
                        listModelRlMoreSelect = listModel.getRl_more_select();
                    }
                    updateLiveDataRegistration(3, listModelRlMoreSelect);


                    if (listModelRlMoreSelect != null) {
                        // read listModel.rl_more_select.getValue()
                        androidxLifecycleMutableLiveDataListModelRlMoreSelectGetValue = listModelRlMoreSelect.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.rl_more_select.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataJavaLangBooleanListModelRlMoreSelectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataListModelRlMoreSelectGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataJavaLangBooleanListModelRlMoreSelectGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.rl_more_select.getValue()) ? View.VISIBLE : View.GONE
                    androidxLifecycleMutableLiveDataListModelRlMoreSelectGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataJavaLangBooleanListModelRlMoreSelectGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null model, LiveData or Integer value is unboxed to 0.
            if ((dirtyFlags & 0xd0L) != 0) {

                        listModelIvSelectAll = null;

                    if (listModel != null) {
                        // read listModel.iv_select_all
                        listModelIvSelectAll = listModel.getIv_select_all();
                    }
                    updateLiveDataRegistration(4, listModelIvSelectAll);


                    if (listModelIvSelectAll != null) {
                        // read listModel.iv_select_all.getValue()
                        androidxLifecycleMutableLiveDataIntegerListModelIvSelectAllGetValue = listModelIvSelectAll.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.iv_select_all.getValue())
                    androidxLifecycleMutableLiveDataIntegerListModelIvSelectAllGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataIntegerListModelIvSelectAllGetValue);
            }
            // False or null gives INVISIBLE here, not GONE, so fileSelector keeps its layout space
            // while hidden.
            if ((dirtyFlags & 0xe0L) != 0) {

                        listModelFileSelector = null;

                    if (listModel != null) {
                        // read listModel.file_selector
                        listModelFileSelector = listModel.getFile_selector();
                    }
                    updateLiveDataRegistration(5, listModelFileSelector);


                    if (listModelFileSelector != null) {
                        // read listModel.file_selector.getValue()
                        androidxLifecycleMutableLiveDataListModelFileSelectorGetValue = listModelFileSelector.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.file_selector.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataListModelFileSelectorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataListModelFileSelectorGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataListModelFileSelectorGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(listModel.file_selector.getValue()) ? View.VISIBLE : View.INVISIBLE
                    androidxLifecycleMutableLiveDataBooleanListModelFileSelector = ((androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataListModelFileSelectorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // Every view write comes after all the reads and is guarded by the same mask as its
            // read, so a view is touched only when its input may have changed.
            this.fileSelector.setVisibility(androidxLifecycleMutableLiveDataBooleanListModelFileSelector);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The setSrc adapter receives 0 when the model, the LiveData or its value is null.
            com.belraro.atlas.ui.WidgetKt.setSrc(this.ivSelectAll, androidxLifecycleMutableLiveDataIntegerListModelIvSelectAllGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // llOperate takes the ll_operate result computed in the 0xc2 block, despite the
            // variable's name.
            this.llOperate.setVisibility(androidxLifecycleMutableLiveDataListModelRlEditGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // rlEdit takes the rl_edit result computed in the 0xc4 block.
            this.rlEdit.setVisibility(androidxLifecycleMutableLiveDataListModelFileSelectorGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.rlMoreSelect.setVisibility(androidxLifecycleMutableLiveDataListModelRlMoreSelectGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // This adapter returns early when the new text equals the current text, so the value
            // written back by the inverse listener does not start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreSelect, androidxLifecycleMutableLiveDataJavaLangStringListModelTvMoreSelectGetValue);
        }
        // The watcher is installed only on full invalidation, which happens at construction and on
        // explicit invalidateAll calls. setListModel does not reinstall it, and the before, on and
        // after callbacks are null, so only the inverse listener is attached.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMoreSelect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMoreSelectandroidTextAttrChanged);
        }
    }
}
