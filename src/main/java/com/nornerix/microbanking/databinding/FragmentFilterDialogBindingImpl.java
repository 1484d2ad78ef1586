/*
 * Maps the filter dialog layout into a ten-slot array, with the root frame layout in slot 0 and
 * nine views found by id in slots 1 to 9. sIncludes is null because nothing is included. The
 * constructor casts each slot into its matching parameter, clears the root's tag, stores the
 * binding on the root and invalidates. The single dirty flag is guarded by synchronizing on this;
 * it is set by invalidateAll and cleared by executeBindings, and since no variables or observables
 * exist here, no view is updated.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.R;

public class FragmentFilterDialogBindingImpl extends FragmentFilterDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a distinct index from 1 to 9; index 0 is left for the root, so the
        // array size passed to mapBindings is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.spinnerAccount, 2);
        sViewsWithIds.put(R.id.FromToDateLinearLayout, 3);
        sViewsWithIds.put(R.id.tilFromDate, 4);
        sViewsWithIds.put(R.id.asFromEtDate, 5);
        sViewsWithIds.put(R.id.tilToDate, 6);
        sViewsWithIds.put(R.id.asToEtDate, 7);
        sViewsWithIds.put(R.id.asProceedBtn, 8);
        sViewsWithIds.put(R.id.asCancelBtn, 9);
    }

    public FragmentFilterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the ten slots before the private constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which fits onFieldChange always
        // returning false; slot 0, the root, becomes statementCard.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (Button) bindings[9]
            , (TextView) bindings[5]
            , (AppCompatButton) bindings[8]
            , (TextView) bindings[7]
            , (AppCompatSpinner) bindings[2]
            , (FrameLayout) bindings[0]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (RelativeLayout) bindings[1]
            );
        // Only the root carries a tag that needs clearing after mapping; the other views were
        // found by id.
        this.statementCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1, which replaces the all-ones initial value, so after
                // construction the word is exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, pending work depends only on the local flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset run under one lock so that concurrent invalidation is not
            // lost; after this the word is 0 until invalidateAll runs again.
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
