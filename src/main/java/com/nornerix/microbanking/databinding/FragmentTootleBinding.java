/*
 * Exposes the fourteen views of the fragment_tootle layout as final, typed fields, with static
 * entry points that either inflate that layout or wrap a view tree already inflated from it. Each
 * overload without a component passes DataBindingUtil's default component on to its twin that
 * takes one, and the twins end in ViewDataBinding. That base class returns a concrete subclass,
 * which has already located every view once and handed them to the protected constructor, so
 * callers read fields instead of searching the tree.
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
 * Holds the views of the fragment_tootle layout, the Tootle top-up form. Its root, coodcontainer, anchors the snackbars.
 */
public abstract class FragmentTootleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton buttonContacts;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.CheckBox cbFavourite;

  /**
   * The layout's root view; the subclass fills it from slot 0 of the mapped views, the slot kept
   * for the root, not from an id entry.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coodcontainer;

  @NonNull
  public final android.widget.EditText etAmount;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageButton imageButtonShowInstructions;

  @NonNull
  public final android.widget.TextView lastLogin;

  @NonNull
  public final android.widget.LinearLayout lvContacts;

  /**
   * Filled from the view with id spinner_Account, so searches of the layout must use that spelling
   * rather than the field name.
   */
  @NonNull
  public final android.widget.Spinner spinnerAccount;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilPhoneNumber;

  @NonNull
  public final android.widget.Button topUpButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout transferAmountET;

  @NonNull
  public final android.widget.TextView tvcategoryname;

  /**
   * Receives views the subclass already located; _localFieldCount is the number of observed
   * fields, and the subclass passes 0. Parameters follow the fields in case-insensitive
   * alphabetical order, and several share a type (ImageButtons, Buttons, EditTexts, TextViews and
   * TextInputLayouts each come in pairs), so swapped arguments would still compile and bind the
   * wrong view.
   */
  protected FragmentTootleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton buttonContacts,
      android.widget.Button cancelButton,
      android.widget.CheckBox cbFavourite,
      androidx.coordinatorlayout.widget.CoordinatorLayout coodcontainer,
      android.widget.EditText etAmount,
      android.widget.EditText etPhone,
      android.widget.ImageButton imageButtonShowInstructions,
      android.widget.TextView lastLogin,
      android.widget.LinearLayout lvContacts,
      android.widget.Spinner spinnerAccount,
      com.google.android.material.textfield.TextInputLayout tilPhoneNumber,
      android.widget.Button topUpButton,
      com.google.android.material.textfield.TextInputLayout transferAmountET,
      android.widget.TextView tvcategoryname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContacts = buttonContacts;
    this.cancelButton = cancelButton;
    this.cbFavourite = cbFavourite;
    this.coodcontainer = coodcontainer;
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.imageButtonShowInstructions = imageButtonShowInstructions;
    this.lastLogin = lastLogin;
    this.lvContacts = lvContacts;
    this.spinnerAccount = spinnerAccount;
    this.tilPhoneNumber = tilPhoneNumber;
    this.topUpButton = topUpButton;
    this.transferAmountET = transferAmountET;
    this.tvcategoryname = tvcategoryname;
  }

  /**
   * Passes root and attachToRoot straight through, so LayoutInflater's usual rules for layout
   * params and attaching apply.
   */
  @NonNull
  public static FragmentTootleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tootle, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTootleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tootle; the explicit type argument only fixes the return type.
    return ViewDataBinding.<FragmentTootleBinding>inflateInternal(inflater, R.layout.fragment_tootle, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller adds the returned root
   * view itself.
   */
  @NonNull
  public static FragmentTootleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tootle, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTootleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTootleBinding>inflateInternal(inflater, R.layout.fragment_tootle, null, false, component);
  }

  public static FragmentTootleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTootleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for view under the fragment_tootle layout id; the
    // cast assumes that id yields this type.
    return (FragmentTootleBinding)bind(component, view, R.layout.fragment_tootle);
  }
}
