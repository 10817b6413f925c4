/*
 * Lists companies in data-bound personal-account rows, handing each Company to the layout's
 * binding variable rather than setting views directly. setCompanies copies the list in and rebinds
 * all rows. A tap resolves the company at the holder's current position and reports it through
 * OnCompanyClickedListener.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.databinding.LayoutItemPersonalAccountBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalAccountAdapter extends RecyclerView.Adapter<PersonalAccountAdapter.PersonalAccountViewHolder> {
    public OnCompanyClickedListener mClickedListener;
    /**
     * Adapter positions index this list directly; within this class, only setCompanies changes it.
     */
    public List<Company> mCompanies = new ArrayList();

    public interface OnCompanyClickedListener {
        void onCompanyClicked(Company company);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PersonalAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutItemPersonalAccountBinding personalAccountBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_personal_account, parent, false);
        return new PersonalAccountViewHolder(personalAccountBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PersonalAccountViewHolder holder, int position) {
        holder.bindCompany(this.mCompanies.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Company> list = this.mCompanies;
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public void setClickedListener(OnCompanyClickedListener listener) {
        this.mClickedListener = listener;
    }

    /**
     * Replaces the contents in place, so the adapter keeps its own copy, separate from the
     * caller's list.
     */
    public void setCompanies(List<Company> companies) {
        this.mCompanies.clear();
        this.mCompanies.addAll(companies);
        notifyDataSetChanged();
    }

    public class PersonalAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LayoutItemPersonalAccountBinding mBinding;

        public PersonalAccountViewHolder(LayoutItemPersonalAccountBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bindCompany(Company company) {
            // The layout reads the row's fields from this variable. The click listener is set
            // again on each bind because the root view may belong to a recycled row.
            this.mBinding.setCompany(company);
            this.mBinding.getRoot().setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // A missing listener throws on the first tap, and because this check comes before the
            // position check, it throws even for a row being removed.
            if (PersonalAccountAdapter.this.mClickedListener == null) {
                throw new IllegalStateException("Listener cannot be null!");
            }
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            PersonalAccountAdapter.this.mClickedListener.onCompanyClicked(PersonalAccountAdapter.this.mCompanies.get(getAdapterPosition()));
        }
    }
}
