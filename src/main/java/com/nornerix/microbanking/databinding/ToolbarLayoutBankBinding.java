/*
 * Gives typed access to the Toolbar and title TextView of toolbar_layout_bank, along with static
 * ways to get a binding: inflate a new tree, or bind an existing one. Each non-deprecated overload
 * fills in DataBindingUtil's default component and forwards to its @Deprecated twin, which calls
 * ViewDataBinding with this layout's id. Both fields are final and are set by a subclass through
 * the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Holds the views of R.layout.toolbar_layout_bank, a toolbar layout that other layouts include: the
 * Toolbar and the TextView inside it that shows the screen's title.
 */
public abstract class ToolbarLayoutBankBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Subclasses pass the found views and a local field count that ViewDataBinding uses to size its
   * observable slots.
   */
  protected ToolbarLayoutBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarLayoutBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent applies that parent's layout params but leaves adding the
    // view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always matches toolbar_layout_bank.
    return ViewDataBinding.<ToolbarLayoutBankBinding>inflateInternal(inflater, R.layout.toolbar_layout_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against.
    return ViewDataBinding.<ToolbarLayoutBankBinding>inflateInternal(inflater, R.layout.toolbar_layout_bank, null, false, component);
  }

  public static ToolbarLayoutBankBinding bind(@NonNull View view) {
    // The view is expected to be the root of a toolbar_layout_bank tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound because the lookup uses this layout's id.
    return (ToolbarLayoutBankBinding)bind(component, view, R.layout.toolbar_layout_bank);
  }
}
