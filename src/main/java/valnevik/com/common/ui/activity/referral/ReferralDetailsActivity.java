/*
 * Shows the signed-in user's referral code and bonus balance, which
 * ReferralAccountDetailsPresenter loads and reports through onLoadReferralAccountDetailsComplete
 * or onLoadReferralAccountDetailsError. onCreate opens the onboarding screen on the first visit
 * only. It then loads details for the stored email, or starts sign-in for a result if no user is
 * stored. onActivityResult loads details after a successful sign-in and otherwise finishes the
 * screen. mReferralAccount stays null until the first successful load, so the copy, share and
 * history actions do nothing before then.
 */
package valnevik.com.common.ui.activity.referral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import valnevik.com.auth.utils.ChocoAuthorization;
import valnevik.com.common.model.referral.ReferralAccount;
import valnevik.com.common.model.referral.response.ReferralAccountResponse;
import valnevik.com.common.presenter.referral.ReferralAccountDetailsPresenter;
import valnevik.com.common.presenter.referral.view.ReferralAccountDetailsView;
import valnevik.com.common.ui.activity.base.BaseDrawerActivity;
import valnevik.com.common.ui.fragment.referral.ReferralInfoDialogFragment;
import valnevik.com.databinding.ActivityReferralDetailsBinding;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.ViewUtils;

import com.valnevik.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ReferralDetailsActivity extends BaseDrawerActivity implements ReferralAccountDetailsView, View.OnClickListener {

  public ReferralAccountDetailsPresenter mPresenter;
  public ActivityReferralDetailsBinding mDetailsBinding;
  
  /**
   * Request code that onActivityResult matches to recognise the sign-in result.
   */
  private static final int REQUEST_CODE_SIGN_IN = 0;

  /**
   * Null until details load; every method that reads it checks for null first or runs only after a
   * successful load.
   */
  public ReferralAccount mReferralAccount;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_SIGN_IN) {
      if (resultCode == RESULT_OK) {
        String email = PreferencesUtil.INSTANCE.getAuthorizedUser(this).email;
        mPresenter.loadReferralAccountDetails(email);
      } else {
        // Without a signed-in user there is no email to load details for, so the screen closes.
        finish();
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ref_code_container:
        copyCodeToClipboard();
        break;
      case R.id.share_code_container:
        onShareButtonClicked(v);
        break;
      case R.id.transaction_history_btn:
        if (mReferralAccount != null) {
          // Passes the expiry date and bonus amount on so the history screen can build its header
          // item from them.
          ReferralHistoryActivity.start(this, mReferralAccount.getExpireDate(), mReferralAccount.getBonusAmount());
        }
        break;
    }
    super.onClick(v);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated with no parent because the drawer base class hosts the root view through
    // setDrawerContentView.
    mDetailsBinding =
    DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_referral_details, null,
        false);
    setDrawerContentView(mDetailsBinding.getRoot());
    mPresenter = new ReferralAccountDetailsPresenter(this);
    setupActionBar();
    setupViews(savedInstanceState);
    // The flag is set right after the onboarding screen starts, so it opens on the first visit
    // only.
    if (PreferencesUtil.INSTANCE.isFirstReferral(this)) {
      ReferralOnBoardingActivity.start(this);
      PreferencesUtil.INSTANCE.setFirstReferral(this);
    }
    if (PreferencesUtil.INSTANCE.isUserAuthorized(this)) {
      String email = PreferencesUtil.INSTANCE.getAuthorizedUser(this).email;
      // The shimmer acts as a placeholder until one of the presenter callbacks stops it.
      mDetailsBinding.shimmerLayout.startShimmerAnimation();
      mPresenter.loadReferralAccountDetails(email);
    } else {
      startAuthorizationActivity();
    }
    reportAnalyticsEvent(this, "referral_window", new Bundle());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_my_cards, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onLoadReferralAccountDetailsComplete(ReferralAccountResponse response) {
    mReferralAccount = response.getAccount();
    mDetailsBinding.shimmerLayout.stopShimmerAnimation();
    ViewUtils.Companion.showView(mDetailsBinding.referralCodeView);
    mDetailsBinding.referralCodeView.setText(getString(R.string.ref_code_fmt, mReferralAccount.getCode()));
    // Without bonuses, the icon, the no-bonuses label and the amount container are left as the
    // layout has them.
    if (mReferralAccount.hasBonuses()) {
      mDetailsBinding.refView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ref_bonus_accent));
      ViewUtils.Companion.hideView(mDetailsBinding.noBonusesLabel, true);
      ViewUtils.Companion.showView(mDetailsBinding.bonusAmountContainer);
      mDetailsBinding.bonusAmount.setText(String.valueOf(mReferralAccount.getBonusAmount()));
    }
  }

  @Override
  public void onLoadReferralAccountDetailsError(Throwable t) {
    mDetailsBinding.shimmerLayout.stopShimmerAnimation();
    showHttpError();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_show_info:
        ReferralInfoDialogFragment df = new ReferralInfoDialogFragment();
        df.show(getSupportFragmentManager(), df.getTag());
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Anchors a popup to the tapped share row that offers to share or copy the code.
   */
  public final void onShareButtonClicked(View anchor) {
    PopupMenu pm = new PopupMenu(this, anchor);
    pm.getMenuInflater().inflate(R.menu.referral_action_menu, pm.getMenu());
    pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
          case R.id.action_share:
            shareRefCode();
            return true;
          case R.id.action_copy:
            copyCodeToClipboard();
            return true;
        }
        return false;
      }
    });
    pm.show();
  }

  @Override
  public void setupViews(Bundle savedInstanceState) {
    super.setupViews(savedInstanceState);
    mDetailsBinding.refCodeContainer.setOnClickListener(this);
    mDetailsBinding.shareCodeContainer.setOnClickListener(this);
    mDetailsBinding.transactionHistoryBtn.setOnClickListener(this);
  }

  public final void copyCodeToClipboard() {
    if (mReferralAccount == null) {
      return;
    }
    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    // The code serves as both the clip's label and its text.
    ClipData clip = ClipData.newPlainText(mReferralAccount.getCode(), mReferralAccount.getCode());
    cm.setPrimaryClip(clip);
    Toast.makeText(this, R.string.ref_code_copied, Toast.LENGTH_SHORT).show();
    FirebaseAnalytics.getInstance(this).logEvent("referral_code_copied", new Bundle());
  }

  public final void startAuthorizationActivity() {
    startActivityForResult(ChocoAuthorization.getIntent(this), REQUEST_CODE_SIGN_IN);
  }

  public final void shareRefCode() {
    if (mReferralAccount == null) {
      return;
    }
    // Sends the formatted code as plain text to an app that handles ACTION_SEND.
    Intent send = new Intent().setAction(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, getString(R.string.ref_code_share_fmt, mReferralAccount.getCode()))
        .setType("text/plain");
    startActivity(send);
  }
}
