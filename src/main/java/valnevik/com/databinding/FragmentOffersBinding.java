/*
 * Holds typed references to the offers screen layout: the offer list, the low-price calendar list,
 * the filter, sort and bottom bars, the empty-result view and the progress overlay. inflate builds
 * the tree and hands the root to bind. bind checks fourteen children by id in sequence and throws
 * on the first missing one, then passes them with the root to the constructor. getRoot returns the
 * FrameLayout at the top of the tree.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentOffersBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RecyclerView calendarLowPricesRecyclerView;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final TextView noOffersTitle;

  @NonNull
  public final LinearLayout noOffersView;

  @NonNull
  public final TextView offerCount;

  @NonNull
  public final RecyclerView offersView;

  @NonNull
  public final TextView preloaderTextView;

  /**
   * An ImageView found under the id progress, a different view from the ProgressBar held in
   * progressBar.
   */
  @NonNull
  public final ImageView progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A FrameLayout child found by id, distinct from the root FrameLayout in rootView.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final LinearLayout sortView;

  @NonNull
  public final AppCompatButton startSearchButton;

  public FragmentOffersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull RecyclerView calendarLowPricesRecyclerView,
      @NonNull FrameLayout offersListRootView, @NonNull LinearLayout filterView,
      @NonNull TextView noOffersTitle, @NonNull LinearLayout noOffersView,
      @NonNull TextView offerCount, @NonNull RecyclerView offersView,
      @NonNull TextView preloaderTextView, @NonNull ImageView progress,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressLayout,
      @NonNull TextView searchTimerLabel, @NonNull LinearLayout sortView,
      @NonNull AppCompatButton startSearchButton) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.calendarLowPricesRecyclerView = calendarLowPricesRecyclerView;
    this.filterView = filterView;
    this.noOffersTitle = noOffersTitle;
    this.noOffersView = noOffersView;
    this.offerCount = offerCount;
    this.offersView = offersView;
    this.preloaderTextView = preloaderTextView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.sortView = sortView;
    this.startSearchButton = startSearchButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from, and
    // nothing is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it, and adding is
    // done once, below; true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw at the end, and since id is set
    // before every findViewById it always names the view that was missing.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.calendar_low_prices_recycler_view;
      RecyclerView calendarLowPricesRecyclerView = rootView.findViewById(id);
      if (calendarLowPricesRecyclerView == null) {
        break missingId;
      }

      // Not a lookup but the root itself cast to FrameLayout, so it cannot be missing and id is
      // left unchanged; a root of another type throws ClassCastException here, before the
      // remaining children are checked.
      FrameLayout offersListRootView = (FrameLayout) rootView;

      id = R.id.filter_view;
      LinearLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.no_offers_title;
      TextView noOffersTitle = rootView.findViewById(id);
      if (noOffersTitle == null) {
        break missingId;
      }

      id = R.id.no_offers_view;
      LinearLayout noOffersView = rootView.findViewById(id);
      if (noOffersView == null) {
        break missingId;
      }

      id = R.id.offer_count;
      TextView offerCount = rootView.findViewById(id);
      if (offerCount == null) {
        break missingId;
      }

      id = R.id.offers_view;
      RecyclerView offersView = rootView.findViewById(id);
      if (offersView == null) {
        break missingId;
      }

      id = R.id.preloader_text_view;
      TextView preloaderTextView = rootView.findViewById(id);
      if (preloaderTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // search_timer_label is required like the rest: if it is absent, bind throws even when every
      // other view is present.
      id = R.id.search_timer_label;
      TextView searchTimerLabel = rootView.findViewById(id);
      if (searchTimerLabel == null) {
        break missingId;
      }

      id = R.id.sort_view;
      LinearLayout sortView = rootView.findViewById(id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.start_search_button;
      AppCompatButton startSearchButton = rootView.findViewById(id);
      if (startSearchButton == null) {
        break missingId;
      }

      // rootView and offersListRootView are the same object here, passed through two parameters.
      return new FragmentOffersBinding((FrameLayout) rootView, bottomView,
          calendarLowPricesRecyclerView, offersListRootView, filterView, noOffersTitle, noOffersView,
          offerCount, offersView, preloaderTextView, progress, progressBar, progressLayout,
          searchTimerLabel, sortView, startSearchButton);
    }
    // The name comes from the id that stopped the sequence; with several views missing, only the
    // first in lookup order, starting from bottom_view, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
