/*
 * Holds the order payment screen's views as public final fields, set once by the subclass
 * constructor. These are the order number and total sum text, a detail container, a pager of
 * payment types with a circle indicator, the pay button and a bonus block. Eleven views arrive but
 * only nine are stored; toolbar and toolbarShadow are dropped after the call.
 */
package valnevik.com.databinding;

import android.view.View;

public abstract class ActivityOrderPaymentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout bonusGetContainer;
    public final android.widget.TextView bonusWillGetView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.widget.LinearLayout detailedContainer;
    public final me.relex.circleindicator.CircleIndicator indicator;
    public final android.widget.TextView orderNoView;
    public final android.widget.Button payButton;
    public final valnevik.com.widgets.HeightWrappingViewPager paymentTypesPager;
    public final android.widget.TextView totalSumView;
    /**
     * Parameters here run in alphabetical order of name, not layout order, and the subclass passes
     * them by position. Adding or renaming a view therefore means changing both sides in step.
     */
    public ActivityOrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bonusGetContainer
        , android.widget.TextView bonusWillGetView
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.LinearLayout detailedContainer
        , me.relex.circleindicator.CircleIndicator indicator
        , android.widget.TextView orderNoView
        , android.widget.Button payButton
        , valnevik.com.widgets.HeightWrappingViewPager paymentTypesPager
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout toolbarShadow
        , android.widget.TextView totalSumView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusGetContainer = bonusGetContainer;
        this.bonusWillGetView = bonusWillGetView;
        this.coordinator = coordinator;
        this.detailedContainer = detailedContainer;
        this.indicator = indicator;
        this.orderNoView = orderNoView;
        this.payButton = payButton;
        this.paymentTypesPager = paymentTypesPager;
        this.totalSumView = totalSumView;
    }
}
