/*
 * Shows a mixed list of journey headers, section rows and fare offer rows in a RecyclerView. Each
 * item's getItemType drives getItemViewType, which onCreateViewHolder maps to one of three
 * holders, and onBindViewHolder casts the item at the same position back to its concrete type. The
 * caller replaces the whole list with setData and supplies two listeners: the header's route icon
 * reports train number and departure date, and tapping an offer row reports its fare offer and car
 * number. Both listeners are read only when a click happens.
 */
package valnevik.com.railways.ui.adapter.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.ui.adapter.orders.ProductDetailAdapter;
import valnevik.com.databinding.LayoutItemFareOfferBinding;
import valnevik.com.databinding.LayoutItemFareOfferSectionBinding;
import valnevik.com.railways.model.search.FareOffer;
import valnevik.com.railways.model.search.Journey;
import valnevik.com.railways.model.search.JourneyInfo;
import valnevik.com.railways.model.search.RailwayJourneySegment;
import valnevik.com.util.StringUtil;
import valnevik.com.util.TypePlaces;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class FareOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy of the rows; setData clears and refills it, so later changes to the
     * caller's list do not alter what is shown.
     */
    public List<FareOfferListItem> mFareOffers = new ArrayList<>();
    /**
     * Read only in FareOfferViewHolder.onClick; tapping an offer row before setClickedListener
     * throws NullPointerException.
     */
    public OnFareOfferClickedListener mClickedListener;
    /**
     * Read only when a header's route icon is clicked, so it may be set after binding but must be
     * set before that click.
     */
    public ProductDetailAdapter.OnShowRouteClickedListener mOnShowRouteClickedListener;

    @Override
    public int getItemCount() {
        return mFareOffers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mFareOffers.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder)
            ((HeaderViewHolder) holder).bindHeader(((FareOfferHeaderItem) mFareOffers.get(position)).getJourney());

        if (holder instanceof FareOfferSectionHolder)
            ((FareOfferSectionHolder) holder).bindItem((FareOfferSectionItem) mFareOffers.get(position));

        if (holder instanceof FareOfferViewHolder) {
            FareOfferViewHolder fareOfferHolder = (FareOfferViewHolder) holder;
            FareOfferItem item = (FareOfferItem) mFareOffers.get(position);
            // A fresh TypePlaces is built from the car's seat map on every bind rather than stored
            // on the item.
            TypePlaces typePlaces = new TypePlaces(item.getCar().getSeatMap());
            fareOfferHolder.bindItem(item, typePlaces);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case FareOfferListItem.ITEM_TYPE_HEADER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fare_offer_header, parent, false);
                return new HeaderViewHolder(view);

            case FareOfferListItem.ITEM_TYPE_SECTION:
                LayoutItemFareOfferSectionBinding sectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_fare_offer_section, parent, false);
                return new FareOfferSectionHolder(sectionBinding);
            case FareOfferListItem.ITEM_TYPE_FARE_OFFER:
                LayoutItemFareOfferBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_fare_offer, parent, false);
                return new FareOfferViewHolder(itemBinding);
            default:
                throw new RuntimeException("Invalid view type is passed");
        }
    }

    public void setClickedListener(OnFareOfferClickedListener clickedListener) {
        mClickedListener = clickedListener;
    }

    /**
     * Empty input shows no rows; a null list throws from addAll after the old rows were already
     * cleared. notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<FareOfferListItem> data) {
        mFareOffers.clear();
        mFareOffers.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnShowRouteClickedListener(ProductDetailAdapter.OnShowRouteClickedListener listener) {
        mOnShowRouteClickedListener = listener;
    }

    /**
     * Reports the tapped row's fare offer with its car number, both taken from the item last bound
     * to that row.
     */
    public interface OnFareOfferClickedListener {
        void onFareOfferClicked(FareOffer fareOffer, String carNumber);
    }

    /**
     * Fills the header layout with a journey's dates, times, offsets, duration and train number,
     * and wires the route icon.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHeader(Journey journey) {
            TextView duration = itemView.findViewById(R.id.journey_duration);
            TextView trainNameView = itemView.findViewById(R.id.train_name_view);
            TextView trainCategoryView = itemView.findViewById(R.id.train_category_view);
            TextView departureDate = itemView.findViewById(R.id.departure_date);
            TextView departureTime = itemView.findViewById(R.id.departure_time);
            TextView departureGmt = itemView.findViewById(R.id.departure_gmt);
            TextView arrivalDate = itemView.findViewById(R.id.arrival_date);
            TextView arrivalTime = itemView.findViewById(R.id.arrival_time);
            TextView arrivalGmt = itemView.findViewById(R.id.arrival_gmt);
            JourneyInfo journeyInfo = journey.getJourneyInfo();
            departureDate.setText(new StringUtil().getShortFormattedDateToShow(StringUtil.getTicketDate(journeyInfo.getDepartureDate())));
            // Times may carry an offset after '+'; only the part before it is shown, e.g.
            // "10:30+03:00" displays as "10:30", while the offset text comes from
            // getGmtDepartText.
            if (journeyInfo.getDepartureTime().indexOf("+") != -1) {
                departureTime.setText(journeyInfo.getDepartureTime().substring(0, journeyInfo.getDepartureTime().indexOf("+")));
            } else {
                departureTime.setText(journeyInfo.getDepartureTime());
            }
            departureGmt.setText(journeyInfo.getGmtDepartText());
            arrivalDate.setText(new StringUtil().getShortFormattedDateToShow(StringUtil.getTicketDate(journeyInfo.getArrivalDate())));
            // Same '+' trimming as departure, with the arrival offset shown from getGmtArrivText.
            if (journeyInfo.getArrivalTime().indexOf("+") != -1) {
                arrivalTime.setText(journeyInfo.getArrivalTime().substring(0, journeyInfo.getArrivalTime().indexOf("+")));
            } else {
                arrivalTime.setText(journeyInfo.getArrivalTime());
            }
            arrivalGmt.setText(journeyInfo.getGmtArrivText());

            duration.setText(StringUtil.formatDuration(journeyInfo.getDuration(), itemView.getContext()));
            // The train number and route come from the first segment only. An empty segment list
            // throws here.
            RailwayJourneySegment journeySegment = journey.getJourneySegments().get(0).getJourneySegment();
            trainNameView.setText(itemView.getContext().getString(R.string.train_name, journeySegment.getTrainNumber()));
            duration.setText(itemView.getContext().getString(R.string.duration, StringUtil.formatDuration(journeyInfo.getDuration(), itemView.getContext())));

            // The handler captures this bind's first segment, so the listener receives that train
            // number and departure date; a recycled header gets a new handler on each bind.
            itemView.findViewById(R.id.show_route_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowRouteClickedListener.onShowRouteClicked(journeySegment.getTrainNumber(), journeySegment.getDepartureDate());
                }
            });

        }
    }

    /**
     * Offer row; one click listener is set on the root in the constructor and reads the item
     * stored by the latest bindItem, so a recycled holder reports whatever it currently shows.
     */
    public class FareOfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LayoutItemFareOfferBinding mBinding;
        public FareOfferItem mFareOfferItem;

        public FareOfferViewHolder(LayoutItemFareOfferBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            itemView.setOnClickListener(this);
        }

        public void bindItem(FareOfferItem fareOfferItem, TypePlaces typePlaces) {
            mFareOfferItem = fareOfferItem;
            mBinding.setFareOffer(fareOfferItem.getFareOffer());
            mBinding.setCar(fareOfferItem.getCar());
            mBinding.setTypePlaces(typePlaces);
            // Each flag is true only when the matching seat name from typePlaces is non-null, e.g.
            // a car whose seat map yields no third name gets setSeatNameThree(false).
            mBinding.setSeatNameFirst(typePlaces.getSeatNameFirst() != null);
            mBinding.setSeatNameSecond(typePlaces.getSeatNameSecond() != null);
            mBinding.setSeatNameThree(typePlaces.getSeatNameThree() != null);
            mBinding.setSeatNameFour(typePlaces.getSeatNameFour() != null);

            // Car number text is set directly on the view, formatted into the
            // wagon_switcher_current_wagon string.
            mBinding.carNumberView.setText(mBinding.getRoot().getContext().getString(R.string.wagon_switcher_current_wagon, fareOfferItem.getCar().getCarNumber()));
        }

        @Override
        public void onClick(View v) {
            mClickedListener.onFareOfferClicked(mFareOfferItem.getFareOffer(), mFareOfferItem.getCar().getCarNumber());
        }
    }

    public class FareOfferSectionHolder extends RecyclerView.ViewHolder {
        public LayoutItemFareOfferSectionBinding mBinding;

        public FareOfferSectionHolder(LayoutItemFareOfferSectionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindItem(FareOfferSectionItem item) {
            mBinding.setFareOffer(item.getFareOffer());
        }
    }
}
