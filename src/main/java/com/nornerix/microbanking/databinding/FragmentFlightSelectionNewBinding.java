/*
 * Gives typed access to the views of the fragment_flight_selection_new layout: two FlightListView
 * lists, two AppCompatRadioButtons and the RadioGroup that holds them. A caller gets an instance
 * by inflating the layout through an inflate overload, or by wrapping an already inflated view
 * with bind. The overloads without a component argument pass DataBindingUtil's default component
 * and forward to the deprecated Object-typed forms, which make the ViewDataBinding call with this
 * layout's id. The class is abstract, so every instance is a subclass that resolves the views and
 * hands them to the protected constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlines.flightSelection.FlightListView;

public abstract class FragmentFlightSelectionNewBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it points at the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final FlightListView flightListDeparture;

  @NonNull
  public final FlightListView flightListReturn;

  @NonNull
  public final AppCompatRadioButton radioButtonDeparture;

  @NonNull
  public final AppCompatRadioButton radioButtonReturn;

  @NonNull
  public final RadioGroup radioGroupFlightMode;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The view arguments
   * are stored by position, in field order, so a subclass must pass them in exactly this order.
   */
  protected FragmentFlightSelectionNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlightListView flightListDeparture, FlightListView flightListReturn,
      AppCompatRadioButton radioButtonDeparture, AppCompatRadioButton radioButtonReturn,
      RadioGroup radioGroupFlightMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightListDeparture = flightListDeparture;
    this.flightListReturn = flightListReturn;
    this.radioButtonDeparture = radioButtonDeparture;
    this.radioButtonReturn = radioButtonReturn;
    this.radioGroupFlightMode = radioGroupFlightMode;
  }

  @NonNull
  public static FragmentFlightSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it. With true, the inflated view is added as a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFlightSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this class to its XML, and the type argument fixes the returned
    // binding type.
    return ViewDataBinding.<FragmentFlightSelectionNewBinding>inflateInternal(inflater, R.layout.fragment_flight_selection_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlightSelectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container until
    // someone attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFlightSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false matches the single-argument overload above.
    return ViewDataBinding.<FragmentFlightSelectionNewBinding>inflateInternal(inflater, R.layout.fragment_flight_selection_new, null, false, component);
  }

  public static FragmentFlightSelectionNewBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_flight_selection_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFlightSelectionNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type for callers.
    return (FragmentFlightSelectionNewBinding)bind(component, view, R.layout.fragment_flight_selection_new);
  }
}
