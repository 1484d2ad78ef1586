/*
 * Exposes the reminder form's widgets as public final fields and the static entry points that
 * produce a binding. The widgets are a repeat spinner, date and time inputs with their layouts and
 * containers, and cancel and proceed buttons. The subclass passes in views it has already looked
 * up. Callers either inflate R.layout.fragment_set_reminder or bind a view already inflated from
 * it. No variables are declared, so callers read and wire the fields directly.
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
 * Holds the views of the fragment_set_reminder layout: repeat, date and time of a reminder.
 */
public abstract class FragmentSetReminderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.EditText etDate;

  @NonNull
  public final android.widget.EditText etTime;

  @NonNull
  public final android.widget.LinearLayout lvDate;

  @NonNull
  public final android.widget.LinearLayout lvTimer;

  @NonNull
  public final android.widget.Button proceedButton;

  @NonNull
  public final android.widget.Spinner spinnerRepeatStatus;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tillDate;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tillTime;

  /**
   * Views arrive in field order, which the subclass must follow when passing its slots;
   * _localFieldCount goes to the parent unchanged.
   */
  protected FragmentSetReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton,
      android.widget.EditText etDate,
      android.widget.EditText etTime,
      android.widget.LinearLayout lvDate,
      android.widget.LinearLayout lvTimer,
      android.widget.Button proceedButton,
      android.widget.Spinner spinnerRepeatStatus,
      com.google.android.material.textfield.TextInputLayout tillDate,
      com.google.android.material.textfield.TextInputLayout tillTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.etDate = etDate;
    this.etTime = etTime;
    this.lvDate = lvDate;
    this.lvTimer = lvTimer;
    this.proceedButton = proceedButton;
    this.spinnerRepeatStatus = spinnerRepeatStatus;
    this.tillDate = tillDate;
    this.tillTime = tillTime;
  }

  @NonNull
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to the deprecated ones with
    // DataBindingUtil.getDefaultComponent(), so both paths behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_set_reminder, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater; the
    // binding is returned in both cases.
    return ViewDataBinding.<FragmentSetReminderBinding>inflateInternal(inflater, R.layout.fragment_set_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_set_reminder, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentSetReminderBinding>inflateInternal(inflater, R.layout.fragment_set_reminder, null, false, component);
  }

  public static FragmentSetReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSetReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder for this layout id and casts its result, so the view must be the root of
    // this layout.
    return (FragmentSetReminderBinding)bind(component, view, R.layout.fragment_set_reminder);
  }
}
