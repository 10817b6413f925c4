/*
 * Looks up every view of the offer item layout by id and holds them in final fields behind one
 * FrameLayout root. inflate builds the view tree and hands it to bind. bind resolves each id in
 * turn and fails on the first one it cannot find. The result keeps only references and no state,
 * so callers write to the exposed views directly.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutItemOfferBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView backCitiesView;

  @NonNull
  public final TextView backDurationView;

  @NonNull
  public final TextView backTimeView;

  @NonNull
  public final TextView backTransfersView;

  @NonNull
  public final TextView citiesView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final View horizontalDashedLineBottom;

  @NonNull
  public final View horizontalDashedLineLoan;

  @NonNull
  public final View horizontalDashedLineOneWay;

  @NonNull
  public final View horizontalDashedLineTop;

  @NonNull
  public final View indicator;

  @NonNull
  public final View indicatorBottom;

  @NonNull
  public final View indicatorLoan;

  @NonNull
  public final View indicatorMiddle;

  @NonNull
  public final View indicatorTop;

  @NonNull
  public final View leftCircle;

  @NonNull
  public final LinearLayout loanContainer;

  @NonNull
  public final TextView loanTypeLabel;

  @NonNull
  public final LinearLayout logosContainer;

  @NonNull
  public final LinearLayout oneWayContainer;

  @NonNull
  public final TextView pricePerMonthView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final View rightCircle;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView toCitiesView;

  @NonNull
  public final TextView toDurationView;

  @NonNull
  public final TextView toTimeView;

  @NonNull
  public final TextView toTransfersView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final TextView transfersView;

  @NonNull
  public final LinearLayout twoWayContainer;

  @NonNull
  public final View verticalDashedLine;

  /**
   * The constructor only stores the references it is given. It performs no lookup and does no null
   * check of its own, so bind is where the presence of each view is enforced.
   */
  public LayoutItemOfferBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backCitiesView, @NonNull TextView backDurationView,
      @NonNull TextView backTimeView, @NonNull TextView backTransfersView,
      @NonNull TextView citiesView, @NonNull TextView durationView,
      @NonNull View horizontalDashedLineBottom, @NonNull View horizontalDashedLineLoan,
      @NonNull View horizontalDashedLineOneWay, @NonNull View horizontalDashedLineTop,
      @NonNull View indicator, @NonNull View indicatorBottom, @NonNull View indicatorLoan,
      @NonNull View indicatorMiddle, @NonNull View indicatorTop, @NonNull LinearLayout infoContainer,
      @NonNull View leftCircle, @NonNull LinearLayout loanContainer,
      @NonNull TextView loanTypeLabel, @NonNull LinearLayout logosContainer,
      @NonNull LinearLayout oneWayContainer, @NonNull TextView pricePerMonthView,
      @NonNull TextView priceView, @NonNull View rightCircle, @NonNull TextView timeView,
      @NonNull TextView toCitiesView, @NonNull TextView toDurationView,
      @NonNull TextView toTimeView, @NonNull TextView toTransfersView,
      @NonNull FrameLayout topContainer, @NonNull TextView topLabel,
      @NonNull TextView transfersView, @NonNull LinearLayout twoWayContainer,
      @NonNull View verticalDashedLine) {
    this.rootView = rootView;
    this.backCitiesView = backCitiesView;
    this.backDurationView = backDurationView;
    this.backTimeView = backTimeView;
    this.backTransfersView = backTransfersView;
    this.citiesView = citiesView;
    this.durationView = durationView;
    this.horizontalDashedLineBottom = horizontalDashedLineBottom;
    this.horizontalDashedLineLoan = horizontalDashedLineLoan;
    this.horizontalDashedLineOneWay = horizontalDashedLineOneWay;
    this.horizontalDashedLineTop = horizontalDashedLineTop;
    this.indicator = indicator;
    this.indicatorBottom = indicatorBottom;
    this.indicatorLoan = indicatorLoan;
    this.indicatorMiddle = indicatorMiddle;
    this.indicatorTop = indicatorTop;
    this.leftCircle = leftCircle;
    this.loanContainer = loanContainer;
    this.loanTypeLabel = loanTypeLabel;
    this.logosContainer = logosContainer;
    this.oneWayContainer = oneWayContainer;
    this.pricePerMonthView = pricePerMonthView;
    this.priceView = priceView;
    this.rightCircle = rightCircle;
    this.timeView = timeView;
    this.toCitiesView = toCitiesView;
    this.toDurationView = toDurationView;
    this.toTimeView = toTimeView;
    this.toTransfersView = toTransfersView;
    this.topContainer = topContainer;
    this.topLabel = topLabel;
    this.transfersView = transfersView;
    this.twoWayContainer = twoWayContainer;
    this.verticalDashedLine = verticalDashedLine;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so that the parent supplies layout
    // params without the view being added. It is then added by hand only on request.
    View root = inflater.inflate(R.layout.layout_item_offer, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through bind, so an inflated layout that lacks any required id fails here in
    // the same way as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static LayoutItemOfferBinding bind(@NonNull View rootView) {
    // The id holds the most recently attempted lookup, so after a break it names the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, which skips
    // the construction at its end.
    missingId: {
      id = R.id.back_cities_view;
      // findViewById searches rootView and all of its descendants and returns the first match. It
      // returns null when the id is absent, and that null triggers the break.
      TextView backCitiesView = rootView.findViewById(id);
      if (backCitiesView == null) {
        break missingId;
      }

      id = R.id.back_duration_view;
      TextView backDurationView = rootView.findViewById(id);
      if (backDurationView == null) {
        break missingId;
      }

      id = R.id.back_time_view;
      TextView backTimeView = rootView.findViewById(id);
      if (backTimeView == null) {
        break missingId;
      }

      id = R.id.back_transfers_view;
      TextView backTransfersView = rootView.findViewById(id);
      if (backTransfersView == null) {
        break missingId;
      }

      id = R.id.cities_view;
      TextView citiesView = rootView.findViewById(id);
      if (citiesView == null) {
        break missingId;
      }

      id = R.id.duration_view;
      TextView durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.horizontal_dashed_line_bottom;
      View horizontalDashedLineBottom = rootView.findViewById(id);
      if (horizontalDashedLineBottom == null) {
        break missingId;
      }

      id = R.id.horizontal_dashed_line_loan;
      View horizontalDashedLineLoan = rootView.findViewById(id);
      if (horizontalDashedLineLoan == null) {
        break missingId;
      }

      id = R.id.horizontal_dashed_line_one_way;
      View horizontalDashedLineOneWay = rootView.findViewById(id);
      if (horizontalDashedLineOneWay == null) {
        break missingId;
      }

      id = R.id.horizontal_dashed_line_top;
      View horizontalDashedLineTop = rootView.findViewById(id);
      if (horizontalDashedLineTop == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_bottom;
      View indicatorBottom = rootView.findViewById(id);
      if (indicatorBottom == null) {
        break missingId;
      }

      id = R.id.indicator_loan;
      View indicatorLoan = rootView.findViewById(id);
      if (indicatorLoan == null) {
        break missingId;
      }

      id = R.id.indicator_middle;
      View indicatorMiddle = rootView.findViewById(id);
      if (indicatorMiddle == null) {
        break missingId;
      }

      id = R.id.indicator_top;
      View indicatorTop = rootView.findViewById(id);
      if (indicatorTop == null) {
        break missingId;
      }

      id = R.id.info_container;
      // info_container must be present for bind to succeed, just like the other views. The
      // constructor accepts it as well.
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.left_circle;
      View leftCircle = rootView.findViewById(id);
      if (leftCircle == null) {
        break missingId;
      }

      id = R.id.loan_container;
      LinearLayout loanContainer = rootView.findViewById(id);
      if (loanContainer == null) {
        break missingId;
      }

      id = R.id.loan_type_label;
      TextView loanTypeLabel = rootView.findViewById(id);
      if (loanTypeLabel == null) {
        break missingId;
      }

      id = R.id.logos_container;
      LinearLayout logosContainer = rootView.findViewById(id);
      if (logosContainer == null) {
        break missingId;
      }

      id = R.id.one_way_container;
      LinearLayout oneWayContainer = rootView.findViewById(id);
      if (oneWayContainer == null) {
        break missingId;
      }

      id = R.id.price_per_month_view;
      TextView pricePerMonthView = rootView.findViewById(id);
      if (pricePerMonthView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.right_circle;
      View rightCircle = rootView.findViewById(id);
      if (rightCircle == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.to_cities_view;
      TextView toCitiesView = rootView.findViewById(id);
      if (toCitiesView == null) {
        break missingId;
      }

      id = R.id.to_duration_view;
      TextView toDurationView = rootView.findViewById(id);
      if (toDurationView == null) {
        break missingId;
      }

      id = R.id.to_time_view;
      TextView toTimeView = rootView.findViewById(id);
      if (toTimeView == null) {
        break missingId;
      }

      id = R.id.to_transfers_view;
      TextView toTransfersView = rootView.findViewById(id);
      if (toTransfersView == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_label;
      TextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.transfers_view;
      TextView transfersView = rootView.findViewById(id);
      if (transfersView == null) {
        break missingId;
      }

      id = R.id.two_way_container;
      LinearLayout twoWayContainer = rootView.findViewById(id);
      if (twoWayContainer == null) {
        break missingId;
      }

      id = R.id.vertical_dashed_line;
      View verticalDashedLine = rootView.findViewById(id);
      if (verticalDashedLine == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. rootView must itself be a
      // FrameLayout, or the cast throws ClassCastException even though every id was found.
      return new LayoutItemOfferBinding((FrameLayout) rootView, backCitiesView, backDurationView,
          backTimeView, backTransfersView, citiesView, durationView, horizontalDashedLineBottom,
          horizontalDashedLineLoan, horizontalDashedLineOneWay, horizontalDashedLineTop, indicator,
          indicatorBottom, indicatorLoan, indicatorMiddle, indicatorTop, infoContainer, leftCircle,
          loanContainer, loanTypeLabel, logosContainer, oneWayContainer, pricePerMonthView,
          priceView, rightCircle, timeView, toCitiesView, toDurationView, toTimeView,
          toTransfersView, topContainer, topLabel, transfersView, twoWayContainer,
          verticalDashedLine);
    }
    // getResourceName turns the numeric id into its resource name for the message. Because the
    // lookups run in a fixed order, only the first missing view is reported, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException that carries the id's name, rather than as a
    // null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
