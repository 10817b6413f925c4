/*
 * Holds direct references to the 42 views of one inflated layout so that code can fill them
 * without looking each one up. It extends the data binding base class ViewDataBinding but exposes
 * no bindable variables, only public final view fields. LayoutItemAviaResultBindingImpl finds the
 * views in the inflated tree and passes them to the constructor, which stores each one once.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class LayoutItemAviaResultBinding extends ViewDataBinding {

     /**
      * Passes the binding component, root view and local field count straight to ViewDataBinding,
      * then takes the 42 views in alphabetical parameter order. Callers must keep exactly this
      * order. Many neighbouring parameters share a type (plain TextView or View), so swapping two
      * of them still compiles but wires the wrong view into a field.
      */
     public LayoutItemAviaResultBinding(Object _bindingComponent, View _root, int _localFieldCount,  TextView backCitiesView,  TextView backDurationView,  TextView backTimeView,  TextView backTransfersView,  TextView citiesView,  TextView discountFromLabel,  LinearLayout discountPriceContainer,  TextView discountPriceView,  TextView durationView,  TextView fromLabel,  View horizontalDashedLineBottom,  View horizontalDashedLineLoan,  View horizontalDashedLineOneWay,  View horizontalDashedLineTop,  View indicator,  View indicatorBottom,  View indicatorLoan,  View indicatorMiddle,  View indicatorTop,  LinearLayout infoContainer,  View leftCircle,  LinearLayout loanContainer,  TextView loanTypeLabel,  LinearLayout logosContainer,  TextView moreTimeView,  TextView oldPriceView,  LinearLayout oneWayContainer,  LinearLayout priceContainer,  TextView pricePerMonthView,  TextView priceView,  View rightCircle,  TextView timeView,  TextView toCitiesView,  TextView toDurationView,  TextView toTimeView,  TextView toTransfersView,  ConstraintLayout topContainer,  TextView topLabel,  TextView topLabelScat,  TextView transfersView,  LinearLayout twoWayContainer,  View verticalDashedLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backCitiesView = backCitiesView;
        this.backDurationView = backDurationView;
        this.backTimeView = backTimeView;
        this.backTransfersView = backTransfersView;
        this.citiesView = citiesView;
        this.discountFromLabel = discountFromLabel;
        this.discountPriceContainer = discountPriceContainer;
        this.discountPriceView = discountPriceView;
        this.durationView = durationView;
        this.fromLabel = fromLabel;
        this.horizontalDashedLineBottom = horizontalDashedLineBottom;
        this.horizontalDashedLineLoan = horizontalDashedLineLoan;
        this.horizontalDashedLineOneWay = horizontalDashedLineOneWay;
        this.horizontalDashedLineTop = horizontalDashedLineTop;
        this.indicator = indicator;
        this.indicatorBottom = indicatorBottom;
        this.indicatorLoan = indicatorLoan;
        this.indicatorMiddle = indicatorMiddle;
        this.indicatorTop = indicatorTop;
        this.infoContainer = infoContainer;
        this.leftCircle = leftCircle;
        this.loanContainer = loanContainer;
        this.loanTypeLabel = loanTypeLabel;
        this.logosContainer = logosContainer;
        this.moreTimeView = moreTimeView;
        this.oldPriceView = oldPriceView;
        this.oneWayContainer = oneWayContainer;
        this.priceContainer = priceContainer;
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
        this.topLabelScat = topLabelScat;
        this.transfersView = transfersView;
        this.twoWayContainer = twoWayContainer;
        this.verticalDashedLine = verticalDashedLine;
    }

    /**
     * Filled from bindings[22], the slot that sViewsWithIds assigns to R.id.back_cities_view.
     * Every field below is likewise final and set only by the constructor, so it refers to the
     * same view for the binding's whole life.
     */
    public final  TextView backCitiesView;

    public final  TextView backDurationView;

    public final  TextView backTimeView;

    public final  TextView backTransfersView;

    public final  TextView citiesView;

    public final  TextView discountFromLabel;

    public final  LinearLayout discountPriceContainer;

    public final  TextView discountPriceView;

    public final  TextView durationView;

    public final  TextView fromLabel;

    public final  View horizontalDashedLineBottom;

    public final  View horizontalDashedLineLoan;

    public final  View horizontalDashedLineOneWay;

    public final  View horizontalDashedLineTop;

    /**
     * Typed as plain View, like the other indicator, dashed line and circle fields, so only View
     * methods are available on it without a cast.
     */
    public final  View indicator;

    public final  View indicatorBottom;

    public final  View indicatorLoan;

    public final  View indicatorMiddle;

    public final  View indicatorTop;

    public final  LinearLayout infoContainer;

    public final  View leftCircle;

    public final  LinearLayout loanContainer;

    public final  TextView loanTypeLabel;

    public final  LinearLayout logosContainer;

    public final  TextView moreTimeView;

    public final  TextView oldPriceView;

    public final  LinearLayout oneWayContainer;

    public final  LinearLayout priceContainer;

    public final  TextView pricePerMonthView;

    public final  TextView priceView;

    public final  View rightCircle;

    public final  TextView timeView;

    public final  TextView toCitiesView;

    public final  TextView toDurationView;

    public final  TextView toTimeView;

    public final  TextView toTransfersView;

    /**
     * The only ConstraintLayout field; it comes from bindings[4].
     */
    public final  ConstraintLayout topContainer;

    public final  TextView topLabel;

    /**
     * Filled from slot 5 (R.id.top_label_scat), next to topLabel at slot 6. The two names differ
     * only by a suffix, so check the id before changing either one.
     */
    public final  TextView topLabelScat;

    public final  TextView transfersView;

    public final  LinearLayout twoWayContainer;

    public final  View verticalDashedLine;
}
