/*
 * An AppCompatEditText that, in every constructor, applies the font named by the font_name
 * attribute of the TypefaceTextView styleable, loading the Typeface through UIUtil.getTypeface.
 * The one-argument constructor passes null attributes, so no font name from an XML tag is read
 * there.
 */
package valnevik.com.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.valnevik.R.styleable;
import valnevik.com.util.UIUtil;

public class TypefaceEditText extends AppCompatEditText {

    public TypefaceEditText(Context context) {
        super(context);
        setTypefaceFromAttrs(context, null);
    }


    public final void setTypefaceFromAttrs(final Context context, final AttributeSet attrs) {
        // isInEditMode is true in the layout editor preview; there the font lookup is skipped and
        // the default typeface is shown.
        if (isInEditMode()) return;
        // This runs after super has finished, so setTypeface here overrides any typeface the
        // superclass applied from the same attributes.
        final TypedArray attributeArray = context.obtainStyledAttributes(attrs, styleable.TypefaceTextView);
        if (attributeArray != null) {
            // When the font name is absent, the inherited typeface stays.
            final String fontName = attributeArray.getString(styleable.TypefaceTextView_font_name);
            if (fontName != null) {
                setTypeface(UIUtil.getTypeface(context, fontName));
            }
            attributeArray.recycle();
        }
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypefaceFromAttrs(context, attrs);
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypefaceFromAttrs(context, attrs);
    }
}
