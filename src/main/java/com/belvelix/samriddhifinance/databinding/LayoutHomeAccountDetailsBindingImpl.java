/*
 * Concrete binding that maps the inflated view tree into the twelve typed fields of its parent. A
 * static table gives each view id a slot in a thirteen-element array. mapBindings fills that array
 * from the root, and the private constructor casts each slot to its view type. There are no
 * variables or observed fields, so the dirty flags only track whether a rebind is pending.
 */
package com.belvelix.samriddhifinance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvelix.samriddhifinance.R;

public class LayoutHomeAccountDetailsBindingImpl extends LayoutHomeAccountDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 12; for example,
        // list_account_spinner goes to slot 10, which the constructor passes as
        // listAccountSpinner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_user_details, 1);
        sViewsWithIds.put(R.id.iv_user, 2);
        sViewsWithIds.put(R.id.tvusername, 3);
        sViewsWithIds.put(R.id.profile_visibility_off, 4);
        sViewsWithIds.put(R.id.profile_visibility_On, 5);
        sViewsWithIds.put(R.id.profile_refresh, 6);
        sViewsWithIds.put(R.id.topQrPayLl, 7);
        sViewsWithIds.put(R.id.select_account_number, 8);
        sViewsWithIds.put(R.id.profile_account, 9);
        sViewsWithIds.put(R.id.list_account_spinner, 10);
        sViewsWithIds.put(R.id.profile_balance, 11);
        sViewsWithIds.put(R.id.profile_interest, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHomeAccountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutHomeAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root LinearLayout, which is kept apart from the parent's fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for any id without storing anything.
            return variableSet;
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
            // The flags are read and cleared under the lock, and no view updates follow.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
