/*
 * Walks the user through the referral onboarding pages in a ViewPager with a page indicator and
 * one button. The button moves forward one page per tap and becomes a close button on the last
 * page. mNeedClose, kept in step with the selected page by onPageSelected and by the button
 * itself, decides whether the next tap finishes the screen. A custom page transformer cross-fades
 * the pages in place instead of sliding them.
 */
package valnevik.com.common.ui.activity.referral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.adapter.referral.ReferralOnboardingPagerAdapter;
import valnevik.com.databinding.ActivityReferralOnboardingBinding;
import valnevik.com.util.InfoItemsProvider;

import com.valnevik.R;

public class ReferralOnBoardingActivity extends BaseUpActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

  public ReferralOnboardingPagerAdapter mPagerAdapter;
  public boolean mNeedClose;

  public ActivityReferralOnboardingBinding mBinding;

  public static void start(Context context) {
    context.startActivity(new Intent(context, ReferralOnBoardingActivity.class));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.continue_button:
        if (mNeedClose) {
          finish();
          return;
        }
        // If the last page is showing but the flag is still clear, the first tap only relabels the
        // button and the next tap closes the screen.
        if (mBinding.viewPager.getCurrentItem() == mPagerAdapter.getCount() - 1) {
          mBinding.continueButton.setText(R.string.dialog_close);
          mNeedClose = true;
        } else {
          mBinding.continueButton.setText(R.string.continue_btn);
          mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1);
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding =
    DataBindingUtil.setContentView(this, R.layout.activity_referral_onboarding);
    setupViews(savedInstanceState);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // mNeedClose is set on the last page and cleared on any other page, so the button tap
    // closes only while the last page is shown.
    if (position == mPagerAdapter.getCount() - 1) {
      mNeedClose = true;
      mBinding.continueButton.setText(R.string.dialog_close);
    } else {
      mNeedClose = false;
      mBinding.continueButton.setText(R.string.continue_btn);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void setupViews(Bundle savedInstanceState) {
    super.setupViews(savedInstanceState);
    mPagerAdapter = new ReferralOnboardingPagerAdapter(getSupportFragmentManager(), InfoItemsProvider.getReferralOnBoardingItems(this));
    mBinding.viewPager.setAdapter(mPagerAdapter);
    mBinding.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
      @Override
      public void transformPage(View page, float position) {
        // position is the page's offset from the centre in page widths; a page a full width or
        // more away is drawn fully transparent.
        if (position <= -1.0F || position >= 1.0F) {
          page.setTranslationX(page.getWidth() * position);
          page.setAlpha(0.0F);
        } else if( position == 0.0F ) {
          page.setTranslationX(page.getWidth() * position);
          page.setAlpha(1.0F);
        } else {
          // Example: at position 0.5 the page is shifted back half a width and drawn at alpha 0.5,
          // so it stays centred and fades instead of sliding.
          page.setTranslationX(page.getWidth() * -position);
          page.setAlpha(1.0F - Math.abs(position));
        }
      }
    });
    mBinding.indicator.setViewPager(mBinding.viewPager);
    mBinding.viewPager.addOnPageChangeListener(this);
    mBinding.continueButton.setOnClickListener(this);
  }
}
