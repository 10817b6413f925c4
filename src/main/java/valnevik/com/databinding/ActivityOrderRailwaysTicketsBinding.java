/*
 * Stores the railway ticket order screen's views in public final fields filled by the subclass
 * constructor. These are a guide card with its text, the list of order items and the book button,
 * under a coordinator root. toolbar and toolbarShadow are received but kept nowhere, leaving five
 * reachable views.
 */
package valnevik.com.databinding;

import android.view.View;

public abstract class ActivityOrderRailwaysTicketsBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button bookButton;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.widget.TextView guideText;
    public final androidx.cardview.widget.CardView guideView;
    public final androidx.recyclerview.widget.RecyclerView orderItemsView;
    /**
     * Views arrive by position, so the subclass must pass them in exactly this order.
     */
    public ActivityOrderRailwaysTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button bookButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.TextView guideText
        , androidx.cardview.widget.CardView guideView
        , androidx.recyclerview.widget.RecyclerView orderItemsView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout toolbarShadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookButton = bookButton;
        this.coordinator = coordinator;
        this.guideText = guideText;
        this.guideView = guideView;
        this.orderItemsView = orderItemsView;
    }
}
