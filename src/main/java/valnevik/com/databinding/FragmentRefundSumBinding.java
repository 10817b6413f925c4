/*
 * Declares typed view fields for a refund-sum layout plus two bindable PriceModel variables, one
 * for the commission price and one for the ticket price. Views come in through the constructor.
 * The prices are written only through the abstract setters, which the subclass implements to
 * record a dirty bit and schedule a rebind, while the getters just return the stored fields.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.railways.refunds.sum.data.PriceModel;

public abstract class FragmentRefundSumBinding extends ViewDataBinding {
    @NonNull
    public final Button calculateButton;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final LinearLayout refundsBackContainer;

    @NonNull
    public final LinearLayout refundsContainer;

    @NonNull
    public final LinearLayout sumContainer;

    @NonNull
    public final TextView sumText;

    @NonNull
    public final RecyclerView ticketsBackRecycler;

    @NonNull
    public final RecyclerView ticketsRecycler;

    @NonNull
    public final TextView trainInfoBackText;

    @NonNull
    public final TextView trainInfoText;

    @Bindable
    public PriceModel mCommissionPrice;

    @Bindable
    public PriceModel mTicketPrice;

    /**
     * Fourteen views arrive by position, so the order here must match the subclass's argument list
     * exactly, with sumContainer passed between refundsContainer and sumText.
     */
    public FragmentRefundSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button calculateButton, TextView chooseText, TextView numberText,
                                    TextView payPeriodText, TextView refundSumTitle, LinearLayout refundsBackContainer,
                                    LinearLayout refundsContainer, LinearLayout sumContainer, TextView sumText,
                                    RecyclerView ticketsBackRecycler, RecyclerView ticketsRecycler,
                                    TextView trainInfoBackText, TextView trainInfoText, TextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calculateButton = calculateButton;
        this.numberText = numberText;
        this.refundsBackContainer = refundsBackContainer;
        this.refundsContainer = refundsContainer;
        this.sumContainer = sumContainer;
        this.sumText = sumText;
        this.ticketsBackRecycler = ticketsBackRecycler;
        this.ticketsRecycler = ticketsRecycler;
        this.trainInfoBackText = trainInfoBackText;
        this.trainInfoText = trainInfoText;
    }

    /**
     * Implementations must store the value and trigger a rebind; null is allowed and is passed on
     * to the nested price layout as null.
     */
    public abstract void setCommissionPrice(@Nullable PriceModel commissionPrice);

    @Nullable
    public PriceModel getCommissionPrice() {
        return mCommissionPrice;
    }

    public abstract void setTicketPrice(@Nullable PriceModel ticketPrice);

    @Nullable
    public PriceModel getTicketPrice() {
        return mTicketPrice;
    }
}
