/*
 * Shows credit-paid transactions grouped under company headers, lets the user narrow them by
 * company through a filter dialog, and can fetch one combined invoice for several selected
 * transactions. onCreate creates the presenter and the empty backing list before setupViews wires
 * the list and starts the first load with an empty company filter. The presenter answers through
 * the view callbacks. A successful load replaces mTransactionDataList, which both the grouped view
 * and the single-company view are rebuilt from. The invoice button sends the adapter's selected
 * order ids to the presenter, and the returned URL is handed to an ACTION_VIEW intent.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnevik.R;

import valnevik.com.cabinet.model.corporate.FilterCriterias;
import valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse;
import valnevik.com.cabinet.presenter.corporate.CreditPayTransactionsPresenter;
import valnevik.com.cabinet.presenter.corporate.view.CreditPayTransactionsView;
import valnevik.com.cabinet.ui.activity.OrderDetailActivity;
import valnevik.com.cabinet.ui.adapter.corporate.CreditPayTransactionsAdapter;
import valnevik.com.cabinet.ui.adapter.corporate.model.CreditPayTransactionHeaderItem;
import valnevik.com.cabinet.ui.adapter.corporate.model.CreditPayTransactionItem;
import valnevik.com.cabinet.ui.adapter.corporate.model.CreditPayTransactionListItem;
import valnevik.com.cabinet.ui.fragment.corporate.CorporateFilterDialogFragment;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityCreditPayTransactionsBinding;
import valnevik.com.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CreditPayTransactionsActivity extends BaseUpActivity implements CreditPayTransactionsView, CreditPayTransactionsAdapter.TransactionClickListener, View.OnClickListener, CorporateFilterDialogFragment.OnFilterApplyListener {

    public CreditPayTransactionsPresenter mPresenter;
    /**
     * Holds the rows of the last successful load. Switching between grouped and single-company
     * views rebuilds from this list and sends no new request.
     */
    public List<CreditPayTransactionsResponse.Data> mTransactionDataList;
    public CreditPayTransactionsAdapter mAdapter;
    public ActivityCreditPayTransactionsBinding mBinding;
    public CorporateFilterDialogFragment mFilterDialogFragment;
    /**
     * Stays null until a filter is applied, and is passed as is to the filter dialog each time it
     * opens.
     */
    public FilterCriterias mFilterCriterias;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CreditPayTransactionsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which reads its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_credit_pay_transactions);
        mPresenter = new CreditPayTransactionsPresenter(this);
        // Created before setupViews because the load started there reports into this list.
        mTransactionDataList = new ArrayList<>();
        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mBinding.creditPayList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.creditPayList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new CreditPayTransactionsAdapter(false);
        mAdapter.setClickListener(this);
        mBinding.creditPayList.setAdapter(mAdapter);
        mBinding.getInvoiceBtn.setOnClickListener(this);
        // An empty string is the company filter for the first load; onFilterApplied later sends
        // comma-joined ids.
        mPresenter.loadCreditTransactions(PreferencesUtil.INSTANCE.getAuthorizedUser(this).id, "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_show_filter:
                showFilterDialogFragment();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void showFilterDialogFragment() {
        // A new dialog is created on every opening and kept in this field, because onFilterApplied
        // dismisses it through this reference.
        mFilterDialogFragment = CorporateFilterDialogFragment.getInstance(mFilterCriterias, true);
        mFilterDialogFragment.setOnFilterApplyListener(this);
        mFilterDialogFragment.show(getSupportFragmentManager(), mFilterDialogFragment.getTag());
    }

    @Override
    public void onLoadCreditPayTransactionsComplete(List<CreditPayTransactionsResponse.Data> data) {
        // Clearing first makes a reload after filtering replace the old rows instead of appending
        // to them.
        mTransactionDataList.clear();
        mTransactionDataList.addAll(data);

        mBinding.progressBar.setVisibility(View.GONE);
        mAdapter.setCreditPayTransactionItems(getAllData());
    }

    /**
     * Builds a flat list with each distinct company header followed by that company's
     * transactions. Headers are deduplicated by the HashSet, so grouping depends on
     * CreditPayTransactionHeaderItem's equals and hashCode. Groups come out in set iteration
     * order, not load order, while transactions keep their load order inside a group. Example:
     * loaded A1, B1, A2 gives A, A1, A2, B, B1, though group B may come first. An empty list gives
     * an empty result. Every header rescans all transactions.
     */
    public final List<CreditPayTransactionItem> getAllData() {
        List<CreditPayTransactionItem> items = new ArrayList<>();
        Set<CreditPayTransactionHeaderItem> headerItemSet = new HashSet<>();
        for (CreditPayTransactionsResponse.Data data : mTransactionDataList) {
            headerItemSet.add(new CreditPayTransactionHeaderItem(data.getCompanyName(), data.getCompanyId()));
        }
        for (CreditPayTransactionHeaderItem headerItem : headerItemSet) {
            items.add(headerItem);
            for (CreditPayTransactionsResponse.Data data : mTransactionDataList) {
                CreditPayTransactionHeaderItem itemHeader = new CreditPayTransactionHeaderItem(data.getCompanyName(), data.getCompanyId());
                // Uses the same equality as the set, so each transaction lands under exactly the
                // header it was deduplicated into.
                if (headerItem.equals(itemHeader)) {
                    items.add(new CreditPayTransactionListItem(data));
                }
            }
        }
        return items;
    }

    @Override
    public void onLoadCreditPayTransactionsError(Throwable e) {
        mBinding.progressBar.setVisibility(View.GONE);
        // String.valueOf turns a null message into the text "null" before it reaches Log.d.
        Log.d("taaag", String.valueOf(e.getMessage()));
        showHttpError();
    }

    @Override
    public void onLoadGroupedInvoicesComplete(String invoiceUrl) {
        // Hides the progress dialog opened in onClick. All three grouped-invoice callbacks do
        // this.
        hideProgressDialog();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(invoiceUrl));
        startActivity(intent);
    }

    @Override
    public void onLoadGroupedInvoicesError(Throwable e) {
        hideProgressDialog();
        Log.d("taaag", String.valueOf(e.getMessage()));
        showHttpError();
    }

    @Override
    public void onLoadGroupedInvoicesException(String fault) {
        hideProgressDialog();
        // The presenter's fault text is shown as is.
        Toast.makeText(this, fault, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOrderIdLabelClicked(String orderId) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The order id is passed under the key "order_id".
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void onGetInvoiceLabelClicked(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onMultipleInvoiceButtonClicked(String companyId, String companyName, int actionCode) {
        // Only action codes 0 and 1 are handled, and any other value changes nothing.
        switch (actionCode) {
            // back to the full list in single selection mode
            case 0:
                mAdapter.changeToSingleSelectionMode();
                // The full grouped list comes back from mTransactionDataList without another load.
                mAdapter.setCreditPayTransactionItems(getAllData());
                mBinding.getInvoiceBtn.setVisibility(View.GONE);
                break;
            // show only the given company's transactions in multiple selection mode
            case 1:
                // Builds one header from the given name and id, followed by every loaded
                // transaction whose company id equals companyId.
                List<CreditPayTransactionItem> items = new ArrayList<>();
                items.add(new CreditPayTransactionHeaderItem(companyName, companyId));
                for (CreditPayTransactionsResponse.Data transactionData : mTransactionDataList) {
                    if (transactionData.getCompanyId().equals(companyId)) {
                        items.add(new CreditPayTransactionListItem(transactionData));
                    }
                }
                mAdapter.setCreditPayTransactionItems(items);
                mAdapter.changeToMultipleSelectionMode();
                // The invoice button shows only in this mode, and case 0 hides it again.
                mBinding.getInvoiceBtn.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onItemChecked(int itemCount) {
        // Disables the button when nothing is checked, so no request goes out with zero orders.
        // The count is also formatted into the button label.
        mBinding.getInvoiceBtn.setEnabled(itemCount > 0);
        mBinding.getInvoiceBtn.setText(getString(R.string.download_multiple_invoices_button_fmt, itemCount));
    }

    @Override
    public void onClick(View v) {
        showProgressDialog(R.string.wait);
        // The adapter supplies the selected order ids as a single string.
        String orderIds = mAdapter.getSelectedOrderIds();
        String authorizedUserId = PreferencesUtil.INSTANCE.getAuthorizedUser(this).id;
        mPresenter.getGroupedInvoices(authorizedUserId, orderIds);
    }

    @Override
    public void onFilterApplied(FilterCriterias filterCriterias) {
        mFilterCriterias = filterCriterias;
        // Dismisses the dialog this activity opened in showFilterDialogFragment.
        mFilterDialogFragment.dismiss();
        // The load callbacks hide this progress bar again.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        String authorizedUserId = PreferencesUtil.INSTANCE.getAuthorizedUser(this).id;
        // Example: ids 3 and 7 become "3,7". An empty selection joins to "", the same filter as
        // the first load.
        String companyIds = TextUtils.join(",", mFilterCriterias.getCompanyIds());
        mPresenter.loadCreditTransactions(authorizedUserId, companyIds);
    }
}
