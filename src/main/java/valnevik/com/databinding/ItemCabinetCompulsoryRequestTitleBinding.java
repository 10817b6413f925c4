/*
 * Wraps item_cabinet_compulsory_request_title, a layout that is a single TextView, so the root and
 * the title field are the same view. inflate builds it unattached, adds it to the parent on
 * request, and bind casts the root instead of searching for children.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemCabinetCompulsoryRequestTitleBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView title;

  public ItemCabinetCompulsoryRequestTitleBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetCompulsoryRequestTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cabinet_compulsory_request_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetCompulsoryRequestTitleBinding bind(@NonNull View rootView) {
    // This is the only check, because there is no child lookup that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title is the root itself. A root that is not a TextView throws a ClassCastException here.
    TextView title = (TextView) rootView;

    return new ItemCabinetCompulsoryRequestTitleBinding((TextView) rootView, title);
  }
}
