/*
 * Implements a selectable label chip: a FrameLayout that inflates a background view and a label,
 * whose visibility and text color follow a selected flag. onCreate reads the starting flag and
 * label from XML attributes and binds the two child views. It then sets their starting look
 * without animation and builds the animations. setSelected later changes the flag and plays a
 * scale-in or scale-out on the background, and the end listeners of those animations set the final
 * label color and background visibility.
 */
package valnevik.com.widgets.common;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnevik.R.styleable;

import com.valnevik.R;

public class CheckableView extends FrameLayout {

    /**
     * Current selected state, read by isSelected; first set from the checkable_selected attribute,
     * later by setSelected before any animation starts.
     */
    public boolean mSelected;
    public String mLabel;

    public View mBackground;
    public TextView mLabelView;

    /**
     * Interpolates the label color from white60 to white through ArgbEvaluator, and the update
     * listener pushes each intermediate ARGB int to the label.
     */
    public ValueAnimator mTextColorAnimator;
    public Animation mCheckAnimation;
    public Animation mUncheckAnimation;

    public CheckableView(Context context) {
        super(context);
        onCreate(context, null);
    }

    public CheckableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs);
    }

    public CheckableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context, attrs);
    }

    public final void initAnimation() {
        mTextColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), ContextCompat.getColor(getContext(), R.color.white60),
                ContextCompat.getColor(getContext(), R.color.white));
        mTextColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLabelView.setTextColor((int) animation.getAnimatedValue());
            }
        });

        // Grows the background from zero to full size about its center over 150 ms; the label
        // turns white only when the animation ends, so the color change follows the scale.
        mCheckAnimation = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mCheckAnimation.setDuration(150L);
        mCheckAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLabelView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // nothing
            }
        });

        // Mirror of the check animation, shrinking from full size to zero about the center; its
        // end listener hides the background and dims the label to white60, which gives the
        // unselected look.
        mUncheckAnimation = new ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mUncheckAnimation.setDuration(150L);
        mUncheckAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBackground.setVisibility(View.INVISIBLE);
                mLabelView.setTextColor(ContextCompat.getColor(getContext(), R.color.white60));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // nothing
            }
        });

    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * The new value is not compared with the current state, so passing the same value again
     * replays the animation.
     */
    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        if (selected) {
            mBackground.setVisibility(View.VISIBLE);
            mBackground.startAnimation(mCheckAnimation);
        } else {
            // The background is made visible even when deselecting, because a scale-down on an
            // INVISIBLE view would not be seen; the uncheck end listener makes it INVISIBLE again.
            mBackground.setVisibility(View.VISIBLE);
            mBackground.startAnimation(mUncheckAnimation);
        }
    }

    public final void onCreate(Context context, AttributeSet attrs) {
        // Inflating into this view must come first, since the findViewById calls below look up
        // children of the inflated layout.
        inflate(context, R.layout.layout_checkable_view, this);

        // The selected flag defaults to false.
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.CheckableView);
        mSelected = a.getBoolean(styleable.CheckableView_checkable_selected, false);
        mLabel = a.getString(styleable.CheckableView_checkable_label);
        // Recycling after both reads returns the TypedArray to its pool; it must not be read after
        // this point.
        a.recycle();

        mBackground = findViewById(R.id.button_bg);
        mLabelView = findViewById(R.id.button_label);
        mLabelView.setText(mLabel);
        // The starting look is applied directly, without animation, and matches what the end
        // listeners leave: selected shows the background with white text, unselected hides it with
        // white60 text.
        mLabelView.setTextColor(ContextCompat.getColor(getContext(), mSelected
                ? R.color.white
                : R.color.white60));

        mBackground.setVisibility(mSelected ? View.VISIBLE : View.INVISIBLE);


        initAnimation();
    }
}
