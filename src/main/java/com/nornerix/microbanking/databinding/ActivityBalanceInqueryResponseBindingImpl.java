/*
 * Wires the balance inquiry response layout into a three-slot array: slot 0 holds the root linear
 * layout, slot 1 the included toolbar binding and slot 2 the container found by id. The
 * constructor assigns those slots to fields, invalidates everything and requests a rebind. A
 * dirty-flag word, guarded by synchronizing on this, is set by invalidateAll and by toolbar
 * changes and is drained by executeBindings, which passes the work on to the toolbar binding.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nornerix.microbanking.BR;
import com.nornerix.microbanking.R;

public class ActivityBalanceInqueryResponseBindingImpl extends ActivityBalanceInqueryResponseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // setIncludes(0, ...) says the include named layour_toolbar_new sits under the view in
        // slot 0 and that its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layour_toolbar_new"},
            new int[] {1},
            new int[] {R.layout.layour_toolbar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_balance_inquary_container, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBalanceInqueryResponseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once with the two static tables and returns the filled
        // array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceInqueryResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0 for the toolbar binding, which matches
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (LayourToolbarNewBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarTop);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, so right after construction the word is 0x2
                // even though the field initializer set every bit.
                mDirtyFlags = 0x2L;
        }
        toolbarTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending here, because executeBindings is
        // what drives it.
        if (toolbarTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTop((LayourToolbarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTop(LayourToolbarNewBinding ToolbarTop, int fieldId) {
        // Only a whole-object change sets flag 0x1; for example, flags of 0 become 0x1 and true is
        // returned, while any other field id leaves the flags as they are and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a flag set at the same moment is either
            // taken in this snapshot or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarTop
        flag 1 (0x2L): null
    flag mapping end*/
}
