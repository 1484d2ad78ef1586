/*
 * Implements the item_banking_service_new_mbank binding: it fills five view slots from one tree
 * walk and accepts the BankingService variable through setVariable or the typed setter. The root
 * is slot 0, and sViewsWithIds assigns slots 1–4 to views found by id; the layout has no includes.
 * Dirty flags start with every bit set, invalidateAll sets them to 0x2, and executeBindings reads
 * them and resets them to zero under the same lock.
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

public class ItemBankingServiceNewMbankBindingImpl extends ItemBankingServiceNewMbankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_banking_service, 1);
        sViewsWithIds.put(R.id.iv_banking_service, 2);
        sViewsWithIds.put(R.id.tv_service_name, 3);
        sViewsWithIds.put(R.id.tv_is_new, 4);
    }

    public ItemBankingServiceNewMbankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBankingServiceNewMbankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Slot 0 is the root RelativeLayout; clearing its tag removes the marker the tree walk
        // used.
        this.rvBankingServices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single 0x2 bit under the lock, so hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.bankingeservice is accepted. Any other id leaves the state unchanged and returns
        // false, telling the caller the variable does not belong to this layout.
        if (BR.bankingeservice == variableId) {
            setBankingeservice((com.nornerix.microbanking.main.home.model.BankingService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field that getBankingeservice reads; setVariable delegates here after its id
     * check.
     */
    public void setBankingeservice(@Nullable com.nornerix.microbanking.main.home.model.BankingService Bankingeservice) {
        this.mBankingeservice = Bankingeservice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
