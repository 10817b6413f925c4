/*
 * Wraps layout_day_time without data binding. inflate builds the tree and passes it to bind. bind
 * finds the check box and the day_time text by id and casts the root to LinearLayout; if either
 * view is absent, it throws instead of returning.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutDayTimeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dayTime;

  public LayoutDayTimeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView dayTime) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dayTime = dayTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done below on request.
    View root = inflater.inflate(R.layout.layout_day_time, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayTimeBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id ends the lookups and leaves id pointing at it.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.day_time;
      TextView dayTime = rootView.findViewById(id);
      if (dayTime == null) {
        break missingId;
      }

      return new LayoutDayTimeBinding((LinearLayout) rootView, checkBox, dayTime);
    }
    // For example, if day_time is absent, getResourceName(R.id.day_time) gives the text appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
