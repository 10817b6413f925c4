/*
 * Single cell showing one text label, used both for column letters in the header and for row
 * numbers in the aisle cells of a row; setColumnLabel depends on the constructor's inflate having
 * bound mColumnLabel.
 */
package valnevik.com.widgets.seatmap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valnevik.R;

public class ColumnHeaderView extends FrameLayout {

    public TextView mColumnLabel;

    public ColumnHeaderView(Context context) {
        super(context);
        onCreate(context);
    }

    public ColumnHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public ColumnHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public final void onCreate(Context context) {
        inflate(context, R.layout.layout_seat_header, this);
        mColumnLabel = findViewById(R.id.header_label);
    }

    public void setColumnLabel(String label) {
        mColumnLabel.setText(label);
    }
}
