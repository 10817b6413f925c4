/*
 * Lists the user's referral bonus transactions page by page. onCreate reads the expiry date and
 * bonus amount from the extras that start puts in the intent, then requests page 1. The endless
 * scroll listener asks for the next page while mPage is below the last page the server reported,
 * and pull-to-refresh restarts at page 1. A page-1 response replaces the adapter's list and adds a
 * header built from the extras; later pages are appended. A failed request moves mPage back so the
 * next scroll asks for the same page again.
 */
package valnevik.com.common.ui.activity.referral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valnevik.com.common.model.referral.ReferralData;
import valnevik.com.common.model.referral.response.ReferralHistoryResponse;
import valnevik.com.common.presenter.referral.ReferralHistoryPresenter;
import valnevik.com.common.presenter.referral.view.ReferralHistoryView;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.adapter.referral.ReferralHistoryAdapter;
import valnevik.com.common.ui.adapter.referral.model.HistoryHeaderItem;
import valnevik.com.common.ui.adapter.referral.model.HistoryItem;
import valnevik.com.common.ui.adapter.referral.model.HistoryListItem;
import valnevik.com.databinding.ActivityReferralHistoryBinding;
import valnevik.com.listeners.EndlessScrollListener;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.ViewUtils;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class ReferralHistoryActivity extends BaseUpActivity implements ReferralHistoryView, EndlessScrollListener.Listener, SwipeRefreshLayout.OnRefreshListener {

  public ReferralHistoryAdapter mReferralHistoryAdapter;
  public ReferralHistoryPresenter mReferralHistoryPresenter;
  public ActivityReferralHistoryBinding mReferralHistoryBinding;
  
  /**
   * Zero until the first response arrives, so onNeedToLoadMore requests nothing before then.
   */
  public int mLastPage;
  public int mPage = 1;
  public int mBonusAmount;
  public String mExpireDate;

  public static void start(Context context, String expireDate, int bonusAmount) {
    Intent i = new Intent(context, ReferralHistoryActivity.class);
    i.putExtra("expire_date", expireDate);
    i.putExtra("bonus_amount", bonusAmount);
    context.startActivity(i);
  }

  @Override
  public void onNeedToLoadMore() {
    // Example: with mLastPage 3, scrolling requests pages 2 and then 3; once mPage is 3 the call
    // does nothing.
    if (mLastPage > mPage) {
      ++mPage;
      loadHistory();
    }
  }

  @Override
  public void onRefresh() {
    mPage = 1;
    loadHistory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mReferralHistoryBinding =
    DataBindingUtil.setContentView(this, R.layout.activity_referral_history);
    mReferralHistoryPresenter = new ReferralHistoryPresenter(this);
    mExpireDate = getIntent().getStringExtra("expire_date");
    mBonusAmount = getIntent().getIntExtra("bonus_amount", 0);
    setupActionBar();
    setupViews(savedInstanceState);
    loadHistory();
  }

  @Override
  public void onLoadReferralHistoryComplete(ReferralHistoryResponse response) {
    mReferralHistoryBinding.swipeRefreshLayout.setRefreshing(false);
    ViewUtils.Companion.hideView(mReferralHistoryBinding.progressBar, true);
    // When the history is empty the method returns here, leaving the list and the empty label
    // untouched.
    if (response.getTotal() == 0) {
      return;
    }
    if (response.getTotal() > 0) {
      ViewUtils.Companion.hideView(mReferralHistoryBinding.emptyLabel, true);
    }
    // Only page 1 gets the header item, so appending later pages never repeats it.
    List<HistoryListItem> items = getListItems(response.getData(), response.getCurrentPage() == 1);
    if (response.getCurrentPage() == 1) {
      mReferralHistoryAdapter.setReferralData(items);
    } else {
      mReferralHistoryAdapter.addReferralData(items);
    }
    mLastPage = response.getLastPage();
  }

  @Override
  public void onLoadReferralHistoryError(Throwable t) {
    // mPage was already advanced for the failed request, so stepping back returns it to the last
    // page that loaded; page 1 is never lowered.
    if (mPage > 1) {
      --mPage;
    }
    mReferralHistoryBinding.swipeRefreshLayout.setRefreshing(false);
    ViewUtils.Companion.hideView(mReferralHistoryBinding.progressBar, true);
    showHttpError();
    Log.d("taaag", String.valueOf(t.getMessage()));
  }

  @Override
  public void setupViews(Bundle savedInstanceState) {
    super.setupViews(savedInstanceState);
    mReferralHistoryAdapter = new ReferralHistoryAdapter();
    mReferralHistoryBinding.referralHistoryView.setLayoutManager(new LinearLayoutManager(this));
    mReferralHistoryBinding.referralHistoryView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    mReferralHistoryBinding.referralHistoryView.setAdapter(mReferralHistoryAdapter);
    EndlessScrollListener scrollListener = new EndlessScrollListener<>();
    scrollListener.setListener(this);
    mReferralHistoryBinding.referralHistoryView.addOnScrollListener(scrollListener);
    mReferralHistoryBinding.swipeRefreshLayout.setOnRefreshListener(this);
  }

  /**
   * Uses the stored signed-in user's email; the presenter answers through the two load callbacks
   * above.
   */
  public final void loadHistory() {
    String email = PreferencesUtil.INSTANCE.getAuthorizedUser(this).email;
    mReferralHistoryPresenter.loadReferralHistory(email, mPage);
  }

  /**
   * Example: three records with setHeader true give four items, with the header first.
   */
  public List<HistoryListItem> getListItems(List<ReferralData> referralData, boolean setHeader) {
    List<HistoryListItem> list = new ArrayList<>();
    if (setHeader) {
      list.add(new HistoryHeaderItem(mBonusAmount, mExpireDate));
    }
    for (ReferralData data : referralData) {
      list.add(new HistoryItem(data));
    }
    return list;
  }
}
