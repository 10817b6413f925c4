/*
 * Shows a list of sort sections for flight search results as a dialog-like screen that opens and
 * closes with a circular reveal around a point passed in by the caller. getIntent packs the
 * current sort params and the reveal center into extras, and onCreate reads the center and grows
 * the content from it on the first layout pass. The same params instance goes to the sections
 * adapter and, when apply is pressed, back to the caller as the result. Back and apply both run
 * the shrinking animation, and the activity finishes only when that animation ends.
 */
package valnevik.com.avia.ui.activity.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.avia.model.search.AviaSortParams
import valnevik.com.avia.ui.adapter.search.AviaSortSectionsAdapter
import valnevik.com.avia.ui.adapter.search.model.SortSectionItem
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityAviaSortBinding
import valnevik.com.util.InfoItemsProvider
import valnevik.com.util.ViewUtils

/**
 * Activity to sort SearchResults
 */

class AviaSortActivity : BaseUpActivity() {

    private lateinit var mActivityAviaSortBinding: ActivityAviaSortBinding
    /**
     * Read on first use; the cast throws if the intent has no "avia_sort_params" extra, so callers
     * should start this activity through getIntent.
     */
    val mAviaSortParams by lazy { intent.getParcelableExtra<Parcelable>(
            "avia_sort_params") as AviaSortParams }
    /**
     * Built when setupViews first assigns it, from the items InfoItemsProvider derives for the
     * current params; the adapter gets the same params object that apply returns.
     */
    val mAviaSortSectionsAdapter by lazy {
        val sortItems: List<SortSectionItem> = InfoItemsProvider.getSortItems(this, mAviaSortParams)
        AviaSortSectionsAdapter(sortItems, mAviaSortParams)
    }
    /**
     * Center of the opening and closing circles; set only on a fresh launch, so after recreation
     * both stay 0 and closing centers on the top-left corner.
     */
    private var mRevealX: Int = 0
    private var mRevealY: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityAviaSortBinding = DataBindingUtil.setContentView(this, com.valnevik.R.layout.activity_avia_sort)

        // The reveal runs only on a fresh start (not on restore), on API 21 and up, and only when
        // both center extras are present.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                intent.hasExtra("circular_reveal_x") &&
                intent.hasExtra("circular_reveal_y")) {
            ViewUtils.hideView(mActivityAviaSortBinding.coordinator, false)

            mRevealX = intent.getIntExtra("circular_reveal_x", 0)
            mRevealY = intent.getIntExtra("circular_reveal_y", 0)

            // Waiting for global layout is needed because the coordinator's width and height,
            // which set the radius, are zero until it is measured; removing the listener makes the
            // reveal run once.
            val viewTreeObserver = mActivityAviaSortBinding.coordinator.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        revealActivity(mRevealX, mRevealY)
                        mActivityAviaSortBinding.coordinator.viewTreeObserver.removeOnGlobalLayoutListener(
                                this)
                    }
                })
            }
        }

        setupActionBar()
        setupViews(savedInstanceState)
    }

    /**
     * Does not call super; finishing is left to the end of the closing animation in
     * unRevealActivity.
     */
    override fun onBackPressed() {
        unRevealActivity()
    }

    /**
     * Init activity like Dialog (through circles)
     * @param x axis
     * @param y axis
     */
    fun revealActivity(x: Int, y: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The radius is 10% past the longer side, e.g. a 1080x1920 view gives 1920 * 1.1 =
            // 2112f, so the circle covers the whole view from any center inside it.
            val finalRadius = (Math.max(mActivityAviaSortBinding.coordinator.width,
                    mActivityAviaSortBinding.coordinator.height) * 1.1).toFloat()

            // create the animator for this view (the start radius is zero)
            val circularReveal = ViewAnimationUtils.createCircularReveal(
                    mActivityAviaSortBinding.coordinator, x, y, 0f, finalRadius)
            circularReveal.setDuration(300L)
            circularReveal.interpolator = AccelerateInterpolator()

            // make the view visible and start the animation
            mActivityAviaSortBinding.coordinator.visibility = View.VISIBLE
            circularReveal.start()
        } else {
            finish()
        }
    }

    /**
     * Setup action bar by methods in [BaseUpActivity]
     * Basically need setup to set assigned here image to up/back button on toolbar
     */
    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, com.valnevik.R.drawable.ic_close_white_24dp))
    }

    /**
     * Setup sort sections list and apply button click listener
     * @param savedInstanceState [Bundle]
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        mActivityAviaSortBinding.sortParamsView.layoutManager = LinearLayoutManager(this)
        mActivityAviaSortBinding.sortParamsView.adapter = mAviaSortSectionsAdapter

        // The result is set before onBackPressed so it is already in place when the closing
        // animation ends and calls finish.
        mActivityAviaSortBinding.applyButton.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("avia_sort_params",
                    mAviaSortParams))
            onBackPressed()
        }
    }

    /**
     * Uninit activity like Dialog (return to previous state)
     */
    fun unRevealActivity() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finish()
        } else {

            // Same radius as in revealActivity, shrinking to 0 at the stored center over 300 ms.
            val finalRadius = (Math.max(mActivityAviaSortBinding.coordinator.width,
                    mActivityAviaSortBinding.coordinator.height) * 1.1).toFloat()

            val circularReveal = ViewAnimationUtils.createCircularReveal(
                    mActivityAviaSortBinding.coordinator, mRevealX, mRevealY, finalRadius, 0f)
            circularReveal.setDuration(300L)

            circularReveal.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hidden before finish so the collapsed content does not show again at full
                    // size while the activity closes.
                    mActivityAviaSortBinding.coordinator.visibility = View.INVISIBLE
                    finish()
                }
            })

            circularReveal.start()
        }
    }

    companion object {

        /**
         * Get [Intent] for start "Sort results" activity
         * @param context [Context]
         * @param aviaSortParams [AviaSortParams] current sort params
         * @param revealX x center of circular reveal animation
         * @param revealY y center of circular reveal animation
         * @return [Intent] for activity "Sort results"
         */
        fun getIntent(context: Context, aviaSortParams: AviaSortParams, revealX: Int,
                revealY: Int): Intent {
            // These keys must match the ones read in onCreate and in the lazy params property.
            return Intent(context, AviaSortActivity::class.java)
                    .putExtra("avia_sort_params", aviaSortParams)
                    .putExtra("circular_reveal_x", revealX)
                    .putExtra("circular_reveal_y", revealY)
        }
    }
}
