/*
 * Typed access to the views of layout_home_account_details, through twelve non-null fields such as
 * the user image, account spinner, balance and interest texts and the visibility toggles. The
 * protected constructor stores views that a subclass hands in after mapping the layout. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding. The forms without
 * a component pass DataBindingUtil's default component to their deprecated overloads, so every
 * path ends in inflateInternal or bind with R.layout.layout_home_account_details.
 */
package com.belvelix.samriddhifinance.databinding;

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

import com.belvelix.samriddhifinance.R;

public abstract class LayoutHomeAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivUser;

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
   * Each view argument is stored in the field of the same name. The parameter order must match the
   * order in which a subclass passes its views, or fields receive the wrong views.
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected LayoutHomeAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivUser, Spinner listAccountSpinner, LinearLayout lvUserDetails,
      TextView profileAccount, TextView profileBalance, TextView profileInterest,
      ImageView profileRefresh, ImageView profileVisibilityOff, ImageView profileVisibilityOn,
      LinearLayout selectAccountNumber, ImageView topQrPayLl, TextView tvusername) {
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
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.layout_home_account_details, root, attachToRoot, component) instead.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_home_account_details and returns its binding, typed by the generic
    // argument.
    return ViewDataBinding.<LayoutHomeAccountDetailsBinding>inflateInternal(inflater, R.layout.layout_home_account_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, because the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.layout_home_account_details, null, false, component) instead.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeAccountDetailsBinding>inflateInternal(inflater, R.layout.layout_home_account_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static LayoutHomeAccountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static LayoutHomeAccountDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the binding for this layout is the one returned and cast.
    return (LayoutHomeAccountDetailsBinding)bind(component, view, R.layout.layout_home_account_details);
  }
}
