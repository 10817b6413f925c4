/*
 * View binding for the activity_account layout, holding typed references to its views. inflate
 * creates the layout and hands the root to bind. bind looks up each required view by id and fails
 * with a NullPointerException naming the first id it cannot find. A toolbar must be present for
 * binding to succeed.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class ActivityAccountBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cabinetRecyclerView;

  @NonNull
  public final TextView logout;

  @NonNull
  public final WebView webView;

  /**
   * bind calls this only after every lookup has returned a view.
   */
  public ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cabinetRecyclerView, @NonNull TextView logout,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cabinetRecyclerView = cabinetRecyclerView;
    this.logout = logout;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the layout params still come from the parent.
    // Attaching by hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing id.
    // Only full success returns from inside the block.
    missingId: {
      id = R.id.cabinet_recycler_view;
      RecyclerView cabinetRecyclerView = rootView.findViewById(id);
      if (cabinetRecyclerView == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAccountBinding((LinearLayout) rootView, cabinetRecyclerView, logout,
          toolbar, webView);
    }
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
