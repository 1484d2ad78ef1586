/*
 * Gives typed access to the three views of the item_row_category_new layout (an image view and two
 * text views) and provides static factories that create the binding. Each inflate or bind overload
 * without a component supplies DataBindingUtil's default component. It then forwards to the
 * overload that passes R.layout.item_row_category_new to ViewDataBinding. A concrete subclass
 * fills the final view fields through the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

public abstract class ItemRowCategoryNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView tvNew;

  /**
   * The references are positional, and iconText and tvNew share the TextView type, so swapping
   * them in a subclass call still compiles. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemRowCategoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconMenu, TextView iconText, TextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMenu = iconMenu;
    this.iconText = iconText;
    this.tvNew = tvNew;
  }

  @NonNull
  public static ItemRowCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_category_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the base class with this layout id and types the result as this binding.
    return ViewDataBinding.<ItemRowCategoryNewBinding>inflateInternal(inflater, R.layout.item_row_category_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_category_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached root view that has no parent layout parameters.
    return ViewDataBinding.<ItemRowCategoryNewBinding>inflateInternal(inflater, R.layout.item_row_category_new, null, false, component);
  }

  public static ItemRowCategoryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRowCategoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view came from before the cast.
    return (ItemRowCategoryNewBinding)bind(component, view, R.layout.item_row_category_new);
  }
}
