/*
 * Presents six TextViews of fragment_cit_payment (amount, paid-from and paid-to dates, remarks,
 * scheme number and transaction id) as final fields. A subclass fills them once through the
 * protected constructor. Callers get an instance from the static methods. inflate builds a new
 * tree from R.layout.fragment_cit_payment, and bind wraps a tree already inflated. Overloads
 * without a component argument pass the default component on to the overloads with one.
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
 * Holds the views of the fragment_cit_payment layout (the CIT receipt).
 */
public abstract class FragmentCitPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCitAmount;

  @NonNull
  public final TextView tvCitPaidFromDate;

  @NonNull
  public final TextView tvCitPaidToDate;

  @NonNull
  public final TextView tvCitremarks;

  @NonNull
  public final TextView tvCitSchemeNo;

  @NonNull
  public final TextView tvCitTransactionId;

  /**
   * All six arguments share one type, so only their position decides which field each fills; the
   * order must match the field list.
   */
  protected FragmentCitPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCitAmount, TextView tvCitPaidFromDate, TextView tvCitPaidToDate, TextView tvCitremarks, TextView tvCitSchemeNo, TextView tvCitTransactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCitAmount = tvCitAmount;
    this.tvCitPaidFromDate = tvCitPaidFromDate;
    this.tvCitPaidToDate = tvCitPaidToDate;
    this.tvCitremarks = tvCitremarks;
    this.tvCitSchemeNo = tvCitSchemeNo;
    // After this every field holds its non-null view, and none can be reassigned.
    this.tvCitTransactionId = tvCitTransactionId;
  }

  @NonNull
  public static FragmentCitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Gives back the binding for the new tree, attaching it to root only when attachToRoot is true
    // and root is non-null.
    return ViewDataBinding.<FragmentCitPaymentBinding>inflateInternal(inflater, R.layout.fragment_cit_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree without a parent; the caller places getRoot() itself.
    return ViewDataBinding.<FragmentCitPaymentBinding>inflateInternal(inflater, R.layout.fragment_cit_payment, null, false, component);
  }

  public static FragmentCitPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCitPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the top of a fragment_cit_payment tree, since the runtime result is
    // cast to this type.
    return (FragmentCitPaymentBinding)bind(component, view, R.layout.fragment_cit_payment);
  }
}
