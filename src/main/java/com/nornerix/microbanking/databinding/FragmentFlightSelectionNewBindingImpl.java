/*
 * Connects the flight selection layout's views to the fields of FragmentFlightSelectionNewBinding.
 * The constructor gathers the root and five views with ids, passes the id'd views up in the order
 * the parent constructor expects, and marks the binding dirty. No variables or observed fields
 * exist, so a bind pass only reads and clears mDirtyFlags and never touches a view.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.flightSelection.FlightListView;

public class FragmentFlightSelectionNewBindingImpl extends FragmentFlightSelectionNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot in the bindings array; slot 0 is kept for the root,
        // which is why the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroupFlightMode, 1);
        sViewsWithIds.put(R.id.radioButtonDeparture, 2);
        sViewsWithIds.put(R.id.radioButtonReturn, 3);
        sViewsWithIds.put(R.id.flightListDeparture, 4);
        sViewsWithIds.put(R.id.flightListReturn, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentFlightSelectionNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above. mapBindings fills them by walking the view
        // tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFlightSelectionNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers and the parameter order differ: the two FlightListViews are slots 4 and
        // 5 but come first, and the RadioGroup, slot 1, comes last.
        super(bindingComponent, root, 0
            , (FlightListView) bindings[4]
            , (FlightListView) bindings[5]
            , (AppCompatRadioButton) bindings[2]
            , (AppCompatRadioButton) bindings[3]
            , (RadioGroup) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 stands for a full rebind. Setting it replaces the all-ones start value,
                // and requestRebind then schedules executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
