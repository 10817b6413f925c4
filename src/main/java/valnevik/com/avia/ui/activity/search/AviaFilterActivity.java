/*
 * Shows the flight-search filter screen and opens and closes it with a circular reveal centered on
 * a point passed in the launching intent. onCreate binds the layout, takes the shared filter
 * parameters singleton and, on first creation, hides the root coordinator until its first layout
 * pass so the reveal can use real dimensions. The section list, the apply and reset buttons and
 * the expand callback all read or act on that same parameters object. The apply button, the reset
 * button and the close icon each set a result and then go through onBackPressed, which plays the
 * reverse animation before finishing.
 */
package valnevik.com.avia.ui.activity.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnevik.R;

import valnevik.com.avia.model.search.SharedFilterParams;
import valnevik.com.avia.ui.adapter.search.FilterSectionsAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityAviaFilterBinding;
import valnevik.com.util.InfoItemsProvider;
import valnevik.com.util.ViewUtils;

public class AviaFilterActivity extends BaseUpActivity implements
        FilterSectionsAdapter.OnExpandButtonClickListener, View.OnClickListener {

    /**
     * Reveal center in the coordinator's coordinates, read from the intent only on first creation;
     * after recreation from saved state they keep their default 0, so the closing animation
     * centers on the view's top-left corner.
     */
    public int mRevealX;
    public int mRevealY;

    public ActivityAviaFilterBinding mActivityAviaFilterBinding;
    public SharedFilterParams mSharedFilterParams;
    public FilterSectionsAdapter mFilterSectionsAdapter;

    /**
     * The extra keys written here must match the ones onCreate checks and reads, or the opening
     * reveal is skipped.
     */
    public static Intent getIntent(final Context context, final int revealX, final int revealY) {
        Intent intent = new Intent(context, AviaFilterActivity.class);
        intent.putExtra("circular_reveal_x", revealX);
        intent.putExtra("circular_reveal_y", revealY);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly: finish runs after the closing animation ends, or at once
        // below Lollipop.
        unRevealActivity();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.reset_button:
                // result code 2 tells the caller the filter was reset
                setResult(2);
                // The result is set before this call because finish, reached only after the
                // animation, delivers whatever result is set at that moment.
                onBackPressed();
                break;
            case R.id.apply_button:
                // applyFilter runs before the result is set and before the lists below are read;
                // each loop sends one event per entry, and an empty list sends none.
                mSharedFilterParams.getFilterParams().applyFilter();
                setResult(RESULT_OK);
                reportAnalyticsEvent(this, "filter_apply", new Bundle());
                for (String type : mSharedFilterParams.getFilterParams().getAppliedFilters()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("filter_type", type);
                    reportAnalyticsEvent(this, "filter_type_apply", bundle);
                }
                for (String type : mSharedFilterParams.getFilterParams().getStopTypes()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stop_type", type);
                    reportAnalyticsEvent(this, "filter_stop_type", bundle);
                }
                for (String airline : mSharedFilterParams.getFilterParams().getFilteredAirlinesList()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("airline", airline);
                    reportAnalyticsEvent(this, "filter_airline", bundle);
                }
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityAviaFilterBinding = DataBindingUtil.setContentView(this, R.layout.activity_avia_filter);
        mSharedFilterParams = SharedFilterParams.getInstance();
        // The reveal runs only on first creation, on Lollipop or later and when both extras are
        // present; otherwise the coordinator is left as laid out with no opening animation.
        if (savedInstanceState == null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && getIntent().hasExtra("circular_reveal_x")
                && getIntent().hasExtra("circular_reveal_y")) {
            ViewUtils.Companion.hideView(mActivityAviaFilterBinding.coordinator, false);
            mRevealX = getIntent().getIntExtra("circular_reveal_x", 0);
            mRevealY = getIntent().getIntExtra("circular_reveal_y", 0);

            // Width and height are 0 before layout, so the reveal waits for the first global
            // layout, and the listener removes itself so it fires once per creation.
            ViewTreeObserver viewTreeObserver = mActivityAviaFilterBinding.coordinator.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        revealActivity(mRevealX, mRevealY);
                        mActivityAviaFilterBinding.coordinator
                                .getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        setupActionBar();
        setupViews(savedInstanceState);
        reportAnalyticsEvent(this, "filter_window", new Bundle());
    }

    @Override
    public void onExpandButtonClicked(boolean shouldExpand) {
        if (shouldExpand) {
            mFilterSectionsAdapter.showExtendedFilterItems();
            // Scrolls to the last index after the extended items are added, e.g. with 8 items it
            // scrolls to position 7.
            mActivityAviaFilterBinding.filterParamsView.smoothScrollToPosition(
                    mFilterSectionsAdapter.getItemCount() - 1);
        } else {
            mFilterSectionsAdapter.removeExtendedFilterItems();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The close icon reports RESULT_CANCELED and plays the closing animation; the item is
        // still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void revealActivity(int x, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The end radius is 1.1 times the coordinator's larger side, e.g. 1080 by 1920 gives
            // 2112.0, reached from radius 0 in 300 ms.
            float finalRadius = (float) (Math.max(mActivityAviaFilterBinding.coordinator.getWidth(), mActivityAviaFilterBinding.coordinator.getHeight()) * 1.1);

            // create the animator for this view (the start radius is zero)
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(mActivityAviaFilterBinding.coordinator, x, y, 0, finalRadius);
            circularReveal.setDuration(300);
            circularReveal.setInterpolator(new AccelerateInterpolator());

            // make the view visible and start the animation
            mActivityAviaFilterBinding.coordinator.setVisibility(View.VISIBLE);
            circularReveal.start();
        } else {
            finish();
        }
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        // The title is hidden and the up arrow is replaced with a close icon.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this,
                R.drawable.ic_close_white_24dp));
    }

    @Override
    public void setupViews(final Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // The adapter gets both the item list InfoItemsProvider derives from the shared parameters
        // and the parameters object itself; this activity then listens for expand clicks and for
        // clicks on both buttons.
        mFilterSectionsAdapter = new FilterSectionsAdapter(
                InfoItemsProvider.getFilterItems(this, mSharedFilterParams.getFilterParams()),
                mSharedFilterParams.getFilterParams());
        mFilterSectionsAdapter.setOnExpandButtonClickListener(this);
        mActivityAviaFilterBinding.filterParamsView.setLayoutManager(new LinearLayoutManager(this));
        mActivityAviaFilterBinding.filterParamsView.setAdapter(mFilterSectionsAdapter);
        mActivityAviaFilterBinding.applyButton.setOnClickListener(this);
        mActivityAviaFilterBinding.resetButton.setOnClickListener(this);
    }

    public void unRevealActivity() {
        // Below Lollipop there is no reveal to reverse, so the activity finishes at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finish();
        } else {
            // Runs the opening animation in reverse, from the same center and radius down to 0, so
            // both directions use the stored reveal point.
            float finalRadius = (float) (Math.max(mActivityAviaFilterBinding.coordinator.getWidth(), mActivityAviaFilterBinding.coordinator.getHeight()) * 1.1);
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(mActivityAviaFilterBinding.coordinator, mRevealX, mRevealY, finalRadius, 0);
            circularReveal.setDuration(300);

            // make the view invisible when the animation is done
            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mActivityAviaFilterBinding.coordinator.setVisibility(View.INVISIBLE);
                    // Finishing only here means the result set before onBackPressed reaches the
                    // caller after the animation has ended.
                    finish();
                }
            });

            // start the animation
            circularReveal.start();
        }
    }
}
