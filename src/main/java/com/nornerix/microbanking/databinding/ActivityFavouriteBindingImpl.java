/*
 * Maps the favourites layout into a four-slot array: slot 0 is the root constraint layout, slot 1
 * a linear layout that holds the include, slot 2 the toolbar binding and slot 3 the container
 * found by id. The constructor assigns the slots, clears the tags on both layout views, attaches
 * the toolbar binding as a child and invalidates. Dirty flags are guarded by synchronizing on
 * this. invalidateAll and toolbar changes set them, and executeBindings clears them and then runs
 * the toolbar binding.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nornerix.microbanking.BR;
import com.nornerix.microbanking.R;

public class ActivityFavouriteBindingImpl extends ActivityFavouriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include is registered under slot 1, the inner linear layout rather than the root,
        // and its binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layour_toolbar_new"},
            new int[] {2},
            new int[] {R.layout.layour_toolbar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameContainer, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityFavouriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFavouriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes frameContainer and slot 2 becomes toolbarTop; a localFieldCount of 1
        // gives the toolbar observable slot 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (LayourToolbarNewBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both mapped layout views have their tags cleared once they are captured.
        this.mboundView1.setTag(null);
        // Links the toolbar binding to this one so that its pending work is handled through this
        // binding's passes.
        setContainedBinding(this.toolbarTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 and replaces whatever was there, so the word reads 0x2 after
                // construction.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes sure a full refresh reaches the toolbar views.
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
        // Even with no local flags set, pending toolbar work makes this method report true.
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
            // Only local field 0, the toolbar, is handled; any other id returns false without
            // touching the flags.
            case 0 :
                return onChangeToolbarTop((LayourToolbarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarTop(LayourToolbarNewBinding ToolbarTop, int fieldId) {
        // A whole-object change ORs in 0x1, so a word of 0x2 becomes 0x3, and the method returns
        // true.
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
            // The snapshot and the reset share one lock, so a flag set at the same moment is not
            // lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Drives the toolbar binding's pending updates from within this pass.
        executeBindingsOn(toolbarTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarTop
        flag 1 (0x2L): null
    flag mapping end*/
}
