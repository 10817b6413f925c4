/*
 * A loading view that inflates a rail scene and can take its caption from XML. On start it runs a
 * separate animation on the train and on each of three clouds, and it also starts the bridge view.
 */
package valnevik.com.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.valnevik.R.styleable
import valnevik.com.databinding.LayoutRailLoadingBinding
import com.valnevik.R

class RailLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var layoutRailLoadingBinding: LayoutRailLoadingBinding

    private lateinit var label: String

    /**
     * The caption is read only when XML attributes are present. A view built in code keeps the
     * layout's own label text, and the label field stays unset.
     */
    init {
        layoutRailLoadingBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.layout_rail_loading, this, true)

        if(attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, styleable.RailLoadingView)
            // If the rail_loading_label attribute is missing, this falls back to the search loader
            // string.
            label  = resources.getText(typedArray.getResourceId(styleable.RailLoadingView_rail_loading_label,
                R.string.search_loader_label)).toString()

            layoutRailLoadingBinding.label.text = label

            typedArray.recycle()
        }
    }

    /**
     * Each call loads a new Animation from the resource id, so each of the four views gets its own
     * instance.
     */
    fun getAnimation(animation: Int): Animation {
        return AnimationUtils.loadAnimation(context, animation)
    }

    fun start() {
        layoutRailLoadingBinding.trainView.startAnimation(getAnimation(R.anim.train_animation))
        layoutRailLoadingBinding.cloudViewOne.startAnimation(getAnimation(R.anim.cloud_animation))
        layoutRailLoadingBinding.cloudViewTwo.startAnimation(getAnimation(R.anim.cloud_animation_two))
        layoutRailLoadingBinding.cloudViewThree.startAnimation(getAnimation(R.anim.cloud_animation_three))
        layoutRailLoadingBinding.bridgeView.start()
    }
}
