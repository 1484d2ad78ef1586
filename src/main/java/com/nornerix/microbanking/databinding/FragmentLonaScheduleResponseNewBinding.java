/*
 * Holds typed references to the nineteen views of the fragment_lona_schedule_response_new layout,
 * including two Buttons, an AppCompatSpinner, a RecyclerView, a CardView, TextViews and several
 * layout containers. Callers obtain it by inflating that layout through an inflate overload, or by
 * wrapping an already inflated view with bind. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated Object-typed forms, which make
 * the ViewDataBinding call with the layout id. Being abstract, the class is only ever instantiated
 * as a subclass that finds the views and passes them to the protected constructor in field order.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class FragmentLonaScheduleResponseNewBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so references stay valid and
   * unchanged for the binding's lifetime.
   */
  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button btnDone;

  /**
   * btnSubmit and btnDone are separate Button fields, each bound to its own view in the layout.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout containerSelectAccount;

  @NonNull
  public final TextView disbursedAmount;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout include;

  @NonNull
  public final TextView issuedOn;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final CardView line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final TextView maturesOn;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView productName;

  /**
   * This class sets no adapter on the RecyclerView; code using the binding supplies whatever it
   * shows.
   */
  @NonNull
  public final RecyclerView recyclerViewLoanSchedule;

  /**
   * The spinner is exposed as a bare view; this class gives it no adapter or selection.
   */
  @NonNull
  public final AppCompatSpinner spinnerAccount;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The view arguments are stored by position, so a subclass must pass them in field order. Types
   * repeat here (several TextViews, RelativeLayouts and LinearLayouts), so a wrong order can still
   * compile.
   */
  protected FragmentLonaScheduleResponseNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backButton, TextView balance, Button btnDone,
      Button btnSubmit, RelativeLayout containerSelectAccount, TextView disbursedAmount,
      FrameLayout frameContainer, RelativeLayout include, TextView issuedOn, LinearLayout line1,
      LinearLayout line2, CardView line3, LinearLayout line4, TextView maturesOn, TextView product,
      TextView productName, RecyclerView recyclerViewLoanSchedule, AppCompatSpinner spinnerAccount,
      TextView toolbarTitle) {
    // _localFieldCount tells the base class how many observed fields to prepare for, so it goes up
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.balance = balance;
    this.btnDone = btnDone;
    this.btnSubmit = btnSubmit;
    this.containerSelectAccount = containerSelectAccount;
    this.disbursedAmount = disbursedAmount;
    this.frameContainer = frameContainer;
    this.include = include;
    this.issuedOn = issuedOn;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.maturesOn = maturesOn;
    this.product = product;
    this.productName = productName;
    this.recyclerViewLoanSchedule = recyclerViewLoanSchedule;
    this.spinnerAccount = spinnerAccount;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentLonaScheduleResponseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated layout
    // is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLonaScheduleResponseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id links this class to its XML, and the type argument sets the returned binding
    // type.
    return ViewDataBinding.<FragmentLonaScheduleResponseNewBinding>inflateInternal(inflater, R.layout.fragment_lona_schedule_response_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLonaScheduleResponseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLonaScheduleResponseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give the same parentless inflation as the one-argument
    // overload.
    return ViewDataBinding.<FragmentLonaScheduleResponseNewBinding>inflateInternal(inflater, R.layout.fragment_lona_schedule_response_new, null, false, component);
  }

  public static FragmentLonaScheduleResponseNewBinding bind(@NonNull View view) {
    // The view passed here should be the root of an inflated fragment_lona_schedule_response_new
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLonaScheduleResponseNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the base ViewDataBinding result into this class.
    return (FragmentLonaScheduleResponseNewBinding)bind(component, view, R.layout.fragment_lona_schedule_response_new);
  }
}
