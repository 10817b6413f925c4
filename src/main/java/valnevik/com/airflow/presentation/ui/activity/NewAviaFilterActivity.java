/*
 * Shows the avia filter screen as a list of filter sections, with an opening and closing circular
 * reveal animation. onCreate binds the layout and takes the shared NewSharedFilterParams instance.
 * It then hides the content and waits for the first layout pass to start the reveal, and calls
 * setupActionBar and setupViews in that order. The section adapter reads and edits the shared
 * getFilterParams() object. Apply, reset, the home button and back all close the screen through
 * unRevealActivity, and each sets its own result code.
 */
package valnevik.com.airflow.presentation.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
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

import valnevik.com.airflow.presentation.ui.adapters.NewFilterSectionsAdapter;
import valnevik.com.airflow.presentation.ui.model.NewSharedFilterParams;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityNewAviaFilterBinding;
import valnevik.com.util.NewInfoItemsProvider;
import valnevik.com.util.ViewUtils;

import com.valnevik.R;

import java.util.List;

public class NewAviaFilterActivity extends BaseUpActivity implements NewFilterSectionsAdapter.OnExpandButtonClickListener, View.OnClickListener {


    /**
     * Circle centre for both the opening and the closing animation. Both values stay 0 when the
     * intent lacks the extras or the activity is recreated, so the closing circle then shrinks
     * toward the top-left corner.
     */
    public int mRevealX;
    public int mRevealY;
    public NewFilterSectionsAdapter mFilterSectionsAdapter;
    public ActivityNewAviaFilterBinding mActivityAviaFilterBinding;
    /**
     * Shared parameters object; its getFilterParams() feeds the adapter and is written when the
     * user applies.
     */
    public NewSharedFilterParams mSharedFilterParams;



    @Override
    public void onExpandButtonClicked(boolean isExpanded) {
        // Expanding adds the extended rows and then scrolls to the new last position so they come
        // into view; collapsing only removes them.
        if (isExpanded) {
            mFilterSectionsAdapter.showExtendedFilterItems();
            mActivityAviaFilterBinding.filterParamsView.smoothScrollToPosition(mFilterSectionsAdapter.getItemCount() - 1);
        } else {
            mFilterSectionsAdapter.removeExtendedFilterItems();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super; the activity is finished by unRevealActivity, at once below
        // Lollipop or after the shrinking animation ends.
        unRevealActivity();
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mFilterSectionsAdapter = new NewFilterSectionsAdapter(NewInfoItemsProvider.getFilterItems(this,
                mSharedFilterParams.getFilterParams()),
                mSharedFilterParams.getFilterParams());
        mFilterSectionsAdapter.setOnExpandButtonClickListener(this);
        mActivityAviaFilterBinding.filterParamsView.setLayoutManager(new LinearLayoutManager(this));
        mActivityAviaFilterBinding.filterParamsView.setAdapter(mFilterSectionsAdapter);
        mActivityAviaFilterBinding.applyButton.setOnClickListener(this);
        mActivityAviaFilterBinding.resetButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Cancelled is set before closing; the apply and reset buttons set their own result
            // codes instead.
            setResult(Activity.RESULT_CANCELED);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the reveal code and setupViews touch its views.
        mActivityAviaFilterBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_avia_filter);
        mSharedFilterParams = NewSharedFilterParams.getInstance();

        // Hide the content until the circular reveal starts
        if (savedInstanceState == null &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                getIntent().hasExtra("circular_reveal_x") &&
                getIntent().hasExtra("circular_reveal_y")) {
            // Hiding and the deferred reveal happen only on first creation with both extras
            // present; on restore or without extras, this block is skipped.
            ViewUtils.Companion.hideView(mActivityAviaFilterBinding.coordinator, false);

            mRevealX = getIntent().getIntExtra("circular_reveal_x", 0);
            mRevealY = getIntent().getIntExtra("circular_reveal_y", 0);

            // The reveal radius needs the coordinator's width and height, which are zero until
            // layout, so the animation waits for the first global layout.
            ViewTreeObserver viewTreeObserver = mActivityAviaFilterBinding.coordinator.getViewTreeObserver();

            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        revealActivity(mRevealX, mRevealY);
                        // Removing the listener makes the reveal run once; later layout passes
                        // would otherwise restart it.
                        mActivityAviaFilterBinding.coordinator.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }
                });
            }
        }
        // Called only after the binding and the shared params are set, since setupViews reads
        // both.
        setupActionBar();
        setupViews(savedInstanceState);
        reportAnalyticsEvent(this, "filter_window", new Bundle());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.apply_button) {
            // setFilters runs first, and the lists logged below are read after it.
            mSharedFilterParams.getFilterParams().setFilters();
            setResult(Activity.RESULT_OK);
            reportAnalyticsEvent(this, "filter_apply", new Bundle());

            List<String> appliedFilters = mSharedFilterParams.getFilterParams().getAppliedFilters();

            // Each element sends its own event; for example, two applied filters, one stop type
            // and three airlines give 2 + 1 + 3 events after the filter_apply event.
            for (String filterType: appliedFilters){
                Bundle bundle = new Bundle();
                bundle.putString("filter_type", filterType);
                reportAnalyticsEvent(this, "filter_type_apply", bundle);
            }

            List<String> stopTypes = mSharedFilterParams.getFilterParams().getStopTypes();

            for (String stopType : stopTypes) {
                Bundle bundle = new Bundle();
                bundle.putString("stop_type", stopType);
                reportAnalyticsEvent(this, "filter_stop_type", bundle);
            }

            List<String> filteredAirlines = mSharedFilterParams.getFilterParams().getFilteredAirlinesList();

            for (String airline : filteredAirlines) {
                Bundle bundle = new Bundle();
                bundle.putString("airline", airline);
                reportAnalyticsEvent(this, "filter_airline", bundle);
            }
            onBackPressed();
        } else if (id == R.id.reset_button) {
            // Result code 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
            // tell a reset from apply or cancel.
            setResult(2);
            onBackPressed();
        }
    }

    public void revealActivity(int x, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // For example, a 1080 by 1920 coordinator gives a final radius of 1920 × 1.1 = 2112.
            float finalRadius = (float) (Math.max(mActivityAviaFilterBinding.coordinator.getWidth(), mActivityAviaFilterBinding.coordinator.getHeight()) * 1.1);

            // create the animator for this view (the start radius is zero)
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(mActivityAviaFilterBinding.coordinator, x, y, 0, finalRadius);
            circularReveal.setDuration(300);
            circularReveal.setInterpolator(new AccelerateInterpolator());

            // make the view visible and start the animation
            mActivityAviaFilterBinding.coordinator.setVisibility(View.VISIBLE);
            // Visibility is restored here because onCreate hid the coordinator until the reveal
            // starts.
            circularReveal.start();
        } else {
            finish();
        }
    }

    public void unRevealActivity() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finish();
        } else {
            float finalRadius = (float) (Math.max(mActivityAviaFilterBinding.coordinator.getWidth(), mActivityAviaFilterBinding.coordinator.getHeight()) * 1.1);
            // Same radius as the opening animation, run in reverse from full size to 0 around the
            // stored centre.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(mActivityAviaFilterBinding.coordinator, mRevealX, mRevealY, finalRadius, 0);
            circularReveal.setDuration(300);
            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Keeps the content hidden once the clip reaches zero, then closes the
                    // activity.
                    mActivityAviaFilterBinding.coordinator.setVisibility(View.INVISIBLE);
                    finish();
                }
            });
            circularReveal.start();
        }
    }
}
