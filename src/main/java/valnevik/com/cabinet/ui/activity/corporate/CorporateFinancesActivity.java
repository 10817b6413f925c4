/*
 * Menu screen for corporate finances with three tappable containers. onClick routes each one by
 * view id to the start method of another activity: personal account, credit orders or transaction
 * history.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valnevik.R;

import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityCorporateFinancesBinding;

public class CorporateFinancesActivity extends BaseUpActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CorporateFinancesActivity.class));
    }

    public ActivityCorporateFinancesBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_corporate_finances);
        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // All three containers share this activity as their listener, and onClick tells them apart
        // by view id.
        mBinding.personalAccountContainer.setOnClickListener(this);
        mBinding.creditOrdersContainer.setOnClickListener(this);
        mBinding.transactionHistoryContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed falls through and does nothing.
        switch (v.getId()) {
            case R.id.personal_account_container:
                PersonalAccountActivity.start(this);
                break;
            case R.id.credit_orders_container:
                CreditPayTransactionsActivity.start(this);
                break;
            case R.id.transaction_history_container:
                TransactionHistoryActivity.start(this);
                break;

        }
    }
}
