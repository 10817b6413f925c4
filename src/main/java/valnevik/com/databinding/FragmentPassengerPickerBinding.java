/*
 * Turns an inflated R.layout.fragment_passenger_picker tree into one object holding its views as
 * typed final fields. inflate creates the tree and hands it to bind. bind looks up thirteen ids in
 * a fixed order, leaves through a labelled break at the first one absent, and otherwise calls the
 * constructor. The root has to be a CoordinatorLayout because bind casts it. Nothing is cached, so
 * each bind call repeats every lookup.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import valnevik.com.airflow.search.presentation.views.PassengerCounterView;

import com.valnevik.R;
import com.galnemex.views.SegmentedControlWidget;

public final class FragmentPassengerPickerBinding {
  /**
   * The root view itself; bind obtains it by a cast, so it needs no id in the layout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * One of four PassengerCounterView fields. Each comes from its own id, so the four counters are
   * distinct views even though they share a type.
   */
  @NonNull
  public final PassengerCounterView adultPickerView;

  @NonNull
  public final Button applyButton;

  /**
   * Looked up separately from businessClassLayout; nothing here links the two, so any pairing
   * between a check image and its class layout is left to the caller.
   */
  @NonNull
  public final ImageView businessCheckImage;

  @NonNull
  public final FrameLayout businessClassLayout;

  @NonNull
  public final PassengerCounterView childPickerView;

  @NonNull
  public final ImageView economyCheckImage;

  @NonNull
  public final FrameLayout economyClassLayout;

  @NonNull
  public final PassengerCounterView infantPickerView;

  @NonNull
  public final LinearLayout simplePassengerContainer;

  /**
   * bind only requires a view with id tabs of this type; a view of another type at that id fails
   * with ClassCastException during lookup.
   */
  @NonNull
  public final SegmentedControlWidget tabs;

  @NonNull
  public final LinearLayout youthPassengerContainer;

  @NonNull
  public final PassengerCounterView youthPickerView;

  /**
   * Stores references without any lookup or null check, so views must already come from the same
   * inflated tree, as bind ensures.
   */
  public FragmentPassengerPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PassengerCounterView adultPickerView, @NonNull Button applyButton,
      @NonNull ImageView businessCheckImage, @NonNull FrameLayout businessClassLayout,
      @NonNull PassengerCounterView childPickerView, @NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView draggerImage, @NonNull ImageView economyCheckImage,
      @NonNull FrameLayout economyClassLayout, @NonNull PassengerCounterView infantPickerView,
      @NonNull LinearLayout simplePassengerContainer, @NonNull SegmentedControlWidget tabs,
      @NonNull LinearLayout youthPassengerContainer, @NonNull PassengerCounterView youthPickerView) {
    this.rootView = rootView;
    this.adultPickerView = adultPickerView;
    this.applyButton = applyButton;
    this.businessCheckImage = businessCheckImage;
    this.businessClassLayout = businessClassLayout;
    this.childPickerView = childPickerView;
    this.economyCheckImage = economyCheckImage;
    this.economyClassLayout = economyClassLayout;
    this.infantPickerView = infantPickerView;
    this.simplePassengerContainer = simplePassengerContainer;
    this.tabs = tabs;
    this.youthPassengerContainer = youthPassengerContainer;
    this.youthPickerView = youthPickerView;
  }

  /**
   * Same object as rootView, typed as CoordinatorLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no container layout
   * params.
   */
  @NonNull
  public static FragmentPassengerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is annotated nullable but is dereferenced when attachToParent is true, so it must be
   * non-null in that case.
   */
  @NonNull
  public static FragmentPassengerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while inflate
    // still returns the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_passenger_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in alphabetical id order.
   */
  @NonNull
  public static FragmentPassengerPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // If two views are missing, the message names the one earliest in this order. For example,
    // with both tabs and apply_button absent, apply_button is reported.
    missingId: {
      id = R.id.adult_picker_view;
      PassengerCounterView adultPickerView = rootView.findViewById(id);
      if (adultPickerView == null) {
        break missingId;
      }

      id = R.id.apply_button;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.business_check_image;
      ImageView businessCheckImage = rootView.findViewById(id);
      if (businessCheckImage == null) {
        break missingId;
      }

      id = R.id.business_class_layout;
      FrameLayout businessClassLayout = rootView.findViewById(id);
      if (businessClassLayout == null) {
        break missingId;
      }

      id = R.id.child_picker_view;
      PassengerCounterView childPickerView = rootView.findViewById(id);
      if (childPickerView == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out of the block; a root of the wrong type throws
      // ClassCastException here instead.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.dragger_image;
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.economy_check_image;
      ImageView economyCheckImage = rootView.findViewById(id);
      if (economyCheckImage == null) {
        break missingId;
      }

      id = R.id.economy_class_layout;
      FrameLayout economyClassLayout = rootView.findViewById(id);
      if (economyClassLayout == null) {
        break missingId;
      }

      id = R.id.infant_picker_view;
      PassengerCounterView infantPickerView = rootView.findViewById(id);
      if (infantPickerView == null) {
        break missingId;
      }

      id = R.id.simple_passenger_container;
      LinearLayout simplePassengerContainer = rootView.findViewById(id);
      if (simplePassengerContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      SegmentedControlWidget tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.youth_passenger_container;
      LinearLayout youthPassengerContainer = rootView.findViewById(id);
      if (youthPassengerContainer == null) {
        break missingId;
      }

      id = R.id.youth_picker_view;
      PassengerCounterView youthPickerView = rootView.findViewById(id);
      if (youthPickerView == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups returned a view.
      return new FragmentPassengerPickerBinding((CoordinatorLayout) rootView, adultPickerView,
          applyButton, businessCheckImage, businessClassLayout, childPickerView, rootLayout,
          draggerImage, economyCheckImage, economyClassLayout, infantPickerView,
          simplePassengerContainer, tabs, youthPassengerContainer, youthPickerView);
    }
    // Converts the failed numeric id into its resource name, so the message shows a readable id
    // such as id/tabs rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
