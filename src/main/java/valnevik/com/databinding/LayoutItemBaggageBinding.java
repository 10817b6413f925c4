/*
 * View binding for a layout whose root is itself a CheckBox. bind casts that root and stores it
 * twice, as rootView and as ancillaryCheckBox, so both fields refer to the same view. inflate
 * always inflates without attaching, adds the view to parent itself when asked, and then calls
 * bind.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valnevik.R;

public final class LayoutItemBaggageBinding {
  public final CheckBox rootView;

  public final CheckBox ancillaryCheckBox;

  public LayoutItemBaggageBinding(CheckBox rootView, CheckBox ancillaryCheckBox) {
    this.rootView = rootView;
    this.ancillaryCheckBox = ancillaryCheckBox;
  }

  public CheckBox getRoot() {
    return rootView;
  }

  public static LayoutItemBaggageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutItemBaggageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_item_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutItemBaggageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the checkbox. A root that is not a CheckBox fails
    // here with ClassCastException.
    CheckBox ancillaryCheckBox = (CheckBox) rootView;

    return new LayoutItemBaggageBinding((CheckBox) rootView, ancillaryCheckBox);
  }
}
