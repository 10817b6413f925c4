/*
 * Declares the views of the select-seats screen as public final fields, each set once by the
 * constructor, so code holding the binding reaches a view without a lookup. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then assigns the
 * thirteen fields from their matching parameters. Nothing here tracks state or rebinds; that work
 * lives in the subclass.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.ZoomLayout;
import valnevik.com.widgets.seatmap.CabinView;
import valnevik.com.widgets.seatmap.SegmentsTabView;

public abstract class ActivitySelectSeatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CabinView cabinView;

  @NonNull
  public final CardView continueView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final LinearLayout passengerSeatsContainer;

  @NonNull
  public final FrameLayout priceDetailView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView seatsPriceView;

  @NonNull
  public final SegmentsTabView segmentsTab;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Parameters are in alphabetical order of view name, and ActivitySelectSeatsBindingImpl passes
   * its cast bindings slots in that same order; it passes 0 as _localFieldCount because it
   * observes no fields.
   */
  public ActivitySelectSeatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowView, LinearLayout bottomContainer, CabinView cabinView, CardView continueView,
      CoordinatorLayout coordinator, TextView emptyLabel, LinearLayout passengerSeatsContainer,
      TextView priceDetailLabel, FrameLayout priceDetailView, ProgressBar progressBar,
      FrameLayout seatmapContainer, CardView seatsPriceView, SegmentsTabView segmentsTab,
      Toolbar toolbar, FrameLayout toolbarShadow, TextView totalPriceLabel,
      LinearLayout transitionContainer, ZoomLayout zoomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.bottomContainer = bottomContainer;
    this.cabinView = cabinView;
    this.continueView = continueView;
    this.coordinator = coordinator;
    this.emptyLabel = emptyLabel;
    this.passengerSeatsContainer = passengerSeatsContainer;
    this.priceDetailView = priceDetailView;
    this.progressBar = progressBar;
    this.seatsPriceView = seatsPriceView;
    this.segmentsTab = segmentsTab;
    this.totalPriceLabel = totalPriceLabel;
    this.zoomLayout = zoomLayout;
  }
}
