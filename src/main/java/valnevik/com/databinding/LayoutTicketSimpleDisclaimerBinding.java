/*
 * Wraps the one-line disclaimer layout, whose root TextView is also the disclaimerTitle field, so
 * both fields reference the same view. inflate expands the layout, optionally adds it to parent,
 * then calls bind.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutTicketSimpleDisclaimerBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView disclaimerTitle;

  public LayoutTicketSimpleDisclaimerBinding(@NonNull TextView rootView,
      @NonNull TextView disclaimerTitle) {
    this.rootView = rootView;
    this.disclaimerTitle = disclaimerTitle;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketSimpleDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on parent.
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ticket_simple_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketSimpleDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView disclaimerTitle = (TextView) rootView;

    return new LayoutTicketSimpleDisclaimerBinding((TextView) rootView, disclaimerTitle);
  }
}
