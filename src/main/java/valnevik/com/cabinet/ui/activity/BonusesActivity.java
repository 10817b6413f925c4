/*
 * Shows the bonuses hub. Two bound list items open the bonus account screen and its transactions
 * screen, and the options menu offers an info dialog and up navigation. onCreate inflates the
 * data-binding layout before setupViews, which wires both items to this activity's onClick.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valnevik.R;

import valnevik.com.cabinet.ui.activity.corporate.BonusAccountActivity;
import valnevik.com.cabinet.ui.activity.corporate.BonusAccountTransactionsActivity;
import valnevik.com.cabinet.ui.fragment.corporate.BonusesInfoDialogFragment;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityBonusesBinding;

public class BonusesActivity extends BaseUpActivity implements View.OnClickListener {
    public ActivityBonusesBinding mActivityBonusesBinding;

    /**
     * Launches with a plain intent and no extras, so the screen needs no arguments.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BonusesActivity.class));
    }

    @Override
    public void onClick(View view) {
        // Any id other than the two bonus items falls through with no action.
        switch (view.getId()) {
            case R.id.bonus_account_item: {
                BonusAccountActivity.start(this);

                break;
            }

            case R.id.bonus_account_transactions_item: {
                BonusAccountTransactionsActivity.start(this);

                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViews, which reads bonusAccountItem and
        // bonusAccountTransactionsItem from this binding.
        mActivityBonusesBinding = DataBindingUtil.setContentView(this, R.layout.activity_bonuses);

        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finances, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Handled items return true to consume the event. Unknown ids go to the superclass, whose
        // result is returned instead.
        switch (itemId) {
            case R.id.action_show_info: {
                BonusesInfoDialogFragment bonusesInfoDialogFragment = new BonusesInfoDialogFragment();
                // Each selection creates and shows a new dialog fragment.
                bonusesInfoDialogFragment.show(getSupportFragmentManager(), bonusesInfoDialogFragment.getTag());

                break;
            }

            case android.R.id.home: {
                // The up arrow behaves like the back button rather than relaunching a parent
                // screen.
                onBackPressed();

                break;
            }

            default: {
                return super.onOptionsItemSelected(item);
            }
        }

        return true;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        mActivityBonusesBinding.bonusAccountItem.setOnClickListener(this);
        mActivityBonusesBinding.bonusAccountTransactionsItem.setOnClickListener(this);
    }
}
