/*
 * Declares the confirmation dialog binding: two buttons and the message TextView as final fields,
 * plus the paymentdetailModel variable. The subclass implements the variable's setter to schedule
 * a rebind. Callers inflate R.layout.fragment_payment_dialoge or bind an existing view through the
 * static methods, then set the model. The getter only returns what was last stored.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel;

/**
 * Holds the views of the fragment_payment_dialoge layout, plus its one variable,
 * paymentdetailModel, whose title, amount and message the layout shows.
 */
public abstract class FragmentPaymentDialogeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView confirmMessage;

  @Bindable
  protected PaymentDetailsModel mPaymentdetailModel;

  /**
   * Only three views are fields here; the other text views the layout binds are held by the
   * subclass.
   */
  protected FragmentPaymentDialogeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnDone, TextView confirmMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.confirmMessage = confirmMessage;
  }

  /**
   * Abstract so the implementation can both store the value and mark its dirty bit. Null is
   * allowed and empties the shown texts on the next bind.
   */
  public abstract void setPaymentdetailModel(@Nullable PaymentDetailsModel paymentdetailModel);

  @Nullable
  public PaymentDetailsModel getPaymentdetailModel() {
    return mPaymentdetailModel;
  }

  @NonNull
  public static FragmentPaymentDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The returned binding shows no payment texts until
    // setPaymentdetailModel is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_payment_dialoge, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentDialogeBinding>inflateInternal(inflater, R.layout.fragment_payment_dialoge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_payment_dialoge, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentPaymentDialogeBinding>inflateInternal(inflater, R.layout.fragment_payment_dialoge, null, false, component);
  }

  public static FragmentPaymentDialogeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPaymentDialogeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for the given view and this layout id to this type.
    return (FragmentPaymentDialogeBinding)bind(component, view, R.layout.fragment_payment_dialoge);
  }
}
