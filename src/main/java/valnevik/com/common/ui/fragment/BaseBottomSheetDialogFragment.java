package valnevik.com.common.ui.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for bottom sheets whose content view subclasses supply through getContentView. setupDialog
 * sets that view as the dialog's content and sizes the sheet's container to the full screen
 * height. After the first layout pass, it sets the peek height to the content's measured height. A
 * shared callback dismisses the fragment once the sheet is swiped to the hidden state.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public BottomSheetBehavior mBehavior;
    public View mContentView;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Called once per dialog setup; the returned view must have no parent yet, because
        // setContentView adds it to the sheet's container.
        mContentView = getContentView();
        dialog.setContentView(mContentView);
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) ((View) mContentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            mBehavior = (BottomSheetBehavior) behavior;
            // Runs after the first layout, by which point the content has been measured; the
            // listener removes itself so this happens only once. Because it runs after the code
            // below, this peek height replaces the screen-height peek set there.
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mBehavior.setPeekHeight(mContentView.getMeasuredHeight());
                }
            });
            mBehavior.setBottomSheetCallback(mSheetCallback);
        }
        View view = ((View) mContentView.getParent());
        view.setFitsSystemWindows(true);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(view);
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The screen height in pixels, from the activity's default display, is used both as the
        // first peek height and as the container's fixed height; getActivity must not be null
        // here.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int peekHeight = displayMetrics.heightPixels;
        bottomSheetBehavior.setPeekHeight(peekHeight);

        CoordinatorLayout.Behavior behaviour = params.getBehavior();

        if( behaviour instanceof BottomSheetBehavior ) {
            ((BottomSheetBehavior) behaviour).setBottomSheetCallback(mSheetCallback);
        }

        // Fixes the container at full screen height, whatever the content's own height is.
        params.height = peekHeight;
        view.setLayoutParams(params);
    }

    public abstract View getContentView();

    /**
     * Closing the sheet by swiping it down to the hidden state dismisses the fragment.
     */
    public BottomSheetBehavior.BottomSheetCallback mSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
}
