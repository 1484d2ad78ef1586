/*
 * Binds the remittance list layout to the binding of an included toolbar and a RecyclerView that
 * shows the list. The inflate and bind overloads all pass
 * R.layout.activity_remittance_list_activty to the base class. They differ only in whether a
 * parent, an attach flag or a binding component is given, and those without a component use
 * DataBindingUtil's default. Both fields are final and are set through the protected constructor,
 * and no list adapter or data is bound here.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class ActivityRemittanceListActivtyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  /**
   * The list view is exposed only as a field; callers attach their own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvRemittanceList;

  protected ActivityRemittanceListActivtyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding layoutToolbar, RecyclerView rvRemittanceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.rvRemittanceList = rvRemittanceList;
  }

  @NonNull
  public static ActivityRemittanceListActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component while keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemittanceListActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemittanceListActivtyBinding>inflateInternal(inflater, R.layout.activity_remittance_list_activty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemittanceListActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: it adds the default component and goes on to the detached two-argument
    // inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemittanceListActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates without a parent, so any layout params a parent would supply
    // are not applied.
    return ViewDataBinding.<ActivityRemittanceListActivtyBinding>inflateInternal(inflater, R.layout.activity_remittance_list_activty, null, false, component);
  }

  public static ActivityRemittanceListActivtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemittanceListActivtyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout id and its result is cast, so it expects a view inflated
    // from this layout.
    return (ActivityRemittanceListActivtyBinding)bind(component, view, R.layout.activity_remittance_list_activty);
  }
}
