/*
 * View-binding holder for the airlines count layout, pairing its FrameLayout root with the
 * required count TextView. Both inflate overloads end in bind. The one-argument form passes a null
 * parent and false, so the new view stays detached.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

/**
 * Holds the views of layout_airlines_count under a FrameLayout root.
 */
public final class LayoutAirlinesCountBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countTextView;

  private LayoutAirlinesCountBinding(@NonNull FrameLayout rootView, @NonNull TextView countTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirlinesCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirlinesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. With attachToParent true it must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_airlines_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirlinesCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_text_view;
      TextView countTextView = rootView.findViewById(id);
      if (countTextView == null) {
        break missingId;
      }

      return new LayoutAirlinesCountBinding((FrameLayout) rootView, countTextView);
    }
    // Reached only on a missed lookup. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
