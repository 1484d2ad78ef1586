/*
 * Binds the filter dialog layout to typed fields for its views: an account spinner, a from/to date
 * row with two text input layouts and two date text views, proceed and cancel buttons, a toolbar
 * area and the outer frame layout. The static inflate and bind overloads all pass
 * R.layout.fragment_filter_dialog to the base class, and those without a component use
 * DataBindingUtil's default. The protected constructor takes the ten views in a fixed parameter
 * order that a subclass must match when it passes its mapped slots.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.R;

public abstract class FragmentFilterDialogBinding extends ViewDataBinding {
  /**
   * The field keeps the capitalised name of its view id, FromToDateLinearLayout, as it stands.
   */
  @NonNull
  public final LinearLayout FromToDateLinearLayout;

  /**
   * The two action buttons have different types: cancel is a plain Button and proceed is an
   * AppCompatButton.
   */
  @NonNull
  public final Button asCancelBtn;

  /**
   * The date fields are typed as TextView, not as an editable text field, so values are shown
   * through setText and not typed in by the user.
   */
  @NonNull
  public final TextView asFromEtDate;

  @NonNull
  public final AppCompatButton asProceedBtn;

  @NonNull
  public final TextView asToEtDate;

  /**
   * The spinner is exposed as a field only; its items and selection listener are set by the
   * caller.
   */
  @NonNull
  public final AppCompatSpinner spinnerAccount;

  /**
   * The subclass fills this field from the root slot of the mapped views.
   */
  @NonNull
  public final FrameLayout statementCard;

  @NonNull
  public final TextInputLayout tilFromDate;

  @NonNull
  public final TextInputLayout tilToDate;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * The parameter order is not the order of the view slots, so a subclass must cast each slot into
   * the matching position.
   */
  protected FragmentFilterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout FromToDateLinearLayout, Button asCancelBtn,
      TextView asFromEtDate, AppCompatButton asProceedBtn, TextView asToEtDate,
      AppCompatSpinner spinnerAccount, FrameLayout statementCard, TextInputLayout tilFromDate,
      TextInputLayout tilToDate, RelativeLayout toolbarLayout) {
    // The base class stores the root view and the local field count; only the subclass fills in
    // the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.FromToDateLinearLayout = FromToDateLinearLayout;
    this.asCancelBtn = asCancelBtn;
    this.asFromEtDate = asFromEtDate;
    this.asProceedBtn = asProceedBtn;
    this.asToEtDate = asToEtDate;
    this.spinnerAccount = spinnerAccount;
    this.statementCard = statementCard;
    this.tilFromDate = tilFromDate;
    this.tilToDate = tilToDate;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component while keeping the parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, for callers such as dialogs that add the
    // view themselves.
    return ViewDataBinding.<FragmentFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_filter_dialog, null, false, component);
  }

  public static FragmentFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id and the result is cast to this type, so the view must
    // come from that layout.
    return (FragmentFilterDialogBinding)bind(component, view, R.layout.fragment_filter_dialog);
  }
}
