/*
 * Finds the twenty-nine id'd views of fragment_tootle_payment and its root in a single walk,
 * passes them to the parent constructor, then tracks only whether a binding pass is still due. No
 * variables or observable fields exist, so the bookkeeping methods accept or ignore input and the
 * binding pass merely clears the flag word. The private constructor receives the mapped array; the
 * public one produces it.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentTootlePaymentBindingImpl extends FragmentTootlePaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings: its 29 entries fill slots 1 to 29, and slot 0 belongs
        // to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingLayout, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.ivTitle, 3);
        sViewsWithIds.put(R.id.cbFavourite, 4);
        sViewsWithIds.put(R.id.imageButtonShowInstructions, 5);
        sViewsWithIds.put(R.id.inqueryPart, 6);
        sViewsWithIds.put(R.id.tvPolicyNumber, 7);
        sViewsWithIds.put(R.id.tilPolicyNo, 8);
        sViewsWithIds.put(R.id.etPolicyNumber, 9);
        sViewsWithIds.put(R.id.spinnerTypeStatus, 10);
        sViewsWithIds.put(R.id.spinner_Account, 11);
        sViewsWithIds.put(R.id.lvSetReminder, 12);
        sViewsWithIds.put(R.id.detailsPart, 13);
        sViewsWithIds.put(R.id.ivTitle1, 14);
        sViewsWithIds.put(R.id.tootlePart, 15);
        sViewsWithIds.put(R.id.tvmobilenumber, 16);
        sViewsWithIds.put(R.id.tvcustomerName, 17);
        sViewsWithIds.put(R.id.editPart, 18);
        sViewsWithIds.put(R.id.spinner_Account_new, 19);
        sViewsWithIds.put(R.id.etAmount, 20);
        sViewsWithIds.put(R.id.cashContainer, 21);
        sViewsWithIds.put(R.id.btnConfirm, 22);
        sViewsWithIds.put(R.id.paymentPart, 23);
        sViewsWithIds.put(R.id.tvAccountnumber, 24);
        sViewsWithIds.put(R.id.tvAmount, 25);
        sViewsWithIds.put(R.id.frameContainer, 26);
        sViewsWithIds.put(R.id.layoutBottom, 27);
        sViewsWithIds.put(R.id.btnCancel, 28);
        sViewsWithIds.put(R.id.btnproceed, 29);
    }

    public FragmentTootlePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the 29 table entries plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentTootlePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot: btnCancel, the first view parameter, takes bindings[28]
        // since R.id.btnCancel sits at 28, while rootLayout takes bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[29]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        // After super has set rootLayout, its tag is cleared so the layout marker read during
        // mapping is gone.
        this.rootLayout.setTag(null);
        // Attaches this binding to root so a later lookup on that view finds it.
        setRootTag(root);
        // Leaves the first pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due: true after construction or invalidateAll, false
            // once executeBindings has zeroed the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is reported as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll and hasPendingBindings, so reading and zeroing cannot
        // interleave with a writer.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
