/*
 * Wraps one TextView of the company_list layout, selectCompanyName, in a final field set through
 * the protected constructor. The static inflate methods create the tree, and the bind methods
 * attach to an existing one. Overloads without a component substitute the default component and
 * delegate, so all routes reach ViewDataBinding with R.layout.company_list.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Holds the views of the company_list layout (a row of a selection list).
 */
public abstract class CompanyListBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectCompanyName;

  /**
   * The single view argument is stored as is; _localFieldCount goes to the base class.
   */
  protected CompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCompanyName = selectCompanyName;
  }

  @NonNull
  public static CompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass the list's parent here with attachToRoot false to get its layout params without adding
    // the view yet.
    return ViewDataBinding.<CompanyListBinding>inflateInternal(inflater, R.layout.company_list, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout params are not resolved against any container.
    return ViewDataBinding.<CompanyListBinding>inflateInternal(inflater, R.layout.company_list, null, false, component);
  }

  public static CompanyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyListBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the top of a company_list tree for the cast to hold.
    return (CompanyListBinding)bind(component, view, R.layout.company_list);
  }
}
