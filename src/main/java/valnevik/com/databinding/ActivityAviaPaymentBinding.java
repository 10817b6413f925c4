/*
 * Declares the payment screen binding. It keeps the coordinator and the payment-type list, and
 * holds an AviaPaymentViewModel slot whose setter the implementing class supplies.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.data.AviaPaymentViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityAviaPaymentBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public final RecyclerView paymentTypesView;

    /**
     * Null until setViewModel assigns it; the implementation reads it in executeBindings.
     */
    public AviaPaymentViewModel mViewModel;

    /**
     * Only coordinator and paymentTypesView are kept in fields; the other view arguments are not
     * stored.
     */
    public ActivityAviaPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinator, RecyclerView paymentTypesView, TextView titleView, Toolbar toolbar, FrameLayout toolbarShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.paymentTypesView = paymentTypesView;
    }

    public abstract void setViewModel(AviaPaymentViewModel viewModel);
}
