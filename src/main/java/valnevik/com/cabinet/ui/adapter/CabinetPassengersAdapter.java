/*
 * Shows a passenger list that the adapter owns, filled by setCabinetPassengers (replace) or
 * addCabinetPassengers (append). Each of these is followed by notifyDataSetChanged, which redraws
 * every row. Rows are data-bound: bindPassenger hands the passenger to the layout's binding
 * variable. A click listener is installed once per holder; on a tap the holder looks up the
 * passenger at its current adapter position and passes it to the listener.
 */
package valnevik.com.cabinet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.databinding.LayoutItemCabinetPassengersBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class CabinetPassengersAdapter extends RecyclerView.Adapter<CabinetPassengersAdapter.CabinetPassengerViewHolder> {

    /**
     * Callers' lists are copied in with addAll, so later changes to a caller's list do not reach
     * this one.
     */
    public List<CabinetPassenger> mCabinetPassengers = new ArrayList<>();
    public OnPassengerClickedListener mOnPassengerClickedListener;

    public CabinetPassengersAdapter() {
    }

    public void addCabinetPassengers(List<CabinetPassenger> cabinetPassengers){
        mCabinetPassengers.addAll(cabinetPassengers);
        // A full refresh is used even though only new rows were appended at the end.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCabinetPassengers.size();
    }

    public void setCabinetPassengers(List<CabinetPassenger> cabinetPassengers){
        mCabinetPassengers.clear();
        mCabinetPassengers.addAll(cabinetPassengers);
        notifyDataSetChanged();
    }

    public void setOnPassengerClickedListener(OnPassengerClickedListener onPassengerClickedListener) {
        mOnPassengerClickedListener = onPassengerClickedListener;
    }

    @NonNull
    @Override
    public CabinetPassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutItemCabinetPassengersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_item_cabinet_passengers,
                parent,
                false);
        return new CabinetPassengerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CabinetPassengerViewHolder holder, int position) {
        holder.bindPassenger(mCabinetPassengers.get(position));
    }

    public class CabinetPassengerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public LayoutItemCabinetPassengersBinding mBinding;

        public CabinetPassengerViewHolder(LayoutItemCabinetPassengersBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Registering here, once per holder, keeps binds light. The tapped passenger is
            // resolved at click time, so recycled holders still report the right one.
            binding.getRoot().setOnClickListener(this);
        }

        public void bindPassenger(CabinetPassenger cabinetPassenger){
            mBinding.setPassenger(cabinetPassenger);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or while a data
            // change has not yet been laid out. The check below keeps get(-1) from being called,
            // and it also skips taps made before a listener is set.
            int position = getAdapterPosition();
            if (mOnPassengerClickedListener != null && position != RecyclerView.NO_POSITION){
                mOnPassengerClickedListener.onPassengerClicked(mCabinetPassengers.get(position));
            }
        }
    }

    public interface OnPassengerClickedListener{
        void onPassengerClicked(CabinetPassenger passenger);
    }
}
