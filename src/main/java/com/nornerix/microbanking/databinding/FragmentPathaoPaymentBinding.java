/*
 * Gives typed, final access to the twelve widgets of the payment form layout and the static ways
 * to obtain an instance. The widgets are an account spinner, phone, amount and remarks inputs with
 * their text input layouts, a contacts container, a favourite check box, a category label, a logo
 * and a proceed button. The concrete subclass supplies the views to the protected constructor.
 * Callers get a binding either by inflating the layout through the inflate overloads or by
 * wrapping an already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work.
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
 * Holds the views of the fragment_pathao_payment layout, the Pathao payment form.
 */
public abstract class FragmentPathaoPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button asProceedBtn;

  @NonNull
  public final android.widget.CheckBox cbFavourite;

  @NonNull
  public final android.widget.EditText etAmount;

  /**
   * An AutoCompleteTextView rather than a plain EditText, so a suggestion adapter can be attached
   * to the phone input.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView etPhoneNumber;

  @NonNull
  public final android.widget.EditText etremarks;

  @NonNull
  public final android.widget.LinearLayout lvContacts;

  @NonNull
  public final android.widget.Spinner spinnerAccount;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPhoneNumber;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tlamount;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tlremarks;

  @NonNull
  public final android.widget.TextView tvcategoryname;

  @NonNull
  public final android.widget.ImageView txnLogoIV;

  /**
   * _localFieldCount tells the parent how many observable fields to track. The views arrive
   * already cast, in this parameter order, which the subclass must match slot by slot.
   */
  protected FragmentPathaoPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button asProceedBtn,
      android.widget.CheckBox cbFavourite,
      android.widget.EditText etAmount,
      android.widget.AutoCompleteTextView etPhoneNumber,
      android.widget.EditText etremarks,
      android.widget.LinearLayout lvContacts,
      android.widget.Spinner spinnerAccount,
      com.google.android.material.textfield.TextInputLayout tilPhoneNumber,
      com.google.android.material.textfield.TextInputLayout tlamount,
      com.google.android.material.textfield.TextInputLayout tlremarks,
      android.widget.TextView tvcategoryname,
      android.widget.ImageView txnLogoIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asProceedBtn = asProceedBtn;
    this.cbFavourite = cbFavourite;
    this.etAmount = etAmount;
    this.etPhoneNumber = etPhoneNumber;
    this.etremarks = etremarks;
    this.lvContacts = lvContacts;
    this.spinnerAccount = spinnerAccount;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tlamount = tlamount;
    this.tlremarks = tlremarks;
    this.tvcategoryname = tvcategoryname;
    this.txnLogoIV = txnLogoIV;
  }

  @NonNull
  public static FragmentPathaoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, as with LayoutInflater; the binding is
    // returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pathao_payment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPathaoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding built for
    // it, typed to this class.
    return ViewDataBinding.<FragmentPathaoPaymentBinding>inflateInternal(inflater, R.layout.fragment_pathao_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPathaoPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pathao_payment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPathaoPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add binding.getRoot() to a
    // container itself, and the XML root's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentPathaoPaymentBinding>inflateInternal(inflater, R.layout.fragment_pathao_payment, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from this layout, without inflating again.
   */
  public static FragmentPathaoPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPathaoPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view; the cast assumes the view came from this
    // layout.
    return (FragmentPathaoPaymentBinding)bind(component, view, R.layout.fragment_pathao_payment);
  }
}
