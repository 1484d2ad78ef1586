/*
 * Gives callers typed access to the Toolbar and title TextView of layour_toolbar_new, along with
 * static ways to get a binding: inflate a new tree, or bind to a tree already inflated. Each
 * non-deprecated overload fills in DataBindingUtil's default component and forwards to its
 * @Deprecated twin, which does the work through ViewDataBinding. Every instance is a subclass that
 * fills both final fields through the protected constructor.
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
 * Holds the views of R.layout.layour_toolbar_new, a toolbar layout that other layouts include: the
 * Toolbar and the TextView inside it that shows the screen's title.
 */
public abstract class LayourToolbarNewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Subclasses pass the views they found plus a local field count, which ViewDataBinding uses to
   * size its observable slots.
   */
  protected LayourToolbarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayourToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets LayoutInflater resolve the root's layout
    // params against that parent while the caller still decides when to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayourToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result is always this layout's binding type.
    return ViewDataBinding.<LayourToolbarNewBinding>inflateInternal(inflater, R.layout.layour_toolbar_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayourToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayourToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against.
    return ViewDataBinding.<LayourToolbarNewBinding>inflateInternal(inflater, R.layout.layour_toolbar_new, null, false, component);
  }

  public static LayourToolbarNewBinding bind(@NonNull View view) {
    // The view should be the root of an inflated layour_toolbar_new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayourToolbarNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound because the lookup is keyed by this layout's id.
    return (LayourToolbarNewBinding)bind(component, view, R.layout.layour_toolbar_new);
  }
}
