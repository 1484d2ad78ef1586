/*
 * Builds the concrete binding for fragment_loan_information_response_new by walking the inflated
 * view tree once and casting each found view into the constructor slot its superclass expects. The
 * static sViewsWithIds table maps view ids to indices in the array that mapBindings fills. Index 0
 * is the root FrameLayout, which has no entry in the table and is found by its tag. The layout
 * declares no variables or observed fields, so the rebind cycle tracks a single dirty bit:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it without
 * writing to any view.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public class FragmentLoanInformationResponseNewBindingImpl extends FragmentLoanInformationResponseNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included-layout bindings are described, so mapBindings creates no nested bindings.
    sIncludes = null;
    // Indices 1 to 19 must be unique and below the array size of 20 passed in the public
    // constructor. Adding an id means raising that size and adding the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.product_name, 4);
    sViewsWithIds.put(R.id.product, 5);
    sViewsWithIds.put(R.id.line3, 6);
    sViewsWithIds.put(R.id.line1, 7);
    sViewsWithIds.put(R.id.accountNumber, 8);
    sViewsWithIds.put(R.id.issuedOn, 9);
    sViewsWithIds.put(R.id.maturesOn, 10);
    sViewsWithIds.put(R.id.interestType, 11);
    sViewsWithIds.put(R.id.interest_rate, 12);
    sViewsWithIds.put(R.id.interestInstallments, 13);
    sViewsWithIds.put(R.id.principalInstallments, 14);
    sViewsWithIds.put(R.id.duration, 15);
    sViewsWithIds.put(R.id.banner, 16);
    sViewsWithIds.put(R.id.balance, 17);
    sViewsWithIds.put(R.id.disbursedAmount, 18);
    sViewsWithIds.put(R.id.btnDone, 19);
  }

  public FragmentLoanInformationResponseNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots hold the root at 0 plus nineteen mapped ids. For example, R.id.btnDone maps to 19,
    // so the Button with that id lands in bindings[19] and is passed as btnDone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentLoanInformationResponseNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match both the view type in the layout and the superclass parameter order, or
    // creation throws ClassCastException. The 0 is the observed-field count, since nothing here is
    // observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.Button) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // The root's plain tag was only needed to place it during mapBindings, so it is cleared once
    // the view is in its slot.
    this.frameContainer.setTag(null);
    // Records this binding on the root view so that a later bind or getBinding call on that view
    // can find it.
    setRootTag(root);
    // Sets the dirty bit so the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under this object's lock, so a rebind request and an executing
    // pass never see a half-updated value.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a pass is still owed. Once executeBindings zeroes the flags, this
        // returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so nothing is stored and true is returned for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the count passed up is 0), so no change can trigger a rebind.
    return false;
  }



  @Override
  protected void executeBindings() {
    // A pass only snapshots and clears the flags. The layout has no binding expressions, so no
    // view is written.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
