// Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served):
// the base of the mapper from a layout id to the binding class of that layout.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for {@code view}, the root inflated from {@code layoutId}; null for a layout without one. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
