/*
 * Shows a bonus row made of an icon, a balance label and an info message, with a shimmer
 * placeholder that runs while loading. configure stops the shimmer and fills the views from a
 * BonusInfo. configureAppliedBonus instead overwrites the balance and title texts for a bonus
 * already applied and forces the enabled icon. The binding is inflated on first access, so
 * whichever of these methods runs first triggers the inflation.
 */
package valnevik.com.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import valnevik.com.cabinet.model.Bonus
import valnevik.com.cabinet.model.BonusInfo
import valnevik.com.databinding.ViewBonusInfoBinding
import valnevik.com.util.StringUtil
import valnevik.com.util.inflateViewBinding
import valnevik.com.util.source
import com.valnevik.R
import kotlin.math.abs

class BonusInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var bonusInfo: BonusInfo

    private val binding by lazy {
        inflateViewBinding<ViewBonusInfoBinding>(R.layout.view_bonus_info)
    }

    fun configure(info: BonusInfo) {
        stopLoading()

        bonusInfo = info

        // The local shadows the parameter. Remaining bonuses take priority over hasBonuses, and
        // the first-purchase message is the fallback.
        val info = when {
            bonusInfo.hasRemainingBonuses -> context.getString(
                R.string.remaining_bonus_info,
                StringUtil.splitAndReturnPrice(bonusInfo.remainingBonuses.toString())
            )

            bonusInfo.hasBonuses -> context.getString(
                R.string.bonus_use_label_fmt,
                StringUtil.splitAndReturnPrice(bonusInfo.bonusToUse.toString())
            )

            else -> context.getString(R.string.first_purchase_bonus_info)
        }

        val userBonusStatus = if (bonusInfo.hasBonuses) {
            context.getString(
                R.string.bonuses_label_fmt,
                StringUtil.splitAndReturnPrice(bonusInfo.bonusAmount.toString())
            )
        } else context.getString(R.string.no_bonuses_label)

        val bonusIcon = if (bonusInfo.hasBonuses) {
            R.drawable.ic_bonus_info_enabled
        } else {
            R.drawable.ic_bonus_info_disabled
        }

        binding.bonusIcon.source(bonusIcon)

        // The message is written only when there are no bonuses; otherwise bonusInfoView keeps
        // whatever text it already had.
        if (!bonusInfo.hasBonuses) {
            binding.bonusInfoView.text = info
        }

        binding.bonusesView.text = userBonusStatus
    }

    fun configureAppliedBonus(bonus: Bonus) {
        binding.bonusesView.text = context.getString(
            R.string.applied_bonus,
            abs(bonus.amount)
        )
        binding.bonusTitleView.text = context.getString(R.string.applied)
        binding.bonusIcon.source(R.drawable.ic_bonus_info_enabled)
    }

    fun startLoading() {
        binding.bonusShimmer.startShimmerAnimation()
    }

    fun stopLoading() {
        binding.bonusShimmer.stopShimmerAnimation()
    }
}
