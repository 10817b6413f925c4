/*
 * Lets a RecyclerView with a wrap-content size measure itself. Child sizes are summed along the
 * orientation, and the cross size comes from the first child. Measuring stops once the available
 * size is reached, and if the content fills it, normal LinearLayoutManager measuring takes over.
 * childDimensions is a two-entry {width, height} buffer shared across loop iterations and
 * measurements; it must exist before onMeasure runs. With hasChildSize set, no child is measured
 * and the seeded dimensions are reused for every item.
 */
package valnevik.com.widgets;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FlexLinearLayoutManager extends LinearLayoutManager {
    private final static String TAG = "LinearLayoutManager";
    public boolean DEBUG;
    public int childSize;
    public boolean hasChildSize;
    public int[] childDimensions;

    protected FlexLinearLayoutManager() {
        super(null);
    }

    /**
     * Size 0 with UNSPECIFIED lets a child take whatever size it wants along the scroll axis.
     */
    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Seeds only while both entries are zero, so it fills the buffer once. For example, vertical
     * with width 1080 and childSize 150 gives {1080, 150}.
     */
    public final void initChildDimensions(int width, int height, boolean vertical) {
        if (childDimensions[0] != 0 || childDimensions[1] != 0) {
            return;
        }
        if (vertical) {
            childDimensions[0] = width;
            childDimensions[1] = childSize;
        } else {
            childDimensions[0] = childSize;
            childDimensions[1] = height;
        }
    }

    public final void logMeasureWarning(int child) {
        if (DEBUG) {
            Log.w(TAG, "Can't measure child #" + child
                    + ", previously used dimensions will be reused." +
                    "To remove this message either use #setChildSize() method " +
                    "or don't run RecyclerView animations");
        }
    }

    /**
     * Subtracts padding, margins and decorations from the parent specs, then stores the outer size
     * including margins. For example, a decorated width of 300 with margins of 8 and 8 stores 316.
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] dimensions) {
        View child = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int hMargin = p.leftMargin + p.rightMargin;
        int vMargin = p.topMargin + p.bottomMargin;
        int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);
        child.measure(getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, p.width,
                canScrollHorizontally()),
                getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration, p.height,
                        canScrollVertically()));
        dimensions[0] = getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
        dimensions[1] = getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;
        // The view was fetched only to be measured, so it goes back to the recycler for layout to
        // reuse.
        recycler.recycleView(child);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final boolean hasExactWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean hasExactHeight = heightMode == View.MeasureSpec.EXACTLY;
        final int unspecified = makeUnspecifiedSpec();
        // Both sizes are fixed, so there is nothing to compute from the children.
        if (hasExactWidth && hasExactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        final boolean vertical = getOrientation() == VERTICAL;
        initChildDimensions(widthSize, heightSize, vertical);
        // Drops views the recycler holds in scrap before children are fetched for measuring.
        recycler.clear();
        // The state's count can be lower than the adapter's, for example while animations run; the
        // extra items cannot be measured.
        final int stateItemCount = state.getItemCount();
        final int adapterItemCount = getItemCount();
        int width = 0;
        int height = 0;
        // Children are measured with the given spec across the orientation and
        // UNSPECIFIED along it, until the available size is filled
        for (int i = 0; i < adapterItemCount; i++) {
            int wSpec;
            int hSpec;
            if (vertical) {
                //Height can grow indefinitely, so we can't rely on it, only childDimensions[1]
                wSpec = widthSpec;
                hSpec = unspecified;
            } else {
                //The same but for width
                wSpec = unspecified;
                hSpec = heightSpec;
            }
            // For example, vertical with childDimensions {1080, 150} and heightSize 500: the sums
            // are 150, 300, 450, 600, and the loop stops at i = 3.
            if (hasChildSize) {
                if (vertical) {
                    height += childDimensions[1];
                    if (i == 0) {
                        width = childDimensions[0];
                    }
                    if (height >= heightSize) {
                        break;
                    }
                } else {
                    width += childDimensions[0];
                    if (i == 0) {
                        height = childDimensions[1];
                    }
                    if (width >= widthSize) {
                        break;
                    }
                }
                continue;
            }
            //Items beyond the state's item count can't be measured yet,
            //so the last measurement (or initial values) is reused
            if (i < stateItemCount) {
                measureChild(recycler, i, wSpec, hSpec, childDimensions);
            } else {
                logMeasureWarning(i);
            }

            // the cross size is taken from the first child
            // the size along the orientation is cumulative
            if (vertical) {
                height += childDimensions[1];
                if (i == 0) {
                    width = childDimensions[0];
                }
                if (height >= heightSize) {
                    break;
                }
            } else {
                width += childDimensions[0];
                if (i == 0) {
                    height = childDimensions[1];
                }
                if (width >= widthSize) {
                    break;
                }
            }
        }
        // If the content is smaller than the space, an exact dimension keeps its spec size and the
        // other becomes content plus padding. For example, two vertical children of 150 under
        // AT_MOST 500 give a height of 300 plus padding. With no items, only padding remains.
        if ((vertical && height < heightSize) || (!vertical && width < widthSize)) {
            setMeasuredDimension(hasExactWidth ? widthSize : width + getPaddingLeft() + getPaddingRight(),
                    hasExactHeight ? heightSize : height + getPaddingTop() + getPaddingBottom());
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // Stored sizes belong to the old axis, so they are zeroed and initChildDimensions seeds
        // them again on the next measure. The null check covers calls made before the array
        // exists.
        if (childDimensions != null && getOrientation() != orientation) {
            childDimensions[0] = 0;
            childDimensions[1] = 0;
        }
        super.setOrientation(orientation);
    }
}
