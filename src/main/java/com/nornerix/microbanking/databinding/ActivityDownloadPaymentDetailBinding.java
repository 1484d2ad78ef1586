/*
 * Typed binding for activity_download_payment_detail: inflate builds the layout, bind wraps a view
 * already built from it, and each returns the implementation ViewDataBinding chooses for that
 * layout, exposing the message TextView.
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

/**
 * Holds the views of the activity_download_payment_detail layout (the Blue Book receipt).
 */
public abstract class ActivityDownloadPaymentDetailBinding extends ViewDataBinding {
  /**
   * The only view reachable through a field; the root is kept privately by the implementation.
   */
  @NonNull
  public final TextView message;

  protected ActivityDownloadPaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  /**
   * attachToRoot decides whether the new layout is added to root; the default binding component is
   * used.
   */
  @NonNull
  public static ActivityDownloadPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate lands here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadPaymentDetailBinding>inflateInternal(inflater, R.layout.activity_download_payment_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root stays detached.
   */
  @NonNull
  public static ActivityDownloadPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadPaymentDetailBinding>inflateInternal(inflater, R.layout.activity_download_payment_detail, null, false, component);
  }

  /**
   * view must be the root of this layout; the lookup is keyed on
   * R.layout.activity_download_payment_detail.
   */
  public static ActivityDownloadPaymentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what the base bind returns for this layout id.
   */
  @Deprecated
  public static ActivityDownloadPaymentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDownloadPaymentDetailBinding)bind(component, view, R.layout.activity_download_payment_detail);
  }
}
