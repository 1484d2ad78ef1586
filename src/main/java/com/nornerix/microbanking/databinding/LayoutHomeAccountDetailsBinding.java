/*
 * Gives typed access to the twelve views of the layout_home_account_details layout, which covers
 * user details, an account spinner, balance and interest texts, and several image controls. It
 * also provides static factories that inflate the layout or bind an inflated view. Overloads
 * without a component supply DataBindingUtil's default component and forward to the overload that
 * passes R.layout.layout_home_account_details to ViewDataBinding. A concrete subclass fills every
 * final field through the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class LayoutHomeAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivUser;

  /**
   * A Spinner, so the entries it shows come from whatever adapter the caller attaches; this
   * binding sets none.
   */
  @NonNull
  public final Spinner listAccountSpinner;

  @NonNull
  public final LinearLayout lvUserDetails;

  @NonNull
  public final TextView profileAccount;

  @NonNull
  public final TextView profileBalance;

  @NonNull
  public final TextView profileInterest;

  @NonNull
  public final ImageView profileRefresh;

  /**
   * profileVisibilityOff and profileVisibilityOn are two separate image views, so any switch
   * between them has to change each view on its own.
   */
  @NonNull
  public final ImageView profileVisibilityOff;

  @NonNull
  public final ImageView profileVisibilityOn;

  @NonNull
  public final LinearLayout selectAccountNumber;

  @NonNull
  public final ImageView topQrPayLl;

  @NonNull
  public final TextView tvusername;

  /**
   * All twelve references are positional, and several share a type: four TextViews, four
   * ImageViews and two LinearLayouts. Swapping two of the same type in a subclass call still
   * compiles but binds the wrong view. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutHomeAccountDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivUser, Spinner listAccountSpinner,
      LinearLayout lvUserDetails, TextView profileAccount, TextView profileBalance,
      TextView profileInterest, ImageView profileRefresh, ImageView profileVisibilityOff,
      ImageView profileVisibilityOn, LinearLayout selectAccountNumber, ImageView topQrPayLl,
      TextView tvusername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.listAccountSpinner = listAccountSpinner;
    this.lvUserDetails = lvUserDetails;
    this.profileAccount = profileAccount;
    this.profileBalance = profileBalance;
    this.profileInterest = profileInterest;
    this.profileRefresh = profileRefresh;
    this.profileVisibilityOff = profileVisibilityOff;
    this.profileVisibilityOn = profileVisibilityOn;
    this.selectAccountNumber = selectAccountNumber;
    this.topQrPayLl = topQrPayLl;
    this.tvusername = tvusername;
  }

  @NonNull
  public static LayoutHomeAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_account_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the base class with this layout id and types the result as this binding.
    return ViewDataBinding.<LayoutHomeAccountDetailsBinding>inflateInternal(inflater, R.layout.layout_home_account_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_account_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached root view that has no parent layout parameters.
    return ViewDataBinding.<LayoutHomeAccountDetailsBinding>inflateInternal(inflater, R.layout.layout_home_account_details, null, false, component);
  }

  public static LayoutHomeAccountDetailsBinding bind(@NonNull View view) {
    // Supplies the default component for binding a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutHomeAccountDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view came from before the cast to this
    // type.
    return (LayoutHomeAccountDetailsBinding)bind(component, view, R.layout.layout_home_account_details);
  }
}
