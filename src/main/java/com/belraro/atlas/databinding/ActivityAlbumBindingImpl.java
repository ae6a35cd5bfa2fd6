/*
 * Concrete binding that keeps the album screen's views in step with an AlbumViewModel. It tracks
 * seven LiveData fields of the model, each in its own observer slot 0–6 with a matching dirty bit.
 * Setting the model, a LiveData change, or invalidateAll sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then reads only the dirty fields and updates only the views that depend
 * on them. tvMoreSelect is bound both ways: its text goes back into the model's tv_more_select
 * LiveData through an inverse listener.
 */
package com.belraro.atlas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belraro.atlas.BR;
import com.belraro.atlas.R;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8–18 hold views that have ids but no expressions. The eight bound views in slots
        // 0–7 are found by mapBindings from their layout tags, which is why the constructor clears
        // exactly those eight tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_preview, 8);
        sViewsWithIds.put(R.id.fl_title, 9);
        sViewsWithIds.put(R.id.iv_left, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_edit, 12);
        sViewsWithIds.put(R.id.rv_list_view, 13);
        sViewsWithIds.put(R.id.ll_download, 14);
        sViewsWithIds.put(R.id.iv_download, 15);
        sViewsWithIds.put(R.id.iv_share, 16);
        sViewsWithIds.put(R.id.iv_delete, 17);
        sViewsWithIds.put(R.id.iv_cancle, 18);
    }
    /**
     * Handles the view-to-model direction of the tv_more_select binding. When the text changes,
     * the current text is written into the model's LiveData, which in turn sets dirty bit 0x1 for
     * the model-to-view pass.
     */
    private androidx.databinding.InverseBindingListener tvMoreSelectandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of albumModel.tv_more_select.getValue()
            //         is albumModel.tv_more_select.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMoreSelect);
            // Reads mAlbumModel at the time of the change; if the model or its tv_more_select
            // LiveData is null, the typed text is dropped and nothing is stored.
            com.belraro.atlas.ui.AlbumViewModel albumModel = mAlbumModel;
            // albumModel != null
            boolean albumModelJavaLangObjectNull = false;
            // albumModel.tv_more_select != null
            boolean albumModelTvMoreSelectJavaLangObjectNull = false;
            // albumModel.tv_more_select
            androidx.lifecycle.MutableLiveData<java.lang.String> albumModelTvMoreSelect = null;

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

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18, which covers the tagged slots 0–7
        // and the id-mapped slots 8–18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 reserves observer slots 0–6, the same ids used by onFieldChange and
        // updateLiveDataRegistration below.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.fileSelector.setTag(null);
        this.ivSelectAll.setTag(null);
        this.llAlbum.setTag(null);
        this.llEmptyTip.setTag(null);
        this.llOperate.setTag(null);
        this.rlEdit.setTag(null);
        this.rlMoreSelect.setTag(null);
        this.tvMoreSelect.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last, after all view fields are assigned, so the first binding pass starts with the
        // full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x100 is part of every mask in executeBindings,
                // so the next pass re-reads all seven fields and also re-installs the text
                // watcher.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value or one set by a LiveData change,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.albumModel == variableId) {
            setAlbumModel((com.belraro.atlas.ui.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlbumModel(@Nullable com.belraro.atlas.ui.AlbumViewModel albumModel) {
        // Bit 0x80 is in all seven field masks because every LiveData hangs off the model.
        // Replacing the model therefore re-reads and re-registers all of them.
        this.mAlbumModel = albumModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of the binding itself that its albumModel property changed, separately
        // from the view refresh that requestRebind schedules.
        notifyPropertyChanged(BR.albumModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumModelTvMoreSelect((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAlbumModelRlMoreSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAlbumModelLlOperate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAlbumModelRlEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAlbumModelLlEmptyTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAlbumModelFileSelector((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAlbumModelIvSelectAll((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the slot dirty only when fieldId is BR._all, which is the id LiveData changes arrive
     * with; other ids return false and leave the flags unchanged.
     */
    private boolean onChangeAlbumModelTvMoreSelect(androidx.lifecycle.MutableLiveData<java.lang.String> AlbumModelTvMoreSelect, int fieldId) {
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
    private boolean onChangeAlbumModelLlOperate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlbumModelLlOperate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumModelRlEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlbumModelRlEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumModelLlEmptyTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlbumModelLlEmptyTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumModelFileSelector(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AlbumModelFileSelector, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumModelIvSelectAll(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlbumModelIvSelectAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Any change that arrives while this
            // pass runs sets fresh bits and triggers another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belraro.atlas.ui.AlbumViewModel albumModel = mAlbumModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> albumModelTvMoreSelect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> albumModelRlMoreSelect = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> albumModelLlOperate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> albumModelRlEdit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> albumModelLlEmptyTip = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> albumModelFileSelector = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> albumModelIvSelectAll = null;
        java.lang.String albumModelTvMoreSelectValue = null;
        int albumModelRlMoreSelectViewGONEViewVISIBLE = 0;
        int albumModelLlOperateViewGONEViewVISIBLE = 0;
        int albumModelRlEditViewGONEViewVISIBLE = 0;
        int albumModelLlEmptyTipViewGONEViewVISIBLE = 0;
        int albumModelFileSelectorViewGONEViewVISIBLE = 0;
        int albumModelIvSelectAllGetValue = 0;

        // 0x1ff covers bits 0–8, meaning all seven fields, the model and the full-refresh bit. If
        // none of them is set, no LiveData is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is bit 0 (tv_more_select), 0x80 (model) and 0x100 (full refresh); the other
            // blocks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x181L) != 0) {
                if (albumModel != null) {
                    // read albumModel.tv_more_select
                    albumModelTvMoreSelect = albumModel.getTv_more_select();
                }
                // Points observer slot 0 at the current LiveData. When the model is null, the null
                // passed here unregisters any earlier observer.
                updateLiveDataRegistration(0, albumModelTvMoreSelect);
                // read albumModel.tv_more_select.getValue()
                if (albumModelTvMoreSelect != null) {
                    albumModelTvMoreSelectValue = albumModelTvMoreSelect.getValue();
                }
            }

            if ((dirtyFlags & 0x182L) != 0) {
                if (albumModel != null) {
                    // read albumModel.rl_more_select
                    albumModelRlMoreSelect = albumModel.getRl_more_select();
                }
                updateLiveDataRegistration(1, albumModelRlMoreSelect);
                // safeUnbox turns a null LiveData or a null value into false, so a missing model
                // or an unset flag hides the view with GONE.
                boolean albumModelRlMoreSelectGetValue = androidx.databinding.ViewDataBinding.safeUnbox(albumModelRlMoreSelect != null ? albumModelRlMoreSelect.getValue() : null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(albumModelRlMoreSelectGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // albumModel.rl_more_select.getValue() ? View.VISIBLE : View.GONE
                albumModelRlMoreSelectViewGONEViewVISIBLE = ((albumModelRlMoreSelectGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x184L) != 0) {
                if (albumModel != null) {
                    // read albumModel.ll_operate
                    albumModelLlOperate = albumModel.getLl_operate();
                }
                updateLiveDataRegistration(2, albumModelLlOperate);
                boolean albumModelLlOperateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(albumModelLlOperate != null ? albumModelLlOperate.getValue() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(albumModelLlOperateGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // albumModel.ll_operate.getValue() ? View.VISIBLE : View.GONE
                albumModelLlOperateViewGONEViewVISIBLE = ((albumModelLlOperateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x188L) != 0) {
                if (albumModel != null) {
                    // read albumModel.rl_edit
                    albumModelRlEdit = albumModel.getRl_edit();
                }
                updateLiveDataRegistration(3, albumModelRlEdit);
                boolean albumModelRlEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(albumModelRlEdit != null ? albumModelRlEdit.getValue() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(albumModelRlEditGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // albumModel.rl_edit.getValue() ? View.VISIBLE : View.GONE
                albumModelRlEditViewGONEViewVISIBLE = ((albumModelRlEditGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x190L) != 0) {
                if (albumModel != null) {
                    // read albumModel.ll_empty_tip
                    albumModelLlEmptyTip = albumModel.getLl_empty_tip();
                }
                updateLiveDataRegistration(4, albumModelLlEmptyTip);
                boolean albumModelLlEmptyTipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(albumModelLlEmptyTip != null ? albumModelLlEmptyTip.getValue() : null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(albumModelLlEmptyTipGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // albumModel.ll_empty_tip.getValue() ? View.VISIBLE : View.GONE
                albumModelLlEmptyTipViewGONEViewVISIBLE = ((albumModelLlEmptyTipGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                if (albumModel != null) {
                    // read albumModel.file_selector
                    albumModelFileSelector = albumModel.getFile_selector();
                }
                updateLiveDataRegistration(5, albumModelFileSelector);
                boolean albumModelFileSelectorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(albumModelFileSelector != null ? albumModelFileSelector.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(albumModelFileSelectorGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // albumModel.file_selector.getValue() ? View.VISIBLE : View.GONE
                albumModelFileSelectorViewGONEViewVISIBLE = ((albumModelFileSelectorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                if (albumModel != null) {
                    // read albumModel.iv_select_all
                    albumModelIvSelectAll = albumModel.getIv_select_all();
                }
                // Keeps observer slot 6 on the model's current iv_select_all LiveData, so later
                // changes set bit 0x40.
                updateLiveDataRegistration(6, albumModelIvSelectAll);
                // albumModel.iv_select_all.getValue()
                albumModelIvSelectAllGetValue = androidx.databinding.ViewDataBinding.safeUnbox(albumModelIvSelectAll != null ? albumModelIvSelectAll.getValue() : null);
            }
        }
        // Views are written only here, after all reads, and each one only when its own mask
        // matched. A view whose mask did not match keeps its current state, and the default values
        // of the skipped locals are never applied.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.fileSelector.setVisibility(albumModelFileSelectorViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Sends the integer through the app's setSrc helper in WidgetKt instead of a stock
            // adapter.
            com.belraro.atlas.ui.WidgetKt.setSrc(this.ivSelectAll, albumModelIvSelectAllGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.llEmptyTip.setVisibility(albumModelLlEmptyTipViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.llOperate.setVisibility(albumModelLlOperateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.rlEdit.setVisibility(albumModelRlEditViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.rlMoreSelect.setVisibility(albumModelRlMoreSelectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoreSelect, albumModelTvMoreSelectValue);
        }
        // Installs the inverse listener only on a full refresh. This attaches it at start-up and
        // after invalidateAll, not on each text update.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMoreSelect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMoreSelectandroidTextAttrChanged);
        }
    }
    // bits 0-6: albumModel's LiveData fields, bit 7: albumModel, bit 8: initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
