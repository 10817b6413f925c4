/*
 * Custom LinearLayout for one payment option. Each constructor inflates the same fixed layout into
 * this view through initUIViews, with no data binding or attribute handling.
 */
package valnevik.com.widgets.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valnevik.R;

public class QiwiPaymentView extends LinearLayout {

    public QiwiPaymentView(Context context) {
        super(context);
        initUIViews(context);
    }

    public QiwiPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUIViews(context);
    }

    public QiwiPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUIViews(context);
    }

    public final void initUIViews(Context context) {
        // The children attach straight to this view because it is passed as the root.
        inflate(context, R.layout.payment_view_qiwi, this);
        requestLayout();
    }
}
