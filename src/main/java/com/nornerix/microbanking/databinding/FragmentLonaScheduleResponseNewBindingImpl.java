/*
 * Builds the concrete binding for fragment_lona_schedule_response_new by letting mapBindings walk
 * the inflated tree once and fill a 19-slot array. The subclass then casts each slot into the
 * superclass constructor in field order. sViewsWithIds gives ids their slots, while the root
 * FrameLayout at slot 0 and line4 at slot 1 have no table entry and are found through their tags.
 * The layout has no variables or observed fields, so the dirty flag only records whether a rebind
 * pass is owed: invalidateAll sets it and executeBindings clears it.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentLonaScheduleResponseNewBindingImpl extends FragmentLonaScheduleResponseNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // sIncludes is null, so mapBindings builds no nested bindings for included layouts.
    sIncludes = null;
    // Ids take slots 2 to 18. Slot 0 (the root) and slot 1 (line4) are missing from this table, so
    // they can only be placed by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 2);
    sViewsWithIds.put(R.id.back_button, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
    sViewsWithIds.put(R.id.product_name, 5);
    sViewsWithIds.put(R.id.product, 6);
    sViewsWithIds.put(R.id.line3, 7);
    sViewsWithIds.put(R.id.line1, 8);
    sViewsWithIds.put(R.id.balance, 9);
    sViewsWithIds.put(R.id.disbursedAmount, 10);
    sViewsWithIds.put(R.id.issuedOn, 11);
    sViewsWithIds.put(R.id.maturesOn, 12);
    sViewsWithIds.put(R.id.line2, 13);
    sViewsWithIds.put(R.id.container_select_account, 14);
    sViewsWithIds.put(R.id.spinnerAccount, 15);
    sViewsWithIds.put(R.id.btnSubmit, 16);
    sViewsWithIds.put(R.id.recyclerViewLoanSchedule, 17);
    sViewsWithIds.put(R.id.btnDone, 18);
  }

  public FragmentLonaScheduleResponseNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: root at 0, line4 at 1, then the seventeen mapped ids. For example,
    // R.id.spinnerAccount maps to 15, so bindings[15] is cast to AppCompatSpinner and passed as
    // spinnerAccount.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentLonaScheduleResponseNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must fit both the layout's view type and the superclass parameter order, otherwise
    // creation throws ClassCastException. The 0 means no observed fields.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[16]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
        , (android.widget.TextView) bindings[4]
        );
    // The root and line4 were placed through their tags, so those tags are cleared once both views
    // are in their slots.
    this.frameContainer.setTag(null);
    this.line4.setTag(null);
    // Stores this binding on the root so that a later bind on the same view can return it.
    setRootTag(root);
    // Sets the dirty bit so the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps flag writes here consistent with the snapshot-and-clear in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // A nonzero flag means a pass is pending. The flags become zero only inside executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables in the layout, nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero fields are observed, so no field change ever asks for a rebind.
    return false;
  }



  @Override
  protected void executeBindings() {
    // Clears the pending flags only. The layout has no expressions, so no view is updated.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
