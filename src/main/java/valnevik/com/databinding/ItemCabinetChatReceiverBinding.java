/*
 * Holds the root LinearLayout and three TextViews of an item_cabinet_chat_receiver row: agent
 * name, message and time. inflate creates the row without attaching it, adds it to the parent only
 * when asked, and hands it to bind. bind finds each TextView by ID in a fixed order and throws a
 * NullPointerException naming the first ID not found, so no holder is ever built with a missing
 * view.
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

public final class ItemCabinetChatReceiverBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView chatMessage;

  @NonNull
  public final TextView chatTime;

  public ItemCabinetChatReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agentName, @NonNull TextView chatMessage, @NonNull TextView chatTime) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.chatMessage = chatMessage;
    this.chatTime = chatTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cabinet_chat_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetChatReceiverBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block leaves id set to the lookup that failed. For example, a row
    // lacking chat_time falls through with id equal to R.id.chat_time.
    missingId: {
      id = R.id.agent_name;
      TextView agentName = (TextView) rootView.findViewById(id);
      if (agentName == null) {
        break missingId;
      }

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

      return new ItemCabinetChatReceiverBinding((LinearLayout) rootView, agentName, chatMessage,
          chatTime);
    }
    // getResourceName turns that integer into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
