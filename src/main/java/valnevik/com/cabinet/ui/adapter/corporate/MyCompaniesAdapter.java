/*
 * Shows a list of companies, one data-bound row each, with the name prefixed by its type and a
 * colored active or inactive status label. setItems replaces the adapter's copy of the list and
 * rebinds everything. A row tap looks the company up again by the holder's current position and
 * passes it to OnCompanyClickListener, which must be set first.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.databinding.LayoutItemCompanyBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class MyCompaniesAdapter extends RecyclerView.Adapter<MyCompaniesAdapter.CompanyViewHolder> {
    /**
     * Filled by copying in setItems, and adapter positions index it directly.
     */
    public List<Company> mCompanies = new ArrayList();
    public OnCompanyClickListener mOnCompanyClickListener;

    public interface OnCompanyClickListener {
        void onCompanyClicked(Company company);
    }

    public void setOnCompanyClickListener(OnCompanyClickListener onCompanyClickListener) {
        this.mOnCompanyClickListener = onCompanyClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Company> list = this.mCompanies;
        // If the field is ever set to null, the list shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Clears and refills the same list rather than storing the caller's, so later changes to the
     * caller's list do not change what is shown.
     */
    public void setItems(List<Company> companies) {
        this.mCompanies.clear();
        this.mCompanies.addAll(companies);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutItemCompanyBinding companyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_company, parent, false);
        return new CompanyViewHolder(companyBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.bindCompany(this.mCompanies.get(position));
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LayoutItemCompanyBinding mCompanyBinding;

        public CompanyViewHolder(LayoutItemCompanyBinding companyBinding) {
            super(companyBinding.getRoot());
            this.mCompanyBinding = companyBinding;
        }

        public void bindCompany(Company company) {
            // Builds the title as the type, a space and the name in double quotes; for example,
            // type T and name N give T "N".
            this.mCompanyBinding.companyName.setText(String.format("%s \"%s\"", company.getType(), company.getName()));
            // Active companies get green_dark text with the active label, and inactive ones get
            // red_dark with the inactive label. Both are set on every bind, so a recycled row
            // never keeps the other state.
            int statusColor = company.isActive() ? R.color.green_dark : R.color.red_dark;
            this.mCompanyBinding.companyStatus.setTextColor(ContextCompat.getColor(this.itemView.getContext(), statusColor));
            this.mCompanyBinding.companyStatus.setText(company.isActive() ? this.itemView.getContext().getString(R.string.active_company_label) : this.itemView.getContext().getString(R.string.inactive_company_label));
            this.mCompanyBinding.getRoot().setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Reads the company by the current adapter position rather than capturing it at bind
            // time, so a moved row reports the right company. Taps are dropped while the holder
            // has no position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            MyCompaniesAdapter.this.mOnCompanyClickListener.onCompanyClicked(MyCompaniesAdapter.this.mCompanies.get(getAdapterPosition()));
        }
    }
}
