/*
 * Abstract holder for the five TextViews of a bonus row: order number, creation date, sum, bonus
 * amount and expiry date. The concrete binding passes the views in constructor order, and they
 * stay fixed for the life of the binding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemBonusBinding extends ViewDataBinding {
    public final TextView bonusAmountView;

    public final TextView createdDateView;

    public final TextView expireDateView;

    public final TextView orderNoView;

    public final TextView sumView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and each view is assigned once to its
     * final field.
     */
    public LayoutItemBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bonusAmountView, TextView createdDateView, TextView expireDateView,
            TextView orderNoView, TextView sumView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusAmountView = bonusAmountView;
        this.createdDateView = createdDateView;
        this.expireDateView = expireDateView;
        this.orderNoView = orderNoView;
        this.sumView = sumView;
    }
}
