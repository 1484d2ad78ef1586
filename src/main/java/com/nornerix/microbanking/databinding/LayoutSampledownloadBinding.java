/*
 * Exposes the single title TextView of layout_sampledownload and the static entry points that
 * produce a binding for it. inflate builds a new tree, and bind wraps an existing one. Each
 * non-deprecated overload supplies DataBindingUtil's default component and delegates to its
 * @Deprecated twin, which calls into ViewDataBinding with this layout's id.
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
 * Holds the views of the layout_sampledownload layout (a row of the downloads list).
 */
public abstract class LayoutSampledownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the TextView they found, and the field is final once set.
   */
  protected LayoutSampledownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutSampledownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout params; adding the view to it is
    // left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSampledownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ensures the returned object is a LayoutSampledownloadBinding.
    return ViewDataBinding.<LayoutSampledownloadBinding>inflateInternal(inflater, R.layout.layout_sampledownload, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSampledownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSampledownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here there is no parent, so LayoutInflater has nothing to resolve the root's layout params
    // against.
    return ViewDataBinding.<LayoutSampledownloadBinding>inflateInternal(inflater, R.layout.layout_sampledownload, null, false, component);
  }

  public static LayoutSampledownloadBinding bind(@NonNull View view) {
    // The view is expected to be the root of a layout_sampledownload tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSampledownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (LayoutSampledownloadBinding)bind(component, view, R.layout.layout_sampledownload);
  }
}
