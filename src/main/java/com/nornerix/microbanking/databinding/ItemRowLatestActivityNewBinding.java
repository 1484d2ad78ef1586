/*
 * Gives typed access to the three text views of the item_row_latest_activity_new layout, named for
 * a transaction's amount, date and title. It also provides static factories that inflate the
 * layout or bind an inflated view. Overloads without a component supply DataBindingUtil's default
 * component and forward to the overload that passes R.layout.item_row_latest_activity_new to
 * ViewDataBinding. A concrete subclass fills the three final fields through the protected
 * constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ItemRowLatestActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionTitle;

  /**
   * All three references are TextViews passed by position. A subclass that mixes up the order
   * still compiles but shows each value in the wrong view. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemRowLatestActivityNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTransactionAmount, TextView tvTransactionDate,
      TextView tvTransactionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionTitle = tvTransactionTitle;
  }

  @NonNull
  public static ItemRowLatestActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_latest_activity_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowLatestActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the base class with this layout id and types the result as this binding.
    return ViewDataBinding.<ItemRowLatestActivityNewBinding>inflateInternal(inflater, R.layout.item_row_latest_activity_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowLatestActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_latest_activity_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowLatestActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached root view that has no parent layout parameters.
    return ViewDataBinding.<ItemRowLatestActivityNewBinding>inflateInternal(inflater, R.layout.item_row_latest_activity_new, null, false, component);
  }

  public static ItemRowLatestActivityNewBinding bind(@NonNull View view) {
    // Supplies the default component for binding a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRowLatestActivityNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view came from before the cast to this
    // type.
    return (ItemRowLatestActivityNewBinding)bind(component, view, R.layout.item_row_latest_activity_new);
  }
}
