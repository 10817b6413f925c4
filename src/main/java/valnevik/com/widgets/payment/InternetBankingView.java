/*
 * Custom LinearLayout for the internet banking payment option. Each constructor calls initUIViews,
 * which inflates a fixed layout into this view, so instances built in code and from XML look the
 * same.
 */
package valnevik.com.widgets.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valnevik.R;

public class InternetBankingView extends LinearLayout {

    public InternetBankingView(Context context) {
        super(context);
        initUIViews(context);
    }

    public InternetBankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUIViews(context);
    }

    public InternetBankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUIViews(context);
    }

    public final void initUIViews(Context context) {
        // Passing this as the root attaches the children directly.
        inflate(context, R.layout.payment_internet_banking, this);
        requestLayout();
    }
}
