/*
 * Binds a video playback screen's layout to a PlayVideoActivityViewModel, mirroring eleven
 * MutableLiveData fields of the model into the visibility, text, image and seek bar state of the
 * views. State flows through one bit mask, mDirtyFlags. Setting the model, a LiveData change
 * reported through onFieldChange, or invalidateAll each set bits and ask for a rebind.
 * executeBindings then takes and clears the mask, re-registers observers on the LiveData objects,
 * reads their values and applies only the groups whose bits are set. The position text view also
 * works the other way: edits to its text are written back into the model through an
 * InverseBindingListener.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, keyed by id, with the slot mapBindings puts
     * each one in.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 23 come from this table. Slots 0 to 10 hold the root and the views that
        // carry expressions, as the constructor's casts and setTag(null) calls show. The 24-slot
        // array passed to mapBindings must cover the highest index, 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_play, 11);
        sViewsWithIds.put(R.id.gl_big_video_play, 12);
        sViewsWithIds.put(R.id.iv_video_back, 13);
        sViewsWithIds.put(R.id.iv_video_menu, 14);
        sViewsWithIds.put(R.id.ll_video_play_sb, 15);
        sViewsWithIds.put(R.id.iv_fast_back, 16);
        sViewsWithIds.put(R.id.iv_fast_forward, 17);
        sViewsWithIds.put(R.id.iv_rename, 18);
        sViewsWithIds.put(R.id.iv_share, 19);
        sViewsWithIds.put(R.id.ll_download, 20);
        sViewsWithIds.put(R.id.iv_download, 21);
        sViewsWithIds.put(R.id.iv_delete, 22);
        sViewsWithIds.put(R.id.iv_cancle, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvVideoPlayPositionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the text of tvVideoPlayPosition changes. It reads the current text and
        // stores it into the model's tv_video_play_position LiveData. If there is no model, or the
        // model returns a null LiveData, the edit is dropped and nothing is written.
        @Override
        public void onChange() {
            // viewModel.tv_video_play_position
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTvVideoPlayPosition = null;
            // viewModel.tv_video_play_position != null
            boolean viewModelTvVideoPlayPositionJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.valvolia.boya.main.activities.PlayVideoActivityViewModel viewModel = mVideoPlayModel;
            // TextViewBindingAdapter.getTextString(tvVideoPlayPosition)
            java.lang.String tvVideoPlayPositionJavaLangStringTvVideoPlayPositionInt = null;



            // TextViewBindingAdapter.getTextString(tvVideoPlayPosition)
            tvVideoPlayPositionJavaLangStringTvVideoPlayPositionInt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvVideoPlayPosition);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null model is normal before setVideoPlayModel is called or after it is set to
            // null, so the write is skipped instead of throwing.
            if (viewModelJavaLangObjectNull) {


                // The LiveData is fetched fresh on each change instead of reusing the one cached
                // in executeBindings, so the write goes to the model's current field.
                viewModelTvVideoPlayPosition = viewModel.getTv_video_play_position();
                // viewModel.tv_video_play_position != null
                viewModelTvVideoPlayPositionJavaLangObjectNull = (viewModelTvVideoPlayPosition) != (null);
                if (viewModelTvVideoPlayPositionJavaLangObjectNull) {



                    // MutableLiveData.setValue must run on the main thread. The change then
                    // reaches onFieldChange as local field 0, which sets bit 0x1 and causes the
                    // same text to be bound back into the view on the next pass.
                    viewModelTvVideoPlayPosition.setValue(((java.lang.String) (tvVideoPlayPositionJavaLangStringTvVideoPlayPositionInt)));
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 through 0x400 stand for the eleven LiveData fields (local ids 0 to 10),
     * 0x800 for the model variable and 0x1000 for a full invalidation. It starts with every bit
     * set, and the constructor's invalidateAll then replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and fills a 24-slot array with the tagged views and
     * the views listed in sViewsWithIds. The private constructor takes its views from that array.
     */
    public ActivityVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observable local fields, matching ids 0 to 10 in
     * onFieldChange and updateLiveDataRegistration. The cast order must match the parameter order
     * of the ActivityVideoPlayBinding constructor, because each slot is assigned by position.
     */
    private ActivityVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.FrameLayout) bindings[11]
            , (com.valvolia.opensdk.opengl.videoplay.GLSurfacePlayView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (com.valvolia.boya.subtitle.widget.SimpleSubtitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find these views, so they no longer hold
        // binding markers.
        this.ivAsr.setTag(null);
        this.ivVideoPlay.setTag(null);
        this.llOperate.setTag(null);
        // Slot 0 is the outer RelativeLayout. It is kept only here, because the superclass
        // constructor has no parameter for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlController.setTag(null);
        this.rlVideoPlay.setTag(null);
        this.sbVideoPlay.setTag(null);
        this.tvSrt.setTag(null);
        this.tvVideoName.setTag(null);
        this.tvVideoPlayDuration.setTag(null);
        this.tvVideoPlayPosition.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty (0x1000) so the first executeBindings pass reads every LiveData
        // and sets up the text watcher.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 instead of OR-ing it in. Every group mask in executeBindings contains 0x1000,
     * so this one bit is enough to refresh all views, and it also drops the initial -1 value.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and LiveData callbacks on other threads.
        // executeBindings takes and clears the flags under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true if any bit is set, for example 0x800 right after setVideoPlayModel until the
     * next executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.videoPlayModel is known here. Any other id leaves the binding unchanged and returns
     * false, so a caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.videoPlayModel == variableId) {
            setVideoPlayModel((com.valvolia.boya.main.activities.PlayVideoActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock. executeBindings copies it into a local before use, so
     * one pass works with a single model reference.
     */
    @Override
    public void setVideoPlayModel(@Nullable com.valvolia.boya.main.activities.PlayVideoActivityViewModel videoPlayModel) {
        this.mVideoPlayModel = videoPlayModel;
        synchronized(this) {
            // Bit 0x800 is part of every LiveData group mask (0x18xx), so a new or null model
            // causes all eleven LiveData fields to be re-read and their observers moved to the new
            // objects.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.videoPlayModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and case n sets bit 1
     * << n. For example, iv_asr is slot 8 and maps to 0x100. A true result asks the framework to
     * rebind. An unknown id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayModelTvVideoPlayPosition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVideoPlayModelTvVideoPlayDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVideoPlayModelSbVideoPlayProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVideoPlayModelRlController((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVideoPlayModelTvSrt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVideoPlayModelLlOperate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVideoPlayModelSbVideoPlayMax((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVideoPlayModelIvVideoPlay((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVideoPlayModelIvAsr((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVideoPlayModelTvVideoName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVideoPlayModelIvAsrShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers only marks its bit when fieldId is BR._all, which is how a
     * whole-object LiveData change is reported. Any other field id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeVideoPlayModelTvVideoPlayPosition(androidx.lifecycle.MutableLiveData<java.lang.String> VideoPlayModelTvVideoPlayPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the duration text.
     */
    private boolean onChangeVideoPlayModelTvVideoPlayDuration(androidx.lifecycle.MutableLiveData<java.lang.String> VideoPlayModelTvVideoPlayDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: the seek bar progress.
     */
    private boolean onChangeVideoPlayModelSbVideoPlayProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoPlayModelSbVideoPlayProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: one Boolean that drives the visibility of both rlController and
     * rlVideoPlay.
     */
    private boolean onChangeVideoPlayModelRlController(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoPlayModelRlController, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the tvSrt visibility.
     */
    private boolean onChangeVideoPlayModelTvSrt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoPlayModelTvSrt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the llOperate visibility.
     */
    private boolean onChangeVideoPlayModelLlOperate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoPlayModelLlOperate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the seek bar maximum.
     */
    private boolean onChangeVideoPlayModelSbVideoPlayMax(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoPlayModelSbVideoPlayMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the integer given to setSrc for ivVideoPlay.
     */
    private boolean onChangeVideoPlayModelIvVideoPlay(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoPlayModelIvVideoPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the integer given to setSrc for ivAsr.
     */
    private boolean onChangeVideoPlayModelIvAsr(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoPlayModelIvAsr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the video name text.
     */
    private boolean onChangeVideoPlayModelTvVideoName(androidx.lifecycle.MutableLiveData<java.lang.String> VideoPlayModelTvVideoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the highest LiveData bit, directly below the model bit 0x800.
     */
    private boolean onChangeVideoPlayModelIvAsrShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoPlayModelIvAsrShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it re-fetches and re-registers each dirty LiveData and reads its
     * value into locals. Then it pushes those values to the views. A view is touched only if its
     * group mask matches the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and resetting them to zero in one locked step means a change that
        // arrives during this pass sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.tv_video_play_position.getValue()
        java.lang.String viewModelTvVideoPlayPositionGetValue = null;
        // viewModel.tv_video_play_position
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTvVideoPlayPosition = null;
        // viewModel.sb_video_play_progress
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSbVideoPlayProgress = null;
        // viewModel
        com.valvolia.boya.main.activities.PlayVideoActivityViewModel viewModel = mVideoPlayModel;
        // viewModel.rl_controller
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRlController = null;
        // viewModel.sb_video_play_progress.getValue()
        java.lang.Integer viewModelSbVideoPlayProgressGetValue = null;
        // viewModel.tv_srt.getValue()
        java.lang.Boolean viewModelTvSrtGetValue = null;
        // viewModel.ll_operate.getValue()
        java.lang.Boolean viewModelLlOperateGetValue = null;
        // viewModel.tv_video_name
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTvVideoName = null;
        // viewModel.iv_video_play
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIvVideoPlay = null;
        // viewModel.rl_controller.getValue()
        java.lang.Boolean viewModelRlControllerGetValue = null;
        // viewModel.rl_controller.getValue(), unboxed
        boolean viewModelRlControllerGetValueUnboxed = false;
        // viewModel.sb_video_play_max.getValue()
        java.lang.Integer viewModelSbVideoPlayMaxGetValue = null;
        // viewModel.ll_operate
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLlOperate = null;
        // viewModel.iv_asr
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIvAsr = null;
        // viewModel.iv_asr.getValue()
        java.lang.Integer viewModelIvAsrGetValue = null;
        // viewModel.iv_asr.getValue(), unboxed
        int viewModelIvAsrGetValueUnboxed = 0;
        // viewModel.iv_asr_show
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIvAsrShow = null;
        // viewModel.iv_asr_show.getValue()
        java.lang.Boolean viewModelIvAsrShowGetValue = null;
        // viewModel.iv_asr_show.getValue(), unboxed
        boolean viewModelIvAsrShowGetValueUnboxed = false;
        // viewModel.rl_controller.getValue() ? View.VISIBLE : View.GONE
        int viewModelRlControllerViewVISIBLEViewGONE = 0;
        // viewModel.sb_video_play_max.getValue(), unboxed
        int viewModelSbVideoPlayMaxGetValueUnboxed = 0;
        // viewModel.sb_video_play_max
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSbVideoPlayMax = null;
        // viewModel.tv_srt.getValue(), unboxed
        boolean viewModelTvSrtGetValueUnboxed = false;
        // viewModel.tv_video_play_duration
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTvVideoPlayDuration = null;
        // viewModel.tv_video_play_duration.getValue()
        java.lang.String viewModelTvVideoPlayDurationGetValue = null;
        // viewModel.ll_operate.getValue(), unboxed
        boolean viewModelLlOperateGetValueUnboxed = false;
        // viewModel.ll_operate.getValue() ? View.VISIBLE : View.GONE
        int viewModelLlOperateViewVISIBLEViewGONE = 0;
        // viewModel.sb_video_play_progress.getValue(), unboxed
        int viewModelSbVideoPlayProgressGetValueUnboxed = 0;
        // viewModel.iv_asr_show.getValue() ? View.VISIBLE : View.INVISIBLE
        int viewModelIvAsrShowViewVISIBLEViewINVISIBLE = 0;
        // viewModel.tv_srt.getValue() ? View.VISIBLE : View.GONE
        int viewModelTvSrtViewVISIBLEViewGONE = 0;
        // viewModel.tv_video_name.getValue()
        java.lang.String viewModelTvVideoNameGetValue = null;
        // viewModel.iv_video_play.getValue()
        java.lang.Integer viewModelIvVideoPlayGetValue = null;
        // viewModel.iv_video_play.getValue(), unboxed
        int viewModelIvVideoPlayGetValueUnboxed = 0;
        // viewModel.tv_srt
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTvSrt = null;

        // 0x1fff covers all thirteen real bits (eleven LiveData, the model and invalidate-all), so
        // the whole read phase is skipped when nothing relevant is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1801 is LiveData bit 0x1, model bit 0x800 and invalidate bit 0x1000. The
            // position LiveData is re-fetched if it fired, if the model was replaced, or if
            // everything was invalidated. The other groups follow the same pattern with their own
            // bit.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tv_video_play_position
                        viewModelTvVideoPlayPosition = viewModel.getTv_video_play_position();
                    }
                    // Moves the slot-0 observer to the LiveData just fetched. With a null model
                    // this passes null, so the binding stops observing whatever was in slot 0
                    // before.
                    updateLiveDataRegistration(0, viewModelTvVideoPlayPosition);
                }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tv_video_play_duration
                        viewModelTvVideoPlayDuration = viewModel.getTv_video_play_duration();
                    }
                    updateLiveDataRegistration(1, viewModelTvVideoPlayDuration);
                }
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sb_video_play_progress
                        viewModelSbVideoPlayProgress = viewModel.getSb_video_play_progress();
                    }
                    updateLiveDataRegistration(2, viewModelSbVideoPlayProgress);
                }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rl_controller
                        viewModelRlController = viewModel.getRl_controller();
                    }
                    updateLiveDataRegistration(3, viewModelRlController);
                }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tv_srt
                        viewModelTvSrt = viewModel.getTv_srt();
                    }
                    updateLiveDataRegistration(4, viewModelTvSrt);
                }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ll_operate
                        viewModelLlOperate = viewModel.getLl_operate();
                    }
                    updateLiveDataRegistration(5, viewModelLlOperate);
                }
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sb_video_play_max
                        viewModelSbVideoPlayMax = viewModel.getSb_video_play_max();
                    }
                    updateLiveDataRegistration(6, viewModelSbVideoPlayMax);
                }
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iv_video_play
                        viewModelIvVideoPlay = viewModel.getIv_video_play();
                    }
                    updateLiveDataRegistration(7, viewModelIvVideoPlay);
                }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iv_asr
                        viewModelIvAsr = viewModel.getIv_asr();
                    }
                    updateLiveDataRegistration(8, viewModelIvAsr);
                }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tv_video_name
                        viewModelTvVideoName = viewModel.getTv_video_name();
                    }
                    updateLiveDataRegistration(9, viewModelTvVideoName);
                }
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iv_asr_show
                        viewModelIvAsrShow = viewModel.getIv_asr_show();
                    }
                    updateLiveDataRegistration(10, viewModelIvAsrShow);
                }


            // The second read pass takes values only from the LiveData objects fetched above. A
            // null LiveData leaves the local at its default (null, false or 0).
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModelTvVideoPlayPosition != null) {
                        // read viewModel.tv_video_play_position.getValue()
                        viewModelTvVideoPlayPositionGetValue = viewModelTvVideoPlayPosition.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModelTvVideoPlayDuration != null) {
                        // read viewModel.tv_video_play_duration.getValue()
                        viewModelTvVideoPlayDurationGetValue = viewModelTvVideoPlayDuration.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, so an unset progress moves the seek bar to 0
            // instead of throwing.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModelSbVideoPlayProgress != null) {
                        // read viewModel.sb_video_play_progress.getValue()
                        viewModelSbVideoPlayProgressGetValue = viewModelSbVideoPlayProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sb_video_play_progress.getValue())
                    viewModelSbVideoPlayProgressGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSbVideoPlayProgressGetValue);
            }
            // A null or false rl_controller value unboxes to false and gives View.GONE. Only true
            // gives View.VISIBLE.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModelRlController != null) {
                        // read viewModel.rl_controller.getValue()
                        viewModelRlControllerGetValue = viewModelRlController.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rl_controller.getValue())
                    viewModelRlControllerGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRlControllerGetValue);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelRlControllerGetValueUnboxed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rl_controller.getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelRlControllerViewVISIBLEViewGONE = ((viewModelRlControllerGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // tv_srt follows the same rule: null or false hides tvSrt with GONE, so it takes no
            // layout space.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModelTvSrt != null) {
                        // read viewModel.tv_srt.getValue()
                        viewModelTvSrtGetValue = viewModelTvSrt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tv_srt.getValue())
                    viewModelTvSrtGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTvSrtGetValue);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelTvSrtGetValueUnboxed) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tv_srt.getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelTvSrtViewVISIBLEViewGONE = ((viewModelTvSrtGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // ll_operate follows the same rule: null or false gives GONE for llOperate.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModelLlOperate != null) {
                        // read viewModel.ll_operate.getValue()
                        viewModelLlOperateGetValue = viewModelLlOperate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ll_operate.getValue())
                    viewModelLlOperateGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLlOperateGetValue);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelLlOperateGetValueUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ll_operate.getValue())) ? (View.VISIBLE) : (View.GONE)
                    viewModelLlOperateViewVISIBLEViewGONE = ((viewModelLlOperateGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null maximum unboxes to 0, which is then set as the seek bar's max.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModelSbVideoPlayMax != null) {
                        // read viewModel.sb_video_play_max.getValue()
                        viewModelSbVideoPlayMaxGetValue = viewModelSbVideoPlayMax.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sb_video_play_max.getValue())
                    viewModelSbVideoPlayMaxGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSbVideoPlayMaxGetValue);
            }
            // A null iv_video_play value unboxes to 0 before it is handed to setSrc.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModelIvVideoPlay != null) {
                        // read viewModel.iv_video_play.getValue()
                        viewModelIvVideoPlayGetValue = viewModelIvVideoPlay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iv_video_play.getValue())
                    viewModelIvVideoPlayGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIvVideoPlayGetValue);
            }
            // A null iv_asr value also becomes 0 before setSrc.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModelIvAsr != null) {
                        // read viewModel.iv_asr.getValue()
                        viewModelIvAsrGetValue = viewModelIvAsr.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iv_asr.getValue())
                    viewModelIvAsrGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIvAsrGetValue);
            }
            // The name is passed on as a String without unboxing, so a null value reaches setText
            // as null.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModelTvVideoName != null) {
                        // read viewModel.tv_video_name.getValue()
                        viewModelTvVideoNameGetValue = viewModelTvVideoName.getValue();
                    }
            }
            // Unlike the other flags, a false or null iv_asr_show value gives INVISIBLE rather
            // than GONE, so ivAsr keeps its space in the layout while hidden.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModelIvAsrShow != null) {
                        // read viewModel.iv_asr_show.getValue()
                        viewModelIvAsrShowGetValue = viewModelIvAsrShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iv_asr_show.getValue())
                    viewModelIvAsrShowGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIvAsrShowGetValue);
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(viewModelIvAsrShowGetValueUnboxed) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.iv_asr_show.getValue())) ? (View.VISIBLE) : (View.INVISIBLE)
                    viewModelIvAsrShowViewVISIBLEViewINVISIBLE = ((viewModelIvAsrShowGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // The apply phase uses the same masks as the read phase, so a view is only written when
        // its local value was actually computed in this pass.
        if ((dirtyFlags & 0x1900L) != 0) {

            // Passes the view and the unboxed iv_asr integer to setSrc. A null LiveData value
            // arrives here as 0.
            com.belraro.atlas.ui.WidgetKt.setSrc(this.ivAsr, viewModelIvAsrGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.ivAsr.setVisibility(viewModelIvAsrShowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.belraro.atlas.ui.WidgetKt.setSrc(this.ivVideoPlay, viewModelIvVideoPlayGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.llOperate.setVisibility(viewModelLlOperateViewVISIBLEViewGONE);
        }
        // The single rl_controller flag shows or hides the controller bar and the play area
        // together.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.rlController.setVisibility(viewModelRlControllerViewVISIBLEViewGONE);
            // rlVideoPlay always gets the same visibility as rlController.
            this.rlVideoPlay.setVisibility(viewModelRlControllerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Goes through the binding adapter instead of calling setProgress directly on the
            // SeekBar.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbVideoPlay, viewModelSbVideoPlayProgressGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.sbVideoPlay.setMax(viewModelSbVideoPlayMaxGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.tvSrt.setVisibility(viewModelTvSrtViewVISIBLEViewGONE);
        }
        // Name, duration and position all go through TextViewBindingAdapter.setText with the value
        // read from their LiveData, which may be null.
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoName, viewModelTvVideoNameGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoPlayDuration, viewModelTvVideoPlayDurationGetValue);
        }
        // Each rebind caused by the two-way listener's write also lands here and sets the position
        // text again.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoPlayPosition, viewModelTvVideoPlayPositionGetValue);
        }
        // Bit 0x1000 is only set by invalidateAll, so the watcher is installed on the first pass
        // after construction and again after any later invalidateAll. It is not reinstalled on
        // ordinary updates.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Only the last argument is non-null. The before, on and after text callbacks are left
            // out, and tvVideoPlayPositionandroidTextAttrChanged is attached so each text change
            // runs onChange and writes the text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvVideoPlayPosition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) (null), (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) (null), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) (null), tvVideoPlayPositionandroidTextAttrChanged);
        }
    }
}
