/*
 * Top-level Android extension helpers for layout and data-binding inflation, the runtime
 * permission flow, view styling and visibility, listener adapters that forward a single callback,
 * keyboard and clipboard access, styled snackbars, dp-to-pixel conversion, and small string, date
 * and JSON utilities. The permission helpers work as a chain: requestPermission sends the
 * AppPermission request code, then handlePermissionsResult matches that code back, pairs
 * permission names with their results, and routes to the granted, rationale or denied callback. On
 * a hard denial it opens the app's system settings first. Apart from the views, fragments and
 * system services they are called on, the functions share no state.
 */
package valnevik.com.util

import android.animation.Animator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import valnevik.com.airflow.extensions.getCompatDrawable
import valnevik.com.cabinet.model.User

import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import java.util.Date

/**
 * Every slot holds the same reference, so a mutable value is shared by all count entries. A count
 * of zero or less gives an empty list, because repeat does nothing then.
 */
fun <T> prefilledArrayList(count: Int, value: T): ArrayList<T> {
    return ArrayList<T>().apply {
        repeat(count) {
            this.add(value)
        }
    }
}

fun Boolean.int() = if (this) 1 else 0

/**
 * Inflates with a null root, so the layout's root layout_* attributes are not applied and the view
 * is not attached; the caller must add it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, null, false)

/**
 * Passing this as parent with attach false gives the root layout params from this ViewGroup
 * without adding it. The !! throws if DataBindingUtil returns null for the layout.
 */
inline fun <reified T : ViewDataBinding> ViewGroup.inflateBinding(@LayoutRes layout: Int): T {
    return DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, this, false)!!
}

/**
 * The result arrives in this fragment with permission.requestCode, which is the code
 * handlePermissionsResult matches on.
 */
fun Fragment.requestPermission(permission: AppPermission) {
    requestPermissions(
        arrayOf(permission.permissionName),
        permission.requestCode
    )
}

fun Fragment.shouldShowRationale(permission: AppPermission): Boolean {
    return shouldShowRequestPermissionRationale(permission.permissionName)
}

/**
 * Pairs each name with the result at the same index, so a shorter grantResults throws
 * IndexOutOfBoundsException; with duplicate names, toMap keeps the last result.
 */
fun mapPermissionsAndResults(
    permissions: Array<out String>,
    grantResults: IntArray
) = permissions.mapIndexed { index, s ->
    s to grantResults[index]
}.toMap()

/**
 * A detached fragment has a null context, and null == true is false, so it reports not granted.
 */
fun Fragment.isGranted(permission: AppPermission) =
    context?.let {
        return@let PermissionChecker.checkSelfPermission(
            it,
            permission.permissionName
        ) == PackageManager.PERMISSION_GRANTED
    } == true


fun Fragment.handlePermission(
    permission: AppPermission,
    onGranted: (AppPermission) -> Unit,
    onDenied: (AppPermission) -> Unit,
    onRationale: ((AppPermission) -> Unit)? = null,
) {
    // Order matters: granted wins, then rationale, else denied. When rationale applies and
    // onRationale is null, no callback runs at all.
    when {
        isGranted(permission) -> onGranted.invoke(permission)

        shouldShowRationale(permission) -> onRationale?.invoke(permission)

        else -> {
            // Reached both before the first request and after a permanent denial, since the
            // platform reports no rationale in either case.
            onDenied.invoke(permission)
        }
    }
}

fun Fragment.handlePermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
    onPermissionGranted: (AppPermission) -> Unit,
    onRationale: ((AppPermission) -> Unit)? = null,
    onDenied: ((AppPermission) -> Unit)? = null
) {
    // An unknown request code does nothing. If the permission's name is absent from the result
    // arrays (for example a cancelled request with empty arrays), the lookup yields null and falls
    // into the denial branch.
    AppPermission.permissions.firstOrNull { p ->
        p.requestCode == requestCode
    }?.let { permission ->
        when (mapPermissionsAndResults(permissions, grantResults)[permission.permissionName]) {
            PackageManager.PERMISSION_GRANTED ->
                onPermissionGranted(permission)

            else ->
                if (shouldShowRationale(permission)) {
                    onRationale?.invoke(permission)
                } else {
                    // Settings is opened before onDenied runs, so the callback fires while the
                    // settings screen is launching.
                    goToAppDetailsSettings()
                    onDenied?.invoke(permission)
                }
        }

    }
}

fun Fragment.goToAppDetailsSettings() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package:" URI with this app's package name targets its details page.
        data = Uri.fromParts("package", context?.packageName, null)
    }
    activity?.startActivityForResult(intent, 0)
}

/**
 * Throws IllegalStateException when the preference says no user is authorized; the !! also throws
 * if the flag is set but no user is stored.
 */
fun Fragment.requireAuthorizedUser(): User {
    if (PreferencesUtil.isUserAuthorized(requireContext())) {
        return PreferencesUtil.getAuthorizedUser(requireContext())!!
    } else {
        throw IllegalStateException("User is not authorized")
    }

}

fun Activity.stringify(@StringRes res: Int) = getString(res)


fun View.stringify(@StringRes res: Int) =
    context.getString(res)

/**
 * A null root means the root's layout params from XML are not applied.
 */
inline fun <reified T : ViewDataBinding> View.inflateBinding(@LayoutRes layout: Int): T {
    return DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, null, false)!!
}


inline fun <reified T : ViewDataBinding> BottomSheetDialogFragment.inflateBinding(@LayoutRes layout: Int): T {
    return DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, null, false)!!
}


inline fun <reified T : ViewDataBinding> Context.inflateBinding(@LayoutRes layout: Int): T {
    return DataBindingUtil.inflate<T>(LayoutInflater.from(this), layout, null, false)!!
}

/**
 * Unlike inflateBinding, attach is true, so the binding root is added to this ViewGroup
 * immediately.
 */
inline fun <reified T : ViewDataBinding> ViewGroup.inflateViewBinding(@LayoutRes layout: Int): T {
    return DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, this, true)!!
}


fun Int.stringify(fragment: Fragment) = fragment.getString(this)

fun Int.toDrawable(context: Context) = ContextCompat.getDrawable(context, this)

fun Int.toColor(context: Context) = ContextCompat.getColor(context, this)

fun View.setBackgroundTint(@ColorInt color: Int) {
    // The wrapped drawable is mutated before tinting, so the tint does not spread to other views
    // sharing the same drawable state.
    this.background = DrawableCompat.wrap(this.background)?.apply {
        DrawableCompat.setTint(this.mutate(), color)
    }
}

fun ImageView.source(@DrawableRes res: Int) {
    this.setImageDrawable(ContextCompat.getDrawable(this.context, res))
}

fun View.getDrawable(@DrawableRes res: Int) = ContextCompat.getDrawable(context, res)

/**
 * Only acts when the current layoutParams are MarginLayoutParams, otherwise it does nothing. A
 * null argument leaves that side unchanged, and values are in dp.
 */
fun View.margin(
    left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null
) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = dpToPx(it) }
        top?.let { params.topMargin = dpToPx(it) }
        right?.let { params.rightMargin = dpToPx(it) }
        bottom?.let { params.bottomMargin = dpToPx(it) }
    }
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * For example, 8 dp at density 2.0 gives 16 px; toInt truncates, so 1.5 px becomes 1.
 */
fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    ).toInt()
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, not just from sight.
    this.visibility = View.GONE
}

/**
 * Only onPageSelected forwards; scroll events are ignored. Each call adds another listener.
 */
inline fun ViewPager.onPageChanged(crossinline block: (pagePosition: Int) -> Unit) = addOnPageChangeListener(
    object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(pagerPosition: Int) {
            block(pagerPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
)

// Expands the short form "#RGB" to "#RRGGBB"
fun String.normalizeHex(): String {
    // For example, "#abc" becomes "#aabbcc". Any other length, including "#RRGGBB", or a string
    // without a leading '#', is returned unchanged.
    return if (this.length == 4 && this[0] == '#') {
        "#" + this[1] + this[1] + this[2] + this[2] + this[3] + this[3]
    } else {
        this
    }
}

/**
 * The block gets the full current text on every edit. Each call adds another watcher, so repeated
 * calls fire the block several times.
 */
fun AppCompatEditText.onTextChanged(block: (text: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            block(s.toString())
        }
    })

}

/**
 * Assigns the listener, replacing any earlier one, unlike the text watcher helper which adds.
 */
inline fun AppCompatSpinner.onItemSelected(crossinline action: (position: Int) -> Unit) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            action.invoke(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
}

fun AppCompatEditText.enablePhoneMask() {
    val factory = InputMaskFactory
    factory.getInputMask("phone", this)
        .let {
            // Attaches the "phone" mask from InputMaskFactory as a TextWatcher, so it formats on
            // each edit; calling this twice stacks two masks.
            this.addTextChangedListener(
                factory.getInputMask(
                    "phone",
                    this
                )
            )
        }

}

fun Context.doesPackageExist(packageName: String): Boolean {
    // A linear scan of installed applications; it only sees packages the platform makes visible to
    // this app.
    packageManager.getInstalledApplications(0).forEach {
        if (it.packageName == packageName) return true
    }
    return false
}

/**
 * Null when the package is not found or has no launchable activity.
 */
fun Context.getIntentForPackage(packageName: String): Intent? {
    return if (doesPackageExist(packageName)) {
        packageManager.getLaunchIntentForPackage(packageName)
    } else {
        null
    }
}

fun ContentResolver.getFileName(fileUri: Uri): String {
    // A null cursor yields an empty string. The use block closes the cursor even if reading
    // throws, for example when DISPLAY_NAME is missing (index -1) or the cursor is empty.
    val returnCursor = query(fileUri, null, null, null, null)
    return if (returnCursor != null) {
        returnCursor.use {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            val name: String = returnCursor.getString(nameIndex)
            name
        }
    } else {
        ""
    }
}

fun String.cleanPhoneNumber(): String {
    // For example, "(123) 456 78" becomes "12345678"; dashes and a leading '+' are kept.
    return this
        .replace("(", "")
        .replace(")", "")
        .replace(" ", "")
}

/**
 * Throws ClassCastException if the layout manager is null or of another type.
 */
fun RecyclerView.getLinearLayoutManager() = layoutManager as LinearLayoutManager

fun Activity.closeKeyboard() {
    // With no focused view nothing happens; the focused view's window token tells the input method
    // which window to hide from.
    currentFocus?.let { currentFocusedView ->
        val inputMethodManager: InputMethodManager =
            getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            currentFocusedView.windowToken, /* flags */0
        )
    }
}

inline fun View.translateY(y: Float = 0f, crossinline onAninationEnd: () -> Unit = {}) {
    // The property animator starts on its own. onAnimationEnd also follows a cancel, so the
    // callback runs then too. setListener replaces any listener from an earlier call on this
    // view's animator.
    this.animate()
        .translationY(y)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                onAninationEnd()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        .setDuration(300)
}

fun RecyclerView.closeKeyboardOnScroll(activity: Activity) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the start of a user drag closes the keyboard, not fling settling or
            // programmatic scrolls.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                activity.closeKeyboard()
            }
        }
    })
}

fun Fragment.copyToClipboard(text: String?, label: String = "default_label") {
    // Does nothing when the fragment has no activity.
    activity?.copyToClipboard(text, label)
}

fun FragmentActivity.copyToClipboard(text: String?, label: String = "default_label") {
    val clipboard: ClipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label is only a description attached to the clip; a null text is passed through as is.
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

fun RecyclerView.animateWithoutHeader() {
    this.setLayoutAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        // Clears the animation on adapter positions 0 and 1 as the layout animation starts, so
        // those two items do not animate.
        override fun onAnimationStart(animation: Animation?) {
            layoutManager?.findViewByPosition(0)?.clearAnimation()
            layoutManager?.findViewByPosition(1)?.clearAnimation()
        }
    })
}

fun Date.isBetween(from: Date, to: Date): Boolean {
    // From is exclusive and to is inclusive: a date equal to from gives false, one equal to to
    // gives true.
    return this > from && this <= to
}

/**
 * A new default Gson instance per call.
 */
fun Any.toJson(): String = Gson().toJson(this)

fun Fragment.showSnackbar(
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT,
    @DrawableRes iconRes: Int? = null,
    action: SnackbarAction? = null
) {
    // Does nothing when the fragment has no view, that is, before onCreateView or after
    // onDestroyView.
    view?.let {
        it.showSnackbar(text, duration, iconRes, action)
    }
}

fun View.showSnackbar(
    @StringRes message: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    @DrawableRes iconRes: Int? = null,
    action: SnackbarAction? = null
) {
    val snackbar = Snackbar.make(this, message, duration).apply {
        val sbView = view
        // Styles the snackbar's built-in text view: up to 5 lines, 14sp text, and an optional left
        // icon. The icon padding of 4 is raw pixels, not dp.
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.textSize = 14f
        textView.maxLines = 5
        iconRes?.also {
            textView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            textView.compoundDrawablePadding = 4
        }
        textView.gravity = Gravity.CENTER_VERTICAL
        ViewCompat.setElevation(sbView, 6f)
        val layoutParams = (sbView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The 16 dp margins use the system display density. The cast throws if the snackbar's
            // layout params are not margin params.
            setMargins(16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx)
        }
        sbView.layoutParams = layoutParams
        sbView.background = sbView.context.getCompatDrawable(R.drawable.bg_snackbar)
        action?.let {
            // Tapping the action button runs the SnackbarAction's lambda; the snackbar then
            // dismisses as the library does by default.
            setAction(it.title) { _ ->
                it.action.invoke()
            }
        }
    }
    snackbar.show()
}

fun View.showSnackbar(
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT,
    @DrawableRes iconRes: Int? = null,
    action: SnackbarAction? = null
) {
    // Same styling as the string-resource overload above, but it takes the text directly.
    val snackbar = Snackbar.make(this, text, duration).apply {
        val sbView = view
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.textSize = 14f
        textView.maxLines = 5
        iconRes?.also {
            textView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            textView.compoundDrawablePadding = 4
        }
        textView.gravity = Gravity.CENTER_VERTICAL
        ViewCompat.setElevation(sbView, 6f)
        val layoutParams = (sbView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx)
        }
        sbView.layoutParams = layoutParams
        sbView.background = sbView.context.getCompatDrawable(R.drawable.bg_snackbar)
        action?.let {
            setAction(it.title) { _ ->
                it.action.invoke()
            }
        }
    }
    snackbar.show()
}

/**
 * Scales by densityDpi / 160 without rounding; for example, 10f at 480 dpi gives 30f.
 */
fun Float.dpToPx(context: Context) = this * context.resources.displayMetrics.densityDpi / 160

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Adds 0.5 to round half up; for example, 3 at density 1.5 gives 4.5 + 0.5, which becomes 5.
 */
fun Int.getDp() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.disableChildren() {
    // Recurses at every level, so each nested group keeps its own last child, and that child's
    // whole subtree, enabled. An empty group only disables itself.
    this.isEnabled = false
    if (this is ViewGroup) {
        // The last child is left untouched
        this.children.forEachIndexed { index, view ->
            if (index != this.childCount - 1) {
                view.disableChildren()
            }
        }
    }
}
