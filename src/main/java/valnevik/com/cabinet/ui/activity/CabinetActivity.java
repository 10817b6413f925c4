/*
 * Shows the signed-in user's cabinet: a header with initials, name and email, a list of sections
 * built by CabinetAdapter, and a logout row. If no user is authorized, setupViews launches
 * authorization with request code 1. onActivityResult then repeats the signed-in setup on success
 * or finishes. Loading goes through UserInfoPresenter. Its callbacks store the subscription,
 * invoice interval and corporate flags in PreferencesUtil and then build the list;
 * onFinancesClicked later reads that corporate flag. The presenter is created in onCreate before
 * setupViews uses it, and it is released in onDestroy.
 */
package valnevik.com.cabinet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

import valnevik.com.auth.utils.ChocoAuthorization;
import valnevik.com.cabinet.model.Subscriber;
import valnevik.com.cabinet.model.User;
import valnevik.com.cabinet.model.response.UserInfoResponse;
import valnevik.com.cabinet.presenter.UserInfoPresenter;
import valnevik.com.cabinet.presenter.view.UserInfoView;
import valnevik.com.cabinet.ui.activity.corporate.CorporateFinancesActivity;
import valnevik.com.cabinet.ui.adapter.CabinetAdapter;
import valnevik.com.common.ui.activity.base.BaseDrawerActivity;
import valnevik.com.util.InfoItemsProvider;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.StringUtil;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class CabinetActivity extends BaseDrawerActivity implements CabinetAdapter.OnCabinetItemClickListener, View.OnClickListener, UserInfoView {
    public TextView mProfileImage;
    public TextView mUserNameView;
    public TextView mUserEmailView;
    public RecyclerView mCabinetItemsList;
    public CabinetAdapter mCabinetAdapter;
    public UserInfoPresenter mUserInfoPresenter;
    public ShimmerFrameLayout mCabinetShimmer;

    @Override
    public void onCardsClicked() {
        MyCardsActivity.Companion.start(this);
    }

    @Override
    public void onOrdersClicked() {
        startActivity(new Intent(this, OldOrdersActivity.class));
    }

    @Override
    public void onFinancesClicked() {
        // Uses the flag saved by onUserInfoLoadComplete. After a load error, the previously stored
        // value is kept.
        if (PreferencesUtil.INSTANCE.isAccountCorporate(this)) {
            CorporateFinancesActivity.start(this);
        } else {
            FinancesActivity.start(this);
        }
    }

    @Override
    public void onPassengersClicked() {
        PassengersActivity.Companion.start(this);
    }

    @Override
    public void onBonusesClicked() {
        BonusesActivity.start(this);
    }

    @Override
    public void onFeedbackClicked() {
        FeedbackActivity.start(this);
    }

    @Override
    public void onSettingsClicked() {
        SettingsActivity.start(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_container: {
                reportAnalyticsEvent(this, "logout", new Bundle());

                // Logs the event first, then signs out through onUserExitClick and closes the
                // screen.
                onUserExitClick();
                finish();

                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerContentView(R.layout.activity_cabinet);
        // Created before setupViews, which may call loadUserInfo on it immediately.
        mUserInfoPresenter = new UserInfoPresenter(this);

        setupActionBar();
        setupViews(savedInstanceState);

        reportAnalyticsEvent(this, "cabinet_window", new Bundle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUserInfoPresenter != null) {
            mUserInfoPresenter.onDestroy();
        }
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        // Setting zero elevation on both the action bar and the app bar removes their shadow above
        // the header.
        getSupportActionBar().setElevation(0f);
        ViewCompat.setElevation(findViewById(R.id.appbar_layout), 0f);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mProfileImage = findViewById(R.id.profile_image_label);
        mUserNameView = findViewById(R.id.user_name_label);
        mUserEmailView = findViewById(R.id.user_email_label);
        mCabinetShimmer = findViewById(R.id.cabiner_shimmmer);

        mCabinetItemsList = findViewById(R.id.cabinet_items_list);
        mCabinetItemsList.setLayoutManager(new LinearLayoutManager(this));
        mCabinetItemsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        RelativeLayout cabinetContainer = findViewById(R.id.cabinet_container);
        // Unauthorized users get only the sign-in screen. The logout listener, header and load are
        // deferred to onActivityResult case 1.
        if (!PreferencesUtil.INSTANCE.isUserAuthorized(this)) {
            startActivityForResult(ChocoAuthorization.getIntent(this), 1);
        } else {
            findViewById(R.id.exit_container).setOnClickListener(this);
            initHeader();
            // The shimmer stops in onUserInfoLoadComplete or onUserInfoLoadError.
            mCabinetShimmer.startShimmerAnimation();
            mUserInfoPresenter.loadUserInfo(PreferencesUtil.INSTANCE.getAuthorizedUser(this).email, PreferencesUtil.INSTANCE.getAuthorizedUser(this).id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 only refreshes the header on success and starts no load.
            case 0: {
                if (resultCode == Activity.RESULT_OK) {
                    initHeader();
                }

                break;
            }

            // Repeats the authorized branch of setupViews. A cancelled or failed sign-in leaves
            // the cabinet by finishing.
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    findViewById(R.id.exit_container).setOnClickListener(this);
                    initHeader();
                    mCabinetShimmer.startShimmerAnimation();
                    mUserInfoPresenter.loadUserInfo(PreferencesUtil.INSTANCE.getAuthorizedUser(this).email, PreferencesUtil.INSTANCE.getAuthorizedUser(this).id);
                } else {
                    finish();
                }

                break;
            }
        }
    }

    /**
     * Fills the header from the stored user. With no stored user, it leaves the views unchanged.
     */
    public final void initHeader() {
        User user = PreferencesUtil.INSTANCE.getAuthorizedUser(this);
        if (user == null) {
            return;
        }

        // If either name part is null or empty, the initials are blanked and the name shows the
        // "not defined" string, while the email still shows.
        if (user.firstName == null || user.firstName.isEmpty() || user.lastName == null || user.lastName.isEmpty()) {
            mProfileImage.setText("");
            mUserNameView.setText(getString(R.string.not_defined_label));
            mUserEmailView.setText(user.email);
            return;
        }

        String userInitials = StringUtil.getUserInitialsLabel(user);
        mProfileImage.setText(userInitials);
        // Each name is lowercased before capitalization, so a stored "SMITH" is passed on as
        // "smith".
        String fullName = String.format("%s %s", StringUtil.getCapitalizedString(user.firstName.toLowerCase()), StringUtil.getCapitalizedString(user.lastName.toLowerCase()));
        mUserNameView.setText(fullName);
        mUserEmailView.setText(user.email);
    }

    @Override
    public void onUserInfoLoadComplete(UserInfoResponse response) {
        mCabinetShimmer.stopShimmerAnimation();
        Subscriber subscriber = response.getSubscriber();
        // Only ever sets the subscribed flag to true. A response with no subscriber, or one that
        // is not subscribed, leaves the stored value unchanged.
        if (subscriber != null) {
            if (response.getSubscriber().isSubscribed()) {
                PreferencesUtil.INSTANCE.setUserSubscribed(this, true);
            }
        }
        // Gson parses a JSON array into an ArrayList, so an array here, such as an empty one, is
        // skipped. Any other value is cast to a string map, and it is read only for users with
        // credit.
        if (!(response.getSettings() instanceof ArrayList) && PreferencesUtil.INSTANCE.hasCredit(this)) {
            LinkedTreeMap<String, String> paySettingsMap = (LinkedTreeMap<String, String>) response.getSettings();
            if (paySettingsMap != null) {
                PreferencesUtil.INSTANCE.setInvoicesInterval(this, paySettingsMap.get("invoices_interval"));
            }
        }
        // The account is corporate only when isMsbAccount equals exactly 1; 0 or any other number
        // stores false.
        PreferencesUtil.INSTANCE.setAccountCorporate(this, response.getIsMsbAccount() == 1);
        setupAdapter(response);
    }

    @Override
    public void onUserInfoLoadError(Throwable t) {
        mCabinetShimmer.stopShimmerAnimation();
        // Hides any progress dialog as well as the shimmer before showing the HTTP error.
        hideProgressDialog();
        showHttpError();
        Log.d("taaag", String.valueOf(t.getMessage()));
        // A failed load still builds the list, and setupAdapter treats its null response as
        // non-corporate.
        setupAdapter(null);
    }

    public final void setupAdapter(UserInfoResponse response) {
        boolean isAccountCorporate = response != null && response.getIsMsbAccount() == 1;
        // Each call replaces the adapter, so the list is rebuilt from the current response rather
        // than updated.
        mCabinetAdapter = new CabinetAdapter(InfoItemsProvider.prepareCabinetItems(this, isAccountCorporate));
        mCabinetAdapter.setItemClickListener(this);
        mCabinetItemsList.setAdapter(mCabinetAdapter);
    }
}
