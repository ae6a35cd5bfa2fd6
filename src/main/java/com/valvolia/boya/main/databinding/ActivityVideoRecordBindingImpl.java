/*
 * Keeps the video recording screen in step with a VideoViewModel and turns six taps into model
 * calls. A new model (setVideoModel) or a LiveData notice (onFieldChange and its
 * onChangeVideoModel handlers) touches no view: each only ORs a bit into mDirtyFlags or
 * mDirtyFlags_1 under the lock and asks for a rebind. executeBindings then takes and clears both
 * words, re-fetches and re-registers each marked LiveData, and converts its value. A second phase
 * writes the results to the views under the same tests. Taps reach _internalCallbackOnClick
 * through listeners carrying ids 1 to 6, which read mVideoModel at tap time.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;
import com.valvolia.boya.main.activities.VideoViewModel;

/**
 * Binds activity_video_record to one VideoViewModel held in mVideoModel. It observes 76 of the
 * model's MutableLiveData fields and pushes their values into visibility, text, images, view
 * rotations and the widget adapters (autoFocus, grid_mode, showAnimation, av_rotation); six
 * views call the model when clicked. Dirty tracking uses bits of mDirtyFlags (0 to 63) and
 * mDirtyFlags_1 (64 on): bits 0 to 75 are the LiveData fields, numbered as in onFieldChange,
 * bit 76 marks a new videoModel and bit 77 a full rebind.
 */
public class ActivityVideoRecordBindingImpl extends ActivityVideoRecordBinding implements com.valvolia.boya.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but take no binding expression, keyed by view id, with the value
     * being their slot in the bindings array (after the root, 0, and the tagged views, 1 to 57).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These entries let mapBindings find views by id instead of by tag. Starting at 58, after
        // the root and the 57 tagged views, keeps the two groups from sharing a slot in the
        // 80-entry array.
        sViewsWithIds.put(R.id.rl_nest_fl, 58);
        sViewsWithIds.put(R.id.fl_camera2view, 59);
        sViewsWithIds.put(R.id.camera2view, 60);
        sViewsWithIds.put(R.id.ll_video_control, 61);
        sViewsWithIds.put(R.id.fl_wg, 62);
        sViewsWithIds.put(R.id.iv_hitchcock, 63);
        sViewsWithIds.put(R.id.iv_filter, 64);
        sViewsWithIds.put(R.id.iv_decade, 65);
        sViewsWithIds.put(R.id.iv_unit, 66);
        sViewsWithIds.put(R.id.rl_all_filter, 67);
        sViewsWithIds.put(R.id.ll_filter_type, 68);
        sViewsWithIds.put(R.id.rl_filter_f, 69);
        sViewsWithIds.put(R.id.rl_filter_beauty, 70);
        sViewsWithIds.put(R.id.view_filter_type, 71);
        sViewsWithIds.put(R.id.rl_seekbar_beauty, 72);
        sViewsWithIds.put(R.id.rv_filter, 73);
        sViewsWithIds.put(R.id.ll_video_bottom, 74);
        sViewsWithIds.put(R.id.rl_active, 75);
        sViewsWithIds.put(R.id.view_video, 76);
        sViewsWithIds.put(R.id.rl_ready_video, 77);
        sViewsWithIds.put(R.id.control_stub, 78);
        sViewsWithIds.put(R.id.fl_bgv, 79);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    /**
     * The settings image, reached only through this field: iv_settings sets its visibility,
     * iv_setting_r its rotation, and a tap calls goVideoSetting through listener id 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Text view for tv_active_model_text (slot 59); nothing else in this class writes to it.
     */
    @NonNull
    private final android.widget.TextView mboundView44;
    /**
     * Text view for tv_ready_model_text (slot 61); its visibility is not bound in this class.
     */
    @NonNull
    private final android.widget.TextView mboundView46;
    /**
     * Image whose rotation follows iv_list_r and whose tap calls goFileManage through listener id
     * 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView54;
    /**
     * Image whose rotation follows iv_hardware_r; a tap calls goHardwareInfo through listener id
     * 5, the same model method tvHardware calls.
     */
    @NonNull
    private final android.widget.ImageView mboundView55;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    /**
     * Each listener wraps this binding and a source id from 1 to 6, the value
     * _internalCallbackOnClick switches on. The digits in the field names are not that id:
     * mCallback72 carries 2. The listeners are final and read the model only when tapped, so a new
     * model does not require re-attaching them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public ActivityVideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 80 slots: 0 is the root, 1-57 the tagged views, 58-79 the id-only views of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the class of the view at that index, or construction stops with
     * ClassCastException. Indices 1 to 57 come from the views' binding tags and 58 to 79 from
     * sViewsWithIds.
     */
    private ActivityVideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 76 LiveData slots, the cases of onFieldChange.
        super(bindingComponent, root, 76
            , (com.valvolia.boya.widgets.BgChangeAVView) bindings[57]
            , (com.valvolia.boya.widgets.VerticalSeekBar) bindings[28]
            , (com.valvolia.opensdk.opengl.CameraView2) bindings[60]
            , (android.view.View) bindings[78]
            , (com.valvolia.opensdk.views.FocusRectView) bindings[2]
            , (android.widget.FrameLayout) bindings[79]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.ImageView) bindings[4]
            , (com.valvolia.boya.widgets.GridCameraView) bindings[3]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[63]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[48]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.valvolia.boya.widgets.RecordingView2) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (android.widget.SeekBar) bindings[40]
            , (android.widget.SeekBar) bindings[39]
            , (android.widget.SeekBar) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[76]
            );
        // The binding tags were only needed by mapBindings to place each view in the array;
        // clearing them leaves no stale tag behind for code that reads view tags.
        this.flCamera.setTag(null);
        this.faceView.setTag(null);
        this.gcvGrid.setTag(null);
        this.frameControll.setTag(null);
        this.rlVideoFlash.setTag(null);
        this.ivVideoFlash.setTag(null);
        this.ivWg.setTag(null);
        this.flTi.setTag(null);
        this.ivTi.setTag(null);
        this.flCountdown.setTag(null);
        this.ivCountdown.setTag(null);
        this.flFov.setTag(null);
        this.ivFov.setTag(null);
        this.flHitchcock.setTag(null);
        // Views kept in private fields come from the same bindings array, at the index their tag
        // gave them.
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.rlVideoRecordTime.setTag(null);
        this.ivRedShow.setTag(null);
        this.tvVideoRecordTime.setTag(null);
        this.vfRlVideoRecordTimeLeft.setTag(null);
        this.vfIvRedShowLeft.setTag(null);
        this.vfTvVideoRecordTimeLeft.setTag(null);
        this.vfRlVideoRecordTimeRight.setTag(null);
        this.vfIvRedShowRight.setTag(null);
        this.vfTvVideoRecordTimeRight.setTag(null);
        this.llNumber.setTag(null);
        this.tvCountDown.setTag(null);
        this.brightBar.setTag(null);
        this.tvHitchcockShow.setTag(null);
        this.tvAsr.setTag(null);
        this.tvAsrLeft.setTag(null);
        this.tvAsrRight.setTag(null);
        this.llHitchcock.setTag(null);
        this.tvHitchcock.setTag(null);
        this.seekbarHitchcock.setTag(null);
        this.rlFilter.setTag(null);
        this.viewDecorated.setTag(null);
        this.viewDecoratedBeauty.setTag(null);
        this.seekbarFilterWhite.setTag(null);
        this.seekbarFilterSharpen.setTag(null);
        this.tvBeautyValue.setTag(null);
        this.rlHideFilter.setTag(null);
        this.llCaptureType.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.rlReady.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.rlGotoAlbum.setTag(null);
        this.ivPhotoAlbum.setTag(null);
        this.rvAnimation.setTag(null);
        this.ivVideoRecord.setTag(null);
        this.flVideoRecordStop.setTag(null);
        this.ivTakePhoto.setTag(null);
        this.ivChangeCamera.setTag(null);
        this.mboundView54 = (android.widget.ImageView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.ImageView) bindings[55];
        this.mboundView55.setTag(null);
        this.tvHardware.setTag(null);
        this.bgVv.setTag(null);
        this.rootview.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback71 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 3);
        mCallback74 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 5);
        mCallback76 = new com.valvolia.boya.main.generated.callback.OnClickListener(this, 6);
        // Runs last, once the six listeners exist; the full-rebind bit it sets is the only test
        // under which executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 77 (0x2000 in the second word) alone makes every
                // block run, since each compute and write test includes 0x3000 and the listener
                // block tests 0x2000. Clearing the first word loses nothing, because those
                // per-field values are recomputed anyway. The all-ones values from the field
                // initializers, which Java runs before the constructor body, are replaced here by
                // the constructor's call.
                mDirtyFlags = 0x0L;
                mDirtyFlags_1 = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits 0 to 63 live in mDirtyFlags and bits 64 to 77 in mDirtyFlags_1, because 78 flags do
        // not fit in one long; either word being non-zero means a pass is owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but BR.videoModel, telling the caller this layout has no such
        // variable. A value for videoModel that is not a VideoViewModel fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.videoModel == variableId) {
            setVideoModel((com.valvolia.boya.main.activities.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: every LiveData is then unregistered on the next pass and the views get the
     * defaults (hidden, empty text, image 0, rotation 0).
     */
    @Override
    public void setVideoModel(@Nullable com.valvolia.boya.main.activities.VideoViewModel VideoModel) {
        this.mVideoModel = VideoModel;
        synchronized(this) {
            // Bit 76 (0x1000 in the second word) is inside the 0x3000 mask of every block, so all
            // 76 LiveData fields are fetched again from the new model and each slot is
            // re-registered. The click listeners stay as they are, since they read mVideoModel
            // when tapped.
            mDirtyFlags_1 |= 0x1000L;
        }
        // Informs observers of this binding's videoModel property; the view update itself waits
        // for the rebind requested next.
        notifyPropertyChanged(BR.videoModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and slot n sets dirty bit n, so the case numbers, the registration slots and the flag
        // mapping must stay aligned. The casts check only the MutableLiveData class, since generic
        // types are erased, and the handlers never read the object. An id outside 0 to 75 returns
        // false.
        switch (localFieldId) {
            case 0 :
                // Slots 0 to 63 mark bits in mDirtyFlags; slot 0 is fl_camera, which drives
                // flCamera's visibility.
                return onChangeVideoModelFlCamera((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVideoModelAutoFocus((androidx.lifecycle.MutableLiveData<android.graphics.Point>) object, fieldId);
            case 2 :
                return onChangeVideoModelGridMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVideoModelIvBlurShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVideoModelRlVideoFlash((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVideoModelIvVideoFlash((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVideoModelIvVideoFlashR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVideoModelIvWg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVideoModelIvWgR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVideoModelFlTi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVideoModelIvTi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVideoModelIvTiR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVideoModelFlCountdown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVideoModelIvCountdown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeVideoModelIvCountdownR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeVideoModelFlFov((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVideoModelIvFov((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeVideoModelFlHitchcock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeVideoModelFlFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            // Slots 18 and 19 (fl_filter, iv_settings) drive views without public fields,
            // mboundView15 and mboundView16.
            case 19 :
                return onChangeVideoModelIvSettings((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeVideoModelIvSettingR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeVideoModelRlVideoRecordTime((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeVideoModelRlVideoRecordTimeR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeVideoModelIvRedShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeVideoModelTvVideoRecordTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeVideoModelVfRlVideoRecordTimeLeft((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeVideoModelVfRlVideoRecordTimeLeftR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeVideoModelVfIvRedShowLeft((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeVideoModelVfTvVideoRecordTimeLeft((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeVideoModelVfRlVideoRecordTimeRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeVideoModelVfRlVideoRecordTimeRightR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 31 :
                return onChangeVideoModelVfIvRedShowRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onChangeVideoModelVfTvVideoRecordTimeRight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            // Slot 33 carries only a rotation; no visibility of llNumber is bound.
            case 33 :
                return onChangeVideoModelLlNumberR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 34 :
                return onChangeVideoModelTvCountDown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 35 :
                return onChangeVideoModelTvCountDownText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 36 :
                return onChangeVideoModelTvCountDownR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 37 :
                return onChangeVideoModelBrightProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 38 :
                return onChangeVideoModelTvHitchcockShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 39 :
                return onChangeVideoModelTvHitchcockShowText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 40 :
                return onChangeVideoModelTvAsrShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            // Slot 41, tv_asr, is the one text source for tvAsr, tvAsrLeft and tvAsrRight.
            case 41 :
                return onChangeVideoModelTvAsr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 42 :
                return onChangeVideoModelTvAsrShowLeft((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 43 :
                return onChangeVideoModelTvAsrShowLeftR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 44 :
                return onChangeVideoModelTvAsrShowRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 45 :
                return onChangeVideoModelTvAsrShowRightR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 46 :
                return onChangeVideoModelLlHitchcock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 47 :
                return onChangeVideoModelTvHitchcock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 48 :
                return onChangeVideoModelTvHitchcockText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 49 :
                return onChangeVideoModelSeekbarHitchcock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 50 :
                return onChangeVideoModelRlFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 51 :
                return onChangeVideoModelViewDecorated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 52 :
                return onChangeVideoModelViewDecoratedBeauty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 53 :
                return onChangeVideoModelSeekbarFilterWhite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 54 :
                return onChangeVideoModelSeekbarFilterSharpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 55 :
                return onChangeVideoModelTvBeautyValueVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 56 :
                return onChangeVideoModelTvBeautyValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 57 :
                return onChangeVideoModelRlHideFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 58 :
                return onChangeVideoModelRlGotoCaptureModeShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 59 :
                return onChangeVideoModelTvActiveModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 60 :
                return onChangeVideoModelPhotoReadyShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 61 :
                return onChangeVideoModelTvReadyModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 62 :
                return onChangeVideoModelRlGotoAlbum((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            // Slot 63 is the last one held in mDirtyFlags; its bit is the sign bit of the long.
            case 63 :
                return onChangeVideoModelRlGotoAlbumR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            // From slot 64 on, the bits move to mDirtyFlags_1: slot 64 is bit 0 there and slot 75
            // is bit 11.
            case 64 :
                return onChangeVideoModelIvPhotoAlbum((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 65 :
                return onChangeVideoModelRvAnimation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 66 :
                return onChangeVideoModelIvVideoRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 67 :
                return onChangeVideoModelIvVideoRecordStop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 68 :
                return onChangeVideoModelIvTakePhoto((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 69 :
                return onChangeVideoModelIvChangeCamera((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 70 :
                return onChangeVideoModelIvChangeCameraR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 71 :
                return onChangeVideoModelIvListR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 72 :
                return onChangeVideoModelIvHardwareR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 73 :
                return onChangeVideoModelTvHardware((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            // Slots 74 and 75 feed bgVv's visibility and rotation; the rotation goes through an
            // adapter that takes the Integer without unboxing.
            case 74 :
                return onChangeVideoModelBgVv((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 75 :
                return onChangeVideoModelBgVvR((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeVideoModel handler has this shape: a whole-value notice (BR._all) ORs its
     * slot's bit into a dirty word and returns true, which asks for a rebind; any other fieldId
     * returns false and changes nothing. Slot 0's bit is 0x1.
     */
    private boolean onChangeVideoModelFlCamera(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelFlCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: 1L << 1 = 0x2. The Point itself is not examined here; executeBindings reads it
     * later.
     */
    private boolean onChangeVideoModelAutoFocus(androidx.lifecycle.MutableLiveData<android.graphics.Point> VideoModelAutoFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: 0x4. The bit is set on every notice, even when the Integer is the same number as
     * before; executeBindings then passes the same value again.
     */
    private boolean onChangeVideoModelGridMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelGridMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvBlurShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvBlurShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, rl_video_flash: 1L << 4 = 16 = 0x10, the bit tested at the rlVideoFlash write.
     */
    private boolean onChangeVideoModelRlVideoFlash(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelRlVideoFlash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvVideoFlash(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvVideoFlash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvVideoFlashR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvVideoFlashR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: 0x80. iv_wg and iv_wg_r (slot 8, 0x100) are separate bits, so an image change does
     * not re-apply the rotation of ivWg, nor the reverse.
     */
    private boolean onChangeVideoModelIvWg(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvWg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvWgR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvWgR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, fl_ti: 1L << 9 = 512 = 0x200.
     */
    private boolean onChangeVideoModelFlTi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelFlTi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvTi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvTi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvTiR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvTiR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: 0x1000 here is bit 12 of mDirtyFlags. The same hex in mDirtyFlags_1 is bit 76, a
     * new model, so the word a constant is ORed into or tested against matters.
     */
    private boolean onChangeVideoModelFlCountdown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelFlCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvCountdown(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvCountdownR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvCountdownR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelFlFov(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelFlFov, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvFov(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvFov, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelFlHitchcock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelFlHitchcock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelFlFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelFlFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvSettings(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvSettingR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvSettingR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21: 1L << 21 = 0x200000, tested at the rlVideoRecordTime visibility write.
     */
    private boolean onChangeVideoModelRlVideoRecordTime(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelRlVideoRecordTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelRlVideoRecordTimeR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelRlVideoRecordTimeR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvRedShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvRedShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 carries a String; as with the Booleans and Integers, the value is not read here,
     * only the bit 0x1000000 is set.
     */
    private boolean onChangeVideoModelTvVideoRecordTime(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvVideoRecordTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelVfRlVideoRecordTimeLeft(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelVfRlVideoRecordTimeLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelVfRlVideoRecordTimeLeftR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelVfRlVideoRecordTimeLeftR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelVfIvRedShowLeft(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelVfIvRedShowLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelVfTvVideoRecordTimeLeft(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelVfTvVideoRecordTimeLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelVfRlVideoRecordTimeRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelVfRlVideoRecordTimeRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelVfRlVideoRecordTimeRightR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelVfRlVideoRecordTimeRightR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31: the L in 0x80000000L keeps the literal a long. As an int it would be negative and
     * would sign-extend when ORed into the long, setting bits 31 to 63 at once.
     */
    private boolean onChangeVideoModelVfIvRedShowRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelVfIvRedShowRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32: 0x100000000L, the first bit above the range of an int.
     */
    private boolean onChangeVideoModelVfTvVideoRecordTimeRight(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelVfTvVideoRecordTimeRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelLlNumberR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelLlNumberR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvCountDown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelTvCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvCountDownText(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvCountDownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvCountDownR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelTvCountDownR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37, bright_progress: 0x2000000000L, tested at the brightBar progress write.
     */
    private boolean onChangeVideoModelBrightProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelBrightProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvHitchcockShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelTvHitchcockShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvHitchcockShowText(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvHitchcockShowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvAsrShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelTvAsrShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41: 0x20000000000L. This one bit re-reads tv_asr and rewrites the text of tvAsr,
     * tvAsrLeft and tvAsrRight.
     */
    private boolean onChangeVideoModelTvAsr(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvAsr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvAsrShowLeft(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelTvAsrShowLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvAsrShowLeftR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelTvAsrShowLeftR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvAsrShowRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelTvAsrShowRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvAsrShowRightR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelTvAsrShowRightR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelLlHitchcock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelLlHitchcock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvHitchcock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelTvHitchcock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvHitchcockText(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvHitchcockText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelSeekbarHitchcock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelSeekbarHitchcock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelRlFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelRlFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelViewDecorated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelViewDecorated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelViewDecoratedBeauty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelViewDecoratedBeauty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelSeekbarFilterWhite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelSeekbarFilterWhite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelSeekbarFilterSharpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelSeekbarFilterSharpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 55, tv_beauty_value_visible: 0x80000000000000L; its sibling slot 56 carries the text
     * for the same tvBeautyValue view.
     */
    private boolean onChangeVideoModelTvBeautyValueVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelTvBeautyValueVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvBeautyValue(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvBeautyValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelRlHideFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelRlHideFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelRlGotoCaptureModeShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelRlGotoCaptureModeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvActiveModelText(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvActiveModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelPhotoReadyShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelPhotoReadyShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTvReadyModelText(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvReadyModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelRlGotoAlbum(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelRlGotoAlbum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 63: 0x8000000000000000L is Long.MIN_VALUE, so mDirtyFlags turns negative when this bit
     * is set; the != 0 tests in executeBindings still see it.
     */
    private boolean onChangeVideoModelRlGotoAlbumR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelRlGotoAlbumR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 64 is bit 0 of mDirtyFlags_1. One word cannot hold it: Java takes a long shift count
     * modulo 64, so 1L << 64 is 1L, the same as slot 0.
     */
    private boolean onChangeVideoModelIvPhotoAlbum(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvPhotoAlbum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 65, rv_animation: 0x2 in the second word; this one bit drives both rvAnimation's
     * visibility and its animation adapter.
     */
    private boolean onChangeVideoModelRvAnimation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelRvAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvVideoRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvVideoRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvVideoRecordStop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvVideoRecordStop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvTakePhoto(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvTakePhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 69: 0x20 in the second word; slot 70 (0x40) carries the rotation of the same
     * ivChangeCamera.
     */
    private boolean onChangeVideoModelIvChangeCamera(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelIvChangeCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvChangeCameraR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvChangeCameraR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvListR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvListR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelIvHardwareR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelIvHardwareR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 73, tv_hardware: 0x200 in the second word, tested at the tvHardware text write.
     */
    private boolean onChangeVideoModelTvHardware(androidx.lifecycle.MutableLiveData<java.lang.String> VideoModelTvHardware, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelBgVv(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoModelBgVv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 75 is bit 11 of the second word. Bits 12 and 13 belong to the new-model and full-rebind
     * flags, and the outer test's mask 0x3fff covers bits 0 to 13.
     */
    private boolean onChangeVideoModelBgVvR(androidx.lifecycle.MutableLiveData<java.lang.Integer> VideoModelBgVvR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Two phases: the compute blocks re-fetch and convert each marked value into locals, then the
     * write blocks push those locals into the views. Doing all reads before any write means the
     * views updated in one pass get values read in that same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both words are copied and cleared in one locked step, so a notice that arrives while
        // views are being written sets fresh bits and schedules its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Every local starts at null, 0 or false, and a block that does not run leaves it so. Each
        // write below therefore repeats the test of the block that computes its value; a write
        // with a looser test would push that default, such as GONE or 0, into a view.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelFlCamera = null;
        java.lang.Boolean videoModelFlCameraGetValue = null;
        int videoModelFlCameraViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<android.graphics.Point> videoModelAutoFocus = null;
        android.graphics.Point videoModelAutoFocusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelGridMode = null;
        java.lang.Integer videoModelGridModeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvBlurShow = null;
        java.lang.Boolean videoModelIvBlurShowGetValue = null;
        int videoModelIvBlurShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelRlVideoFlash = null;
        java.lang.Boolean videoModelRlVideoFlashGetValue = null;
        int videoModelRlVideoFlashViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvVideoFlash = null;
        java.lang.Integer videoModelIvVideoFlashGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvVideoFlashGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvVideoFlashR = null;
        java.lang.Integer videoModelIvVideoFlashRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvVideoFlashRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvWg = null;
        java.lang.Integer videoModelIvWgGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvWgGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvWgR = null;
        java.lang.Integer videoModelIvWgRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvWgRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelFlTi = null;
        java.lang.Boolean videoModelFlTiGetValue = null;
        int videoModelFlTiViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvTi = null;
        java.lang.Boolean videoModelIvTiGetValue = null;
        int videoModelIvTiViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvTiR = null;
        java.lang.Integer videoModelIvTiRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvTiRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelFlCountdown = null;
        java.lang.Boolean videoModelFlCountdownGetValue = null;
        int videoModelFlCountdownViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvCountdown = null;
        java.lang.Integer videoModelIvCountdownGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvCountdownGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvCountdownR = null;
        java.lang.Integer videoModelIvCountdownRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvCountdownRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelFlFov = null;
        java.lang.Boolean videoModelFlFovGetValue = null;
        int videoModelFlFovViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvFov = null;
        java.lang.Integer videoModelIvFovGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvFovGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelFlHitchcock = null;
        java.lang.Boolean videoModelFlHitchcockGetValue = null;
        int videoModelFlHitchcockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelFlFilter = null;
        java.lang.Boolean videoModelFlFilterGetValue = null;
        int videoModelFlFilterViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvSettings = null;
        java.lang.Boolean videoModelIvSettingsGetValue = null;
        int videoModelIvSettingsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvSettingR = null;
        java.lang.Integer videoModelIvSettingRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvSettingRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelRlVideoRecordTime = null;
        java.lang.Boolean videoModelRlVideoRecordTimeGetValue = null;
        int videoModelRlVideoRecordTimeViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelRlVideoRecordTimeR = null;
        java.lang.Integer videoModelRlVideoRecordTimeRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelRlVideoRecordTimeRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvRedShow = null;
        java.lang.Boolean videoModelIvRedShowGetValue = null;
        int videoModelIvRedShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvVideoRecordTime = null;
        java.lang.String videoModelTvVideoRecordTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelVfRlVideoRecordTimeLeft = null;
        java.lang.Boolean videoModelVfRlVideoRecordTimeLeftGetValue = null;
        int videoModelVfRlVideoRecordTimeLeftViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelVfRlVideoRecordTimeLeftR = null;
        java.lang.Integer videoModelVfRlVideoRecordTimeLeftRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelVfRlVideoRecordTimeLeftRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelVfIvRedShowLeft = null;
        java.lang.Boolean videoModelVfIvRedShowLeftGetValue = null;
        int videoModelVfIvRedShowLeftViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelVfTvVideoRecordTimeLeft = null;
        java.lang.String videoModelVfTvVideoRecordTimeLeftGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelVfRlVideoRecordTimeRight = null;
        java.lang.Boolean videoModelVfRlVideoRecordTimeRightGetValue = null;
        int videoModelVfRlVideoRecordTimeRightViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelVfRlVideoRecordTimeRightR = null;
        java.lang.Integer videoModelVfRlVideoRecordTimeRightRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelVfRlVideoRecordTimeRightRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelVfIvRedShowRight = null;
        java.lang.Boolean videoModelVfIvRedShowRightGetValue = null;
        int videoModelVfIvRedShowRightViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelVfTvVideoRecordTimeRight = null;
        java.lang.String videoModelVfTvVideoRecordTimeRightGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelLlNumberR = null;
        java.lang.Integer videoModelLlNumberRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelLlNumberRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelTvCountDown = null;
        java.lang.Boolean videoModelTvCountDownGetValue = null;
        int videoModelTvCountDownViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvCountDownText = null;
        java.lang.String videoModelTvCountDownTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelTvCountDownR = null;
        java.lang.Integer videoModelTvCountDownRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelTvCountDownRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelBrightProgress = null;
        java.lang.Integer videoModelBrightProgressGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelBrightProgressGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelTvHitchcockShow = null;
        java.lang.Boolean videoModelTvHitchcockShowGetValue = null;
        int videoModelTvHitchcockShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvHitchcockShowText = null;
        java.lang.String videoModelTvHitchcockShowTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelTvAsrShow = null;
        java.lang.Boolean videoModelTvAsrShowGetValue = null;
        int videoModelTvAsrShowViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvAsr = null;
        java.lang.String videoModelTvAsrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelTvAsrShowLeft = null;
        java.lang.Boolean videoModelTvAsrShowLeftGetValue = null;
        int videoModelTvAsrShowLeftViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelTvAsrShowLeftR = null;
        java.lang.Integer videoModelTvAsrShowLeftRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelTvAsrShowLeftRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelTvAsrShowRight = null;
        java.lang.Boolean videoModelTvAsrShowRightGetValue = null;
        int videoModelTvAsrShowRightViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelTvAsrShowRightR = null;
        java.lang.Integer videoModelTvAsrShowRightRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelTvAsrShowRightRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelLlHitchcock = null;
        java.lang.Boolean videoModelLlHitchcockGetValue = null;
        int videoModelLlHitchcockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelTvHitchcock = null;
        java.lang.Boolean videoModelTvHitchcockGetValue = null;
        int videoModelTvHitchcockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvHitchcockText = null;
        java.lang.String videoModelTvHitchcockTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelSeekbarHitchcock = null;
        java.lang.Boolean videoModelSeekbarHitchcockGetValue = null;
        int videoModelSeekbarHitchcockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelRlFilter = null;
        java.lang.Boolean videoModelRlFilterGetValue = null;
        int videoModelRlFilterViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelViewDecorated = null;
        java.lang.Boolean videoModelViewDecoratedGetValue = null;
        int videoModelViewDecoratedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelViewDecoratedBeauty = null;
        java.lang.Boolean videoModelViewDecoratedBeautyGetValue = null;
        int videoModelViewDecoratedBeautyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelSeekbarFilterWhite = null;
        java.lang.Boolean videoModelSeekbarFilterWhiteGetValue = null;
        int videoModelSeekbarFilterWhiteViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelSeekbarFilterSharpen = null;
        java.lang.Boolean videoModelSeekbarFilterSharpenGetValue = null;
        int videoModelSeekbarFilterSharpenViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelTvBeautyValueVisible = null;
        java.lang.Boolean videoModelTvBeautyValueVisibleGetValue = null;
        int videoModelTvBeautyValueVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvBeautyValue = null;
        java.lang.String videoModelTvBeautyValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelRlHideFilter = null;
        java.lang.Boolean videoModelRlHideFilterGetValue = null;
        int videoModelRlHideFilterViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelRlGotoCaptureModeShow = null;
        java.lang.Boolean videoModelRlGotoCaptureModeShowGetValue = null;
        int videoModelRlGotoCaptureModeShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvActiveModelText = null;
        java.lang.String videoModelTvActiveModelTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelPhotoReadyShow = null;
        java.lang.Boolean videoModelPhotoReadyShowGetValue = null;
        int videoModelPhotoReadyShowViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvReadyModelText = null;
        java.lang.String videoModelTvReadyModelTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelRlGotoAlbum = null;
        java.lang.Boolean videoModelRlGotoAlbumGetValue = null;
        int videoModelRlGotoAlbumViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelRlGotoAlbumR = null;
        java.lang.Integer videoModelRlGotoAlbumRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelRlGotoAlbumRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvPhotoAlbum = null;
        java.lang.Boolean videoModelIvPhotoAlbumGetValue = null;
        int videoModelIvPhotoAlbumViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelRvAnimation = null;
        java.lang.Boolean videoModelRvAnimationGetValue = null;
        int videoModelRvAnimationViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoModelRvAnimationGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvVideoRecord = null;
        java.lang.Boolean videoModelIvVideoRecordGetValue = null;
        int videoModelIvVideoRecordViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvVideoRecordStop = null;
        java.lang.Boolean videoModelIvVideoRecordStopGetValue = null;
        int videoModelIvVideoRecordStopViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvTakePhoto = null;
        java.lang.Boolean videoModelIvTakePhotoGetValue = null;
        int videoModelIvTakePhotoViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelIvChangeCamera = null;
        java.lang.Boolean videoModelIvChangeCameraGetValue = null;
        int videoModelIvChangeCameraViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvChangeCameraR = null;
        java.lang.Integer videoModelIvChangeCameraRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvChangeCameraRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvListR = null;
        java.lang.Integer videoModelIvListRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvListRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelIvHardwareR = null;
        java.lang.Integer videoModelIvHardwareRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoModelIvHardwareRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> videoModelTvHardware = null;
        java.lang.String videoModelTvHardwareGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> videoModelBgVv = null;
        java.lang.Boolean videoModelBgVvGetValue = null;
        int videoModelBgVvViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> videoModelBgVvR = null;
        java.lang.Integer videoModelBgVvRGetValue = null;
        // Read once so that every block in this pass uses the same model, even if setVideoModel
        // replaces mVideoModel during the pass.
        com.valvolia.boya.main.activities.VideoViewModel videoModel = mVideoModel;

        // 0xffffffffffffffffL tests all 64 bits of the first word and 0x3fff bits 0 to 13 of the
        // second, so this holds whenever any of the 78 flags is set; it wraps the compute blocks
        // only.
        if ((dirtyFlags & 0xffffffffffffffffL) != 0 || (dirtyFlags_1 & 0x3fffL) != 0) {

            // Runs for a fl_camera notice (bit 0, 0x1) or when bit 76 or 77 is set (0x3000 in the
            // second word: new model or full rebind). Example: with a null model no getter is
            // called, slot 0 is registered as null, safeUnbox(null) is false, and flCamera gets
            // GONE; with the LiveData holding Boolean.TRUE it gets VISIBLE.
            if ((dirtyFlags & 0x1L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    // A null model skips the getter, leaving the LiveData local null for the
                    // registration and the read below.
                    if (videoModel != null) {
                        // read videoModel.fl_camera
                        videoModelFlCamera = videoModel.getFl_camera();
                    }
                    // Re-registering on each run points slot 0 at the current model's LiveData: a
                    // new model's LiveData replaces the old observer, and null removes it. Without
                    // this, changes in a swapped-in model would never reach onFieldChange.
                    updateLiveDataRegistration(0, videoModelFlCamera);


                    // A LiveData that has never been given a value returns null from getValue,
                    // which safeUnbox then treats as false.
                    if (videoModelFlCamera != null) {
                        // read videoModel.fl_camera.getValue()
                        videoModelFlCameraGetValue = videoModelFlCamera.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.fl_camera.getValue()) ? View.VISIBLE : View.GONE
                    videoModelFlCameraViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelFlCameraGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // autoFocus (bit 1, 0x2) is the one field holding a Point. It is kept unconverted,
            // null included, and handed as is to _setIAutoFocus on faceView in the write phase, so
            // the only work here is the fetch, the re-registration in slot 1 and the read.
            if ((dirtyFlags & 0x2L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.autoFocus
                        videoModelAutoFocus = videoModel.getAutoFocus();
                    }
                    updateLiveDataRegistration(1, videoModelAutoFocus);


                    if (videoModelAutoFocus != null) {
                        // read videoModel.autoFocus.getValue()
                        videoModelAutoFocusGetValue = videoModelAutoFocus.getValue();
                    }
            }

            // grid_mode (bit 2, 0x4) is read as a boxed Integer and not unboxed, like bg_vv_r and
            // unlike the other Integer fields. Example: a null model or a LiveData with no value
            // leaves videoModelGridModeGetValue null, and _setGridMode on gcvGrid is then called
            // with null rather than 0.
            if ((dirtyFlags & 0x4L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.grid_mode
                        videoModelGridMode = videoModel.getGrid_mode();
                    }
                    updateLiveDataRegistration(2, videoModelGridMode);


                    if (videoModelGridMode != null) {
                        // read videoModel.grid_mode.getValue()
                        videoModelGridModeGetValue = videoModelGridMode.getValue();
                    }
            }

            // iv_blur_show (bit 3, 0x8) sets the visibility of frameControll; no view named after
            // the field is bound. Example: false or a missing value gives GONE, so frameControll
            // drops out of the layout; true gives VISIBLE.
            if ((dirtyFlags & 0x8L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_blur_show
                        videoModelIvBlurShow = videoModel.getIv_blur_show();
                    }
                    updateLiveDataRegistration(3, videoModelIvBlurShow);


                    if (videoModelIvBlurShow != null) {
                        // read videoModel.iv_blur_show.getValue()
                        videoModelIvBlurShowGetValue = videoModelIvBlurShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_blur_show.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvBlurShowViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvBlurShowGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // rl_video_flash (bit 4, 0x10) controls the visibility of rlVideoFlash, while bits 5
            // and 6 set the image and the rotation of ivVideoFlash; the three are written under
            // separate tests. Boolean.FALSE and null both give GONE.
            if ((dirtyFlags & 0x10L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rl_video_flash
                        videoModelRlVideoFlash = videoModel.getRl_video_flash();
                    }
                    updateLiveDataRegistration(4, videoModelRlVideoFlash);


                    if (videoModelRlVideoFlash != null) {
                        // read videoModel.rl_video_flash.getValue()
                        videoModelRlVideoFlashGetValue = videoModelRlVideoFlash.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rl_video_flash.getValue()) ? View.VISIBLE : View.GONE
                    videoModelRlVideoFlashViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelRlVideoFlashGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_video_flash (bit 5, 0x20) is unboxed to an int image id for setSrc on
            // ivVideoFlash. Example: a LiveData holding an Integer id passes that id; a null model
            // or a LiveData with no value unboxes to 0, and 0 is what setSrc receives.
            if ((dirtyFlags & 0x20L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_video_flash
                        videoModelIvVideoFlash = videoModel.getIv_video_flash();
                    }
                    updateLiveDataRegistration(5, videoModelIvVideoFlash);


                    if (videoModelIvVideoFlash != null) {
                        // read videoModel.iv_video_flash.getValue()
                        videoModelIvVideoFlashGetValue = videoModelIvVideoFlash.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_video_flash.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvVideoFlashGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvVideoFlashGetValue);
            }

            // iv_video_flash_r (bit 6, 0x40) is the rotation of the same ivVideoFlash. Keeping it
            // apart from bit 5 lets the image change without re-applying the angle, and the
            // reverse. Example: a value of 90 reaches setViewRotation as 90; a missing value as 0.
            if ((dirtyFlags & 0x40L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_video_flash_r
                        videoModelIvVideoFlashR = videoModel.getIv_video_flash_r();
                    }
                    updateLiveDataRegistration(6, videoModelIvVideoFlashR);


                    if (videoModelIvVideoFlashR != null) {
                        // read videoModel.iv_video_flash_r.getValue()
                        videoModelIvVideoFlashRGetValue = videoModelIvVideoFlashR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_video_flash_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvVideoFlashRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvVideoFlashRGetValue);
            }

            // iv_wg (bit 7, 0x80) works like iv_video_flash: the unboxed int is the image id for
            // setSrc on ivWg, 0 when the model or value is missing.
            if ((dirtyFlags & 0x80L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_wg
                        videoModelIvWg = videoModel.getIv_wg();
                    }
                    updateLiveDataRegistration(7, videoModelIvWg);


                    if (videoModelIvWg != null) {
                        // read videoModel.iv_wg.getValue()
                        videoModelIvWgGetValue = videoModelIvWg.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_wg.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvWgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvWgGetValue);
            }

            // iv_wg_r (bit 8, 0x100) is the rotation handed to setViewRotation for ivWg, 0 when
            // missing; it is written under its own test, apart from the image under bit 7.
            if ((dirtyFlags & 0x100L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_wg_r
                        videoModelIvWgR = videoModel.getIv_wg_r();
                    }
                    updateLiveDataRegistration(8, videoModelIvWgR);


                    if (videoModelIvWgR != null) {
                        // read videoModel.iv_wg_r.getValue()
                        videoModelIvWgRGetValue = videoModelIvWgR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_wg_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvWgRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvWgRGetValue);
            }

            // fl_ti (bit 9, 0x200): visibility of flTi. Only a non-null true value gives VISIBLE;
            // false, a LiveData with no value and a null model all give GONE.
            if ((dirtyFlags & 0x200L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.fl_ti
                        videoModelFlTi = videoModel.getFl_ti();
                    }
                    updateLiveDataRegistration(9, videoModelFlTi);


                    if (videoModelFlTi != null) {
                        // read videoModel.fl_ti.getValue()
                        videoModelFlTiGetValue = videoModelFlTi.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.fl_ti.getValue()) ? View.VISIBLE : View.GONE
                    videoModelFlTiViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelFlTiGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_ti (bit 10, 0x400) is a Boolean, unlike iv_video_flash and iv_wg which carry
            // image ids, so ivTi gets a visibility here rather than an image; its rotation comes
            // from bit 11.
            if ((dirtyFlags & 0x400L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_ti
                        videoModelIvTi = videoModel.getIv_ti();
                    }
                    updateLiveDataRegistration(10, videoModelIvTi);


                    if (videoModelIvTi != null) {
                        // read videoModel.iv_ti.getValue()
                        videoModelIvTiGetValue = videoModelIvTi.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_ti.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvTiViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvTiGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_ti_r (bit 11, 0x800): rotation of ivTi, unboxed to 0 when missing.
            if ((dirtyFlags & 0x800L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_ti_r
                        videoModelIvTiR = videoModel.getIv_ti_r();
                    }
                    updateLiveDataRegistration(11, videoModelIvTiR);


                    if (videoModelIvTiR != null) {
                        // read videoModel.iv_ti_r.getValue()
                        videoModelIvTiRGetValue = videoModelIvTiR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_ti_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvTiRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvTiRGetValue);
            }

            // fl_countdown (bit 12): visibility of flCountdown. The test reads 0x1000 in the first
            // word, which is unrelated to the 0x1000 new-model bit in the second; both appear in
            // the same condition, one per word.
            if ((dirtyFlags & 0x1000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.fl_countdown
                        videoModelFlCountdown = videoModel.getFl_countdown();
                    }
                    updateLiveDataRegistration(12, videoModelFlCountdown);


                    if (videoModelFlCountdown != null) {
                        // read videoModel.fl_countdown.getValue()
                        videoModelFlCountdownGetValue = videoModelFlCountdown.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.fl_countdown.getValue()) ? View.VISIBLE : View.GONE
                    videoModelFlCountdownViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelFlCountdownGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_countdown (bit 13, 0x2000 in the first word): image id for setSrc on ivCountdown,
            // 0 when missing. The same hex in the second word is the full-rebind bit.
            if ((dirtyFlags & 0x2000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_countdown
                        videoModelIvCountdown = videoModel.getIv_countdown();
                    }
                    updateLiveDataRegistration(13, videoModelIvCountdown);


                    if (videoModelIvCountdown != null) {
                        // read videoModel.iv_countdown.getValue()
                        videoModelIvCountdownGetValue = videoModelIvCountdown.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_countdown.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvCountdownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvCountdownGetValue);
            }

            // iv_countdown_r (bit 14, 0x4000): rotation of ivCountdown, written apart from its
            // image.
            if ((dirtyFlags & 0x4000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_countdown_r
                        videoModelIvCountdownR = videoModel.getIv_countdown_r();
                    }
                    updateLiveDataRegistration(14, videoModelIvCountdownR);


                    if (videoModelIvCountdownR != null) {
                        // read videoModel.iv_countdown_r.getValue()
                        videoModelIvCountdownRGetValue = videoModelIvCountdownR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_countdown_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvCountdownRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvCountdownRGetValue);
            }

            // fl_fov (bit 15, 0x8000): visibility of flFov, GONE unless the value is true.
            if ((dirtyFlags & 0x8000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.fl_fov
                        videoModelFlFov = videoModel.getFl_fov();
                    }
                    updateLiveDataRegistration(15, videoModelFlFov);


                    if (videoModelFlFov != null) {
                        // read videoModel.fl_fov.getValue()
                        videoModelFlFovGetValue = videoModelFlFov.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.fl_fov.getValue()) ? View.VISIBLE : View.GONE
                    videoModelFlFovViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelFlFovGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_fov (bit 16, 0x10000): image id for setSrc on ivFov. Unlike the flash, wg and
            // countdown images, ivFov has no rotation field in this binding.
            if ((dirtyFlags & 0x10000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_fov
                        videoModelIvFov = videoModel.getIv_fov();
                    }
                    updateLiveDataRegistration(16, videoModelIvFov);


                    if (videoModelIvFov != null) {
                        // read videoModel.iv_fov.getValue()
                        videoModelIvFovGetValue = videoModelIvFov.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_fov.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvFovGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvFovGetValue);
            }

            // fl_hitchcock (bit 17, 0x20000): visibility of flHitchcock; the other hitchcock
            // fields, bits 38, 39 and 46 to 49, drive other views.
            if ((dirtyFlags & 0x20000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.fl_hitchcock
                        videoModelFlHitchcock = videoModel.getFl_hitchcock();
                    }
                    updateLiveDataRegistration(17, videoModelFlHitchcock);


                    if (videoModelFlHitchcock != null) {
                        // read videoModel.fl_hitchcock.getValue()
                        videoModelFlHitchcockGetValue = videoModelFlHitchcock.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.fl_hitchcock.getValue()) ? View.VISIBLE : View.GONE
                    videoModelFlHitchcockViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelFlHitchcockGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // fl_filter (bit 18, 0x40000) sets the visibility of mboundView15, a view reached only
            // through its private field; the field name and the view differ, so the write phase is
            // the place to trace it.
            if ((dirtyFlags & 0x40000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.fl_filter
                        videoModelFlFilter = videoModel.getFl_filter();
                    }
                    updateLiveDataRegistration(18, videoModelFlFilter);


                    if (videoModelFlFilter != null) {
                        // read videoModel.fl_filter.getValue()
                        videoModelFlFilterGetValue = videoModelFlFilter.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.fl_filter.getValue()) ? View.VISIBLE : View.GONE
                    videoModelFlFilterViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelFlFilterGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_settings (bit 19, 0x80000): visibility of mboundView16, the image that carries
            // listener id 2 and calls goVideoSetting on tap. A GONE view receives no taps, so this
            // also decides whether that call can happen.
            if ((dirtyFlags & 0x80000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_settings
                        videoModelIvSettings = videoModel.getIv_settings();
                    }
                    updateLiveDataRegistration(19, videoModelIvSettings);


                    if (videoModelIvSettings != null) {
                        // read videoModel.iv_settings.getValue()
                        videoModelIvSettingsGetValue = videoModelIvSettings.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_settings.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvSettingsViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvSettingsGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_setting_r (bit 20, 0x100000): rotation of mboundView16, 0 when missing.
            if ((dirtyFlags & 0x100000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_setting_r
                        videoModelIvSettingR = videoModel.getIv_setting_r();
                    }
                    updateLiveDataRegistration(20, videoModelIvSettingR);


                    if (videoModelIvSettingR != null) {
                        // read videoModel.iv_setting_r.getValue()
                        videoModelIvSettingRGetValue = videoModelIvSettingR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_setting_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvSettingRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvSettingRGetValue);
            }

            // rl_video_record_time (bit 21, 0x200000): visibility of rlVideoRecordTime. Bits 22 to
            // 24 cover the rotation of the same layout, the visibility of ivRedShow and the text
            // of tvVideoRecordTime, each written under its own test.
            if ((dirtyFlags & 0x200000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rl_video_record_time
                        videoModelRlVideoRecordTime = videoModel.getRl_video_record_time();
                    }
                    updateLiveDataRegistration(21, videoModelRlVideoRecordTime);


                    if (videoModelRlVideoRecordTime != null) {
                        // read videoModel.rl_video_record_time.getValue()
                        videoModelRlVideoRecordTimeGetValue = videoModelRlVideoRecordTime.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rl_video_record_time.getValue()) ? View.VISIBLE : View.GONE
                    videoModelRlVideoRecordTimeViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelRlVideoRecordTimeGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // rl_video_record_time_r (bit 22, 0x400000): rotation applied to the rlVideoRecordTime
            // layout itself, 0 when missing.
            if ((dirtyFlags & 0x400000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rl_video_record_time_r
                        videoModelRlVideoRecordTimeR = videoModel.getRl_video_record_time_r();
                    }
                    updateLiveDataRegistration(22, videoModelRlVideoRecordTimeR);


                    if (videoModelRlVideoRecordTimeR != null) {
                        // read videoModel.rl_video_record_time_r.getValue()
                        videoModelRlVideoRecordTimeRGetValue = videoModelRlVideoRecordTimeR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rl_video_record_time_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelRlVideoRecordTimeRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelRlVideoRecordTimeRGetValue);
            }

            // iv_red_show (bit 23, 0x800000): visibility of ivRedShow, GONE when false or missing.
            // A notice on this field alone re-runs just this block and its write, however often it
            // comes.
            if ((dirtyFlags & 0x800000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_red_show
                        videoModelIvRedShow = videoModel.getIv_red_show();
                    }
                    updateLiveDataRegistration(23, videoModelIvRedShow);


                    if (videoModelIvRedShow != null) {
                        // read videoModel.iv_red_show.getValue()
                        videoModelIvRedShowGetValue = videoModelIvRedShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_red_show.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvRedShowViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvRedShowGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // tv_video_record_time (bit 24, 0x1000000) is a String passed through without
            // conversion. A null model or a LiveData with no value gives null, and setText on
            // tvVideoRecordTime receives null.
            if ((dirtyFlags & 0x1000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_video_record_time
                        videoModelTvVideoRecordTime = videoModel.getTv_video_record_time();
                    }
                    updateLiveDataRegistration(24, videoModelTvVideoRecordTime);


                    if (videoModelTvVideoRecordTime != null) {
                        // read videoModel.tv_video_record_time.getValue()
                        videoModelTvVideoRecordTimeGetValue = videoModelTvVideoRecordTime.getValue();
                    }
            }

            // vf_rl_video_record_time_left (bit 25): visibility of vfRlVideoRecordTimeLeft. Slots
            // 25 to 28 follow the pattern of slots 21 to 24 (layout visibility, layout rotation,
            // an image's visibility, text) for the Left views, and slots 29 to 32 do the same for
            // the Right views.
            if ((dirtyFlags & 0x2000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.vf_rl_video_record_time_left
                        videoModelVfRlVideoRecordTimeLeft = videoModel.getVf_rl_video_record_time_left();
                    }
                    updateLiveDataRegistration(25, videoModelVfRlVideoRecordTimeLeft);


                    if (videoModelVfRlVideoRecordTimeLeft != null) {
                        // read videoModel.vf_rl_video_record_time_left.getValue()
                        videoModelVfRlVideoRecordTimeLeftGetValue = videoModelVfRlVideoRecordTimeLeft.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.vf_rl_video_record_time_left.getValue()) ? View.VISIBLE : View.GONE
                    videoModelVfRlVideoRecordTimeLeftViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelVfRlVideoRecordTimeLeftGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 26 (0x4000000): rotation of vfRlVideoRecordTimeLeft, 0 when missing.
            if ((dirtyFlags & 0x4000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.vf_rl_video_record_time_left_r
                        videoModelVfRlVideoRecordTimeLeftR = videoModel.getVf_rl_video_record_time_left_r();
                    }
                    updateLiveDataRegistration(26, videoModelVfRlVideoRecordTimeLeftR);


                    if (videoModelVfRlVideoRecordTimeLeftR != null) {
                        // read videoModel.vf_rl_video_record_time_left_r.getValue()
                        videoModelVfRlVideoRecordTimeLeftRGetValue = videoModelVfRlVideoRecordTimeLeftR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.vf_rl_video_record_time_left_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelVfRlVideoRecordTimeLeftRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelVfRlVideoRecordTimeLeftRGetValue);
            }

            // Bit 27 (0x8000000): visibility of vfIvRedShowLeft, GONE when false or missing.
            if ((dirtyFlags & 0x8000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.vf_iv_red_show_left
                        videoModelVfIvRedShowLeft = videoModel.getVf_iv_red_show_left();
                    }
                    updateLiveDataRegistration(27, videoModelVfIvRedShowLeft);


                    if (videoModelVfIvRedShowLeft != null) {
                        // read videoModel.vf_iv_red_show_left.getValue()
                        videoModelVfIvRedShowLeftGetValue = videoModelVfIvRedShowLeft.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.vf_iv_red_show_left.getValue()) ? View.VISIBLE : View.GONE
                    videoModelVfIvRedShowLeftViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelVfIvRedShowLeftGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 28 (0x10000000): text of vfTvVideoRecordTimeLeft, the raw String, null when
            // missing.
            if ((dirtyFlags & 0x10000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.vf_tv_video_record_time_left
                        videoModelVfTvVideoRecordTimeLeft = videoModel.getVf_tv_video_record_time_left();
                    }
                    updateLiveDataRegistration(28, videoModelVfTvVideoRecordTimeLeft);


                    if (videoModelVfTvVideoRecordTimeLeft != null) {
                        // read videoModel.vf_tv_video_record_time_left.getValue()
                        videoModelVfTvVideoRecordTimeLeftGetValue = videoModelVfTvVideoRecordTimeLeft.getValue();
                    }
            }

            // Bit 29 (0x20000000): visibility of vfRlVideoRecordTimeRight.
            if ((dirtyFlags & 0x20000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.vf_rl_video_record_time_right
                        videoModelVfRlVideoRecordTimeRight = videoModel.getVf_rl_video_record_time_right();
                    }
                    updateLiveDataRegistration(29, videoModelVfRlVideoRecordTimeRight);


                    if (videoModelVfRlVideoRecordTimeRight != null) {
                        // read videoModel.vf_rl_video_record_time_right.getValue()
                        videoModelVfRlVideoRecordTimeRightGetValue = videoModelVfRlVideoRecordTimeRight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.vf_rl_video_record_time_right.getValue()) ? View.VISIBLE : View.GONE
                    videoModelVfRlVideoRecordTimeRightViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelVfRlVideoRecordTimeRightGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 30 (0x40000000): rotation of vfRlVideoRecordTimeRight, 0 when missing.
            if ((dirtyFlags & 0x40000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.vf_rl_video_record_time_right_r
                        videoModelVfRlVideoRecordTimeRightR = videoModel.getVf_rl_video_record_time_right_r();
                    }
                    updateLiveDataRegistration(30, videoModelVfRlVideoRecordTimeRightR);


                    if (videoModelVfRlVideoRecordTimeRightR != null) {
                        // read videoModel.vf_rl_video_record_time_right_r.getValue()
                        videoModelVfRlVideoRecordTimeRightRGetValue = videoModelVfRlVideoRecordTimeRightR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.vf_rl_video_record_time_right_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelVfRlVideoRecordTimeRightRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelVfRlVideoRecordTimeRightRGetValue);
            }

            // Bit 31: visibility of vfIvRedShowRight. The literal 0x80000000L must stay a long; as
            // an int it would be negative and sign-extend in the & with the long, so this block
            // would also run for any of bits 32 to 63.
            if ((dirtyFlags & 0x80000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.vf_iv_red_show_right
                        videoModelVfIvRedShowRight = videoModel.getVf_iv_red_show_right();
                    }
                    updateLiveDataRegistration(31, videoModelVfIvRedShowRight);


                    if (videoModelVfIvRedShowRight != null) {
                        // read videoModel.vf_iv_red_show_right.getValue()
                        videoModelVfIvRedShowRightGetValue = videoModelVfIvRedShowRight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.vf_iv_red_show_right.getValue()) ? View.VISIBLE : View.GONE
                    videoModelVfIvRedShowRightViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelVfIvRedShowRightGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 32 (0x100000000L), the first slot beyond the range of an int: text of
            // vfTvVideoRecordTimeRight, null when missing.
            if ((dirtyFlags & 0x100000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.vf_tv_video_record_time_right
                        videoModelVfTvVideoRecordTimeRight = videoModel.getVf_tv_video_record_time_right();
                    }
                    updateLiveDataRegistration(32, videoModelVfTvVideoRecordTimeRight);


                    if (videoModelVfTvVideoRecordTimeRight != null) {
                        // read videoModel.vf_tv_video_record_time_right.getValue()
                        videoModelVfTvVideoRecordTimeRightGetValue = videoModelVfTvVideoRecordTimeRight.getValue();
                    }
            }

            // ll_number_r (bit 33, 0x200000000) is the one value bound to llNumber, its rotation;
            // llNumber's visibility is not bound in this class.
            if ((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.ll_number_r
                        videoModelLlNumberR = videoModel.getLl_number_r();
                    }
                    updateLiveDataRegistration(33, videoModelLlNumberR);


                    if (videoModelLlNumberR != null) {
                        // read videoModel.ll_number_r.getValue()
                        videoModelLlNumberRGetValue = videoModelLlNumberR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.ll_number_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelLlNumberRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelLlNumberRGetValue);
            }

            // tv_count_down (bit 34) is the first of three bits feeding one view: 34 sets
            // tvCountDown's visibility, 35 its text, 36 its rotation. Each is written under its
            // own test, so a text update from bit 35 leaves the visibility and the rotation as
            // they are.
            if ((dirtyFlags & 0x400000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_count_down
                        videoModelTvCountDown = videoModel.getTv_count_down();
                    }
                    updateLiveDataRegistration(34, videoModelTvCountDown);


                    if (videoModelTvCountDown != null) {
                        // read videoModel.tv_count_down.getValue()
                        videoModelTvCountDownGetValue = videoModelTvCountDown.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_count_down.getValue()) ? View.VISIBLE : View.GONE
                    videoModelTvCountDownViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvCountDownGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 35 (0x800000000): text of tvCountDown, the raw String, null when missing.
            if ((dirtyFlags & 0x800000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_count_down_text
                        videoModelTvCountDownText = videoModel.getTv_count_down_text();
                    }
                    updateLiveDataRegistration(35, videoModelTvCountDownText);


                    if (videoModelTvCountDownText != null) {
                        // read videoModel.tv_count_down_text.getValue()
                        videoModelTvCountDownTextGetValue = videoModelTvCountDownText.getValue();
                    }
            }

            // Bit 36 (0x1000000000): rotation of tvCountDown, 0 when missing.
            if ((dirtyFlags & 0x1000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_count_down_r
                        videoModelTvCountDownR = videoModel.getTv_count_down_r();
                    }
                    updateLiveDataRegistration(36, videoModelTvCountDownR);


                    if (videoModelTvCountDownR != null) {
                        // read videoModel.tv_count_down_r.getValue()
                        videoModelTvCountDownRGetValue = videoModelTvCountDownR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_count_down_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelTvCountDownRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvCountDownRGetValue);
            }

            // bright_progress (bit 37, 0x2000000000) is unboxed for
            // SeekBarBindingAdapter.setProgress on brightBar. Example: a value of 50 sets progress
            // 50; a null model or a LiveData with no value sets progress 0.
            if ((dirtyFlags & 0x2000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.bright_progress
                        videoModelBrightProgress = videoModel.getBright_progress();
                    }
                    updateLiveDataRegistration(37, videoModelBrightProgress);


                    if (videoModelBrightProgress != null) {
                        // read videoModel.bright_progress.getValue()
                        videoModelBrightProgressGetValue = videoModelBrightProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.bright_progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelBrightProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelBrightProgressGetValue);
            }

            // tv_hitchcock_show (bit 38): visibility of tvHitchcockShow, with its text under bit
            // 39.
            if ((dirtyFlags & 0x4000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_hitchcock_show
                        videoModelTvHitchcockShow = videoModel.getTv_hitchcock_show();
                    }
                    updateLiveDataRegistration(38, videoModelTvHitchcockShow);


                    if (videoModelTvHitchcockShow != null) {
                        // read videoModel.tv_hitchcock_show.getValue()
                        videoModelTvHitchcockShowGetValue = videoModelTvHitchcockShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_hitchcock_show.getValue()) ? View.VISIBLE : View.GONE
                    videoModelTvHitchcockShowViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvHitchcockShowGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 39 (0x8000000000): text of tvHitchcockShow, null when missing.
            if ((dirtyFlags & 0x8000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_hitchcock_show_text
                        videoModelTvHitchcockShowText = videoModel.getTv_hitchcock_show_text();
                    }
                    updateLiveDataRegistration(39, videoModelTvHitchcockShowText);


                    if (videoModelTvHitchcockShowText != null) {
                        // read videoModel.tv_hitchcock_show_text.getValue()
                        videoModelTvHitchcockShowTextGetValue = videoModelTvHitchcockShowText.getValue();
                    }
            }

            // tv_asr_show (bit 40) maps false to INVISIBLE rather than GONE, so tvAsr keeps its
            // place in the layout while hidden; a null model also gives INVISIBLE. Only this field
            // and rl_goto_album use INVISIBLE.
            if ((dirtyFlags & 0x10000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_asr_show
                        videoModelTvAsrShow = videoModel.getTv_asr_show();
                    }
                    updateLiveDataRegistration(40, videoModelTvAsrShow);


                    if (videoModelTvAsrShow != null) {
                        // read videoModel.tv_asr_show.getValue()
                        videoModelTvAsrShowGetValue = videoModelTvAsrShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_asr_show.getValue()) ? View.VISIBLE : View.INVISIBLE
                    videoModelTvAsrShowViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvAsrShowGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // tv_asr (bit 41, 0x20000000000) is read once and feeds three text writes: tvAsr,
            // tvAsrLeft and tvAsrRight. Those writes all test bit 41, not the bits of their own
            // visibility fields, so the three views show the same text after each pass that runs
            // this block.
            if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_asr
                        videoModelTvAsr = videoModel.getTv_asr();
                    }
                    updateLiveDataRegistration(41, videoModelTvAsr);


                    if (videoModelTvAsr != null) {
                        // read videoModel.tv_asr.getValue()
                        videoModelTvAsrGetValue = videoModelTvAsr.getValue();
                    }
            }

            // tv_asr_show_left (bit 42): visibility of tvAsrLeft, GONE when false, unlike the
            // INVISIBLE used for tvAsr.
            if ((dirtyFlags & 0x40000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_asr_show_left
                        videoModelTvAsrShowLeft = videoModel.getTv_asr_show_left();
                    }
                    updateLiveDataRegistration(42, videoModelTvAsrShowLeft);


                    if (videoModelTvAsrShowLeft != null) {
                        // read videoModel.tv_asr_show_left.getValue()
                        videoModelTvAsrShowLeftGetValue = videoModelTvAsrShowLeft.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_asr_show_left.getValue()) ? View.VISIBLE : View.GONE
                    videoModelTvAsrShowLeftViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvAsrShowLeftGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 43 (0x80000000000): rotation of tvAsrLeft, 0 when missing.
            if ((dirtyFlags & 0x80000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_asr_show_left_r
                        videoModelTvAsrShowLeftR = videoModel.getTv_asr_show_left_r();
                    }
                    updateLiveDataRegistration(43, videoModelTvAsrShowLeftR);


                    if (videoModelTvAsrShowLeftR != null) {
                        // read videoModel.tv_asr_show_left_r.getValue()
                        videoModelTvAsrShowLeftRGetValue = videoModelTvAsrShowLeftR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_asr_show_left_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelTvAsrShowLeftRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvAsrShowLeftRGetValue);
            }

            // tv_asr_show_right (bit 44): visibility of tvAsrRight, GONE when false or missing.
            if ((dirtyFlags & 0x100000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_asr_show_right
                        videoModelTvAsrShowRight = videoModel.getTv_asr_show_right();
                    }
                    updateLiveDataRegistration(44, videoModelTvAsrShowRight);


                    if (videoModelTvAsrShowRight != null) {
                        // read videoModel.tv_asr_show_right.getValue()
                        videoModelTvAsrShowRightGetValue = videoModelTvAsrShowRight.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_asr_show_right.getValue()) ? View.VISIBLE : View.GONE
                    videoModelTvAsrShowRightViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvAsrShowRightGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 45 (0x200000000000): rotation of tvAsrRight, 0 when missing.
            if ((dirtyFlags & 0x200000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_asr_show_right_r
                        videoModelTvAsrShowRightR = videoModel.getTv_asr_show_right_r();
                    }
                    updateLiveDataRegistration(45, videoModelTvAsrShowRightR);


                    if (videoModelTvAsrShowRightR != null) {
                        // read videoModel.tv_asr_show_right_r.getValue()
                        videoModelTvAsrShowRightRGetValue = videoModelTvAsrShowRightR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_asr_show_right_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelTvAsrShowRightRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvAsrShowRightRGetValue);
            }

            // ll_hitchcock (bit 46): visibility of llHitchcock, GONE when false or missing.
            if ((dirtyFlags & 0x400000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.ll_hitchcock
                        videoModelLlHitchcock = videoModel.getLl_hitchcock();
                    }
                    updateLiveDataRegistration(46, videoModelLlHitchcock);


                    if (videoModelLlHitchcock != null) {
                        // read videoModel.ll_hitchcock.getValue()
                        videoModelLlHitchcockGetValue = videoModelLlHitchcock.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.ll_hitchcock.getValue()) ? View.VISIBLE : View.GONE
                    videoModelLlHitchcockViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelLlHitchcockGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // tv_hitchcock (bit 47): visibility of tvHitchcock; its text comes from bit 48.
            if ((dirtyFlags & 0x800000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_hitchcock
                        videoModelTvHitchcock = videoModel.getTv_hitchcock();
                    }
                    updateLiveDataRegistration(47, videoModelTvHitchcock);


                    if (videoModelTvHitchcock != null) {
                        // read videoModel.tv_hitchcock.getValue()
                        videoModelTvHitchcockGetValue = videoModelTvHitchcock.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_hitchcock.getValue()) ? View.VISIBLE : View.GONE
                    videoModelTvHitchcockViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvHitchcockGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 48 (0x1000000000000): text of tvHitchcock, the raw String.
            if ((dirtyFlags & 0x1000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_hitchcock_text
                        videoModelTvHitchcockText = videoModel.getTv_hitchcock_text();
                    }
                    updateLiveDataRegistration(48, videoModelTvHitchcockText);


                    if (videoModelTvHitchcockText != null) {
                        // read videoModel.tv_hitchcock_text.getValue()
                        videoModelTvHitchcockTextGetValue = videoModelTvHitchcockText.getValue();
                    }
            }

            // seekbar_hitchcock (bit 49) binds only the visibility of seekbarHitchcock; no
            // progress for it is set in this class.
            if ((dirtyFlags & 0x2000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.seekbar_hitchcock
                        videoModelSeekbarHitchcock = videoModel.getSeekbar_hitchcock();
                    }
                    updateLiveDataRegistration(49, videoModelSeekbarHitchcock);


                    if (videoModelSeekbarHitchcock != null) {
                        // read videoModel.seekbar_hitchcock.getValue()
                        videoModelSeekbarHitchcockGetValue = videoModelSeekbarHitchcock.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.seekbar_hitchcock.getValue()) ? View.VISIBLE : View.GONE
                    videoModelSeekbarHitchcockViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelSeekbarHitchcockGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // rl_filter (bit 50, 0x4000000000000): visibility of rlFilter.
            if ((dirtyFlags & 0x4000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rl_filter
                        videoModelRlFilter = videoModel.getRl_filter();
                    }
                    updateLiveDataRegistration(50, videoModelRlFilter);


                    if (videoModelRlFilter != null) {
                        // read videoModel.rl_filter.getValue()
                        videoModelRlFilterGetValue = videoModelRlFilter.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rl_filter.getValue()) ? View.VISIBLE : View.GONE
                    videoModelRlFilterViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelRlFilterGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // view_decorated (bit 51): visibility of viewDecorated; bit 52 does the same for
            // viewDecoratedBeauty, so each is shown or hidden on its own.
            if ((dirtyFlags & 0x8000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.view_decorated
                        videoModelViewDecorated = videoModel.getView_decorated();
                    }
                    updateLiveDataRegistration(51, videoModelViewDecorated);


                    if (videoModelViewDecorated != null) {
                        // read videoModel.view_decorated.getValue()
                        videoModelViewDecoratedGetValue = videoModelViewDecorated.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.view_decorated.getValue()) ? View.VISIBLE : View.GONE
                    videoModelViewDecoratedViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelViewDecoratedGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // view_decorated_beauty (bit 52, 0x10000000000000): visibility of viewDecoratedBeauty.
            if ((dirtyFlags & 0x10000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.view_decorated_beauty
                        videoModelViewDecoratedBeauty = videoModel.getView_decorated_beauty();
                    }
                    updateLiveDataRegistration(52, videoModelViewDecoratedBeauty);


                    if (videoModelViewDecoratedBeauty != null) {
                        // read videoModel.view_decorated_beauty.getValue()
                        videoModelViewDecoratedBeautyGetValue = videoModelViewDecoratedBeauty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.view_decorated_beauty.getValue()) ? View.VISIBLE : View.GONE
                    videoModelViewDecoratedBeautyViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelViewDecoratedBeautyGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // seekbar_filter_white (bit 53): visibility only for seekbarFilterWhite; its progress
            // is not bound here.
            if ((dirtyFlags & 0x20000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.seekbar_filter_white
                        videoModelSeekbarFilterWhite = videoModel.getSeekbar_filter_white();
                    }
                    updateLiveDataRegistration(53, videoModelSeekbarFilterWhite);


                    if (videoModelSeekbarFilterWhite != null) {
                        // read videoModel.seekbar_filter_white.getValue()
                        videoModelSeekbarFilterWhiteGetValue = videoModelSeekbarFilterWhite.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.seekbar_filter_white.getValue()) ? View.VISIBLE : View.GONE
                    videoModelSeekbarFilterWhiteViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelSeekbarFilterWhiteGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // seekbar_filter_sharpen (bit 54): visibility only for seekbarFilterSharpen, GONE when
            // missing.
            if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.seekbar_filter_sharpen
                        videoModelSeekbarFilterSharpen = videoModel.getSeekbar_filter_sharpen();
                    }
                    updateLiveDataRegistration(54, videoModelSeekbarFilterSharpen);


                    if (videoModelSeekbarFilterSharpen != null) {
                        // read videoModel.seekbar_filter_sharpen.getValue()
                        videoModelSeekbarFilterSharpenGetValue = videoModelSeekbarFilterSharpen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.seekbar_filter_sharpen.getValue()) ? View.VISIBLE : View.GONE
                    videoModelSeekbarFilterSharpenViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelSeekbarFilterSharpenGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // tv_beauty_value_visible (bit 55): visibility of tvBeautyValue; its text comes from
            // bit 56.
            if ((dirtyFlags & 0x80000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_beauty_value_visible
                        videoModelTvBeautyValueVisible = videoModel.getTv_beauty_value_visible();
                    }
                    updateLiveDataRegistration(55, videoModelTvBeautyValueVisible);


                    if (videoModelTvBeautyValueVisible != null) {
                        // read videoModel.tv_beauty_value_visible.getValue()
                        videoModelTvBeautyValueVisibleGetValue = videoModelTvBeautyValueVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.tv_beauty_value_visible.getValue()) ? View.VISIBLE : View.GONE
                    videoModelTvBeautyValueVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelTvBeautyValueVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Bit 56 (0x100000000000000): text of tvBeautyValue, the raw String, null when
            // missing.
            if ((dirtyFlags & 0x100000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_beauty_value
                        videoModelTvBeautyValue = videoModel.getTv_beauty_value();
                    }
                    updateLiveDataRegistration(56, videoModelTvBeautyValue);


                    if (videoModelTvBeautyValue != null) {
                        // read videoModel.tv_beauty_value.getValue()
                        videoModelTvBeautyValueGetValue = videoModelTvBeautyValue.getValue();
                    }
            }

            // rl_hide_filter (bit 57, 0x200000000000000): visibility of rlHideFilter.
            if ((dirtyFlags & 0x200000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rl_hide_filter
                        videoModelRlHideFilter = videoModel.getRl_hide_filter();
                    }
                    updateLiveDataRegistration(57, videoModelRlHideFilter);


                    if (videoModelRlHideFilter != null) {
                        // read videoModel.rl_hide_filter.getValue()
                        videoModelRlHideFilterGetValue = videoModelRlHideFilter.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rl_hide_filter.getValue()) ? View.VISIBLE : View.GONE
                    videoModelRlHideFilterViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelRlHideFilterGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // rl_goto_capture_mode_show (bit 58) sets the visibility of llCaptureType; no view
            // named after the field is bound.
            if ((dirtyFlags & 0x400000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rl_goto_capture_mode_show
                        videoModelRlGotoCaptureModeShow = videoModel.getRl_goto_capture_mode_show();
                    }
                    updateLiveDataRegistration(58, videoModelRlGotoCaptureModeShow);


                    if (videoModelRlGotoCaptureModeShow != null) {
                        // read videoModel.rl_goto_capture_mode_show.getValue()
                        videoModelRlGotoCaptureModeShowGetValue = videoModelRlGotoCaptureModeShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rl_goto_capture_mode_show.getValue()) ? View.VISIBLE : View.GONE
                    videoModelRlGotoCaptureModeShowViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelRlGotoCaptureModeShowGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // tv_active_model_text (bit 59): text of mboundView44, null when missing.
            if ((dirtyFlags & 0x800000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_active_model_text
                        videoModelTvActiveModelText = videoModel.getTv_active_model_text();
                    }
                    updateLiveDataRegistration(59, videoModelTvActiveModelText);


                    if (videoModelTvActiveModelText != null) {
                        // read videoModel.tv_active_model_text.getValue()
                        videoModelTvActiveModelTextGetValue = videoModelTvActiveModelText.getValue();
                    }
            }

            // photo_ready_show (bit 60, 0x1000000000000000): visibility of rlReady, GONE when
            // false or missing.
            if ((dirtyFlags & 0x1000000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.photo_ready_show
                        videoModelPhotoReadyShow = videoModel.getPhoto_ready_show();
                    }
                    updateLiveDataRegistration(60, videoModelPhotoReadyShow);


                    if (videoModelPhotoReadyShow != null) {
                        // read videoModel.photo_ready_show.getValue()
                        videoModelPhotoReadyShowGetValue = videoModelPhotoReadyShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.photo_ready_show.getValue()) ? View.VISIBLE : View.GONE
                    videoModelPhotoReadyShowViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelPhotoReadyShowGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // tv_ready_model_text (bit 61): text of mboundView46, whose visibility is not bound in
            // this class.
            if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_ready_model_text
                        videoModelTvReadyModelText = videoModel.getTv_ready_model_text();
                    }
                    updateLiveDataRegistration(61, videoModelTvReadyModelText);


                    if (videoModelTvReadyModelText != null) {
                        // read videoModel.tv_ready_model_text.getValue()
                        videoModelTvReadyModelTextGetValue = videoModelTvReadyModelText.getValue();
                    }
            }

            // rl_goto_album (bit 62) maps false to INVISIBLE, so rlGotoAlbum keeps its space in
            // the layout while hidden; a null model hides it the same way.
            if ((dirtyFlags & 0x4000000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rl_goto_album
                        videoModelRlGotoAlbum = videoModel.getRl_goto_album();
                    }
                    updateLiveDataRegistration(62, videoModelRlGotoAlbum);


                    if (videoModelRlGotoAlbum != null) {
                        // read videoModel.rl_goto_album.getValue()
                        videoModelRlGotoAlbumGetValue = videoModelRlGotoAlbum.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rl_goto_album.getValue()) ? View.VISIBLE : View.INVISIBLE
                    videoModelRlGotoAlbumViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelRlGotoAlbumGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // rl_goto_album_r (bit 63, the sign bit of the first word): rotation of rlGotoAlbum.
            // The test compares with 0 instead of using a greater-than check, so it still holds
            // when this bit makes the word negative.
            if ((dirtyFlags & 0x8000000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rl_goto_album_r
                        videoModelRlGotoAlbumR = videoModel.getRl_goto_album_r();
                    }
                    updateLiveDataRegistration(63, videoModelRlGotoAlbumR);


                    if (videoModelRlGotoAlbumR != null) {
                        // read videoModel.rl_goto_album_r.getValue()
                        videoModelRlGotoAlbumRGetValue = videoModelRlGotoAlbumR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rl_goto_album_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelRlGotoAlbumRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelRlGotoAlbumRGetValue);
            }

            // From here on only the second word is tested: 0x3001 is bit 0 (slot 64,
            // iv_photo_album) plus bits 12 and 13, so no bit of mDirtyFlags can trigger these
            // blocks. iv_photo_album drives ivPhotoAlbum's visibility.
            if ((dirtyFlags_1 & 0x3001L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_photo_album
                        videoModelIvPhotoAlbum = videoModel.getIv_photo_album();
                    }
                    // Slot 64 is registered like the others; its notices come back as case 64 and
                    // set bit 0 of mDirtyFlags_1.
                    updateLiveDataRegistration(64, videoModelIvPhotoAlbum);


                    if (videoModelIvPhotoAlbum != null) {
                        // read videoModel.iv_photo_album.getValue()
                        videoModelIvPhotoAlbumGetValue = videoModelIvPhotoAlbum.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_photo_album.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvPhotoAlbumViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvPhotoAlbumGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // rv_animation (0x3002, slot 65) yields two values from one getValue: VISIBLE or GONE
            // for rvAnimation, and the plain boolean the animation adapter takes. Example: a null
            // value gives GONE and false.
            if ((dirtyFlags_1 & 0x3002L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.rv_animation
                        videoModelRvAnimation = videoModel.getRv_animation();
                    }
                    updateLiveDataRegistration(65, videoModelRvAnimation);


                    if (videoModelRvAnimation != null) {
                        // read videoModel.rv_animation.getValue()
                        videoModelRvAnimationGetValue = videoModelRvAnimation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rv_animation.getValue()) ? View.VISIBLE : View.GONE
                    videoModelRvAnimationViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelRvAnimationGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.rv_animation.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelRvAnimationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelRvAnimationGetValue);
            }

            // iv_video_record (0x3004, slot 66): visibility of ivVideoRecord; slot 67 drives
            // flVideoRecordStop under its own bit, so the model decides each one separately.
            if ((dirtyFlags_1 & 0x3004L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_video_record
                        videoModelIvVideoRecord = videoModel.getIv_video_record();
                    }
                    updateLiveDataRegistration(66, videoModelIvVideoRecord);


                    if (videoModelIvVideoRecord != null) {
                        // read videoModel.iv_video_record.getValue()
                        videoModelIvVideoRecordGetValue = videoModelIvVideoRecord.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_video_record.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvVideoRecordViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvVideoRecordGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_video_record_stop (0x3008, slot 67) sets the visibility of flVideoRecordStop, a
            // view whose name differs from the field's.
            if ((dirtyFlags_1 & 0x3008L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_video_record_stop
                        videoModelIvVideoRecordStop = videoModel.getIv_video_record_stop();
                    }
                    updateLiveDataRegistration(67, videoModelIvVideoRecordStop);


                    if (videoModelIvVideoRecordStop != null) {
                        // read videoModel.iv_video_record_stop.getValue()
                        videoModelIvVideoRecordStopGetValue = videoModelIvVideoRecordStop.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_video_record_stop.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvVideoRecordStopViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvVideoRecordStopGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_take_photo (0x3010, slot 68): visibility of ivTakePhoto, GONE when false or
            // missing.
            if ((dirtyFlags_1 & 0x3010L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_take_photo
                        videoModelIvTakePhoto = videoModel.getIv_take_photo();
                    }
                    updateLiveDataRegistration(68, videoModelIvTakePhoto);


                    if (videoModelIvTakePhoto != null) {
                        // read videoModel.iv_take_photo.getValue()
                        videoModelIvTakePhotoGetValue = videoModelIvTakePhoto.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_take_photo.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvTakePhotoViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvTakePhotoGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_change_camera (0x3020, slot 69): visibility of ivChangeCamera, which also carries
            // listener id 3 and calls changeCamera when tapped.
            if ((dirtyFlags_1 & 0x3020L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_change_camera
                        videoModelIvChangeCamera = videoModel.getIv_change_camera();
                    }
                    updateLiveDataRegistration(69, videoModelIvChangeCamera);


                    if (videoModelIvChangeCamera != null) {
                        // read videoModel.iv_change_camera.getValue()
                        videoModelIvChangeCameraGetValue = videoModelIvChangeCamera.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_change_camera.getValue()) ? View.VISIBLE : View.GONE
                    videoModelIvChangeCameraViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvChangeCameraGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // iv_change_camera_r (0x3040, slot 70): rotation of ivChangeCamera, 0 when missing.
            if ((dirtyFlags_1 & 0x3040L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_change_camera_r
                        videoModelIvChangeCameraR = videoModel.getIv_change_camera_r();
                    }
                    updateLiveDataRegistration(70, videoModelIvChangeCameraR);


                    if (videoModelIvChangeCameraR != null) {
                        // read videoModel.iv_change_camera_r.getValue()
                        videoModelIvChangeCameraRGetValue = videoModelIvChangeCameraR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_change_camera_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvChangeCameraRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvChangeCameraRGetValue);
            }

            // iv_list_r (0x3080, slot 71): rotation of mboundView54, the image whose tap calls
            // goFileManage.
            if ((dirtyFlags_1 & 0x3080L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_list_r
                        videoModelIvListR = videoModel.getIv_list_r();
                    }
                    updateLiveDataRegistration(71, videoModelIvListR);


                    if (videoModelIvListR != null) {
                        // read videoModel.iv_list_r.getValue()
                        videoModelIvListRGetValue = videoModelIvListR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_list_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvListRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvListRGetValue);
            }

            // iv_hardware_r (0x3100, slot 72): rotation of mboundView55; tvHardware's rotation is
            // not bound.
            if ((dirtyFlags_1 & 0x3100L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.iv_hardware_r
                        videoModelIvHardwareR = videoModel.getIv_hardware_r();
                    }
                    updateLiveDataRegistration(72, videoModelIvHardwareR);


                    if (videoModelIvHardwareR != null) {
                        // read videoModel.iv_hardware_r.getValue()
                        videoModelIvHardwareRGetValue = videoModelIvHardwareR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.iv_hardware_r.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVideoModelIvHardwareRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoModelIvHardwareRGetValue);
            }

            // tv_hardware (0x3200, slot 73): text of tvHardware, the raw String, null when
            // missing.
            if ((dirtyFlags_1 & 0x3200L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.tv_hardware
                        videoModelTvHardware = videoModel.getTv_hardware();
                    }
                    updateLiveDataRegistration(73, videoModelTvHardware);


                    if (videoModelTvHardware != null) {
                        // read videoModel.tv_hardware.getValue()
                        videoModelTvHardwareGetValue = videoModelTvHardware.getValue();
                    }
            }

            // bg_vv (0x3400, slot 74): visibility of bgVv, GONE when false or missing.
            if ((dirtyFlags_1 & 0x3400L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.bg_vv
                        videoModelBgVv = videoModel.getBg_vv();
                    }
                    updateLiveDataRegistration(74, videoModelBgVv);


                    if (videoModelBgVv != null) {
                        // read videoModel.bg_vv.getValue()
                        videoModelBgVvGetValue = videoModelBgVv.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoModel.bg_vv.getValue()) ? View.VISIBLE : View.GONE
                    videoModelBgVvViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(videoModelBgVvGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // bg_vv_r (0x3800, slot 75) stays a boxed Integer, like grid_mode: _setRotation on
            // bgVv gets null, not 0, when the model or value is missing, and it is a different
            // adapter from the setViewRotation used for the other rotations.
            if ((dirtyFlags_1 & 0x3800L) != 0) {

                    if (videoModel != null) {
                        // read videoModel.bg_vv_r
                        videoModelBgVvR = videoModel.getBg_vv_r();
                    }
                    // Slot 75 is the last; slots count from 0, so slots 0 to 75 match the 76
                    // passed to the super constructor.
                    updateLiveDataRegistration(75, videoModelBgVvR);


                    if (videoModelBgVvR != null) {
                        // read videoModel.bg_vv_r.getValue()
                        videoModelBgVvRGetValue = videoModelBgVvR.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            // Write phase: each test repeats its compute block's test, so a view is touched only
            // when its value was recomputed in this pass.
            this.flCamera.setVisibility(videoModelFlCameraViewVISIBLEViewGONE);
        }
        // The Point, possibly null, goes straight to _setIAutoFocus on faceView, under the same
        // bit 1 that fetched it.
        if ((dirtyFlags & 0x2L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt._setIAutoFocus(this.faceView, videoModelAutoFocusGetValue);
        }
        // The boxed Integer goes to _setGridMode on gcvGrid without unboxing, null included.
        if ((dirtyFlags & 0x4L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt._setGridMode(this.gcvGrid, videoModelGridModeGetValue);
        }
        // frameControll shows or hides with iv_blur_show, not with a field of its own name.
        if ((dirtyFlags & 0x8L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.frameControll.setVisibility(videoModelIvBlurShowViewVISIBLEViewGONE);
        }
        // rlVideoFlash's visibility comes from rl_video_flash under bit 4.
        if ((dirtyFlags & 0x10L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.rlVideoFlash.setVisibility(videoModelRlVideoFlashViewVISIBLEViewGONE);
        }
        // Image id from iv_video_flash, 0 if the model or value is missing.
        if ((dirtyFlags & 0x20L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setSrc(this.ivVideoFlash, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvVideoFlashGetValue);
        }
        // Rotation of ivVideoFlash from iv_video_flash_r; its test (bit 6) is separate from the
        // image's (bit 5).
        if ((dirtyFlags & 0x40L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.ivVideoFlash, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvVideoFlashRGetValue);
        }
        // Image id from iv_wg for ivWg, under bit 7.
        if ((dirtyFlags & 0x80L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setSrc(this.ivWg, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvWgGetValue);
        }
        // Rotation of ivWg from iv_wg_r, under bit 8.
        if ((dirtyFlags & 0x100L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.ivWg, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvWgRGetValue);
        }
        // flTi's visibility, under bit 9.
        if ((dirtyFlags & 0x200L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.flTi.setVisibility(videoModelFlTiViewVISIBLEViewGONE);
        }
        // ivTi's visibility, under bit 10.
        if ((dirtyFlags & 0x400L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.ivTi.setVisibility(videoModelIvTiViewVISIBLEViewGONE);
        }
        // ivTi's rotation is written under bit 11 only, apart from its visibility under bit 10.
        if ((dirtyFlags & 0x800L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.ivTi, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvTiRGetValue);
        }
        // flCountdown's visibility, under bit 12 of the first word.
        if ((dirtyFlags & 0x1000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.flCountdown.setVisibility(videoModelFlCountdownViewVISIBLEViewGONE);
        }
        // Image id for ivCountdown from iv_countdown, under bit 13.
        if ((dirtyFlags & 0x2000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setSrc(this.ivCountdown, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvCountdownGetValue);
        }
        // Rotation of ivCountdown, under bit 14.
        if ((dirtyFlags & 0x4000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.ivCountdown, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvCountdownRGetValue);
        }
        // flFov's visibility, under bit 15.
        if ((dirtyFlags & 0x8000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.flFov.setVisibility(videoModelFlFovViewVISIBLEViewGONE);
        }
        // Image id for ivFov; no rotation write follows for this view.
        if ((dirtyFlags & 0x10000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setSrc(this.ivFov, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvFovGetValue);
        }
        // flHitchcock's visibility, under bit 17.
        if ((dirtyFlags & 0x20000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.flHitchcock.setVisibility(videoModelFlHitchcockViewVISIBLEViewGONE);
        }
        // mboundView15 has no public field, so its visibility is set here from fl_filter.
        if ((dirtyFlags & 0x40000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.mboundView15.setVisibility(videoModelFlFilterViewVISIBLEViewGONE);
        }
        // The settings image mboundView16 takes its visibility from iv_settings, under bit 19.
        if ((dirtyFlags & 0x80000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.mboundView16.setVisibility(videoModelIvSettingsViewVISIBLEViewGONE);
        }
        // mboundView16's rotation comes from iv_setting_r under bit 20, separate from its
        // visibility.
        if ((dirtyFlags & 0x100000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.mboundView16, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvSettingRGetValue);
        }
        // rlVideoRecordTime's visibility, under bit 21.
        if ((dirtyFlags & 0x200000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.rlVideoRecordTime.setVisibility(videoModelRlVideoRecordTimeViewVISIBLEViewGONE);
        }
        // The rotation goes to the whole rlVideoRecordTime layout, under bit 22.
        if ((dirtyFlags & 0x400000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.rlVideoRecordTime, androidxDatabindingViewDataBindingSafeUnboxVideoModelRlVideoRecordTimeRGetValue);
        }
        // ivRedShow's visibility, under bit 23.
        if ((dirtyFlags & 0x800000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.ivRedShow.setVisibility(videoModelIvRedShowViewVISIBLEViewGONE);
        }
        // Null text from a missing model or value goes to TextViewBindingAdapter.setText
        // unchanged.
        if ((dirtyFlags & 0x1000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoRecordTime, videoModelTvVideoRecordTimeGetValue);
        }
        // Left group: the layout's visibility under bit 25.
        if ((dirtyFlags & 0x2000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.vfRlVideoRecordTimeLeft.setVisibility(videoModelVfRlVideoRecordTimeLeftViewVISIBLEViewGONE);
        }
        // Left group: the layout's rotation under bit 26.
        if ((dirtyFlags & 0x4000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.vfRlVideoRecordTimeLeft, androidxDatabindingViewDataBindingSafeUnboxVideoModelVfRlVideoRecordTimeLeftRGetValue);
        }
        // Left group: vfIvRedShowLeft's visibility under bit 27.
        if ((dirtyFlags & 0x8000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.vfIvRedShowLeft.setVisibility(videoModelVfIvRedShowLeftViewVISIBLEViewGONE);
        }
        // Left group: the text under bit 28, null when missing.
        if ((dirtyFlags & 0x10000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vfTvVideoRecordTimeLeft, videoModelVfTvVideoRecordTimeLeftGetValue);
        }
        // Right group: the layout's visibility under bit 29.
        if ((dirtyFlags & 0x20000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.vfRlVideoRecordTimeRight.setVisibility(videoModelVfRlVideoRecordTimeRightViewVISIBLEViewGONE);
        }
        // Right group: the layout's rotation under bit 30.
        if ((dirtyFlags & 0x40000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.vfRlVideoRecordTimeRight, androidxDatabindingViewDataBindingSafeUnboxVideoModelVfRlVideoRecordTimeRightRGetValue);
        }
        // Right group: vfIvRedShowRight's visibility under bit 31, whose long literal keeps the
        // test to that bit alone.
        if ((dirtyFlags & 0x80000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.vfIvRedShowRight.setVisibility(videoModelVfIvRedShowRightViewVISIBLEViewGONE);
        }
        // Right group: the text under bit 32.
        if ((dirtyFlags & 0x100000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vfTvVideoRecordTimeRight, videoModelVfTvVideoRecordTimeRightGetValue);
        }
        // llNumber's only bound property is this rotation.
        if ((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.llNumber, androidxDatabindingViewDataBindingSafeUnboxVideoModelLlNumberRGetValue);
        }
        // tvCountDown's visibility (bit 34); the next two writes set its text and rotation under
        // their own bits.
        if ((dirtyFlags & 0x400000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.tvCountDown.setVisibility(videoModelTvCountDownViewVISIBLEViewGONE);
        }
        // tvCountDown's text, under bit 35.
        if ((dirtyFlags & 0x800000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, videoModelTvCountDownTextGetValue);
        }
        // tvCountDown's rotation, under bit 36.
        if ((dirtyFlags & 0x1000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.tvCountDown, androidxDatabindingViewDataBindingSafeUnboxVideoModelTvCountDownRGetValue);
        }
        // Progress from bright_progress, 0 when missing.
        if ((dirtyFlags & 0x2000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.brightBar, androidxDatabindingViewDataBindingSafeUnboxVideoModelBrightProgressGetValue);
        }
        // tvHitchcockShow's visibility, under bit 38.
        if ((dirtyFlags & 0x4000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.tvHitchcockShow.setVisibility(videoModelTvHitchcockShowViewVISIBLEViewGONE);
        }
        // tvHitchcockShow's text, under bit 39.
        if ((dirtyFlags & 0x8000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHitchcockShow, videoModelTvHitchcockShowTextGetValue);
        }
        // tvAsr hides with INVISIBLE, so it keeps its space.
        if ((dirtyFlags & 0x10000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.tvAsr.setVisibility(videoModelTvAsrShowViewVISIBLEViewINVISIBLE);
        }
        // tvAsr's text, under bit 41.
        if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAsr, videoModelTvAsrGetValue);
        }
        // tvAsrLeft's visibility uses GONE, under bit 42.
        if ((dirtyFlags & 0x40000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.tvAsrLeft.setVisibility(videoModelTvAsrShowLeftViewVISIBLEViewGONE);
        }
        // Text for tvAsrLeft comes from tv_asr (bit 41), not from a left-specific field, so it
        // matches tvAsr's text.
        if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAsrLeft, videoModelTvAsrGetValue);
        }
        // tvAsrLeft's rotation, under bit 43.
        if ((dirtyFlags & 0x80000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.tvAsrLeft, androidxDatabindingViewDataBindingSafeUnboxVideoModelTvAsrShowLeftRGetValue);
        }
        // tvAsrRight's visibility, under bit 44.
        if ((dirtyFlags & 0x100000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.tvAsrRight.setVisibility(videoModelTvAsrShowRightViewVISIBLEViewGONE);
        }
        // Same source and same bit 41 test for tvAsrRight's text.
        if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAsrRight, videoModelTvAsrGetValue);
        }
        // tvAsrRight's rotation, under bit 45.
        if ((dirtyFlags & 0x200000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.tvAsrRight, androidxDatabindingViewDataBindingSafeUnboxVideoModelTvAsrShowRightRGetValue);
        }
        // llHitchcock's visibility, under bit 46.
        if ((dirtyFlags & 0x400000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.llHitchcock.setVisibility(videoModelLlHitchcockViewVISIBLEViewGONE);
        }
        // tvHitchcock's visibility, under bit 47.
        if ((dirtyFlags & 0x800000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.tvHitchcock.setVisibility(videoModelTvHitchcockViewVISIBLEViewGONE);
        }
        // tvHitchcock's text, under bit 48.
        if ((dirtyFlags & 0x1000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHitchcock, videoModelTvHitchcockTextGetValue);
        }
        // Only the visibility of seekbarHitchcock is written.
        if ((dirtyFlags & 0x2000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.seekbarHitchcock.setVisibility(videoModelSeekbarHitchcockViewVISIBLEViewGONE);
        }
        // rlFilter's visibility, under bit 50.
        if ((dirtyFlags & 0x4000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.rlFilter.setVisibility(videoModelRlFilterViewVISIBLEViewGONE);
        }
        // viewDecorated's visibility, under bit 51.
        if ((dirtyFlags & 0x8000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.viewDecorated.setVisibility(videoModelViewDecoratedViewVISIBLEViewGONE);
        }
        // viewDecoratedBeauty's visibility, under bit 52.
        if ((dirtyFlags & 0x10000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.viewDecoratedBeauty.setVisibility(videoModelViewDecoratedBeautyViewVISIBLEViewGONE);
        }
        // seekbarFilterWhite's visibility, under bit 53.
        if ((dirtyFlags & 0x20000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.seekbarFilterWhite.setVisibility(videoModelSeekbarFilterWhiteViewVISIBLEViewGONE);
        }
        // seekbarFilterSharpen's visibility, under bit 54.
        if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.seekbarFilterSharpen.setVisibility(videoModelSeekbarFilterSharpenViewVISIBLEViewGONE);
        }
        // tvBeautyValue's visibility, under bit 55.
        if ((dirtyFlags & 0x80000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.tvBeautyValue.setVisibility(videoModelTvBeautyValueVisibleViewVISIBLEViewGONE);
        }
        // tvBeautyValue's text, under bit 56.
        if ((dirtyFlags & 0x100000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeautyValue, videoModelTvBeautyValueGetValue);
        }
        // rlHideFilter's visibility, under bit 57.
        if ((dirtyFlags & 0x200000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.rlHideFilter.setVisibility(videoModelRlHideFilterViewVISIBLEViewGONE);
        }
        // llCaptureType follows rl_goto_capture_mode_show, under bit 58.
        if ((dirtyFlags & 0x400000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.llCaptureType.setVisibility(videoModelRlGotoCaptureModeShowViewVISIBLEViewGONE);
        }
        // mboundView44's text, under bit 59.
        if ((dirtyFlags & 0x800000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, videoModelTvActiveModelTextGetValue);
        }
        // rlReady follows photo_ready_show, under bit 60.
        if ((dirtyFlags & 0x1000000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.rlReady.setVisibility(videoModelPhotoReadyShowViewVISIBLEViewGONE);
        }
        // mboundView46's text, under bit 61.
        if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, videoModelTvReadyModelTextGetValue);
        }
        // INVISIBLE, not GONE, when rl_goto_album is false or missing.
        if ((dirtyFlags & 0x4000000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            this.rlGotoAlbum.setVisibility(videoModelRlGotoAlbumViewVISIBLEViewINVISIBLE);
        }
        // rlGotoAlbum's rotation, under the sign bit 63.
        if ((dirtyFlags & 0x8000000000000000L) != 0 || (dirtyFlags_1 & 0x3000L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.rlGotoAlbum, androidxDatabindingViewDataBindingSafeUnboxVideoModelRlGotoAlbumRGetValue);
        }
        // From here the tests use only the second word, matching the compute blocks for slots 64
        // to 75.
        if ((dirtyFlags_1 & 0x3001L) != 0) {

            this.ivPhotoAlbum.setVisibility(videoModelIvPhotoAlbumViewVISIBLEViewGONE);
        }
        // rvAnimation's visibility is written before its animation call below.
        if ((dirtyFlags_1 & 0x3002L) != 0) {

            this.rvAnimation.setVisibility(videoModelRvAnimationViewVISIBLEViewGONE);
        }
        // The animation adapter gets the boolean under the same mask 0x3002 as the visibility, so
        // both come from one read of rv_animation.
        if ((dirtyFlags_1 & 0x3002L) != 0) {

            com.valvolia.boya.main.widgets.WidgetKt.animation(this.rvAnimation, androidxDatabindingViewDataBindingSafeUnboxVideoModelRvAnimationGetValue);
        }
        // ivVideoRecord's visibility, under 0x3004.
        if ((dirtyFlags_1 & 0x3004L) != 0) {

            this.ivVideoRecord.setVisibility(videoModelIvVideoRecordViewVISIBLEViewGONE);
        }
        // flVideoRecordStop follows iv_video_record_stop, under 0x3008.
        if ((dirtyFlags_1 & 0x3008L) != 0) {

            this.flVideoRecordStop.setVisibility(videoModelIvVideoRecordStopViewVISIBLEViewGONE);
        }
        // ivTakePhoto's visibility, under 0x3010.
        if ((dirtyFlags_1 & 0x3010L) != 0) {

            this.ivTakePhoto.setVisibility(videoModelIvTakePhotoViewVISIBLEViewGONE);
        }
        // ivChangeCamera's visibility, under 0x3020.
        if ((dirtyFlags_1 & 0x3020L) != 0) {

            this.ivChangeCamera.setVisibility(videoModelIvChangeCameraViewVISIBLEViewGONE);
        }
        // ivChangeCamera's rotation, under 0x3040.
        if ((dirtyFlags_1 & 0x3040L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.ivChangeCamera, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvChangeCameraRGetValue);
        }
        // Rotation of mboundView54 from iv_list_r.
        if ((dirtyFlags_1 & 0x3080L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.mboundView54, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvListRGetValue);
        }
        // Rotation of mboundView55 from iv_hardware_r.
        if ((dirtyFlags_1 & 0x3100L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setViewRotation(this.mboundView55, androidxDatabindingViewDataBindingSafeUnboxVideoModelIvHardwareRGetValue);
        }
        // tvHardware's text, under 0x3200.
        if ((dirtyFlags_1 & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHardware, videoModelTvHardwareGetValue);
        }
        // bgVv's visibility, under 0x3400.
        if ((dirtyFlags_1 & 0x3400L) != 0) {

            this.bgVv.setVisibility(videoModelBgVvViewVISIBLEViewGONE);
        }
        // bgVv's rotation goes through _setRotation with the boxed Integer, null included.
        if ((dirtyFlags_1 & 0x3800L) != 0) {

            com.valvolia.boya.widgets.WidgetKt._setRotation(this.bgVv, videoModelBgVvRGetValue);
        }
        // Listeners are set only under bit 77, that is after invalidateAll, including the one in
        // the constructor. A new model (bit 76) does not re-set them, and they need no update,
        // because _internalCallbackOnClick reads mVideoModel at tap time.
        if ((dirtyFlags_1 & 0x2000L) != 0) {

            this.ivVideoFlash.setOnClickListener(mCallback71);
            this.mboundView16.setOnClickListener(mCallback72);
            this.ivChangeCamera.setOnClickListener(mCallback73);
            this.mboundView54.setOnClickListener(mCallback74);
            this.mboundView55.setOnClickListener(mCallback75);
            this.tvHardware.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvolia.boya.main.activities.VideoViewModel videoModel = mVideoModel;

        // sourceId is the number each listener was built with: 1 ivVideoFlash, 2 mboundView16, 3
        // ivChangeCamera, 4 mboundView54, 5 mboundView55, 6 tvHardware. With no model set a tap
        // does nothing, and an id outside 1 to 6 matches no case.
        switch(sourceId) {
            case 1: {
                // iv_video_flash
                if (videoModel != null) {
                    videoModel.onFlashClick();
                }
                break;
            }
            case 2: {
                // mboundView16
                if (videoModel != null) {
                    videoModel.goVideoSetting();
                }
                break;
            }
            case 3: {
                // iv_change_camera
                if (videoModel != null) {
                    videoModel.changeCamera();
                }
                break;
            }
            case 4: {
                // mboundView54
                if (videoModel != null) {
                    videoModel.goFileManage();
                }
                break;
            }
            case 5: {
                // mboundView55
                if (videoModel != null) {
                    // Ids 5 and 6 both call goHardwareInfo, so the image mboundView55 and the text
                    // tvHardware lead to the same model call.
                    videoModel.goHardwareInfo();
                }
                break;
            }
            case 6: {
                // tv_hardware
                if (videoModel != null) {
                    videoModel.goHardwareInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Starts all ones like mDirtyFlags; Java runs these initializers after the super constructor
     * and before the constructor body, whose invalidateAll then sets both words. Only bits 0 to 13
     * have a meaning, per the mapping below.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoModel.fl_camera
        flag 1 (0x2L): videoModel.autoFocus
        flag 2 (0x4L): videoModel.grid_mode
        flag 3 (0x8L): videoModel.iv_blur_show
        flag 4 (0x10L): videoModel.rl_video_flash
        flag 5 (0x20L): videoModel.iv_video_flash
        flag 6 (0x40L): videoModel.iv_video_flash_r
        flag 7 (0x80L): videoModel.iv_wg
        flag 8 (0x100L): videoModel.iv_wg_r
        flag 9 (0x200L): videoModel.fl_ti
        flag 10 (0x400L): videoModel.iv_ti
        flag 11 (0x800L): videoModel.iv_ti_r
        flag 12 (0x1000L): videoModel.fl_countdown
        flag 13 (0x2000L): videoModel.iv_countdown
        flag 14 (0x4000L): videoModel.iv_countdown_r
        flag 15 (0x8000L): videoModel.fl_fov
        flag 16 (0x10000L): videoModel.iv_fov
        flag 17 (0x20000L): videoModel.fl_hitchcock
        flag 18 (0x40000L): videoModel.fl_filter
        flag 19 (0x80000L): videoModel.iv_settings
        flag 20 (0x100000L): videoModel.iv_setting_r
        flag 21 (0x200000L): videoModel.rl_video_record_time
        flag 22 (0x400000L): videoModel.rl_video_record_time_r
        flag 23 (0x800000L): videoModel.iv_red_show
        flag 24 (0x1000000L): videoModel.tv_video_record_time
        flag 25 (0x2000000L): videoModel.vf_rl_video_record_time_left
        flag 26 (0x4000000L): videoModel.vf_rl_video_record_time_left_r
        flag 27 (0x8000000L): videoModel.vf_iv_red_show_left
        flag 28 (0x10000000L): videoModel.vf_tv_video_record_time_left
        flag 29 (0x20000000L): videoModel.vf_rl_video_record_time_right
        flag 30 (0x40000000L): videoModel.vf_rl_video_record_time_right_r
        flag 31 (0x80000000L): videoModel.vf_iv_red_show_right
        flag 32 (0x100000000L): videoModel.vf_tv_video_record_time_right
        flag 33 (0x200000000L): videoModel.ll_number_r
        flag 34 (0x400000000L): videoModel.tv_count_down
        flag 35 (0x800000000L): videoModel.tv_count_down_text
        flag 36 (0x1000000000L): videoModel.tv_count_down_r
        flag 37 (0x2000000000L): videoModel.bright_progress
        flag 38 (0x4000000000L): videoModel.tv_hitchcock_show
        flag 39 (0x8000000000L): videoModel.tv_hitchcock_show_text
        flag 40 (0x10000000000L): videoModel.tv_asr_show
        flag 41 (0x20000000000L): videoModel.tv_asr
        flag 42 (0x40000000000L): videoModel.tv_asr_show_left
        flag 43 (0x80000000000L): videoModel.tv_asr_show_left_r
        flag 44 (0x100000000000L): videoModel.tv_asr_show_right
        flag 45 (0x200000000000L): videoModel.tv_asr_show_right_r
        flag 46 (0x400000000000L): videoModel.ll_hitchcock
        flag 47 (0x800000000000L): videoModel.tv_hitchcock
        flag 48 (0x1000000000000L): videoModel.tv_hitchcock_text
        flag 49 (0x2000000000000L): videoModel.seekbar_hitchcock
        flag 50 (0x4000000000000L): videoModel.rl_filter
        flag 51 (0x8000000000000L): videoModel.view_decorated
        flag 52 (0x10000000000000L): videoModel.view_decorated_beauty
        flag 53 (0x20000000000000L): videoModel.seekbar_filter_white
        flag 54 (0x40000000000000L): videoModel.seekbar_filter_sharpen
        flag 55 (0x80000000000000L): videoModel.tv_beauty_value_visible
        flag 56 (0x100000000000000L): videoModel.tv_beauty_value
        flag 57 (0x200000000000000L): videoModel.rl_hide_filter
        flag 58 (0x400000000000000L): videoModel.rl_goto_capture_mode_show
        flag 59 (0x800000000000000L): videoModel.tv_active_model_text
        flag 60 (0x1000000000000000L): videoModel.photo_ready_show
        flag 61 (0x2000000000000000L): videoModel.tv_ready_model_text
        flag 62 (0x4000000000000000L): videoModel.rl_goto_album
        flag 63 (0x8000000000000000L): videoModel.rl_goto_album_r
        flag 64 (0x1L in _1): videoModel.iv_photo_album
        flag 65 (0x2L in _1): videoModel.rv_animation
        flag 66 (0x4L in _1): videoModel.iv_video_record
        flag 67 (0x8L in _1): videoModel.iv_video_record_stop
        flag 68 (0x10L in _1): videoModel.iv_take_photo
        flag 69 (0x20L in _1): videoModel.iv_change_camera
        flag 70 (0x40L in _1): videoModel.iv_change_camera_r
        flag 71 (0x80L in _1): videoModel.iv_list_r
        flag 72 (0x100L in _1): videoModel.iv_hardware_r
        flag 73 (0x200L in _1): videoModel.tv_hardware
        flag 74 (0x400L in _1): videoModel.bg_vv
        flag 75 (0x800L in _1): videoModel.bg_vv_r
        flag 76 (0x1000L in _1): videoModel
        flag 77 (0x2000L in _1): null
    flag mapping end*/
}
