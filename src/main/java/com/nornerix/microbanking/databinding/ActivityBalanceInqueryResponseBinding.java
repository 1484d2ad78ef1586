/*
 * Binds the balance inquiry response layout to two typed fields: a frame layout container and the
 * nested binding of an included toolbar layout. Every static inflate and bind overload ends in the
 * base class with the layout id R.layout.activity_balance_inquery_response. The overloads differ
 * only in whether a parent, an attach flag or a binding component is passed. Those without a
 * component use DataBindingUtil's default component, and the protected constructor lets a subclass
 * fill both fields.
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

public abstract class ActivityBalanceInqueryResponseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityBalanceInquaryContainer;

  @NonNull
  public final LayourToolbarNewBinding toolbarTop;

  /**
   * Both fields are final, so the mapped container and toolbar binding stay fixed for the
   * binding's life; _localFieldCount tells the base class how many observable slots the subclass
   * tracks.
   */
  protected ActivityBalanceInqueryResponseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout activityBalanceInquaryContainer,
      LayourToolbarNewBinding toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBalanceInquaryContainer = activityBalanceInquaryContainer;
    this.toolbarTop = toolbarTop;
  }

  @NonNull
  public static ActivityBalanceInqueryResponseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceInqueryResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceInqueryResponseBinding>inflateInternal(inflater, R.layout.activity_balance_inquery_response, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceInqueryResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceInqueryResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached, so no parent
    // layout params are applied.
    return ViewDataBinding.<ActivityBalanceInqueryResponseBinding>inflateInternal(inflater, R.layout.activity_balance_inquery_response, null, false, component);
  }

  public static ActivityBalanceInqueryResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceInqueryResponseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives this layout id and its result is cast to this type, so the view must
    // come from that layout.
    return (ActivityBalanceInqueryResponseBinding)bind(component, view, R.layout.activity_balance_inquery_response);
  }
}
