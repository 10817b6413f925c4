/*
 * Declares typed view fields for a layout with a calculate button, a number text and two parallel
 * groups, each made of a container, a train info text and a ticket list, one group marked back. A
 * subclass supplies the views, and holding them lets callers fill both lists and texts without id
 * lookups.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRefundConfirmBinding extends ViewDataBinding {
    @NonNull
    public final Button calculateButton;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final LinearLayout refundsBackContainer;

    @NonNull
    public final LinearLayout refundsContainer;

    @NonNull
    public final RecyclerView ticketsBackRecycler;

    @NonNull
    public final RecyclerView ticketsRecycler;

    @NonNull
    public final TextView trainBackInfoText;

    @NonNull
    public final TextView trainInfoText;

    /**
     * Views must be passed already cast and in this exact order, which interleaves the back group
     * with the main one; a swap compiles whenever the types match and binds the wrong view without
     * any error.
     */
    public FragmentRefundConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button calculateButton, TextView chooseText, TextView numberText,
                                        LinearLayout refundsBackContainer, LinearLayout refundsContainer,
                                        RecyclerView ticketsBackRecycler, RecyclerView ticketsRecycler,
                                        TextView trainBackInfoText, TextView trainInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calculateButton = calculateButton;
        this.numberText = numberText;
        this.refundsBackContainer = refundsBackContainer;
        this.refundsContainer = refundsContainer;
        this.ticketsBackRecycler = ticketsBackRecycler;
        this.ticketsRecycler = ticketsRecycler;
        this.trainBackInfoText = trainBackInfoText;
        this.trainInfoText = trainInfoText;
    }
}
