/*
 * Shows one of two placeholder panels, either an empty-content panel with a message or a
 * no-connection panel, or shows neither. Each public setter updates one field, mState or mMessage,
 * then calls setupViews. setupViews rebuilds the whole view from both fields, so the setters can
 * be called in any order.
 */
package valnevik.com.widgets.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnevik.com.util.ViewUtils;

import com.valnevik.R;

public class PlaceholderView extends FrameLayout {

    public LinearLayout mNoInternetContainer;
    public FrameLayout mEmptyContainer;
    public TextView mMessageView;

    private static final int STATE_EMPTY = 0;
    private static final int STATE_NETWORK_ERROR = 1;
    private static final int STATE_NONE = 2;

    /**
     * Holds one of the STATE_ constants; it starts as STATE_NONE, so both panels stay hidden until
     * a state setter is called.
     */
    public int mState;
    public String mMessage;

    public PlaceholderView(Context context) {
        super(context);
        onCreate();
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    public final void onCreate() {
        mState = STATE_NONE;
        inflate(getContext(), R.layout.layout_item_empty_placeholher, this);

        mEmptyContainer = findViewById(R.id.empty_container);
        mNoInternetContainer = findViewById(R.id.no_internet_container);
        mMessageView = findViewById(R.id.empty_text);

        setupViews();
    }

    public void setEmptyState() {
        mState = STATE_EMPTY;
        setupViews();
    }

    public void setNetworkErrorState() {
        mState = STATE_NETWORK_ERROR;
        setupViews();
    }

    public void setMessage(String message) {
        mMessage = message;
        setupViews();
    }

    public final void setupViews() {
        // A null message leaves the text the view last showed, so setMessage(null) does not clear
        // it.
        if (mMessage != null) {
            mMessageView.setText(mMessage);
        }

        if (mState == STATE_NONE) {
            ViewUtils.Companion.hideViews(true, mEmptyContainer, mNoInternetContainer);
        } else if (mState == STATE_NETWORK_ERROR) {
            ViewUtils.Companion.hideView(mEmptyContainer, true);
            ViewUtils.Companion.showView(mNoInternetContainer);
        } else {
            ViewUtils.Companion.showView(mEmptyContainer);
            ViewUtils.Companion.hideView(mNoInternetContainer, true);
        }
    }
}
