/*
 * Wraps the item_cabinet_chat_date_divider layout, whose root LinearLayout is the only view it
 * exposes. inflate builds the tree without attaching it, adds it to the parent when asked, and
 * passes the root to bind. bind performs no child lookups and just casts the root.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemCabinetChatDateDividerBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCabinetChatDateDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetChatDateDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_cabinet_chat_date_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetChatDateDividerBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this null check is the only guard. A root that is not
    // a LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCabinetChatDateDividerBinding((LinearLayout) rootView);
  }
}
