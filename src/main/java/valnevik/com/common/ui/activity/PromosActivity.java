/*
 * Drawer screen hosting a PromosFragment, which is built from a push payload, from a promo URL, or
 * with defaults, depending on which intent extra is present. Back behaves differently when the
 * screen was opened with a promo URL.
 */
package valnevik.com.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NavUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnevik.R;

import valnevik.com.common.ui.activity.base.BaseDrawerActivity;
import valnevik.com.common.ui.fragment.PromosFragment;
import valnevik.com.services.PushData;

public class PromosActivity extends BaseDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setCheckedMenuItemId(R.id.nav_promos);
        super.onCreate(savedInstanceState);

        setDrawerContentView(R.layout.activity_promos);
        setupActionBar();
        setupViews(savedInstanceState);

        Bundle bundle = new Bundle();
        reportAnalyticsEvent(this, "promos_window", bundle);

        PromosFragment fragment;
        // When both extras are present, push_data wins and promo_url is used only for the
        // back-press check.
        if (getIntent().hasExtra("push_data")) {
            PushData pushData = getIntent().getParcelableExtra("push_data");
            fragment = PromosFragment.getInstance(pushData);
        } else if (getIntent().hasExtra("promo_url")) {
            String promoUrl = getIntent().getStringExtra("promo_url");
            fragment = PromosFragment.getInstance(promoUrl);
        } else {
            fragment = new PromosFragment();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // A screen opened from a promo URL may have nothing behind it, so back starts the parent
        // activity declared for this one and then finishes. Otherwise back keeps the usual
        // behaviour.
        if (getIntent().hasExtra("promo_url")) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            startActivity(upIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
