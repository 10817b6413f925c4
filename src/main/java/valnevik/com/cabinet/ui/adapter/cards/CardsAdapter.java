/*
 * Drives a RecyclerView of payment entries: saved cards, section headers, payment-method rows and
 * several action rows, chosen by the integer type each CardsListItem reports. setCards replaces
 * the whole list and redraws it. onCreateViewHolder maps types 1 to 6 to a holder and layout, and
 * onBindViewHolder fills only the three holders that carry data: cards, sections and
 * payment-method rows. Every click goes to one shared OnCardClickListener. Holders read the
 * adapter's mShimmerStop and mCardsExpanded fields, so these act as state shared by all rows:
 * setShimmerStop changes the first and rebinds, and the show-more row toggles the second.
 */
package valnevik.com.cabinet.ui.adapter.cards;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.Card;
import valnevik.com.cabinet.ui.adapter.cards.model.CardsListItem;
import valnevik.com.databinding.LayoutItemCardBinding;
import valnevik.com.databinding.LayoutItemCardSectionBinding;
import valnevik.com.util.CardTypeHelper;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list; setCards copies entries into it instead of keeping the caller's
     * list, so later changes to the caller's list do not reach the adapter.
     */
    public List<CardsListItem> mCards = new ArrayList<>();
    public boolean mCardsExpanded = false; //Cards list item is collapsed on start
    /**
     * When true, each card bind stops that row's shimmer; nothing stops it until
     * setShimmerStop(true) is called.
     */
    public boolean mShimmerStop = false;
    /**
     * May be null: the add-card, other-methods, show-more and bank rows then ignore taps, but a
     * card row throws on tap.
     */
    public OnCardClickListener mOnCardClickListener;

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The code must be 1 to 6 to match onCreateViewHolder; any other value throws when a
        // holder is created.
        return mCards.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These are three independent checks, and holders for types 2, 4 and 5 match none, so they
        // are never rebound. The casts rely on the item type matching the holder: a CardViewHolder
        // is only created for type 1, so the item at that position must be a CardItem.
        if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bindCard(((CardsListItem.CardItem) mCards.get(position)).getCard());
        }

        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).bindSection(((CardsListItem.CardSectionItem) mCards.get(position)));
        }

        if (holder instanceof BankCardViewHolder) {
            ((BankCardViewHolder) holder).bindItem(((CardsListItem.OtherPaymentItem) mCards.get(position)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // For example, an item reporting type 3 gets a data-bound section layout, while type 2
        // gets a plain inflated add-card view with no binding class.
        switch (viewType) {
            case 1: {
                return new CardViewHolder(
                        DataBindingUtil.inflate(layoutInflater, R.layout.layout_item_card, parent, false)
                );
            }

            case 2: {
                return new AddCardViewHolder(
                        layoutInflater.inflate(R.layout.layout_item_add_card, parent, false)
                );
            }

            case 3: {
                return new SectionViewHolder(
                        DataBindingUtil.inflate(layoutInflater, R.layout.layout_item_card_section, parent, false)
                );
            }

            case 4: {
                return new OtherMethodsViewHolder(
                        layoutInflater.inflate(R.layout.layout_item_other_methods, parent, false)
                );
            }

            case 5: {
                return new ShowMoreViewHOlder(
                        layoutInflater.inflate(R.layout.layout_item_show_more, parent, false)
                );
            }

            case 6: {
                return new BankCardViewHolder(
                        layoutInflater.inflate(R.layout.layout_item_bank, parent, false)
                );
            }
        }

        // Reached for any view type outside 1 to 6.
        throw new IllegalArgumentException("Invalid ViewType is passed: " + viewType);
    }

    /**
     * Clears before adding, so an empty list empties the adapter; notifyDataSetChanged rebinds
     * every visible row without item animations.
     */
    public void setCards(List<CardsListItem> cards) {
        mCards.clear();
        mCards.addAll(cards);
        notifyDataSetChanged();
    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        mOnCardClickListener = onCardClickListener;
    }

    public void setShimmerStop(boolean shimmerStop) {
        mShimmerStop = shimmerStop;
        // The full rebind makes already-bound card rows run bindCard again and stop their shimmer.
        // Passing false does not restart it, because bindCard only ever stops the animation.
        notifyDataSetChanged();
    }

    public class AddCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AddCardViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnCardClickListener != null) {
                mOnCardClickListener.onAddCardClicked();
            }
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemCardBinding mItemCardBinding;
        public Card mCard;
        /**
         * Captured once, before any bind tints the name, so an active card can restore the
         * original colours after this recycled holder showed an inactive one.
         */
        private final ColorStateList mDefaultNameColors;

        public CardViewHolder(LayoutItemCardBinding binding) {
            super(binding.getRoot());
            mItemCardBinding = binding;
            mDefaultNameColors = mItemCardBinding.cardName.getTextColors();
            mItemCardBinding.container.setOnClickListener(this);
        }

        public void bindCard(Card card) {
            mCard = card;

            // The icon drawable is loaded anew on every bind and is picked from the card hash by
            // CardTypeHelper.
            mItemCardBinding.cardImage.setImageDrawable(
                    ContextCompat.getDrawable(itemView.getContext(), CardTypeHelper.getImageByCard(card.getCardHash()))
            );

            mItemCardBinding.cardName.setText(card.getCardName());

            // An inactive card greys both name and icon. mutate() makes the tint apply to this
            // drawable alone, not to state it may share with other drawables from the same
            // resource. The active branch resets only the text colour, because the icon was
            // freshly loaded above.
            if (!card.isActive()) {
                mItemCardBinding.cardName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white_four));
                DrawableCompat.setTint(
                        mItemCardBinding.cardImage.getDrawable().mutate(),
                        ContextCompat.getColor(itemView.getContext(), R.color.white_four)
                );
            } else {
                mItemCardBinding.cardName.setTextColor(mDefaultNameColors);
            }

            if (mShimmerStop) {
                mItemCardBinding.shimmerLayout.stopShimmerAnimation();
            }
        }

        @Override
        public void onClick(View view) {
            // Unlike the other rows, a card row requires a listener and fails loudly without one.
            if (mOnCardClickListener == null) {
                throw new IllegalArgumentException("OnCardClickListener cannot be null");
            }

            // Restarts the shimmer on the tapped row before notifying the listener; it keeps
            // running until setShimmerStop(true) triggers a rebind.
            mItemCardBinding.shimmerLayout.startShimmerAnimation();
            mOnCardClickListener.onCardClicked(mCard, view);
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        public LayoutItemCardSectionBinding mBinding;

        public SectionViewHolder(LayoutItemCardSectionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindSection(CardsListItem.CardSectionItem sectionItem) {
            mBinding.sectionLabel.setText(sectionItem.getSectionName());
        }
    }

    public class OtherMethodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public OtherMethodsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnCardClickListener != null) {
                mOnCardClickListener.onOtherMethodsClicked();
            }
        }
    }

    public class ShowMoreViewHOlder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mLabelView;

        public ShowMoreViewHOlder(View itemView) {
            super(itemView);
            mLabelView = itemView.findViewById(R.id.show_more);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnCardClickListener != null) {
                // The listener receives the state before the toggle. For example, the first tap
                // sends false, then the flag becomes true and the label switches to the hide text.
                // Nothing toggles when no listener is set, and the flag is adapter-wide, so
                // setCards leaves it as it was.
                mOnCardClickListener.onShowMoreClicked(mCardsExpanded);
                mCardsExpanded = !mCardsExpanded;
                mLabelView.setText(mCardsExpanded ? R.string.hide_label : R.string.show_more_label);
            }
        }
    }

    public class BankCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardsListItem.OtherPaymentItem mItem;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void bindItem(CardsListItem.OtherPaymentItem item) {
            mItem = item;

            // Views are looked up on each bind, since this holder has no binding class.
            TextView labelView = itemView.findViewById(R.id.card_name);
            ImageView iconView = itemView.findViewById(R.id.card_image);

            labelView.setText(getLabelForPaymentType());
            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), getIconForPaymentType()));
        }

        /**
         * Maps the payment type code to a string resource for codes 1, 3, 4, 5, 7 and 8; any other
         * code yields -1. It reads mItem, so it works only after bindItem has run.
         */
        public final int getLabelForPaymentType() {
            switch (mItem.getPaymentType()) {
                case 1: {
                    return R.string.payment_card;
                }

                case 7: {
                    return R.string.deposit_payment_label;
                }

                case 4: {
                    return R.string.payment_bancking;
                }

                case 3: {
                    return R.string.payment_qiwi;
                }

                case 5: {
                    return R.string.kaspi_kz;
                }

                case 8: {
                    return R.string.other_payments;
                }

                default: {
                    return -1;
                }
            }
        }

        /**
         * Uses the same codes as getLabelForPaymentType, with codes 4 and 8 sharing one icon; any
         * other code yields -1.
         */
        public final int getIconForPaymentType() {
            switch (mItem.getPaymentType()) {
                case 1: {
                    return R.drawable.ic_card;
                }

                case 7: {
                    return R.drawable.ic_deposit;
                }

                case 4: {
                    return R.drawable.ic_internet;
                }

                case 3: {
                    return R.drawable.ic_qiwi;
                }

                case 5: {
                    return R.drawable.ic_kaspi;
                }

                case 8: {
                    return R.drawable.ic_internet;
                }

                default: {
                    return -1;
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnCardClickListener != null) {
                // Passes only the raw payment type code, not the item itself.
                mOnCardClickListener.onBankCardClicked(mItem.getPaymentType());
            }
        }
    }

    /**
     * Has one callback for each clickable row kind; the owner sets it through
     * setOnCardClickListener.
     */
    public interface OnCardClickListener {

        void onAddCardClicked();

        void onCardClicked(Card card, View view);

        void onShowMoreClicked(boolean isExpanded);

        void onOtherMethodsClicked();

        void onBankCardClicked(int paymentType);
    }
}
