/*
 * Styles an offer list item and an airline logo item through view-binding extensions. Each
 * configure function sets the top label's text and background and the backgrounds of all five
 * indicator views, so calling one after another just overwrites the previous look. initDrawables
 * only fills the dashed lines and the two circles and leaves the label and indicators alone.
 * Drawables come from the binding root's context, through toDrawable, a view's getDrawable or
 * ContextCompat.
 */
package valnevik.com.airflow.extensions

import androidx.core.content.ContextCompat
import valnevik.com.databinding.LayoutItemAirlineLogoBinding
import valnevik.com.databinding.LayoutItemOfferBinding
import valnevik.com.util.getDrawable
import valnevik.com.util.toDrawable
import com.valnevik.R
import com.squareup.picasso.Picasso

/**
 * The top and bottom indicators get their own end-piece drawables, while indicator,
 * indicatorMiddle and indicatorLoan share the plain cheapest indicator.
 */
fun LayoutItemOfferBinding.configureCheapest() {
    topLabel.text = root.context.getText(R.string.cheapest_label)
    topLabel.background = R.drawable.cheapest_label_bg.toDrawable(root.context)
    indicator.background = R.drawable.cheapest_indicator.toDrawable(root.context)
    indicatorTop.background = R.drawable.cheapest_indicator_top.toDrawable(root.context)
    indicatorMiddle.background = R.drawable.cheapest_indicator.toDrawable(root.context)
    indicatorLoan.background = R.drawable.cheapest_indicator.toDrawable(root.context)
    indicatorBottom.background = R.drawable.cheapest_indicator_bottom.toDrawable(root.context)
}

/**
 * The best label and indicator drawables mark an offer that is both cheapest and fastest.
 * indicatorLoan uses the middle variant here.
 */
fun LayoutItemOfferBinding.configureCheapestFastest() {
    topLabel.text = root.context.getText(R.string.best_label)
    topLabel.background = R.drawable.best_label_bg.toDrawable(root.context)
    indicator.background = R.drawable.best_indicator.toDrawable(root.context)
    indicatorTop.background = R.drawable.best_indicator_top.toDrawable(root.context)
    indicatorLoan.background = R.drawable.best_indicator.toDrawable(root.context)
    indicatorMiddle.background = R.drawable.best_indicator.toDrawable(root.context)
    indicatorBottom.background = R.drawable.best_indicator_bottom.toDrawable(root.context)
}

/**
 * Same arrangement as configureCheapest, using the fastest drawables.
 */
fun LayoutItemOfferBinding.configureFastest() {
    topLabel.text = root.context.getText(R.string.fastest_label)
    topLabel.background = R.drawable.fastest_label_bg.toDrawable(root.context)
    indicator.background = R.drawable.fastest_indicator.toDrawable(root.context)
    indicatorTop.background = R.drawable.fastest_indicator_top.toDrawable(root.context)
    indicatorMiddle.background = R.drawable.fastest_indicator.toDrawable(root.context)
    indicatorLoan.background = R.drawable.fastest_indicator.toDrawable(root.context)
    indicatorBottom.background = R.drawable.fastest_indicator_bottom.toDrawable(root.context)
}

/**
 * Uses the same drawables as configureCheapestFastest and differs only in the partner label text.
 */
fun LayoutItemOfferBinding.configureRecommended() {
    topLabel.text = root.context.getText(R.string.partner_label)
    // The label background is looked up through the label view rather than through the root
    // context.
    topLabel.background = topLabel.getDrawable(R.drawable.best_label_bg)
    indicator.background = R.drawable.best_indicator.toDrawable(root.context)
    indicatorTop.background = R.drawable.best_indicator_top.toDrawable(root.context)
    indicatorMiddle.background = R.drawable.best_indicator.toDrawable(root.context)
    indicatorLoan.background = R.drawable.best_indicator.toDrawable(root.context)
    indicatorBottom.background = R.drawable.best_indicator_bottom.toDrawable(root.context)
}

/**
 * Each view gets its own getDrawable call: the four horizontal lines use dashed_line, the vertical
 * line has its own resource, and both circles use circle.
 */
fun LayoutItemOfferBinding.initDrawables() {
    horizontalDashedLineTop.background =
        ContextCompat.getDrawable(root.context, R.drawable.dashed_line)
    horizontalDashedLineBottom.background =
        ContextCompat.getDrawable(root.context, R.drawable.dashed_line)
    horizontalDashedLineLoan.background =
        ContextCompat.getDrawable(root.context, R.drawable.dashed_line)
    horizontalDashedLineOneWay.background =
        ContextCompat.getDrawable(root.context, R.drawable.dashed_line)
    verticalDashedLine.background =
        ContextCompat.getDrawable(root.context, R.drawable.vertical_dashed_line)
    leftCircle.background =
        ContextCompat.getDrawable(root.context, R.drawable.circle)
    rightCircle.background =
        ContextCompat.getDrawable(root.context, R.drawable.circle)
}

/**
 * The airline code goes into the URL as is, and Picasso loads the image into logoView.
 */
fun LayoutItemAirlineLogoBinding.loadLogo(code: String) {
    Picasso.get()
        .load("https://airline-assets.example/media/images/logo/mini_logo/${code}-2x.png")
        .into(logoView)
}
