/*
 * Keeps the dialog's three text views in step with a PaymentDetailsModel using two dirty bits:
 * 0x1, set by setPaymentdetailModel, and 0x2, set by invalidateAll. Either bit makes
 * executeBindings read the model's getters and push the values into the views. Both setters call
 * requestRebind, so the update runs later on the binding's schedule, not inside the setter.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.BR;
import com.nornerix.microbanking.R;

/**
 * Binds paymentdetailModel's title (binding_1), amount (binding_2) and message (confirmMessage,
 * binding_3) whenever the variable is set.
 */
public class FragmentPaymentDialogeBindingImpl extends FragmentPaymentDialogeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the buttons are mapped by id, to slots 4 and 5. Slots 1 to 3 are the views with
        // binding expressions, found without this table, which is why confirmMessage is not
        // listed.
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnDone, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentPaymentDialogeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentDialogeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on each view that mapBindings found for slots 0 to 3, once its slot is
        // filled.
        this.confirmMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind flag is 0x2 because 0x1 belongs to the variable.
                // Constructing the object changes the all-ones start value to 0x2.
                mDirtyFlags = 0x2L;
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
        // Only BR.paymentdetailModel is accepted. The cast throws ClassCastException for a value
        // of another type, and any other id returns false.
        if (BR.paymentdetailModel == variableId) {
            setPaymentdetailModel((com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x1 under the lock makes the next executeBindings read this model. If the model
     * is set before the first pass, the flags go from 0x2 to 0x3, and both bits are cleared
     * together.
     */
    public void setPaymentdetailModel(@Nullable com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel PaymentdetailModel) {
        this.mPaymentdetailModel = PaymentdetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the flags are taken, so a pass picks up the latest stored value
        // even if the setter ran after the lock was released.
        com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel paymentdetailModel = mPaymentdetailModel;
        java.lang.String paymentdetailModelTitle = null;
        java.lang.String paymentdetailModelAmount = null;
        java.lang.String paymentdetailModelMessage = null;

        // Mask 0x3 tests both bits, so a rebind from either invalidateAll or the setter reads
        // fresh values. A null model leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (paymentdetailModel != null) {
                    paymentdetailModelTitle = paymentdetailModel.getTitle();
                    paymentdetailModelAmount = paymentdetailModel.getAmount();
                    paymentdetailModelMessage = paymentdetailModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null strings give empty text views, so setting the model to null blanks the title,
            // amount and message.
            this.mboundView1.setText(paymentdetailModelTitle);
            this.mboundView2.setText(paymentdetailModelAmount);
            this.confirmMessage.setText(paymentdetailModelMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentdetailModel
        flag 1 (0x2L): null
    flag mapping end*/
}
