/*
 * Custom LinearLayout that inflates the card payment layout through data binding. It shows an info
 * text with two character ranges coloured with order_text_blue.
 */
package valnevik.com.widgets.payment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import valnevik.com.databinding.PaymentViewCardBinding;

import com.valnevik.R;

public class CardPaymentView extends LinearLayout {

    public CardPaymentView(Context context) {
        super(context);
        initUIViews(context);
    }

    public CardPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUIViews(context);
    }

    public CardPaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUIViews(context);
    }

    public final void initUIViews(Context context) {
        // attachToParent is true, so the bound views become children of this layout, and infoItem
        // is reached through the binding.
        PaymentViewCardBinding paymentViewCardBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.payment_view_card, this, true);
        requestLayout();
        // The spans use fixed character offsets, 123 to 133 and 137 to 149, into the string
        // resource. If that text, or a localized copy of it, is shorter than 149 characters,
        // setSpan throws IndexOutOfBoundsException. Editing the text also moves which words get
        // coloured.
        Spannable spannable = new SpannableString(getResources().getString(R.string.payment_card_content));
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.order_text_blue)),
                123,
                133,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.order_text_blue)),
                137,
                149,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        paymentViewCardBinding.infoItem.setText(spannable);
    }

}
