/*
 * A LinearLayout whose background is replaced at construction with the drawable from
 * ViewUtils.generateBackgroundWithShadow. That drawable is built from the white and black color
 * resources, the corner_radius and elevation dimensions, and Gravity.BOTTOM.
 */
package valnevik.com.widgets.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import valnevik.com.util.ViewUtils;

import com.valnevik.R;

public class RoundedLinearLayout extends LinearLayout {

    public RoundedLinearLayout(Context context) {
        super(context);
        initBackground();
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    /**
     * Called from every constructor after the superclass has finished, so any background set in
     * XML is overwritten by this one.
     */
    public final void initBackground() {
        Drawable background = ViewUtils.Companion.generateBackgroundWithShadow(
                this,
                R.color.white,
                R.dimen.corner_radius,
                R.color.black,
                R.dimen.elevation,
                Gravity.BOTTOM);
        setBackground(background);
    }
}
