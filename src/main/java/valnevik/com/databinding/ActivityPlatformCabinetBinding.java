/*
 * Wraps the platform-cabinet layout, whose root is a FrameLayout, without holding any child view
 * references. inflate builds the layout and passes it to bind, which only checks the root for null
 * and casts it.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

import java.util.Objects;

public final class ActivityPlatformCabinetBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityPlatformCabinetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_platform_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformCabinetBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter, before the cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    // No child ids are checked, so any FrameLayout root is accepted; a root of another type throws
    // ClassCastException.
    return new ActivityPlatformCabinetBinding((FrameLayout) rootView);
  }
}
