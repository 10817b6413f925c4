/*
 * Static helpers with no state except the typeface cache that getTypeface fills. The keyboard
 * methods go through InputMethodManager, the size methods through WindowManager and the theme, and
 * the two payment methods map the same type codes to a name and to an icon.
 */
package valnevik.com.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.valnevik.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen, keyboard and font helpers shared by the screens and widgets.
 */
public final class UIUtil {

    /** A search row takes this share of the screen height. */
    private static final float SEARCH_ITEM_SCREEN_SHARE = 0.1f;

    /**
     * Keyed by asset path, filled on first use and never cleared, so each font is loaded once per
     * process.
     */
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private UIUtil() {
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used instead, which still reaches
        // a keyboard opened for this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard.
     */
    public static void closeKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showSoftKeyboard(View view, Context context) {
        // Focus is taken first, because showSoftInput acts on the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static Point getScreenDimension(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // In pixels, for the default display.
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    public static int getSearchItemHeight(Context context) {
        // Truncated: a display 1920 pixels high gives 192.
        return (int) (getScreenDimension(context).y * SEARCH_ITEM_SCREEN_SHARE);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // Passing true resolves references down to the final value; if the theme has no
        // actionBarSize, the height is 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** Fonts are read from assets once and kept, e.g. "fonts/Roboto-Medium.ttf". */
    public static Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = TYPEFACES.get(fontName);
        if (typeface == null) {
            // createFromAsset throws for a missing asset, so nothing is cached under a bad name.
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            TYPEFACES.put(fontName, typeface);
        }
        return typeface;
    }

    /** Payment type codes: 1 card, 3 qiwi, 4 internet banking, 5 kaspi, 7 deposit, 8 other. */
    public static String getPaymentNameById(Context context, int paymentId) {
        switch (paymentId) {
            case 1: return context.getString(R.string.payment_card);
            case 3: return context.getString(R.string.payment_qiwi);
            case 4: return context.getString(R.string.payment_bancking);
            case 5: return context.getString(R.string.kaspi_kz);
            case 7: return context.getString(R.string.deposit_payment_label);
            case 8: return context.getString(R.string.other_payments);
            // Any other code, 2 and 6 included, gives an empty name.
            default: return "";
        }
    }

    public static int getPaymentIconId(int paymentId) {
        switch (paymentId) {
            case 1: return R.drawable.ic_card;
            case 3: return R.drawable.ic_qiwi;
            // Codes 4 and 8 share one icon.
            case 4: case 8: return R.drawable.ic_internet;
            case 5: return R.drawable.ic_kaspi;
            case 7: return R.drawable.ic_deposit;
            // 0 is never a valid resource ID, so any other code gives no icon.
            default: return 0;
        }
    }
}
