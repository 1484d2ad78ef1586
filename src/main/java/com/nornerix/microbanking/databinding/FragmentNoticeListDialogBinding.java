/*
 * Gives typed access to the seven views of the fragment_notice_list_dialog layout: a done Button,
 * an ImageView, a LinearLayout, three TextViews and a RecyclerView. An instance comes from an
 * inflate overload that inflates the layout, or from bind on a view already inflated from it. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated Object-typed forms, which call ViewDataBinding with this layout id. Since the
 * class is abstract, every instance is a subclass that supplies the views to the protected
 * constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public abstract class FragmentNoticeListDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final Button btnDone;

  /**
   * cancelButton is an ImageView, not a Button, so it offers only the View and ImageView API.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView noticeOffers;

  @NonNull
  public final TextView noticeTransaction;

  /**
   * This class sets no adapter on rvContent; whatever it displays is supplied by code using the
   * binding.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView title;

  /**
   * Views are stored by position in field order. noticeOffers, noticeTransaction and title are all
   * TextViews, so swapping them would compile but put text in the wrong views.
   */
  protected FragmentNoticeListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, ImageView cancelButton, LinearLayout filterContainer,
      TextView noticeOffers, TextView noticeTransaction, RecyclerView rvContent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cancelButton = cancelButton;
    this.filterContainer = filterContainer;
    this.noticeOffers = noticeOffers;
    this.noticeTransaction = noticeTransaction;
    this.rvContent = rvContent;
    this.title = title;
  }

  @NonNull
  public static FragmentNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters. With true, the dialog's
    // layout is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to its XML, and the type argument fixes the returned binding
    // type.
    return ViewDataBinding.<FragmentNoticeListDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false matches the parentless single-argument overload.
    return ViewDataBinding.<FragmentNoticeListDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_list_dialog, null, false, component);
  }

  public static FragmentNoticeListDialogBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_notice_list_dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNoticeListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this class.
    return (FragmentNoticeListDialogBinding)bind(component, view, R.layout.fragment_notice_list_dialog);
  }
}
