/*
 * Shows a company's data as a list of expandable sections plus a contract download row. Each
 * TYPE_PARENT item becomes a section whose body is a nested CompanyInfoChildAdapter bound to the
 * same Company object, so edits from any section land in one shared model. TYPE_BUTTON rows hand
 * the company's contract URL to OnButtonClickListener. Each section holder adds its expansion
 * layout to one ExpansionLayoutCollection when created, and getCompanyParams turns the edited
 * company into request parameters.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.ui.adapter.corporate.model.CompanyDataItem;
import valnevik.com.cabinet.ui.adapter.corporate.model.CompanyDataParentItem;
import valnevik.com.databinding.LayoutItemAddCompanyBinding;
import valnevik.com.databinding.LayoutItemDownloadContractBinding;
import valnevik.com.widgets.expansionpanel.viewgroup.ExpansionLayoutCollection;

import com.valnevik.R;

import java.util.List;
import java.util.Map;

public class CompanyInfoHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnButtonClickListener {
        void onDownloadButtonClicked(String contractUrl);
    }

    public OnButtonClickListener mOnButtonClickListener;

    /**
     * Groups the expansion layouts of all section holders. openOnlyOne(false) in the constructor
     * lets several sections stay open together.
     */
    public ExpansionLayoutCollection mLayoutCollection;
    public List<CompanyDataItem> mCompanyDataItems;
    public FragmentManager mFragmentManager;
    public Company mCompany;
    /**
     * Kept at adapter level, so the automatic expand runs at most once per adapter instead of once
     * per holder.
     */
    public boolean mAlreadyExpanded = false;

    public CompanyInfoHeaderAdapter(List<CompanyDataItem> items, FragmentManager fragmentManager, Company company) {
        mCompanyDataItems = items;
        mLayoutCollection = new ExpansionLayoutCollection();
        mLayoutCollection.openOnlyOne(false);
        mCompany = company;
        mFragmentManager = fragmentManager;
    }

    /**
     * Delegates to the shared Company, so the result includes edits made in every section.
     * includeId is passed through unchanged.
     */
    public Map<String, String> getCompanyParams(boolean includeId) {
        return mCompany.getRequestParams(includeId);
    }

    @Override
    public int getItemCount() {
        return mCompanyDataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mCompanyDataItems.get(position).getItemType();
    }

    /**
     * Items of TYPE_PARENT must be CompanyDataParentItem instances, or the cast throws
     * ClassCastException.
     */
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        ((CompanyInfoItemViewHolder) holder).bindItem((CompanyDataParentItem) mCompanyDataItems.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Button holders need no binding because the contract URL is read at click time.
        if (holder instanceof CompanyInfoItemViewHolder) {
            onBindItemHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any item type other than these two throws when its holder is created.
        switch (viewType) {
            case CompanyDataItem.TYPE_PARENT:
                LayoutItemAddCompanyBinding addCompanyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_add_company, parent, false);
                return new CompanyInfoItemViewHolder(addCompanyBinding);
            case CompanyDataItem.TYPE_BUTTON:
                LayoutItemDownloadContractBinding contractBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_download_contract, parent, false);
                return new ButtonViewHolder(contractBinding);
        }
        throw new IllegalStateException("Invalid view type is passed: " + viewType);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemDownloadContractBinding mDownloadContractBinding;

        public ButtonViewHolder(LayoutItemDownloadContractBinding contractBinding) {
            super(contractBinding.getRoot());
            this.mDownloadContractBinding = contractBinding;
            this.mDownloadContractBinding.btnDownload.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mOnButtonClickListener.onDownloadButtonClicked(mCompany.getContractUrl());
        }
    }

    public class CompanyInfoItemViewHolder extends RecyclerView.ViewHolder implements CompanyInfoChildAdapter.OnCompanyInfoUpdateListener,
            CompanyInfoChildAdapter.OnButtonClickListener {

        public LayoutItemAddCompanyBinding mItemAddCompanyBinding;
        public CompanyInfoChildAdapter mInfoChildAdapter;

        public CompanyInfoItemViewHolder(LayoutItemAddCompanyBinding addCompanyBinding) {
            super(addCompanyBinding.getRoot());
            this.mItemAddCompanyBinding = addCompanyBinding;
            // Adding here, once per holder, keeps a rebind from adding the same layout to the
            // collection again.
            mLayoutCollection.add(this.mItemAddCompanyBinding.expansionLayout);
        }

        public void bindItem(CompanyDataParentItem parentItem) {
            this.mItemAddCompanyBinding.itemLabel.setText(parentItem.getLabel());
            this.mItemAddCompanyBinding.itemIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), parentItem.getIconRes()));
            this.mItemAddCompanyBinding.childItemsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Dividers are added only once. Without this check, each rebind would stack another
            // decoration on the list.
            if (this.mItemAddCompanyBinding.childItemsList.getItemDecorationCount() == 0) {
                this.mItemAddCompanyBinding.childItemsList.addItemDecoration(new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL));
            }
            // A new child adapter is built on every bind from this section's child rows. It shares
            // mCompany and mFragmentManager, and this holder receives its update and copy
            // callbacks.
            this.mInfoChildAdapter = new CompanyInfoChildAdapter(parentItem.getChildItems(), mFragmentManager, mCompany);
            this.mInfoChildAdapter.setOnCompanyInfoUpdateListener(this);
            this.mInfoChildAdapter.setOnButtonClickListener(this);
            this.mItemAddCompanyBinding.childItemsList.setAdapter(mInfoChildAdapter);
            this.mItemAddCompanyBinding.headerContainer.setExpansionHeaderIndicator(this.mItemAddCompanyBinding.headerIndicator);
            this.mItemAddCompanyBinding.headerContainer.setExpansionLayout(this.mItemAddCompanyBinding.expansionLayout);

            // Only the first section is expanded, and only on its first bind
            if (getAdapterPosition() == 0 && !mAlreadyExpanded) {
                mAlreadyExpanded = true;
                this.mItemAddCompanyBinding.expansionLayout.expand(false);
            }
        }

        @Override
        public void onCompanyInfoUpdated(String value, int type) {
            // For switch rows this is the only place the value is stored. Text, choose and phone
            // rows also store their values themselves, so those writes simply repeat.
            mCompany.setItemValueByType(value, type);
            Log.d("taaag", mCompany.toString());
        }

        @Override
        public void onCopyButtonClicked() {
            // The copy happens inside the shared company, then only this section's child rows are
            // rebound. Other sections show the change when they are next bound.
            mCompany.copyLegalAddressToReal();
            mInfoChildAdapter.updateCompanyInfo(mCompany);
        }
    }
}
