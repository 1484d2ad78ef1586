/*
 * Holds seven views of activity_ssf_payment: five text fields, a request id and the LinearLayout
 * named llRequestId. They are filled once by a subclass through the protected constructor and read
 * directly by callers. The static inflate methods build a fresh tree, and the bind methods wrap an
 * existing one. Variants without a component argument insert the default component and call the
 * variant that has one, which passes R.layout.activity_ssf_payment to ViewDataBinding. Nothing
 * here writes to the views; callers set their content.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Holds the views of the activity_ssf_payment layout (the SSF receipt).
 */
public abstract class ActivitySsfPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView employeeId;

  /**
   * A LinearLayout rather than a TextView, so callers can act on this container as a whole.
   */
  @NonNull
  public final LinearLayout llRequestId;

  @NonNull
  public final TextView requestId;

  @NonNull
  public final TextView submissionNo;

  @NonNull
  public final TextView tvCitAmount;

  @NonNull
  public final TextView tvCitremarks;

  @NonNull
  public final TextView tvCitTransactionId;

  /**
   * Arguments are taken in the order the fields are declared here, and a subclass must supply them
   * in exactly that order, since the seven parameters include six of the same type.
   */
  protected ActivitySsfPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView employeeId, LinearLayout llRequestId, TextView requestId, TextView submissionNo, TextView tvCitAmount, TextView tvCitremarks, TextView tvCitTransactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeeId = employeeId;
    this.llRequestId = llRequestId;
    this.requestId = requestId;
    this.submissionNo = submissionNo;
    this.tvCitAmount = tvCitAmount;
    this.tvCitremarks = tvCitremarks;
    // All fields are final and non-null by annotation, so once this constructor returns every view
    // is available.
    this.tvCitTransactionId = tvCitTransactionId;
  }

  @NonNull
  public static ActivitySsfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySsfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the new binding; when attachToRoot is true and root is non-null, the tree is also
    // added to root.
    return ViewDataBinding.<ActivitySsfPaymentBinding>inflateInternal(inflater, R.layout.activity_ssf_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySsfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySsfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is left without a parent; attaching it is up to the caller.
    return ViewDataBinding.<ActivitySsfPaymentBinding>inflateInternal(inflater, R.layout.activity_ssf_payment, null, false, component);
  }

  public static ActivitySsfPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySsfPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the top of an activity_ssf_payment tree.
    return (ActivitySsfPaymentBinding)bind(component, view, R.layout.activity_ssf_payment);
  }
}
