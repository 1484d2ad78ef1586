/*
 * Holds typed references to the views of the fragment_response layout and provides static
 * factories that either inflate that layout or bind a view that is already inflated. Each inflate
 * or bind overload without a component supplies DataBindingUtil's default component and forwards
 * to its sibling. That sibling passes R.layout.fragment_response to
 * ViewDataBinding.inflateInternal or to the base bind. A concrete subclass fills the final view
 * fields once, through the protected constructor, after it has walked the view tree.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class FragmentResponseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ToolbarLayoutBankBinding incluedToolBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Switch savePaymentSwitch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * The references are positional, and tvContent and tvTitle share the TextView type. Swapping
   * them in a subclass call still compiles but points each field at the other view.
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected FragmentResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, ToolbarLayoutBankBinding incluedToolBar, RecyclerView rvContent,
      Switch savePaymentSwitch, TextView tvContent, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.incluedToolBar = incluedToolBar;
    this.rvContent = rvContent;
    this.savePaymentSwitch = savePaymentSwitch;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers that have no custom component need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_response, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the inflated tree
    // is added to root. Otherwise a non-null root is used only to create layout parameters.
    return ViewDataBinding.<FragmentResponseBinding>inflateInternal(inflater, R.layout.fragment_response, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_response, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached root view that has no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentResponseBinding>inflateInternal(inflater, R.layout.fragment_response, null, false, component);
  }

  public static FragmentResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view came from, and the result is cast
    // to this type.
    return (FragmentResponseBinding)bind(component, view, R.layout.fragment_response);
  }
}
