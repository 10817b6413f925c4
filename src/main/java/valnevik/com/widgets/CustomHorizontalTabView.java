/*
 * Shows a horizontally scrolling row of tab views, one inflated per TabModel, and tracks which one
 * is active through mCurrentSelectedIndex. A click reads the tapped view's tag and passes it to
 * onTabClicked. That method moves the active flag, rebuilds every tab view, scrolls to one end and
 * reports the new index to the listener. onPageSwiped does the same by index but never notifies
 * the listener. setTabs has to supply models before any selection, and a listener must be set
 * before a click.
 */
package valnevik.com.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import valnevik.com.cabinet.model.corporate.TabModel;
import valnevik.com.databinding.LayoutItemTransactionHistoryTypeBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class CustomHorizontalTabView extends LinearLayout implements View.OnClickListener {

    public List<TabModel> mTabModels;
    public LinearLayout mCustomTabLayout;
    public OnTabClickedListener mOnTabClickedListener;
    public HorizontalScrollView mHorizontalScrollView;

    /**
     * Index into mTabModels of the active tab; onTabClicked and onPageSwiped both read it before
     * moving it.
     */
    public int mCurrentSelectedIndex = 0;
    /**
     * Stays -1 when no XML attributes are given, so every selection then scrolls right because
     * index + 1 > -1. With attributes but no value set, it defaults to 3.
     */
    public int mScrollThreshold = -1;

    public CustomHorizontalTabView(Context context) {
        super(context);
        onCreate(context, null);
    }

    /**
     * Rebuilds all tab views from scratch, so it runs after each state change. Each view's tag
     * holds its model's tag, which onClick reads back.
     */
    public final void init() {
        mCustomTabLayout.removeAllViews();
        for (TabModel model : mTabModels) {
            LayoutItemTransactionHistoryTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.layout_item_transaction_history_type, null, false);
            binding.setTransactionType(model);
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setTag(model.getTag());
            mCustomTabLayout.addView(binding.getRoot());
        }
    }

    @Override
    public void onClick(View view) {
        onTabClicked((String) view.getTag());
    }

    public final void onCreate(Context context, AttributeSet attrs) {
        // Must run before the findViewById calls, since those views come from this inflated
        // layout.
        inflate(getContext(), R.layout.layout_horizontal_tab, this);
        mCustomTabLayout = findViewById(R.id.history_type_view);
        mHorizontalScrollView = findViewById(R.id.scroll_view);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, com.valnevik.R.styleable.CustomHorizontalTabView);
            if (ta != null) {
                mScrollThreshold = ta.getInt(com.valnevik.R.styleable.CustomHorizontalTabView_tab_scroll_threshold, 3);
                ta.recycle();
            }
        }
        // Created empty, so this first init call only clears the container.
        mTabModels = new ArrayList<>();
        init();
    }

    /**
     * With tags "a", "b", "c", a current index of 0 and threshold 3, the tag "c" gives index 2; 2
     * + 1 > 3 is false, so the view scrolls left. If no tag matches, the old tab is still
     * deactivated and the listener receives the unchanged index.
     */
    public final void onTabClicked(String tag) {
        mTabModels.get(mCurrentSelectedIndex).setActive(false);
        for (int i = 0; i < mTabModels.size(); i++) {
            TabModel model = mTabModels.get(i);
            if (model.getTag().equals(tag)) {
                model.setActive(true);
                mCurrentSelectedIndex = i;
            }
        }
        init();
        mHorizontalScrollView.fullScroll(mCurrentSelectedIndex + 1 > mScrollThreshold ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
        // The check comes after the selection and scroll have been applied, so a missing listener
        // throws only after the UI has changed.
        if (mOnTabClickedListener == null) {
            throw new IllegalStateException("TabClickListener cannot be null");
        } else {
            mOnTabClickedListener.onTabClicked(mCurrentSelectedIndex);
        }
    }

    /**
     * index must be within mTabModels; the listener is not called.
     */
    public void onPageSwiped(int index) {
        mTabModels.get(mCurrentSelectedIndex).setActive(false);
        mTabModels.get(index).setActive(true);
        mCurrentSelectedIndex = index;
        init();
        mHorizontalScrollView.fullScroll(mCurrentSelectedIndex + 1 > mScrollThreshold ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
    }

    public void setOnTabClickedListener(OnTabClickedListener listener) {
        mOnTabClickedListener = listener;
    }

    public void setTabs(List<TabModel> typeModels) {
        mTabModels.clear();
        mTabModels.addAll(typeModels);
        // The current index must exist in the new list, so an empty list throws here.
        mTabModels.get(mCurrentSelectedIndex).setActive(true);
        init();
    }

    public void resetTabs() {
        onPageSwiped(0);
    }

    public CustomHorizontalTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs);
    }

    public CustomHorizontalTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context, attrs);
    }

    public interface OnTabClickedListener {
        void onTabClicked(int position);
    }

}
