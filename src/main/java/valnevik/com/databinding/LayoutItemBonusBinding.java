package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemBonusBinding extends ViewDataBinding {
    public LayoutItemBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bonusAmountView, TextView createdDateView, TextView expireDateView,
            TextView orderNoView, TextView sumView) {
        // Only the binding component, root and field count reach the superclass.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
