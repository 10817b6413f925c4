/*
 * Inflates a fixed row layout into this LinearLayout, keeps its title and value text views in
 * public fields, and fills them from XML attributes. Every constructor passes its attribute set
 * and default style to onCreateView, so setup runs once per instance. Afterwards the getters and
 * setters only read or write the two text views. The shown code sets the icon only from the
 * item_image attribute.
 */
package valnevik.com.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.valnevik.R;

/**
 * List row showing a title and a value side by side, with an optional tinted icon before the title.
 */
public class ListItemHorizontalView extends LinearLayout {
    public TextView mTitle;
    public TextView mValue;

    public ListItemHorizontalView(Context context) {
        super(context);
        onCreateView(context, null, 0);
    }

    public ListItemHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreateView(context, attrs, 0);
    }

    @TargetApi(11)
    public ListItemHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreateView(context, attrs, defStyleAttr);
    }

    public String getValueText() {
        return mValue.getText().toString();
    }

    public TextView getValueTextView() {
        return mValue;
    }

    /**
     * Attaches the inflated children to this view, so a second call would add another copy of the
     * row. Because it is final, a subclass cannot replace this step that the constructors run.
     */
    public final void onCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_list_item_horizontal, this);
        mTitle = findViewById(R.id.title);
        mValue = findViewById(R.id.value);

        TypedArray a = context.obtainStyledAttributes(attrs, com.valnevik.R.styleable.ListItemHorizontalView, defStyleAttr, 0);
        String title = a.getString(com.valnevik.R.styleable.ListItemHorizontalView_item_title);
        String value = a.getString(com.valnevik.R.styleable.ListItemHorizontalView_item_value);
        // -1 stands for no icon, since getResourceId returns the default when item_image is
        // absent.
        int image = a.getResourceId(com.valnevik.R.styleable.ListItemHorizontalView_item_image, -1);
        a.recycle();

        mTitle.setText(title);
        mValue.setText(value);

        if (image != -1) {
            Drawable drawable = ContextCompat.getDrawable(context, image);
            // The icon takes the title's current text color, so it matches the title text whatever
            // color the layout or theme gives it.
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, mTitle.getCurrentTextColor());
            // The icon goes to the left of the title at its intrinsic size.
            mTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setValueText(String text) {
        mValue.setText(text);
    }

    /**
     * Takes a string resource id, not a number to display.
     */
    public void setValueText(int textRes) {
        mValue.setText(textRes);
    }
}
