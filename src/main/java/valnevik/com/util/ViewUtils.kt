/*
 * Static helpers for Android views: toggling enabled state, visibility, width and rotation,
 * finding a view's position inside an ancestor, and building a rounded background with a drop
 * shadow. The helpers keep no state and act only on the views passed in. The visibility switches
 * delegate to hideView and showView, so hiding through them removes the view's layout space.
 */
package valnevik.com.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

class ViewUtils {
    companion object {
        fun disableView(view: View) {
            view.isEnabled = false
        }

        fun enableView(view: View) {
            view.isEnabled = true
        }

        /**
         * Builds a rounded-rectangle background whose paint casts a shadow, resolving all sizes
         * and colors from resource ids against the view's context. As a side effect it switches
         * the view to a software layer, so pass the view that will show the result.
         */
        fun generateBackgroundWithShadow(
            view: View,
            @ColorRes backgroundColor: Int,
            @DimenRes cornerRadius: Int,
            @ColorRes shadowColor: Int,
            @DimenRes elevation: Int,
            shadowGravity: Int
        ): Drawable {
            val cornerRadius = view.context.resources.getDimension(cornerRadius)
            val shadowSize = view.context.resources.getDimension(elevation).toInt()
            val shadowDiffX = 0

            val shadowColor = ContextCompat.getColor(view.context, shadowColor)
            val backgroundColor = ContextCompat.getColor(view.context, backgroundColor)
            val shadowRadius = cornerRadius

            val cornerRadii = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )

            val shadowPaint = Paint()
            shadowPaint.style = Paint.Style.FILL
            shadowPaint.setShadowLayer(cornerRadius, 0f, 0f, 0)

            // Padding on each side leaves room for the shadow, and the side the shadow falls
            // toward gets twice the size; unlisted gravities are handled like BOTTOM.
            val shadowSpaceRect = Rect()
            var shadowDiffY = 0
            shadowSpaceRect.left = shadowSize
            shadowSpaceRect.right = shadowSize

            when (shadowGravity) {
                Gravity.CENTER -> {
                    shadowSpaceRect.top = shadowSize
                    shadowSpaceRect.bottom = shadowSize
                }
                Gravity.TOP -> {
                    shadowSpaceRect.top = shadowSize * 2
                    shadowSpaceRect.bottom = shadowSize
                    // Example: a 12 px elevation gives top padding 24, bottom padding 12 and a
                    // vertical offset of -4, lifting the shadow upward.
                    shadowDiffY = shadowSize * -1 / 3
                }
                Gravity.BOTTOM -> {
                    shadowSpaceRect.top = shadowSize
                    shadowSpaceRect.bottom = shadowSize * 2
                    shadowDiffY = shadowSize / 3
                }
                else -> {
                    shadowSpaceRect.top = shadowSize
                    shadowSpaceRect.bottom = shadowSize * 2
                    shadowDiffY = shadowSize / 3
                }

            }

            val drawable = ShapeDrawable()
            drawable.setPadding(shadowSpaceRect)
            drawable.paint.color = backgroundColor
            // The blur radius is a third of the corner radius; for example, 12 px corners give a 4
            // px blur.
            drawable.paint.setShadowLayer(
                (shadowRadius / 3).toFloat(),
                shadowDiffX.toFloat(),
                shadowDiffY.toFloat(),
                shadowColor
            )
            // Paint shadow layers on shapes are drawn only in software rendering, so the view is
            // rendered in a software layer with this paint.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.paint)
            drawable.shape = RoundRectShape(cornerRadii, null, null)

            val layerDrawable = LayerDrawable(arrayOf<Drawable>(drawable))
            val doubleShadowSize = shadowSize * 2
            // Shrinks the single layer inside the drawable's bounds: with a 12 px shadow size,
            // that is 12 px on the left and right and 24 px on the top and bottom.
            layerDrawable.setLayerInset(
                0,
                shadowSize, doubleShadowSize, shadowSize, doubleShadowSize
            )
            return layerDrawable
        }

        /**
         * The view must be a descendant of parent. The result is in parent's coordinates, as
         * (x, y): (left, top).
         */
        fun getViewCoordinates(view: View, parent: ViewGroup): Pair<Int, Int> {
            val bounds = Rect()
            view.getDrawingRect(bounds)
            parent.offsetDescendantRectToMyCoords(view, bounds)
            return Pair(bounds.left, bounds.top)
        }

        @JvmStatic
        fun hideView(view: View, isNecessaryToRemoveSpace: Boolean = true) {
            // GONE frees the view's layout space, while INVISIBLE keeps it.
            view.visibility = if (isNecessaryToRemoveSpace) View.GONE else View.INVISIBLE
        }

        fun hideViews(isNecessaryToRemoveSpace: Boolean, vararg views: View) {
            for (view in views) hideView(view, isNecessaryToRemoveSpace)
        }

        fun isVisible(view: View) = view.visibility == View.VISIBLE

        fun isWidthWrapContent(view: View) = view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT

        fun rotateView(view: View, angle: Float) {
            // Flips between the angle and its negative: with 90, rotation goes from 0 to 90, then
            // to -90, then back to 90.
            view.rotation = if(view.rotation == angle) -angle else angle
        }

        @JvmStatic
        fun showView(view: View) {view.visibility = View.VISIBLE}

        fun showViews(vararg views: View) {
            for (view in views) showView(view)
        }

        fun switchViewVisibility(view: View) {
            // INVISIBLE and GONE views become VISIBLE, and visible ones become GONE through
            // hideView's default.
            if (isVisible(view)) hideView(view) else showView(view)
        }

        fun switchViewVisibility(view: View, isVisible: Boolean) {
            if (isVisible) showView(view) else hideView(view)
        }

        fun switchViewWidth(view: View) {
            // Any width other than WRAP_CONTENT, fixed sizes included, becomes WRAP_CONTENT.
            // requestLayout is needed because changing the params in place does not relayout the
            // view.
            view.layoutParams.width =
                if (isWidthWrapContent(view))
                    ViewGroup.LayoutParams.MATCH_PARENT
                else
                    ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
    }
}
