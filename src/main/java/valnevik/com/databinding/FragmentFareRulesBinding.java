/*
 * Wraps the fare-rules layout, whose root must be a CoordinatorLayout, in an object that exposes
 * the root and the content RecyclerView. Both inflate methods feed into bind. bind checks four
 * child views by id and throws a NullPointerException naming the first one it cannot find.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentFareRulesBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  /**
   * container, rootLayout, draggerImage and secondDescription must exist for bind to succeed, but
   * only rootView and contentList are stored.
   */
  public FragmentFareRulesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView contentList,
      @NonNull CoordinatorLayout rootLayout, @NonNull ImageView draggerImage,
      @NonNull TextView secondDescription) {
    this.rootView = rootView;
    this.contentList = contentList;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFareRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFareRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by inflate, so a null parent combined with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_fare_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFareRulesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // A break from any check skips the return and leaves id set to the view that was missing.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = (RecyclerView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      // This is the root cast again, not a lookup; a root that is not a CoordinatorLayout throws
      // ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.draggerImage;
      ImageView draggerImage = (ImageView) rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.secondDescription;
      TextView secondDescription = (TextView) rootView.findViewById(id);
      if (secondDescription == null) {
        break missingId;
      }

      return new FragmentFareRulesBinding((CoordinatorLayout) rootView, container, contentList,
          rootLayout, draggerImage, secondDescription);
    }
    // The resource name, not the raw int, goes into the message so the absent view can be
    // recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
