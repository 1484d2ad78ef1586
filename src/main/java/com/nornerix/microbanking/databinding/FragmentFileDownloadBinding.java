/*
 * Exposes five views of fragment_file_download as final fields. Two buttons, a ProgressBar, a
 * progress text and a download title are set once through the protected constructor. The static
 * methods return an instance: inflate builds the tree from R.layout.fragment_file_download, and
 * bind wraps one the caller already has. Overloads without a component argument insert
 * DataBindingUtil.getDefaultComponent() and delegate, so each path reaches ViewDataBinding with
 * the same layout id. Updating progress or handling clicks is left to whoever holds the binding.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/**
 * Holds the views of the fragment_file_download layout (the download sheet).
 */
public abstract class FragmentFileDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancelOne;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final ProgressBar progressBarOne;

  @NonNull
  public final TextView textViewProgressOne;

  @NonNull
  public final TextView tvDownload;

  /**
   * Arguments mix three view types, but the two Buttons and the two TextViews are only told apart
   * by position, which must follow the field order.
   */
  protected FragmentFileDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancelOne, Button buttonOne, ProgressBar progressBarOne, TextView textViewProgressOne, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelOne = buttonCancelOne;
    this.buttonOne = buttonOne;
    this.progressBarOne = progressBarOne;
    this.textViewProgressOne = textViewProgressOne;
    // Once this returns, each field holds its view for the life of the binding.
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static FragmentFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new tree to root only when attachToRoot is true and root is non-null; the binding
    // describes the tree either way.
    return ViewDataBinding.<FragmentFileDownloadBinding>inflateInternal(inflater, R.layout.fragment_file_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, and the caller must attach getRoot() before it is shown.
    return ViewDataBinding.<FragmentFileDownloadBinding>inflateInternal(inflater, R.layout.fragment_file_download, null, false, component);
  }

  public static FragmentFileDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the top of a fragment_file_download tree for the cast to succeed.
    return (FragmentFileDownloadBinding)bind(component, view, R.layout.fragment_file_download);
  }
}
