/*
 * Holds typed references to the item_banking_service_new_mbank views and one bindable
 * BankingService variable, and provides static factories to inflate the layout or bind an existing
 * view. Overloads without a component supply DataBindingUtil's default and forward to the overload
 * that passes the layout id to ViewDataBinding. The variable lives in mBankingeservice. A subclass
 * implements the setter, and the getter here only reads the field back, so it yields null until a
 * value has been stored.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.home.model.BankingService;

public abstract class ItemBankingServiceNewMbankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBankingService;

  @NonNull
  public final LinearLayout lvBankingService;

  @NonNull
  public final RelativeLayout rvBankingServices;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @Bindable
  protected BankingService mBankingeservice;

  /**
   * Stores the view references found by the subclass's tree walk. Each field is final, so the set
   * of views stays fixed for the life of the binding.
   */
  protected ItemBankingServiceNewMbankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBankingService, LinearLayout lvBankingService,
      RelativeLayout rvBankingServices, TextView tvIsNew, AppCompatTextView tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBankingService = ivBankingService;
    this.lvBankingService = lvBankingService;
    this.rvBankingServices = rvBankingServices;
    this.tvIsNew = tvIsNew;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Implemented by the concrete binding; setVariable also reaches it after checking the variable
   * id.
   */
  public abstract void setBankingeservice(@Nullable BankingService bankingeservice);

  @Nullable
  public BankingService getBankingeservice() {
    // Returns the stored reference directly; it is null if nothing was set or null was set.
    return mBankingeservice;
  }

  @NonNull
  public static ItemBankingServiceNewMbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers that have no custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_banking_service_new_mbank, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBankingServiceNewMbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id to the base inflater and types the result as this binding.
    return ViewDataBinding.<ItemBankingServiceNewMbankBinding>inflateInternal(inflater, R.layout.item_banking_service_new_mbank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankingServiceNewMbankBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_banking_service_new_mbank, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBankingServiceNewMbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached root view that has no parent layout parameters.
    return ViewDataBinding.<ItemBankingServiceNewMbankBinding>inflateInternal(inflater, R.layout.item_banking_service_new_mbank, null, false, component);
  }

  public static ItemBankingServiceNewMbankBinding bind(@NonNull View view) {
    // Supplies the default component for binding a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBankingServiceNewMbankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view came from before the cast to this
    // type.
    return (ItemBankingServiceNewMbankBinding)bind(component, view, R.layout.item_banking_service_new_mbank);
  }
}
