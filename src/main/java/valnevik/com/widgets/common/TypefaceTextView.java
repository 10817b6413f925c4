/*
 * A TextView that applies the font named by the font_name attribute through UIUtil.getTypeface
 * whenever it is constructed, using the same styleable and steps as TypefaceEditText. With the
 * one-argument constructor no attribute set is given, so no font name from a layout tag is
 * applied.
 */
package valnevik.com.widgets.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnevik.R.styleable;
import valnevik.com.util.UIUtil;

public class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context) {
        super(context);
        setTypefaceFromAttrs(context, null);
    }

    public final void setTypefaceFromAttrs(final Context context, final AttributeSet attrs) {
        // The layout editor preview makes isInEditMode return true; the method returns early there
        // and keeps the default typeface.
        if (isInEditMode()) return;
        // Reading the attributes after the superclass constructor means a font found here replaces
        // whatever typeface the superclass set.
        final TypedArray attributeArray = context.obtainStyledAttributes(attrs, styleable.TypefaceTextView);
        if (attributeArray != null) {
            // A missing font name leaves the typeface set by the superclass
            // unchanged.
            final String fontName = attributeArray.getString(styleable.TypefaceTextView_font_name);
            if (fontName != null) {
                setTypeface(UIUtil.getTypeface(context, fontName));
            }
            attributeArray.recycle();
        }
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypefaceFromAttrs(context, attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypefaceFromAttrs(context, attrs);
    }
}
