/*
 * Wraps an inflated layout_revenue_product view tree and exposes its nine child views as final
 * fields, with no data binding variables. Both inflate overloads end in bind. bind looks up each
 * required view by id in a fixed order and either builds the binding or throws. The root passed to
 * bind must be a FrameLayout, since it is cast to one.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.SwitchCompat;

import com.valnevik.R;

/**
 * Holds the views of layout_revenue_product under a FrameLayout root.
 */
public final class LayoutRevenueProductBinding {
  /**
   * Root view returned by getRoot; it is private, so callers reach it only through that getter.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView productBackground;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final SwitchCompat productSwitch;

  @NonNull
  public final LinearLayout layoutLuggageSelector;

  @NonNull
  public final ImageView removeLuggageSelector;

  @NonNull
  public final TextView luggageCount;

  @NonNull
  public final ImageView addLuggageSelector;

  /**
   * Private: instances come only from bind, which has already checked that none of these views is
   * null.
   */
  private LayoutRevenueProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView productBackground, @NonNull TextView productTitle, @NonNull TextView productPrice, @NonNull TextView productDescription, @NonNull SwitchCompat productSwitch, @NonNull LinearLayout layoutLuggageSelector, @NonNull ImageView removeLuggageSelector, @NonNull TextView luggageCount, @NonNull ImageView addLuggageSelector) {
    this.rootView = rootView;
    this.productBackground = productBackground;
    this.productTitle = productTitle;
    this.productPrice = productPrice;
    this.productDescription = productDescription;
    this.productSwitch = productSwitch;
    this.layoutLuggageSelector = layoutLuggageSelector;
    this.removeLuggageSelector = removeLuggageSelector;
    this.luggageCount = luggageCount;
    this.addLuggageSelector = addLuggageSelector;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutRevenueProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so parent only supplies layout params during
   * inflation. The view is added afterwards only when attachToParent is set, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static LayoutRevenueProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_revenue_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress, so a null result leaves the labelled block
   * with that id and the error below names it. For example, with no product_price view the first
   * two lookups succeed, id is R.id.product_price at the break, and the message names that
   * resource.
   */
  @NonNull
  public static LayoutRevenueProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_background;
      ImageView productBackground = rootView.findViewById(id);
      if (productBackground == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_switch;
      SwitchCompat productSwitch = rootView.findViewById(id);
      if (productSwitch == null) {
        break missingId;
      }

      id = R.id.layout_luggage_selector;
      LinearLayout layoutLuggageSelector = rootView.findViewById(id);
      if (layoutLuggageSelector == null) {
        break missingId;
      }

      id = R.id.remove_luggage_selector;
      ImageView removeLuggageSelector = rootView.findViewById(id);
      if (removeLuggageSelector == null) {
        break missingId;
      }

      id = R.id.luggage_count;
      TextView luggageCount = rootView.findViewById(id);
      if (luggageCount == null) {
        break missingId;
      }

      id = R.id.add_luggage_selector;
      ImageView addLuggageSelector = rootView.findViewById(id);
      if (addLuggageSelector == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast fails with ClassCastException if
      // the root is not a FrameLayout.
      return new LayoutRevenueProductBinding((FrameLayout) rootView, productBackground, productTitle, productPrice, productDescription, productSwitch, layoutLuggageSelector, removeLuggageSelector, luggageCount, addLuggageSelector);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
