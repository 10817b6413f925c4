/*
 * Hosts a tabbed pager for replenishing balance, optionally tied to one company passed in the
 * intent. The company travels as a Parcelable extra under the key "company_id". When the activity
 * is started without one, getParcelableExtra returns null, and the pager adapter receives null.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valnevik.R;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.ui.adapter.corporate.ReplenishBalancePagerAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityReplenishBalanceBinding;

public class ReplenishBalanceActivity extends BaseUpActivity {

    public ActivityReplenishBalanceBinding mBinding;
    public ReplenishBalancePagerAdapter mPagerAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReplenishBalanceActivity.class));
    }

    public static void start(Context context, Company company) {
        Intent intent = new Intent(context, ReplenishBalanceActivity.class);
        // The whole Company object goes under "company_id", not just an id, and setupViews reads
        // it back with getParcelableExtra.
        intent.putExtra("company_id", company);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_replenish_balance);
        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mPagerAdapter = new ReplenishBalancePagerAdapter(this, getSupportFragmentManager(), (Company) getIntent().getParcelableExtra("company_id"));
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // TabLayout builds its tabs from the pager adapter's pages and keeps them in step with
        // swipes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }
}
