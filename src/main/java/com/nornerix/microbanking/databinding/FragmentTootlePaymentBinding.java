/*
 * Exposes the thirty views of the fragment_tootle_payment layout as final, typed fields, along
 * with static methods that inflate the layout or bind a view tree already inflated from it. Each
 * overload without a component forwards DataBindingUtil's default component to its twin, and the
 * twins end in ViewDataBinding, which returns the concrete subclass after it has located every
 * view once. The fields are assigned only in the constructor, so each keeps pointing at the same
 * view for the binding's whole life.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Holds the views of the fragment_tootle_payment layout: the lookup step, the details and payment step, and the saved payments in the sliding panel. Its root, rootLayout, anchors the snackbars.
 */
public abstract class FragmentTootlePaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.Button btnproceed;

  @NonNull
  public final android.widget.FrameLayout cashContainer;

  /**
   * Shares its id with the top-up form's cbFavourite, yet is a distinct view owned by this layout;
   * the same holds for etAmount, imageButtonShowInstructions and spinnerAccount.
   */
  @NonNull
  public final android.widget.CheckBox cbFavourite;

  @NonNull
  public final android.widget.LinearLayout detailsPart;

  @NonNull
  public final android.widget.LinearLayout editPart;

  @NonNull
  public final android.widget.EditText etAmount;

  @NonNull
  public final android.widget.EditText etPolicyNumber;

  @NonNull
  public final android.widget.FrameLayout frameContainer;

  @NonNull
  public final android.widget.ImageButton imageButtonShowInstructions;

  @NonNull
  public final android.widget.LinearLayout inqueryPart;

  /**
   * A Fresco SimpleDraweeView, so images are set through its URI or controller methods rather than
   * as plain ImageView bitmaps.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivImage;

  /**
   * A TextView, as is ivTitle1, which is a separate view with its own id.
   */
  @NonNull
  public final android.widget.TextView ivTitle;

  @NonNull
  public final android.widget.TextView ivTitle1;

  @NonNull
  public final android.widget.LinearLayout layoutBottom;

  @NonNull
  public final android.widget.LinearLayout lvSetReminder;

  @NonNull
  public final android.widget.LinearLayout paymentPart;

  /**
   * The layout's root, filled from slot 0 of the mapped views instead of an id entry.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  /**
   * The sliding panel container from the com.sothree slidinguppanel library, mapped at slot 1
   * right after the root.
   */
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout;

  /**
   * Filled from id spinner_Account; spinnerAccountNew comes from the different id
   * spinner_Account_new.
   */
  @NonNull
  public final android.widget.Spinner spinnerAccount;

  @NonNull
  public final android.widget.Spinner spinnerAccountNew;

  @NonNull
  public final android.widget.Spinner spinnerTypeStatus;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPolicyNo;

  @NonNull
  public final android.widget.LinearLayout tootlePart;

  @NonNull
  public final android.widget.TextView tvAccountnumber;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvcustomerName;

  @NonNull
  public final android.widget.TextView tvmobilenumber;

  @NonNull
  public final android.widget.TextView tvPolicyNumber;

  /**
   * Gets views the subclass already located; _localFieldCount is 0 because nothing is observed.
   * Parameters run in case-insensitive alphabetical order of the fields, not slot order, and many
   * share a type (three Buttons, three Spinners, seven LinearLayouts, seven TextViews), so a
   * swapped pair would compile and bind the wrong view.
   */
  protected FragmentTootlePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnConfirm,
      android.widget.Button btnproceed,
      android.widget.FrameLayout cashContainer,
      android.widget.CheckBox cbFavourite,
      android.widget.LinearLayout detailsPart,
      android.widget.LinearLayout editPart,
      android.widget.EditText etAmount,
      android.widget.EditText etPolicyNumber,
      android.widget.FrameLayout frameContainer,
      android.widget.ImageButton imageButtonShowInstructions,
      android.widget.LinearLayout inqueryPart,
      com.facebook.drawee.view.SimpleDraweeView ivImage,
      android.widget.TextView ivTitle,
      android.widget.TextView ivTitle1,
      android.widget.LinearLayout layoutBottom,
      android.widget.LinearLayout lvSetReminder,
      android.widget.LinearLayout paymentPart,
      androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout,
      com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout,
      android.widget.Spinner spinnerAccount,
      android.widget.Spinner spinnerAccountNew,
      android.widget.Spinner spinnerTypeStatus,
      com.google.android.material.textfield.TextInputLayout tilPolicyNo,
      android.widget.LinearLayout tootlePart,
      android.widget.TextView tvAccountnumber,
      android.widget.TextView tvAmount,
      android.widget.TextView tvcustomerName,
      android.widget.TextView tvmobilenumber,
      android.widget.TextView tvPolicyNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnproceed = btnproceed;
    this.cashContainer = cashContainer;
    this.cbFavourite = cbFavourite;
    this.detailsPart = detailsPart;
    this.editPart = editPart;
    this.etAmount = etAmount;
    this.etPolicyNumber = etPolicyNumber;
    this.frameContainer = frameContainer;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.inqueryPart = inqueryPart;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.ivTitle1 = ivTitle1;
    this.layoutBottom = layoutBottom;
    this.lvSetReminder = lvSetReminder;
    this.paymentPart = paymentPart;
    this.rootLayout = rootLayout;
    this.slidingLayout = slidingLayout;
    this.spinnerAccount = spinnerAccount;
    this.spinnerAccountNew = spinnerAccountNew;
    this.spinnerTypeStatus = spinnerTypeStatus;
    this.tilPolicyNo = tilPolicyNo;
    this.tootlePart = tootlePart;
    this.tvAccountnumber = tvAccountnumber;
    this.tvAmount = tvAmount;
    this.tvcustomerName = tvcustomerName;
    this.tvmobilenumber = tvmobilenumber;
    this.tvPolicyNumber = tvPolicyNumber;
  }

  /**
   * Keeps the caller's parent and attach choice, so LayoutInflater's usual rules apply.
   */
  @NonNull
  public static FragmentTootlePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tootle_payment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTootlePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tootle_payment and returns the binding created for it.
    return ViewDataBinding.<FragmentTootlePaymentBinding>inflateInternal(inflater, R.layout.fragment_tootle_payment, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: root is null and attachToRoot false, leaving placement to the caller.
   */
  @NonNull
  public static FragmentTootlePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tootle_payment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTootlePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTootlePaymentBinding>inflateInternal(inflater, R.layout.fragment_tootle_payment, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_tootle_payment tree using the default component.
   */
  public static FragmentTootlePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTootlePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the fragment_tootle_payment layout id yielding this type.
    return (FragmentTootlePaymentBinding)bind(component, view, R.layout.fragment_tootle_payment);
  }
}
