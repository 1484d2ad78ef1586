/*
 * Gives typed access to the two id-carrying views of the activity_ride layout, and offers static
 * ways to get such an object: inflate the layout, or attach to a tree already inflated from it.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the overloads that take one. Those call into ViewDataBinding with R.layout.activity_ride. The
 * runtime then builds the concrete subclass, which fills the fields through the protected
 * constructor before any factory method returns.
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
 * Holds the views of the activity_ride layout: the toolbar and the container of the ride screen.
 */
public abstract class ActivityRideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameTopUpContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Takes views that a subclass has already located. _localFieldCount passes straight to the base
   * class as the number of observed fields it tracks.
   */
  protected ActivityRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameTopUpContainer,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameTopUpContainer = frameTopUpContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ride, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root, yet the
    // returned binding still describes the tree's own top view.
    return ViewDataBinding.<ActivityRideBinding>inflateInternal(inflater, R.layout.activity_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ride, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRideBinding>inflateInternal(inflater, R.layout.activity_ride, null, false, component);
  }

  public static ActivityRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the top of an activity_ride tree. The layout id tells the
    // runtime which binding type to build for it.
    return (ActivityRideBinding)bind(component, view, R.layout.activity_ride);
  }
}
