/*
 * Wraps a subclass's screen in a navigation drawer whose header, checked item, orders counter and
 * toolbar badge follow the stored login state. onCreate sets the binding and the "onboarding"
 * preferences, and every other method depends on them. The setupViews override then builds the
 * toggle, the badge, the counter view and the event subscription before onResume reads them. Order
 * counts travel from the OrderCounterManager callback, or from an OrdersUpdateEvent through that
 * manager, into updateCounter. Drawer menu taps become delayed activity starts, and the WhatsApp
 * item instead opens a confirm dialog.
 */
package valnevik.com.common.ui.activity.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat.START
import androidx.core.view.children
import androidx.databinding.DataBindingUtil

import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.extensions.getCompatDrawable
import valnevik.com.cabinet.ui.activity.LanguageChangeActivity
import valnevik.com.cabinet.ui.activity.PaymentMethodsActivity
import valnevik.com.cabinet.utils.OrderCounterManager
import valnevik.com.common.presenter.DeviceRegistrationPresenter
import valnevik.com.common.presenter.view.DeviceRegistrationView
import valnevik.com.common.ui.activity.ContactsActivity
import valnevik.com.common.ui.activity.FaqActivity
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.common.ui.activity.PromosActivity
import valnevik.com.common.ui.activity.referral.ReferralDetailsActivity
import valnevik.com.databinding.ActivityBaseDrawerBinding
import valnevik.com.databinding.LayoutDrawerHeaderProfileBinding
import valnevik.com.kmm_cabinet.account.presentation.activity.AccountActivity
import valnevik.com.kmm_cabinet.common.util.CabinetNavigation
import valnevik.com.util.DialogFactory
import valnevik.com.util.EventBus
import valnevik.com.util.IntentUtil
import valnevik.com.util.OrdersUpdateEvent
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.PreferencesUtil.getAuthorizedUser
import valnevik.com.util.PreferencesUtil.isDeviceRegistered
import valnevik.com.util.PreferencesUtil.isUserAuthorized
import valnevik.com.util.PreferencesUtil.removeAuthorizedUser
import valnevik.com.util.PreferencesUtil.removeFcmDeviceCreated
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.StringUtil
import valnevik.com.util.UIUtil
import valnevik.com.util.ViewUtils.Companion.hideView
import valnevik.com.util.ViewUtils.Companion.showView
import valnevik.com.util.dpToPx
import valnevik.com.widgets.BadgeDrawerDrawable

import com.valnevik.R
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Subclasses supply their screen through setDrawerContentView and mark their own menu entry with
 * setCheckedMenuItemId.
 */
abstract class BaseDrawerActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    DeviceRegistrationView, View.OnClickListener {

    private lateinit var binding: ActivityBaseDrawerBinding
    private lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Results come back through onDeviceRegistered and onDeviceUnregistered, which store the
     * registration flag that registerIfNeeded reads.
     */
    val presenter by lazy { DeviceRegistrationPresenter(this) }
    /**
     * Every count the manager reports is passed straight to updateCounter, so the manager only
     * works after setupViews has created badgeDrawable.
     */
    val orderCounterManager by lazy {
        OrderCounterManager(this@BaseDrawerActivity) {
            updateCounter(it)
        }
    }
    /**
     * Handler() binds to the looper of the thread that first touches it. Its only users, onClick
     * and onNavigationItemSelected, run on the main thread.
     */
    val handler by lazy { Handler() }

    private lateinit var badgeDrawable: BadgeDrawerDrawable
    private var counterView: TextView? = null
    /**
     * Assigned in setupViews, so onDestroy checks isInitialized before disposing.
     */
    private lateinit var disposable: Disposable
    /**
     * Reapplied to the NavigationView in setupViews and on every onResume, so a subclass's choice
     * survives taps, which never check items themselves.
     */
    private var menuItemId: Int = 0

    /**
     * Holds only the "kaz_tooltip" flag, which limits the tooltip to one showing.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * The logged-in header delays the start by 250 ms so the drawer can close first. The
     * logged-out header starts the activity at once.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.header_profile -> {
                handler.postDelayed({
                    AccountActivity.start(this)
                    overridePendingTransition(
                        R.anim.activity_fade_enter_sg,
                        R.anim.activity_fade_exit_sg
                    )
                }, 250)

                // Runs immediately, while the posted start waits 250 ms, so the close animation
                // plays before the new screen fades in.
                binding.drawerLayout.closeDrawer(START)
            }
            R.id.header_contaner -> {
                AccountActivity.start(this)
                binding.drawerLayout.closeDrawer(START)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after every returning activity, whatever the request or result code.
        UIUtil.hideKeyboard(this)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // shut.
        if (binding.drawerLayout.isDrawerOpen(START)) {
            binding.drawerLayout.closeDrawer(START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every other method reads binding, so nothing may touch it before this line runs.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_base_drawer
        )
        sharedPreferences = getSharedPreferences("onboarding", Context.MODE_PRIVATE)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // drawerToggle is assigned in setupViews, so this cleanup expects setupViews to have run.
        binding.drawerLayout.removeDrawerListener(drawerToggle)
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
    }

    override fun onDeviceRegistered() {
        PreferencesUtil.setDeviceRegistered(this)
    }

    override fun onDeviceUnregistered() {
        PreferencesUtil.setDeviceUnregistered(this)
    }

    /**
     * Maps the tapped id to an Intent, and an id with no branch leaves intent null. Returning
     * false keeps NavigationView from checking the tapped item, so the highlight only ever comes
     * from menuItemId.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var intent: Intent? = null

        when (item.itemId) {
            R.id.nav_app_language -> intent =
                Intent(this@BaseDrawerActivity, LanguageChangeActivity::class.java)

            R.id.nav_contacts -> intent = Intent(this@BaseDrawerActivity, ContactsActivity::class.java)

            R.id.nav_faq -> intent = Intent(this@BaseDrawerActivity, FaqActivity::class.java)

            R.id.nav_home -> intent = Intent(this@BaseDrawerActivity, HomeActivity::class.java)

            // Left empty on purpose: this item gets the dialog and the analytics event below
            // instead of an intent.
            R.id.nav_whatsapp -> {
            }
            R.id.nav_orders -> intent = CabinetNavigation.getIntent(this)

            R.id.nav_pay_ways -> intent =
                Intent(this@BaseDrawerActivity, PaymentMethodsActivity::class.java)

            R.id.nav_promos -> intent = Intent(this@BaseDrawerActivity, PromosActivity::class.java)

            R.id.nav_referral -> intent = Intent(this@BaseDrawerActivity, ReferralDetailsActivity::class.java)
        }

        if (item.itemId == R.id.nav_whatsapp) {
            showWhatsAppAlert()
            reportAnalyticsEvent(this, "navigation_whatsapp_pressed", Bundle())
        } else {
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and drops the
            // activities above it, instead of stacking a second copy. The safe call applies the
            // flags only when an id matched.
            intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The same 250 ms delay as the profile header, giving the closeDrawer call below time
            // to animate.
            handler.postDelayed({
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_fade_enter_sg,
                    R.anim.activity_fade_exit_sg
                )
            }, 250)
        }

        binding.drawerLayout.closeDrawer(START)
        return false
    }

    override fun onResume() {
        super.onResume()
        // Header and counter are rebuilt on every resume, because login or logout may have
        // happened in another activity.
        binding.navigationView.setCheckedItem(menuItemId)
        setupStates()

        if (isUserAuthorized(this)) {
            orderCounterManager.updateOrders(true)
        } else {
            counterView?.let { hideView(it, true) }
            // The badge is disabled here for logged-out users, since updateCounter only runs while
            // authorized.
            badgeDrawable.disable()
        }
    }

    /**
     * Unregistering needs the user id, so it is read before removeAuthorizedUser clears it. The
     * logged-out header is set even if no user was stored.
     */
    fun onUserExitClick() {
        if (isUserAuthorized(this)) {
            val instanceId = FirebaseInstanceId.getInstance()
            val token = instanceId.token

            val authorizedUser = getAuthorizedUser(this)

            presenter.unregisterDevice(authorizedUser!!.id, token)
            removeAuthorizedUser(this)
            removeFcmDeviceCreated(this)
        }

        setupLoggedOutState()
        binding.drawerLayout.closeDrawers()
    }

    /**
     * Only resets the header and closes the drawer, leaving the stored user, FCM flag and device
     * registration untouched.
     */
    fun finishLogout() {
        setupLoggedOutState()
        binding.drawerLayout.closeDrawers()
    }

    fun registerIfNeeded() {
        // Does nothing when logged out or already registered, which keeps repeated calls from
        // registering the device again. The device name is sent as MANUFACTURER and MODEL joined
        // by one space.
        if (isUserAuthorized(this) && !isDeviceRegistered(this)) {
            val user = getAuthorizedUser(this)
            val userId = user!!.id

            val instanceId = FirebaseInstanceId.getInstance()
            val token = instanceId.token

            presenter.registerDevice(
                userId, token,
                "${Build.MANUFACTURER} ${Build.MODEL}",
                Build.VERSION.RELEASE
            )
        }
    }

    fun removeHeader() {
        // Both header setups call this first, so the drawer shows one header kind at a time.
        for (i in 0 until binding.navigationView.headerCount) {
            val headerView = binding.navigationView.getHeaderView(i)
            binding.navigationView.removeHeaderView(headerView)
        }
    }

    fun setCheckedMenuItemId(menuItemId: Int) {
        this.menuItemId = menuItemId
    }

    fun setDrawerContentView(view: View) {
        // Index 0 keeps the content beneath the drawer panel, because DrawerLayout treats its
        // first child as the main content.
        binding.drawerLayout.addView(view, 0)
    }

    fun setDrawerContentView(layoutResId: Int) {
        val parentView = layoutInflater.inflate(layoutResId, null, false)
        binding.drawerLayout.addView(parentView, 0)
    }

    /**
     * When no user is stored, no header is added at all.
     */
    fun setupLoggedInState() {
        removeHeader()
        val profileHeaderBinding: LayoutDrawerHeaderProfileBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.layout_drawer_header_profile,
                null, false
            )

        profileHeaderBinding.headerProfile.setOnClickListener(this)

        val user = getAuthorizedUser(this)
        if (user != null) {
            // Counts as empty only when both names are null or empty. Then the initials circle is
            // blank and the name line shows the not-defined string.
            val nameEmpty = user.firstName.isNullOrEmpty() && user.lastName.isNullOrEmpty()

            profileHeaderBinding.profileImageLabel.text = if (nameEmpty) {
                ""
            } else {
                StringUtil.getUserInitialsLabel(user)
            }

            profileHeaderBinding.userNameLabel.text = if (nameEmpty) {
                getString(R.string.not_defined_label)
            } else {
                // The first name is lowercased before StringUtil capitalizes it, so all-caps input
                // is normalized too.
                StringUtil.getCapitalizedString(user.firstName.toLowerCase())
            }

            profileHeaderBinding.userEmailLabel.text = user.email

            binding.navigationView.addHeaderView(profileHeaderBinding.root)
        }
    }

    fun setupLoggedOutState() {
        removeHeader()

        val parentView = LayoutInflater.from(this).
                inflate(R.layout.layout_drawer_header, null, false)

        // The logged-out header's container opens AccountActivity through onClick.
        parentView.findViewById<View>(R.id.header_contaner)!!.setOnClickListener(this)

        binding.navigationView.addHeaderView(parentView)
    }

    fun setupStates() {
        if (isUserAuthorized(this)) {
            setupLoggedInState()
        } else {
            setupLoggedOutState()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        // Created disabled, so no badge appears until updateCounter gets a positive count.
        badgeDrawable = BadgeDrawerDrawable(supportActionBar!!.themedContext).apply {
            disable()
        }

        drawerToggle = object : ActionBarDrawerToggle(
            this@BaseDrawerActivity,
            binding.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // The tooltip shows on a drawer open only until showKazLangTooltip writes the
                // flag.
                if (!sharedPreferences.getBoolean("kaz_tooltip", false)) {
                    showKazLangTooltip(drawerView as NavigationView)
                }
            }
        }.apply {
            // Making the badge the toggle's arrow drawable puts the order count on the toolbar's
            // drawer icon.
            drawerArrowDrawable = badgeDrawable
        }

        val menuItem = binding.navigationView.menu.findItem(R.id.nav_orders)
        // Null when the orders item has no action view, and each later counterView use then skips
        // itself.
        counterView = menuItem.actionView?.findViewById(R.id.notificationText)
        counterView?.visibility = View.GONE

        binding.navigationView.setNavigationItemSelectedListener(this)
        binding.navigationView.setCheckedItem(menuItemId)
        binding.appVersionView.text = getString(R.string.app_version_fmt, "2.3.6")

        // Syncs the icon with the drawer's current open state before the listener starts tracking
        // changes.
        drawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(drawerToggle)

        RemoteConfigManager {
            // The item shows only when the remote flag is true and the WhatsApp package is
            // installed.
            binding.navigationView.menu.findItem(R.id.nav_whatsapp).isVisible =
                    it && IntentUtil.isAppInstalled(this, "com.whatsapp")
        }.check("android_whatsapp_enabled")

        // Only OrdersUpdateEvent items pass. They are handled on the main thread and ignored while
        // logged out.
        val publisher = EventBus.publisher
            .filter { it is OrdersUpdateEvent }
            .map { it as OrdersUpdateEvent }

        disposable = publisher.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isUserAuthorized(this)) {
                    orderCounterManager.updateOrders(false)
                }
            }

        // The same choice as setupStates, so the right header exists before the first onResume
        // rebuilds it.
        if (isUserAuthorized(this)) {
            setupLoggedInState()
        } else {
            setupLoggedOutState()
        }
    }

    /**
     * Anchors the balloon to the last child of the NavigationMenuView inside the drawer, which is
     * the bottom visible menu row.
     */
    fun showKazLangTooltip(view: NavigationView) {
        val balloon = Balloon.Builder(this)
            .setLayout(R.layout.layout_kaz_onboarding_balloon)
            .setHeight(BalloonSizeSpec.WRAP)
            .setMarginLeft(50)
            .setMarginRight(56)
            .setElevation(0)
            .setArrowDrawable(getCompatDrawable(R.drawable.ic_balloon_tail))
            .setArrowColor(getCompatColor(R.color.white))
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.3f)
            .setCornerRadiusResource(R.dimen.dp_12)
            .setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white, resources.newTheme()
                )
            )
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setIsVisibleOverlay(true)
            .setOverlayShape(
                BalloonOverlayRoundRect(
                    16f.dpToPx(this),
                    16f.dpToPx(this)
                )
            )
            .setOverlayColor(getCompatColor(R.color.balloon_overlay))
            .setOverlayPadding(-4f)
            .setLifecycleOwner(this)
            .build()

        // dismiss balloon on click
        balloon.getContentView().findViewById<TextView>(R.id.balloon_dismiss)!!.setOnClickListener {
            balloon.dismiss()
        }

        // show balloon below the last menu item
        var targetNavigationView: View? = null
        // If no NavigationMenuView child or row exists, first or last throws, and the catch leaves
        // the target null, so no balloon is shown.
        try {
            targetNavigationView =
                (view.children.first { it is NavigationMenuView } as NavigationMenuView).children.last()
        } catch (e: Exception) {
        }

        targetNavigationView?.let {
            balloon.showAlignBottom(it)
        }

        // update preference value
        sharedPreferences.edit {
            // Written whether or not the balloon appeared, so a missed anchor still stops the
            // tooltip from coming back.
            putBoolean("kaz_tooltip", true)
        }
    }

    fun showWhatsAppAlert() {
        val dialog = DialogFactory.getAlertDialog(
            R.string.nav_whatsapp_title,
            R.string.whatsapp_alert_message,
            R.string.continue_btn,
            R.string.cancel_btn
        )
        // Dismisses before starting the ACTION_VIEW intent for the link, so the dialog does not
        // stay behind the opened app or browser.
        dialog.setPositiveListener {
            dialog.dismiss()
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://api.whatsapp.com/send?phone=70000000000"))
            )
        }
        dialog.show(fragmentManager, dialog.tag)
    }

    /**
     * A count of zero or less hides the counter and disables the badge. Hiding them for logged-out
     * users happens in onResume.
     */
    fun updateCounter(counter: Int) {
        if (counter > 0) {
            // For example, a count of 3 shows "3" in the menu row's counter and on the toolbar
            // badge.
            counterView?.apply {
                showView(this)
                text = counter.toString()
            }
            // The badge gets the same text as the menu counter, so both stay in step.
            badgeDrawable.apply {
                setText(counter.toString())
                enable()
            }
        } else {
            counterView?.let { hideView(it, true) }
            badgeDrawable.disable()
        }
    }
}
