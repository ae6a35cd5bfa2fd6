/*
 * Binds a user-post screen to a UserPostActivityViewModel: three check boxes and three text fields
 * take their values from LiveData fields, and two integer LiveData fields go to the rlSen and
 * tvSend views. Setting the model, or a change in any observed LiveData, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock,
 * re-reads only the affected LiveData, re-registers each one as an observed local field, and
 * writes the values into the views. Bits 0x1 to 0x80 stand for the eight LiveData fields in local
 * field id order, 0x100 for the model variable and 0x200 for a full invalidation.
 */
package com.valvolia.boya.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.boya.main.BR;
import com.valvolia.boya.main.R;

public class ActivityUserPostBindingImpl extends ActivityUserPostBinding {

    /**
     * No included layouts are used, so mapBindings gets a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 14 in the bindings
        // array, so these five slots must not collide with the lower slots used by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_userPost, 10);
        sViewsWithIds.put(R.id.gv_pic_list, 11);
        sViewsWithIds.put(R.id.rl_produce, 12);
        sViewsWithIds.put(R.id.rl_error, 13);
        sViewsWithIds.put(R.id.rl_other, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root and its first child are held only here, because the super call does not take slots
     * 0 and 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Collects the layout's views into a 15-slot array, one slot per bound or listed view, and
     * passes it to the private constructor.
     */
    public ActivityUserPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable local fields and matches ids 0 to 7 in onFieldChange
        // and updateLiveDataRegistration. Array slots are cast in the order the base constructor
        // expects, so reordering them would hand it the wrong views.
        super(bindingComponent, root, 8
            , (com.valvolia.boya.widgets.UnCheckedBox) bindings[4]
            , (com.valvolia.boya.widgets.UnCheckedBox) bindings[5]
            , (com.valvolia.boya.widgets.UnCheckedBox) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.GridView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings read, so the mapped views no longer carry them.
        this.cbError.setTag(null);
        this.cbOther.setTag(null);
        this.cbProduce.setTag(null);
        this.editCall.setTag(null);
        this.editDetailes.setTag(null);
        this.editEmail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlSen.setTag(null);
        this.tvSend.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Starts with a full invalidation so that the first executeBindings reads every model
        // field.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 instead of ORing them in. Every mask checked in
     * executeBindings includes 0x200, so all eight groups are re-read and applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. No included bindings need checking.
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
     * Accepts only BR.userPostModel; any other id returns false and leaves state unchanged. A
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userPostModel == variableId) {
            setUserPostModel((com.valvolia.boya.main.activities.UserPostActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the 0x100 bit is set, so the rebind that follows sees the new
     * model. Every group mask includes 0x100, so a new or null model refreshes all the views.
     */
    @Override
    public void setUserPostModel(@Nullable com.valvolia.boya.main.activities.UserPostActivityViewModel UserPostModel) {
        this.mUserPostModel = UserPostModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.userPostModel);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and each case marks that field's own dirty bit. Unknown ids
     * return false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserPostModelEditDetailes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserPostModelTvSend((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeUserPostModelRlSen((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeUserPostModelCbProduce((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeUserPostModelCbOther((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeUserPostModelEditEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeUserPostModelCbError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeUserPostModelEditCall((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is BR._all and ignores any other fieldId. The seven handlers
     * below follow the same pattern with bits 0x2 to 0x80.
     */
    private boolean onChangeUserPostModelEditDetailes(androidx.lifecycle.MutableLiveData<java.lang.String> UserPostModelEditDetailes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPostModelTvSend(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserPostModelTvSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPostModelRlSen(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserPostModelRlSen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPostModelCbProduce(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserPostModelCbProduce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPostModelCbOther(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserPostModelCbOther, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPostModelEditEmail(androidx.lifecycle.MutableLiveData<java.lang.String> UserPostModelEditEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPostModelCbError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserPostModelCbError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPostModelEditCall(androidx.lifecycle.MutableLiveData<java.lang.String> UserPostModelEditCall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. A change that arrives
     * during this pass sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stand in when the model or a LiveData is null: null for strings, 0 for
        // integers and false for booleans.
        androidx.lifecycle.MutableLiveData<java.lang.String> userPostModelEditDetailes = null;
        java.lang.String userPostModelEditDetailesGetValue = null;
        // Read once into a local, so every field in this pass comes from the same model.
        com.valvolia.boya.main.activities.UserPostActivityViewModel userPostModel = mUserPostModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> userPostModelTvSend = null;
        int userPostModelTvSendGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> userPostModelRlSen = null;
        int userPostModelRlSenGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> userPostModelCbProduce = null;
        boolean userPostModelCbProduceGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> userPostModelCbOther = null;
        boolean userPostModelCbOtherGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> userPostModelEditEmail = null;
        java.lang.String userPostModelEditEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> userPostModelCbError = null;
        boolean userPostModelCbErrorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> userPostModelEditCall = null;
        java.lang.String userPostModelEditCallGetValue = null;

        // 0x3ff covers all ten bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each group mask is the field's bit plus 0x100 and 0x200. If edit_email alone
            // changes, dirtyFlags is 0x20, so only the 0x320 group runs and the other views keep
            // their current state.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (userPostModel != null) {
                        // read UserPostModel.edit_detailes
                        userPostModelEditDetailes = userPostModel.getEdit_detailes();
                    }
                    // Registers the current LiveData as local field 0 and replaces any earlier
                    // registration, so later changes to it reach case 0 of onFieldChange. A null
                    // value removes the observation.
                    updateLiveDataRegistration(0, userPostModelEditDetailes);


                    if (userPostModelEditDetailes != null) {
                        // read UserPostModel.edit_detailes.getValue()
                        userPostModelEditDetailesGetValue = userPostModelEditDetailes.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (userPostModel != null) {
                        // read UserPostModel.tv_send
                        userPostModelTvSend = userPostModel.getTv_send();
                    }
                    updateLiveDataRegistration(1, userPostModelTvSend);


                    if (userPostModelTvSend != null) {
                        // read UserPostModel.tv_send.getValue()
                        userPostModelTvSendGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userPostModelTvSend.getValue());
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (userPostModel != null) {
                        // read UserPostModel.rl_sen
                        userPostModelRlSen = userPostModel.getRl_sen();
                    }
                    updateLiveDataRegistration(2, userPostModelRlSen);


                    if (userPostModelRlSen != null) {
                        // read UserPostModel.rl_sen.getValue()
                        userPostModelRlSenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userPostModelRlSen.getValue());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (userPostModel != null) {
                        // read UserPostModel.cb_produce
                        userPostModelCbProduce = userPostModel.getCb_produce();
                    }
                    updateLiveDataRegistration(3, userPostModelCbProduce);


                    if (userPostModelCbProduce != null) {
                        // read UserPostModel.cb_produce.getValue()
                        userPostModelCbProduceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userPostModelCbProduce.getValue());
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (userPostModel != null) {
                        // read UserPostModel.cb_other
                        userPostModelCbOther = userPostModel.getCb_other();
                    }
                    updateLiveDataRegistration(4, userPostModelCbOther);


                    if (userPostModelCbOther != null) {
                        // read UserPostModel.cb_other.getValue()
                        userPostModelCbOtherGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userPostModelCbOther.getValue());
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (userPostModel != null) {
                        // read UserPostModel.edit_email
                        userPostModelEditEmail = userPostModel.getEdit_email();
                    }
                    updateLiveDataRegistration(5, userPostModelEditEmail);


                    if (userPostModelEditEmail != null) {
                        // read UserPostModel.edit_email.getValue()
                        userPostModelEditEmailGetValue = userPostModelEditEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (userPostModel != null) {
                        // read UserPostModel.cb_error
                        userPostModelCbError = userPostModel.getCb_error();
                    }
                    updateLiveDataRegistration(6, userPostModelCbError);


                    if (userPostModelCbError != null) {
                        // read UserPostModel.cb_error.getValue()
                        userPostModelCbErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userPostModelCbError.getValue());
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (userPostModel != null) {
                        // read UserPostModel.edit_call
                        userPostModelEditCall = userPostModel.getEdit_call();
                    }
                    updateLiveDataRegistration(7, userPostModelEditCall);


                    if (userPostModelEditCall != null) {
                        // read UserPostModel.edit_call.getValue()
                        userPostModelEditCallGetValue = userPostModelEditCall.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // Views are written only when their group is dirty, using the same masks as the read
            // phase, so each value was filled in above. A null model still reaches this point
            // through 0x100 and sets the box to false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbError, userPostModelCbErrorGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbOther, userPostModelCbOtherGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbProduce, userPostModelCbProduceGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null string from the model or from the LiveData is passed through to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCall, userPostModelEditCallGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDetailes, userPostModelEditDetailesGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, userPostModelEditEmailGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The rl_sen integer is passed to setBackground unchanged, and is 0 when rl_sen is
            // null or holds no value.
            com.valvolia.common.widgets.WidgetKt.setBackground(this.rlSen, userPostModelRlSenGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.valvolia.common.widgets.WidgetKt.setColor(this.tvSend, userPostModelTvSendGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
