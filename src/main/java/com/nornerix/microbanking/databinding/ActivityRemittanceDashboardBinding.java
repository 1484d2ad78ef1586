/*
 * Binds the remittance dashboard layout to a frame layout container and the binding of an included
 * toolbar. The inflate and bind overloads all pass R.layout.activity_remittance_dashboard to the
 * base class. They differ only in whether a parent, an attach flag or a binding component is
 * supplied, and the overloads without a component use DataBindingUtil's default. Both fields are
 * final and are set once through the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * The toolbar field has type LayoutToolbarBinding, unlike the layour_toolbar_new binding that
 * other screens in this package include.
 */
public abstract class ActivityRemittanceDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  protected ActivityRemittanceDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LayoutToolbarBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  public static ActivityRemittanceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemittanceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where all the parent-aware overloads end; the base inflateInternal inflates this
    // layout and returns its binding.
    return ViewDataBinding.<ActivityRemittanceDashboardBinding>inflateInternal(inflater, R.layout.activity_remittance_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemittanceDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemittanceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both parent and attach flag are fixed to null and false, so the returned root view is
    // detached.
    return ViewDataBinding.<ActivityRemittanceDashboardBinding>inflateInternal(inflater, R.layout.activity_remittance_dashboard, null, false, component);
  }

  public static ActivityRemittanceDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemittanceDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout, because the base bind is given this
    // layout id and its result is cast to this type.
    return (ActivityRemittanceDashboardBinding)bind(component, view, R.layout.activity_remittance_dashboard);
  }
}
