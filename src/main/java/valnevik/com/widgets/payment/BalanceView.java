/*
 * Custom LinearLayout that shows a payment balance block. All three constructors call initUIViews,
 * which inflates one fixed layout into the view.
 */
package valnevik.com.widgets.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valnevik.R;

public class BalanceView extends LinearLayout {

    public BalanceView(Context context) {
        super(context);
        initUIViews(context);
    }

    public BalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUIViews(context);
    }

    public BalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUIViews(context);
    }

    public final void initUIViews(Context context) {
        // Passing this as the root adds the inflated children directly into this LinearLayout.
        inflate(context, R.layout.layout_payment_balance, this);
        requestLayout();
    }
}
