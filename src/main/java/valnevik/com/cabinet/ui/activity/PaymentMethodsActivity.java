/*
 * Drawer screen that shows static payment method information and logs one analytics event each
 * time it is created.
 */
package valnevik.com.cabinet.ui.activity;

import android.os.Bundle;

import com.valnevik.R;

import valnevik.com.common.ui.activity.base.BaseDrawerActivity;

public class PaymentMethodsActivity extends BaseDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The checked drawer item is set before super.onCreate runs the base setup.
        setCheckedMenuItemId(R.id.nav_pay_ways);
        super.onCreate(savedInstanceState);
        setDrawerContentView(R.layout.activity_payment_methods);
        setupActionBar();
        setupViews(savedInstanceState);
        reportAnalyticsEvent(this, "payment_info_window", new Bundle());
    }
}
