/*
 * Shows a bottom sheet where the user picks seats in one wagon of a fare offer and hands the
 * choice to a listener. getInstance stores the offer as JSON and the wagon number in the
 * arguments. setupDialog decodes them, builds a PlacesHandler and a WagonCreator, and then calls
 * initViews, which sets up the wagon switcher. The switcher reports wagons through
 * onWagonSelected, which draws the wagon and its seat-type labels. The handler reports seat
 * changes through onPlaceChanged, and the continue button sends the selection, wagon number and
 * offer to the listener, which must be set before any button is clicked.
 */
package valnevik.com.railways.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment
import valnevik.com.databinding.LayoutChoosePlacesBottomSheetBinding
import valnevik.com.railways.model.search.Car
import valnevik.com.railways.model.search.CarObject
import valnevik.com.railways.model.search.FareOffer
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.TypePlaces
import valnevik.com.util.ViewUtils
import valnevik.com.util.railways.PlacesHandler
import valnevik.com.util.railways.WagonCreator
import valnevik.com.widgets.railways.WagonButton
import valnevik.com.widgets.railways.WagonView
import com.valnevik.R
import com.google.gson.Gson
import com.galnemex.extensionkit.getPriceString
import kotlinx.coroutines.delay

class ChoosePlacesDialogFragment : BaseBottomSheetDialogFragment(),
    WagonButton.OnWagonSelectedListener,
    PlacesHandler.OnPlaceChangedListener,
    View.OnClickListener {

    /**
     * Assigned only in getContentView; any access before that throws, because the property is
     * lateinit.
     */
    private lateinit var binding: LayoutChoosePlacesBottomSheetBinding
    private var mPlacesHandler: PlacesHandler? = null
    private var mFareOffer: FareOffer? = null
    /**
     * Last wagon number reported by onPlaceChanged; it stays 0 until the first seat change and is
     * what continue passes on.
     */
    private var mCurrentWagonNumber = 0
    private var mPlaceChooseFinishListener: OnPlaceChooseFinishListener? = null

    private var mWagonCreator: WagonCreator? = null

    override fun getContentView(): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_choose_places_bottom_sheet,
            null,
            false
        )
        return binding.root
    }

    /**
     * Finds the position in the offer's cars of the first car whose carNumber equals the
     * "chosen_wagon" argument, or -1 if there are no cars or no match. For example, with cars
     * "01", "02", "05" and argument "02" it returns 1. A car object with a null car throws at the
     * !!.
     */
    fun getChosenWagonIndex(): Int {
        var index = -1
        val carObjects: List<CarObject>? = mFareOffer?.cars
        if (carObjects != null) {
            var i = 0
            for (obj in carObjects) {
                val car: Car = obj.car!!
                val number: String? = car.carNumber
                val chosenWagon = arguments!!.getString("chosen_wagon")
                if (number == chosenWagon) {
                    index = i
                    break
                }
                i++
            }
        }
        return index
    }

    /**
     * Needs mFareOffer and mWagonCreator to be set because of the !!, which is why setupDialog
     * calls it last.
     */
    fun initViews() {
        with(binding) {
            continueButton.setOnClickListener(this@ChoosePlacesDialogFragment)
            layoutWagonDetails.pricePerPlaceView.text =
                mFareOffer?.totalPrice?.getPriceString()
            layoutWagonDetails.fareNameView.text = getString(
                R.string.fare_name_fmt,
                mFareOffer?.fareName, mFareOffer?.serviceClass
            )
            wagonSwitcher.setCarObjects(mFareOffer!!.cars)
            wagonSwitcher.setWagonCreator(mWagonCreator!!)
            wagonSwitcher.setOnWagonSelectedListener(this@ChoosePlacesDialogFragment)
            wagonSwitcher.setCurrentWagonIndex(getChosenWagonIndex())
            // When the remote flag is on, scroll the seat map to its right end once resumed.
            RemoteConfigManager {
                if (it) {
                    // launchWhenResumed suspends the block while the fragment is not resumed, so
                    // the delay and scroll run only while it is resumed.
                    lifecycleScope.launchWhenResumed {
                        delay(500)
                        wagonPlacesScrollView.fullScroll(View.FOCUS_RIGHT)
                    }
                }
            }.check("rw_android_ab_auto_scroll_place")
        }
    }

    /**
     * Throws for every clicked view, close included, if setPlaceChooseFinishListener was never
     * called.
     */
    override fun onClick(view: View) {
        if (mPlaceChooseFinishListener == null) {
            throw IllegalStateException("Listener cannot be null")
        }
        when (view.id) {
            R.id.close_iv -> dismiss()
            R.id.info_iv -> PlacesInfoDialogFragment().apply {
                show(this@ChoosePlacesDialogFragment.requireFragmentManager(), tag)
            }
            // Passes the handler's current selection with the wagon last reported by
            // onPlaceChanged.
            R.id.continue_button -> mPlaceChooseFinishListener?.onPlaceChooseFinished(
                mPlacesHandler!!.selectedPlaces,
                mCurrentWagonNumber, mFareOffer!!
            )
        }
    }

    /**
     * Called with the handler's new selection count. Zero disables continue and hides the
     * chosen-places row. Places 12 and 14 are shown as "12, 14" inside the chosen_places text.
     */
    override fun onPlaceChanged(selectedCount: Int, wagonNumber: Int) {
        with(binding) {
            chosenPlacesView.text =
                getString(R.string.chosen_places, TextUtils.join(", ", mPlacesHandler!!.selectedPlaces))
            mCurrentWagonNumber = wagonNumber
            continueButton.isEnabled = selectedCount != 0
            chosenPlacesContainer.visibility =
                if (selectedCount == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Clears the previous selection before the new wagon's views replace the old ones, so seats
     * picked in another wagon are not kept.
     */
    override fun onWagonSelected(wagonViews: List<WagonView>, type: String, car: Car) {
        mPlacesHandler?.clearSelectedPlaces()
        binding.wagon.removeAllViews()
        for (wagonView in wagonViews) {
            binding.wagon.addView(wagonView)
        }
        val places = TypePlaces(car.seatMap)

        with(binding.layoutWagonDetails) {
            titleLower.text = places.seatNameFirst
            titleUpper.text = places.seatNameSecond
            titleLowerSide.text = places.seatNameThree
            titleUpperSide.text = places.seatNameFour
            // With middle seats, upperSideView is blanked, lowerSideView shows upSleeper and
            // upperView shows middleSleeper(); otherwise each view shows its own sleeper value.
            upperSideView.text = if (places.hasMiddleSeats) "" else car.upperSideSleeper
            lowerSideView.text = if (places.hasMiddleSeats) car.upSleeper.toString() else car.lowerSideSleeper
            upperView.text = if (places.hasMiddleSeats) car.middleSleeper() else car.upperSleeper
            lowerView.text = car.lowerSleeper
            // Views hidden for a previous wagon are shown again before this wagon's rules apply.
            listOf<View>(titleLower, titleUpper, titleLowerSide, titleUpperSide, upperSideView, lowerSideView,
                upperView, lowerView).forEach { it.visibility = View.VISIBLE }

            // A missing fourth seat name hides lowerSideView, and a missing third seat name hides
            // upperSideView.
            places.seatNameFour ?: let { lowerSideView.visibility = View.GONE }
            places.seatNameThree ?: let { upperSideView.visibility = View.GONE }

            // For a common wagon, the free-seat count replaces the per-type breakdown and all
            // eight label and value views are hidden.
            if (places.isCommonWagon) {
                freePlacesText.text = getString(R.string.chosen_wagon_free_seats, car.allAvailableSeats.size)
                ViewUtils.hideViews(true, titleLower, titleUpper, titleLowerSide,
                    titleUpperSide, upperSideView, lowerSideView,
                    upperView, lowerView)
            }
            // The warning is shown only when the creator returns a message for this wagon type; a
            // null message or a null creator hides it.
            mWagonCreator?.getWagonWarningMessage(type)?.let {
                warningLabel.text = it
                warningLabel.visibility = View.VISIBLE
            } ?: let { warningLabel.visibility = View.GONE }
        }
    }

    /**
     * Must be called before the user clicks any button, since onClick throws without a listener.
     */
    fun setPlaceChooseFinishListener(placeChooseFinishListener: OnPlaceChooseFinishListener) {
        mPlaceChooseFinishListener = placeChooseFinishListener
    }

    interface OnPlaceChooseFinishListener {
        fun onPlaceChooseFinished(selectedPlaces: List<Int>, selectedWagonNumber: Int, fareOffer: FareOffer)
    }

    companion object {
        /**
         * The offer travels as a Gson JSON string in the arguments and is decoded again in
         * setupDialog.
         */
        fun getInstance(
            fareOffer: FareOffer,
            chosenWagonNumber: String
        ) = ChoosePlacesDialogFragment().apply {
            arguments = Bundle().apply {
                putString("fare_offer", Gson().toJson(fareOffer))
                putString("chosen_wagon", chosenWagonNumber)
            }
        }
    }

    /**
     * The order matters: the offer is decoded, the handler is created with this fragment as its
     * listener, and the creator receives that handler, all before initViews uses them.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Throws if the fragment was created without arguments, meaning it did not come from
        // getInstance.
        mFareOffer = Gson().fromJson(arguments!!.getString("fare_offer"), FareOffer::class.java)
        mPlacesHandler = PlacesHandler(requireContext()).apply {
            setOnPlaceChangedListener(this@ChoosePlacesDialogFragment)
        }

        mWagonCreator = WagonCreator(context, mPlacesHandler)

        binding.closeIv.setOnClickListener(this@ChoosePlacesDialogFragment)
        binding.infoIv.setOnClickListener(this@ChoosePlacesDialogFragment)

        initViews()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
