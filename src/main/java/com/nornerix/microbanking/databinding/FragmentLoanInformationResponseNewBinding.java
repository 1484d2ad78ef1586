/*
 * Holds typed references to the twenty views of the fragment_loan_information_response_new layout:
 * thirteen TextViews, a Button, a CardView and five layout containers. An instance comes from an
 * inflate overload, which inflates the layout through ViewDataBinding.inflateInternal, or from
 * bind, which wraps a view already inflated from that layout. The overloads without a component
 * argument pass DataBindingUtil's default component and forward to the deprecated Object-typed
 * forms, so every path ends in one of two base-class calls. Because the class is abstract, each
 * instance is a subclass that resolves the views and passes them to the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class FragmentLoanInformationResponseNewBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned once in the constructor, so each keeps the same view
   * for the life of the binding.
   */
  @NonNull
  public final TextView accountNumber;

  /**
   * backButton is typed as a RelativeLayout, not a Button, so code using it gets only the View and
   * ViewGroup API.
   */
  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView disbursedAmount;

  @NonNull
  public final TextView duration;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * include is a plain RelativeLayout field, not a nested binding, so it exposes the container
   * itself rather than typed children.
   */
  @NonNull
  public final RelativeLayout include;

  @NonNull
  public final TextView interestInstallments;

  @NonNull
  public final TextView interestRate;

  @NonNull
  public final TextView interestType;

  @NonNull
  public final TextView issuedOn;

  @NonNull
  public final LinearLayout line1;

  /**
   * line3 is a CardView while line1 is a LinearLayout; the numbered names do not share one type.
   */
  @NonNull
  public final CardView line3;

  @NonNull
  public final TextView maturesOn;

  @NonNull
  public final TextView principalInstallments;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments are stored by position in field order. Many of them are TextViews, so swapping two
   * would still compile but would put text in the wrong view.
   */
  protected FragmentLoanInformationResponseNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountNumber, RelativeLayout backButton, TextView balance,
      LinearLayout banner, Button btnDone, TextView disbursedAmount, TextView duration,
      FrameLayout frameContainer, RelativeLayout include, TextView interestInstallments,
      TextView interestRate, TextView interestType, TextView issuedOn, LinearLayout line1,
      CardView line3, TextView maturesOn, TextView principalInstallments, TextView product,
      TextView productName, TextView toolbarTitle) {
    // The base class sizes its per-field observer storage from _localFieldCount, so this call
    // comes before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.backButton = backButton;
    this.balance = balance;
    this.banner = banner;
    this.btnDone = btnDone;
    this.disbursedAmount = disbursedAmount;
    this.duration = duration;
    this.frameContainer = frameContainer;
    this.include = include;
    this.interestInstallments = interestInstallments;
    this.interestRate = interestRate;
    this.interestType = interestType;
    this.issuedOn = issuedOn;
    this.line1 = line1;
    this.line3 = line3;
    this.maturesOn = maturesOn;
    this.principalInstallments = principalInstallments;
    this.product = product;
    this.productName = productName;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentLoanInformationResponseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated
    // layout becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoanInformationResponseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id here is what links this class to its XML, and the type argument fixes
    // the return type.
    return ViewDataBinding.<FragmentLoanInformationResponseNewBinding>inflateInternal(inflater, R.layout.fragment_loan_information_response_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoanInformationResponseNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoanInformationResponseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag reproduce the parentless case of the single-argument
    // overload.
    return ViewDataBinding.<FragmentLoanInformationResponseNewBinding>inflateInternal(inflater, R.layout.fragment_loan_information_response_new, null, false, component);
  }

  public static FragmentLoanInformationResponseNewBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_loan_information_response_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoanInformationResponseNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this class.
    return (FragmentLoanInformationResponseNewBinding)bind(component, view, R.layout.fragment_loan_information_response_new);
  }
}
