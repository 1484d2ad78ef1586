/*
 * Implements the fragment_response binding: it walks the inflated tree once, places each indexed
 * view into the parent's final fields, and forwards rebind work to the included toolbar binding.
 * The static tables give that walk its slot numbers. A long of dirty flags, guarded by
 * synchronizing on this, records pending work. invalidateAll and onChangeIncluedToolBar set bits
 * in it, and executeBindings clears them before rebinding the toolbar.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nornerix.microbanking.BR;
import com.nornerix.microbanking.R;

public class FragmentResponseBindingImpl extends FragmentResponseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten slots in all: 0–2 are tagged layouts, 3 is the include, and 4–9 are views
        // found by id. mapBindings receives the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include lives inside the view at slot 1 and fills slot 3 with a toolbar_layout_bank
        // binding. That is why the constructor casts bindings[3] to ToolbarLayoutBankBinding.
        sIncludes.setIncludes(1, new String[]{"toolbar_layout_bank"}, new int[]{3}, new int[]{R.layout.toolbar_layout_bank});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.rvContent, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.savePaymentSwitch, 8);
        sViewsWithIds.put(R.id.btnDone, 9);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentResponseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the ten-slot array from root using sIncludes and sViewsWithIds before
        // the private constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentResponseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included toolbar, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[9]
                , (com.nornerix.microbanking.databinding.ToolbarLayoutBankBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.Switch) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags on slots 0–2 removes the markers the tree walk used to find these
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding as the container of the toolbar binding.
        setContainedBinding(this.incluedToolBar);
        setRootTag(root);
        // Marks everything dirty, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the flag-mapping bit for the binding as a whole, not the toolbar bit 0x1.
            mDirtyFlags = 0x2L;
        }
        // The toolbar's views belong to its own binding, so that binding is invalidated
        // separately.
        incluedToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so the answer covers the whole view
        // tree.
        if (incluedToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included binding.
        incluedToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncluedToolBar((com.nornerix.microbanking.databinding.ToolbarLayoutBankBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluedToolBar(ToolbarLayoutBankBinding IncluedToolBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Finer field ids
        // return false without marking anything.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock the setters use. A change that arrives
        // during the rebind therefore sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds the include every time this runs, whatever the flags held.
        executeBindingsOn(incluedToolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incluedToolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
