/*
 * Gives typed access to five views of the item_row_services_new layout: two LinearLayout
 * containers, an icon, a label and a cashback percentage text. It also provides static factories
 * that inflate the layout or bind an existing view. Overloads without a component supply
 * DataBindingUtil's default component and forward to the overload that passes
 * R.layout.item_row_services_new to ViewDataBinding. A concrete subclass fills every final field
 * once, through the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ItemRowServicesNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final AppCompatImageView iconMenu;

  @NonNull
  public final AppCompatTextView iconText;

  @NonNull
  public final LinearLayout llCashback;

  @NonNull
  public final TextView tvCashbackPercent;

  /**
   * The references are positional, and balanceContainer and llCashback share the LinearLayout
   * type, so swapping them in a subclass call still compiles but binds the wrong containers.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemRowServicesNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout balanceContainer, AppCompatImageView iconMenu, AppCompatTextView iconText,
      LinearLayout llCashback, TextView tvCashbackPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceContainer = balanceContainer;
    this.iconMenu = iconMenu;
    this.iconText = iconText;
    this.llCashback = llCashback;
    this.tvCashbackPercent = tvCashbackPercent;
  }

  @NonNull
  public static ItemRowServicesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_services_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowServicesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the base class with this layout id and types the result as this binding.
    return ViewDataBinding.<ItemRowServicesNewBinding>inflateInternal(inflater, R.layout.item_row_services_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowServicesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_services_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowServicesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached root view that has no parent layout parameters.
    return ViewDataBinding.<ItemRowServicesNewBinding>inflateInternal(inflater, R.layout.item_row_services_new, null, false, component);
  }

  public static ItemRowServicesNewBinding bind(@NonNull View view) {
    // Supplies the default component for binding a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRowServicesNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view came from before the cast to this
    // type.
    return (ItemRowServicesNewBinding)bind(component, view, R.layout.item_row_services_new);
  }
}
