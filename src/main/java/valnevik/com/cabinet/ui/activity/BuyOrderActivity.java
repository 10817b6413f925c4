/*
 * Hosts a PaymentFragment for one order. The launcher packs the order id and email into the
 * intent. onCreate titles the screen with the order id, then copies those values plus optional
 * company, railway, credit and replenishment extras into the fragment's arguments before placing
 * it in the container.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valnevik.R;

import valnevik.com.cabinet.ui.fragment.orders.PaymentFragment;
import valnevik.com.common.ui.activity.base.BaseActivity;

public class BuyOrderActivity extends BaseActivity {

    public static void startActivity(Context context, String orderId, String email) {
        Intent intent = new Intent(context, BuyOrderActivity.class);
        intent.putExtra("payOrderId", orderId);
        intent.putExtra("userEmail", email);
        // NEW_TASK lets callers start this screen from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_order);
        Fragment paymentFragment = new PaymentFragment();

        String orderId = getIntent().getStringExtra("payOrderId");
        String email = getIntent().getStringExtra("userEmail");
        Bundle args = new Bundle();

        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.order_payment_fmt, orderId));

        // The fragment reads these keys. Boolean extras default to false when the intent lacks
        // them.
        args.putString("payOrderId", String.valueOf(orderId));
        args.putString("companyId", getIntent().getStringExtra("companyId"));
        args.putString("userEmail", email);
        args.putBoolean("is_railways", getIntent().getBooleanExtra("is_railways", false));
        args.putBoolean("has_credit", getIntent().getBooleanExtra("has_credit", false));
        args.putBoolean("replenishment", getIntent().getBooleanExtra("replenishment", false));
        paymentFragment.setArguments(args);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container_layout, paymentFragment);
        // Allowing state loss means the commit does not throw if the activity state has already
        // been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Variant that takes a View, so it can be used as a layout onClick handler; it delegates to
     * the normal back handling.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }
}
