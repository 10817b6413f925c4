/*
 * Holds the referral onboarding screen's continue button, page indicator and view pager as final
 * fields. A subclass finds them in the tree and passes them to the constructor, which stores each
 * one once. Because the fields are final, the views cannot be swapped after construction.
 */
package valnevik.com.databinding;

import android.widget.Button;
import androidx.viewpager.widget.ViewPager;
import me.relex.circleindicator.CircleIndicator;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the referral onboarding pager.
 */
public abstract class ActivityReferralOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  public ActivityReferralOnboardingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, Button continueButton, CircleIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }
}
