/*
 * Holds the root LinearLayout plus the message and time TextViews of an item_cabinet_chat_sender
 * row, the same shape as the receiver row without the agent name. inflate creates the row
 * unattached and optionally adds it to the parent. bind looks up both TextViews and throws a
 * NullPointerException naming the first missing ID.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemCabinetChatSenderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chatMessage;

  @NonNull
  public final TextView chatTime;

  public ItemCabinetChatSenderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatMessage, @NonNull TextView chatTime) {
    this.rootView = rootView;
    this.chatMessage = chatMessage;
    this.chatTime = chatTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetChatSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives correct layout params without attaching the row,
    // so the addView below adds it at most once.
    View root = inflater.inflate(R.layout.item_cabinet_chat_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetChatSenderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break carries the failing ID out of
    // the block.
    missingId: {
      id = R.id.chat_message;
      TextView chatMessage = (TextView) rootView.findViewById(id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_time;
      TextView chatTime = (TextView) rootView.findViewById(id);
      if (chatTime == null) {
        break missingId;
      }

      return new ItemCabinetChatSenderBinding((LinearLayout) rootView, chatMessage, chatTime);
    }
    // Reached only after a break, when id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
