/*
 * Inflates its row layout into this LinearLayout, exposes the title, value and icon views as
 * public fields, and configures them once from XML attributes during construction. The value's
 * text appearance comes from item_value_appearance and falls back to the AppCompat Subhead style.
 * The icon view is shown or collapsed depending on whether item_image is set. After construction
 * the methods change only the title and value text.
 */
package valnevik.com.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;

import com.valnevik.R;

/**
 * List row showing an optional tinted icon, a title and a value with configurable text appearance.
 */
public class ListItemView extends LinearLayout {
    public TextView mTitle;
    public TextView mValue;
    public ImageView mImageView;

    public ListItemView(Context context) {
        super(context);
        onCreateView(context, null, 0);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreateView(context, attrs, 0);
    }

    @TargetApi(11)
    public ListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Each constructor calls this once with its attrs and default style. Null attrs, passed by the
     * one-argument constructor, leave only theme and style defaults.
     */
    public final void onCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_list_item, this);
        mTitle = findViewById(R.id.title);
        mValue = findViewById(R.id.value);
        mImageView = findViewById(R.id.image);

        TypedArray a = context.obtainStyledAttributes(attrs, com.valnevik.R.styleable.ListItemView, defStyleAttr, 0);
        String title = a.getString(com.valnevik.R.styleable.ListItemView_item_title);
        String value = a.getString(com.valnevik.R.styleable.ListItemView_item_value);
        // -1 means no icon and selects the branch that hides the image view.
        int image = a.getResourceId(com.valnevik.R.styleable.ListItemView_item_image, -1);
        int textAppearance = a.getResourceId(com.valnevik.R.styleable.ListItemView_item_value_appearance, R.style.TextAppearance_AppCompat_Subhead);
        a.recycle();

        mTitle.setText(title);
        mValue.setText(value);

        // Replaces the size, color and style that the layout gave the value view with the chosen
        // appearance. The title is left as it is.
        TextViewCompat.setTextAppearance(mValue, textAppearance);

        if (image != -1) {
            Drawable drawable = ContextCompat.getDrawable(context, image);
            // Tinted with the title's color, not the value's, so the value appearance never
            // affects the icon.
            DrawableCompat.setTint(drawable, mTitle.getCurrentTextColor());
            mImageView.setImageDrawable(drawable);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a row without an icon reserves no space for it.
            mImageView.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setValueText(String text) {
        mValue.setText(text);
    }
}
