/*
 * View binding for the activity_airflow layout, exposing its CoordinatorLayout root. inflate
 * creates the layout and passes it to bind. bind checks that the app bar, toolbar and toolbar
 * shadow exist and throws a NullPointerException naming the first missing id.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAirflowBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public ActivityAirflowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarShadow) {
    this.rootView = rootView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent layout params apply. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_airflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirflowBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id naming it, which drops through to the
    // exception below.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it needs no id lookup. The root must be a
      // CoordinatorLayout, or this cast throws.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      FrameLayout toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      return new ActivityAirflowBinding((CoordinatorLayout) rootView, appBarLayout, coordinator,
          toolbar, toolbarShadow);
    }
    // Resolves the id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
