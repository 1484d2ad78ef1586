/*
 * Exposes the fifteen id'd views of the item_row_account_list_new layout as final, typed fields;
 * the root LinearLayout itself has no field here and is reached through getRoot(). Static inflate
 * and bind methods create or wrap that layout, the ones without a component passing
 * DataBindingUtil's default onward, and ViewDataBinding returns the concrete subclass that located
 * the views.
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
 * Holds the views of the item_row_account_list_new layout (one account with its details).
 */
public abstract class ItemRowAccountListNewBinding extends ViewDataBinding {
  /**
   * Filled from id arrow_show; every field here comes from a snake_case id, for example
   * tvAccuratedIntrest from tv_accurated_intrest.
   */
  @NonNull
  public final android.widget.ImageView arrowShow;

  @NonNull
  public final android.widget.ImageView ivDownloadInvoice;

  @NonNull
  public final android.widget.LinearLayout layoutDetails;

  /**
   * The only CardView; layoutDetails is the one LinearLayout field.
   */
  @NonNull
  public final androidx.cardview.widget.CardView topIndicatorAccountDetails;

  @NonNull
  public final android.widget.TextView tvAccountHolderName;

  @NonNull
  public final android.widget.TextView tvAccountNumber;

  /**
   * Separate from tvAccountNumber, with id tv_account_number1; tvAccountType1 pairs with
   * tvAccountType the same way, so each of the two must be set on its own.
   */
  @NonNull
  public final android.widget.TextView tvAccountNumber1;

  @NonNull
  public final android.widget.TextView tvAccountType;

  @NonNull
  public final android.widget.TextView tvAccountType1;

  @NonNull
  public final android.widget.TextView tvAccuratedIntrest;

  @NonNull
  public final android.widget.TextView tvActualBalance;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvBranch;

  @NonNull
  public final android.widget.TextView tvClientCode;

  @NonNull
  public final android.widget.TextView tvIntrestRate;

  /**
   * Takes fifteen views from the subclass with _localFieldCount 0; the order is alphabetical by
   * field and eleven parameters are TextViews, so position alone keeps them apart.
   */
  protected ItemRowAccountListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowShow, android.widget.ImageView ivDownloadInvoice, android.widget.LinearLayout layoutDetails, androidx.cardview.widget.CardView topIndicatorAccountDetails, android.widget.TextView tvAccountHolderName, android.widget.TextView tvAccountNumber, android.widget.TextView tvAccountNumber1, android.widget.TextView tvAccountType, android.widget.TextView tvAccountType1, android.widget.TextView tvAccuratedIntrest, android.widget.TextView tvActualBalance, android.widget.TextView tvBalance, android.widget.TextView tvBranch, android.widget.TextView tvClientCode, android.widget.TextView tvIntrestRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowShow = arrowShow;
    this.ivDownloadInvoice = ivDownloadInvoice;
    this.layoutDetails = layoutDetails;
    this.topIndicatorAccountDetails = topIndicatorAccountDetails;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumber1 = tvAccountNumber1;
    this.tvAccountType = tvAccountType;
    this.tvAccountType1 = tvAccountType1;
    this.tvAccuratedIntrest = tvAccuratedIntrest;
    this.tvActualBalance = tvActualBalance;
    this.tvBalance = tvBalance;
    this.tvBranch = tvBranch;
    this.tvClientCode = tvClientCode;
    this.tvIntrestRate = tvIntrestRate;
  }

  /**
   * Inflates under the given parent with the default component, attaching only if attachToRoot is
   * true.
   */
  @NonNull
  public static ItemRowAccountListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; inflateInternal inflates
   * R.layout.item_row_account_list_new.
   */
  @NonNull
  @Deprecated
  public static ItemRowAccountListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRowAccountListNewBinding>inflateInternal(inflater, R.layout.item_row_account_list_new, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller places the returned root.
   */
  @NonNull
  public static ItemRowAccountListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowAccountListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRowAccountListNewBinding>inflateInternal(inflater, R.layout.item_row_account_list_new, null, false, component);
  }

  /**
   * Wraps an existing tree of this layout using the default component.
   */
  public static ItemRowAccountListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowAccountListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or builds the binding for the layout id; the cast expects that id to
    // give this type.
    return (ItemRowAccountListNewBinding)bind(component, view, R.layout.item_row_account_list_new);
  }
}
