/*
 * Renders one exchange-application item in a RecyclerView: a voluntary/compulsory tab switch, a
 * radio list of reasons, and checkbox lists of passengers and flights, all rebuilt from the
 * adapter model on every bind. The view holder keeps no selection of its own. It reads choices
 * from model.state and reports each tap through the constructor callbacks, as a
 * ServiceSectionItemParameter (Single, Multiple or All), a disabled row's caption, or a flight
 * index for the date and time pickers. The passenger and flight sections can get an optional "all"
 * row at the top of their item list. The helper methods at the end walk the inflated view tree by
 * child position to keep that row in step with the individual rows. Checkbox listeners act only on
 * a pressed box, so checks set from code do not send more callbacks.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.databinding.ItemCabinetRefundApplicationBinding
import valnevik.com.databinding.LayoutRefundSectionBinding
import valnevik.com.databinding.LayoutRefundSectionCheckboxBinding
import valnevik.com.databinding.LayoutRefundSectionRadioButtonBinding
import valnevik.com.kmm_cabinet.common.presentation.model.ServiceSectionItemParameter
import valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel.AviaOrderExchangeApplicationAdapterModel
import valnevik.com.kmm_cabinet.exchange.presentation.model.DayTime
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.expand
import com.galnemex.extensionkit.toString

import refund.domain.model.SectionKey

/**
 * The four callbacks carry every user action out of the adapter: parameter changes, a tap on a
 * disabled row (with its caption), and the flight index whose date or time row was tapped.
 */
class AviaOrderExchangeApplicationDelegateAdapter(
    val onParameterUpdated: (ServiceSectionItemParameter) -> Unit,
    val onDisabledParameterSelected: (String) -> Unit,
    val onDatePressed: (index: Int) -> Unit,
    val onTimePressed: (index: Int) -> Unit,
) : DelegateAdapter<
    AviaOrderExchangeApplicationAdapterModel,
    AviaOrderExchangeApplicationDelegateAdapter.ViewHolder>(
    AviaOrderExchangeApplicationAdapterModel::class.java,
) {

    /**
     * Payloads are ignored; every bind rebuilds the whole item from the model.
     */
    override fun bindViewHolder(
        model: AviaOrderExchangeApplicationAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            ItemCabinetRefundApplicationBinding.inflate(inflater, parent, false),
        )
    }

    inner class ViewHolder(
        val binding: ItemCabinetRefundApplicationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        /**
         * After each bind, every container holds exactly one child, the section root. The
         * position-based helpers below rely on this and reach it as getChildAt(0).
         */
        fun bind(model: AviaOrderExchangeApplicationAdapterModel) {
            bindTabs()
            // Clearing first keeps a recycled holder from stacking a second section next to the
            // old one.
            if (binding.reasonsLayout.childCount != 0) {
                binding.reasonsLayout.removeAllViews()
            }
            binding.reasonsLayout.addView(addReasonsSection(model, binding.root))
            if (binding.passengersLayout.childCount != 0) {
                binding.passengersLayout.removeAllViews()
            }
            binding.passengersLayout.addView(addPassengersSection(model, binding.root))
            if (binding.flightsLayout.childCount != 0) {
                binding.flightsLayout.removeAllViews()
            }
            binding.flightsLayout.addView(addFlightsSection(model, binding.root))
        }

        private fun bindTabs() {
            binding.tabs.run {
                val tabs = listOf(
                    context.getString(R.string.voluntary_tab) to "voluntary",
                    context.getString(R.string.compulsory_tab) to "compulsory",
                )
                // Titles are set only while the list is empty, so later binds don't call
                // setSegmentTextList again. The tab listener, by contrast, is replaced on every
                // bind.
                if (segmentTextList.isEmpty()) {
                    setSegmentTextList(tabs.map { it.first })
                }
                setOnTabSelected { position ->
                    if (position == 0) {
                        binding.reasonsLayout.collapse(1)
                        onParameterUpdated.invoke(ServiceSectionItemParameter.Single(key = SectionKey.TYPE, value = "voluntary"))
                    } else {
                        binding.reasonsLayout.expand(1)
                        onParameterUpdated.invoke(ServiceSectionItemParameter.Single(key = SectionKey.TYPE, value = "compulsory"))
                    }
                }
            }
        }

        fun addReasonsSection(model: AviaOrderExchangeApplicationAdapterModel, root: ViewGroup): View {
            val bindingSection = LayoutRefundSectionBinding.inflate(LayoutInflater.from(root.context), root, false)

            bindingSection.sectionTitle.text = root.context.getString(R.string.exchange_reason_section)
            bindingSection.sectionItemsLayout?.let { layout ->
                if (layout.childCount != 0) {
                    layout.removeAllViews()
                }

                // All buttons share one RadioGroup, so checking one unchecks the others.
                layout.addView(
                    RadioGroup(context).apply {
                        addRadioButtonViews(model, root).forEach { radioButton -> addView(radioButton) }
                    }
                )
            }
            return bindingSection.root
        }

        fun addRadioButtonViews(model: AviaOrderExchangeApplicationAdapterModel,
                                        root: ViewGroup
        ): List<RadioButton>  {
            // Makes one button per reason; each button's id is that reason's position in the list.
            return model.exchangeData.reasons.mapIndexed { index, item ->
                val bindingItem = LayoutRefundSectionRadioButtonBinding.inflate(LayoutInflater.from(root.context), root, false)
                bindingItem.radioButton.id = index
                // The checked button is the one whose key equals state.reason; with no saved
                // reason, the first one is checked. For example, reasons [a, b] with a null reason
                // checks a. This default is only visual and sends no callback.
                bindingItem.radioButton.isChecked = if (model.state.reason != null)
                    model.state.reason == item.key
                else
                    index == 0
                bindingItem.radioButton.text = item.title
                // This is a click listener, not a checked-change listener, so the default check
                // above sends nothing. A click sends the reason key under COMPULSORY_REASON.
                bindingItem.radioButton.setOnClickListener {
                    onParameterUpdated.invoke(
                        ServiceSectionItemParameter.Single(
                            key = SectionKey.COMPULSORY_REASON,
                            value = item.key,
                        )
                    )
                }
                bindingItem.root
            }
        }

        fun addPassengersSection(model: AviaOrderExchangeApplicationAdapterModel, root: ViewGroup): View {
            val bindingSection = LayoutRefundSectionBinding.inflate(LayoutInflater.from(root.context), root, false)

            bindingSection.sectionTitle.text = root.context.getString(R.string.exchange_passengers_section)
            bindingSection.sectionItemsLayout?.let { layout ->
                if (layout.childCount != 0) {
                    layout.removeAllViews()
                }
                // The "all" row is added only when two or more passengers are enabled. For
                // example, 3 passengers with 1 disabled gives 2, so the row is added. It starts
                // checked when the number of selected passengers equals that enabled count, here
                // 2.
                if (model.exchangeData.passengers.filter { !it.isDisabled }.size > 1)
                    layout.addView(
                        addAdditionalItem(
                        key = SectionKey.TICKETS,
                        checked = model.state.passengers.size == model.exchangeData.passengers.filter { !it.isDisabled }.size,
                        root = bindingSection.root,
                        )
                    )

                // Rows go in after the optional "all" row, so position 0 of this layout holds
                // "all" whenever that row exists.
                addPassengersCheckBoxViews(model, bindingSection.root).forEach { view -> layout.addView(view) }
            }
            return bindingSection.root
        }

        fun addPassengersCheckBoxViews(
            model: AviaOrderExchangeApplicationAdapterModel,
            root: ViewGroup,
        ): List<LinearLayout> {
            val key = SectionKey.TICKETS
            // A row is matched to the selection by item.index as a string, not by its list
            // position.
            return model.exchangeData.passengers.mapIndexed { _, item ->
                val bindingItem = LayoutRefundSectionCheckboxBinding.inflate(LayoutInflater.from(root.context), root, false)
                bindingItem.checkBox.text = item.fullName
                bindingItem.checkBox.isChecked = model.state.passengers.contains(item.index.toString())

                // With a single passenger the box graphic is removed. An enabled one becomes
                // non-clickable with darker text, so it keeps the state the model gave it; a
                // disabled one gets light gray text.
                if(model.exchangeData.passengers.size == 1){
                    bindingItem.checkBox.buttonDrawable = null
                    if (item.isDisabled) {
                        bindingItem.checkBox.setTextColor(
                            ColorStateList.valueOf(root.context.getCompatColor(R.color.color_gray_light)))
                    } else {
                        bindingItem.checkBox.isClickable = false
                        bindingItem.checkBox.setTextColor(
                            ColorStateList.valueOf(root.context.getCompatColor(R.color.black_38)))
                    }
                } else {
                    // With several passengers, a disabled row keeps its box but gets a gray tint
                    // and light text.
                    if (item.isDisabled) {
                        bindingItem.checkBox.buttonTintList = ColorStateList.valueOf(
                            root.context.getCompatColor(R.color.gray))
                        bindingItem.checkBox.setTextColor(
                            ColorStateList.valueOf(root.context.getCompatColor(R.color.color_gray_light)))
                    }
                }
                // The isPressed check limits this to a user tap. Boxes the helpers below check or
                // uncheck from code pass through here without sending anything.
                bindingItem.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        // Unchecking any row clears "all"; checking the last unchecked clickable
                        // row sets it. For example, with clickable rows A and B and A already
                        // checked, tapping B makes checkCompleteSelection true, so "all" gets
                        // checked.
                        if (!isChecked) {
                            unselectAllCheckbox(key)
                        } else if (checkCompleteSelection(key)) {
                            selectAllCheckbox(key)
                        }
                        onParameterUpdated.invoke(
                            ServiceSectionItemParameter.Multiple(
                                key = key,
                                value = item.index.toString(),
                                isSelected = isChecked,
                            )
                        )
                    }
                }
                // A disabled row's box ignores taps; the whole row reports its caption instead, or
                // the default caption when it has none. Being non-clickable also leaves the row
                // out of the select-all and completeness loops below.
                if (item.isDisabled) {
                    bindingItem.checkBox.isClickable = false
                    bindingItem.root.setOnClickListener {
                        onDisabledParameterSelected.invoke(item.caption ?: root.context.getString(R.string.default_caption))
                    }
                }
                bindingItem.root
            }
        }

        fun addFlightsSection(model: AviaOrderExchangeApplicationAdapterModel, root: ViewGroup): View {
            val bindingSection = LayoutRefundSectionBinding.inflate(LayoutInflater.from(root.context), root, false)

            bindingSection.sectionTitle.text = root.context.getString(R.string.exchange_flights_section)

            bindingSection.sectionItemsLayout?.let { layout ->
                if (layout.childCount != 0) {
                    layout.removeAllViews()
                }
                // Uses the same rule as passengers: "all" appears with two or more enabled flights
                // and starts checked when every enabled flight is selected.
                if (model.exchangeData.flights.filter { !it.isDisabled }.size > 1)
                    layout.addView(addAdditionalItem(
                        key = SectionKey.FLIGHTS,
                        checked = model.state.flights.size == model.exchangeData.flights.filter { !it.isDisabled }.size,
                        root = bindingSection.root,
                    ))

                addFlightsCheckBoxViews(model, bindingSection.root).forEach { view -> layout.addView(view) }
            }
            return bindingSection.root
        }

        /**
         * Builds the "all" row for the given key. It is always placed first in the section's item
         * layout.
         */
        fun addAdditionalItem(key: SectionKey, checked: Boolean, root: ViewGroup): LinearLayout {
            val bindingItem = LayoutRefundSectionCheckboxBinding.inflate(LayoutInflater.from(root.context), root, false)
            bindingItem.checkBox.text = context.getString(R.string.tab_all)
            bindingItem.checkBox.isChecked = checked
            bindingItem.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // Rows are updated first. Their listeners skip because those boxes are not
                    // pressed, so a tap on "all" sends one All event and no Multiple events.
                    selectAllItems(key, isChecked)
                    if (key == SectionKey.FLIGHTS)
                        // Row listeners skip unpressed changes and so do not toggle their own date
                        // controls. For flights, those controls are shown or hidden here instead.
                        showDateLayout(isChecked)
                    onParameterUpdated.invoke(
                        ServiceSectionItemParameter.All(
                            key = key,
                            value = "all",
                            isSelected = isChecked,
                        )
                    )
                }
            }
            return bindingItem.root
        }

        fun addFlightsCheckBoxViews(
            model: AviaOrderExchangeApplicationAdapterModel,
            root: ViewGroup,
        ): List<LinearLayout> {
            val key = SectionKey.FLIGHTS
            return model.exchangeData.flights.mapIndexed { _, item ->
                val bindingItem = LayoutRefundSectionCheckboxBinding.inflate(LayoutInflater.from(root.context), root, false)
                bindingItem.checkBox.text = "${item.departureCity} – ${item.arrivalCity}"
                bindingItem.checkBox.isChecked = model.state.flights.contains(item.index.toString())
                // Date and time controls are shown only for selected flights.
                bindingItem.flightDateLayout.visibility = if (!model.state.flights.contains(item.index.toString())) View.GONE else View.VISIBLE

                // A lone enabled flight is fixed: it is not clickable, and its date controls stay
                // visible even when the flight is missing from state.flights.
                if(model.exchangeData.flights.size == 1){
                    bindingItem.checkBox.buttonDrawable = null
                    if (item.isDisabled) {
                        bindingItem.checkBox.setTextColor(
                            ColorStateList.valueOf(root.context.getCompatColor(R.color.color_gray_light)))
                    } else {
                        bindingItem.checkBox.isClickable = false
                        bindingItem.flightDateLayout.visibility = View.VISIBLE
                        bindingItem.checkBox.setTextColor(
                            ColorStateList.valueOf(root.context.getCompatColor(R.color.black_38)))
                    }
                } else {
                    if (item.isDisabled) {
                        bindingItem.checkBox.buttonTintList = ColorStateList.valueOf(
                            root.context.getCompatColor(R.color.gray))
                        bindingItem.checkBox.setTextColor(
                            ColorStateList.valueOf(root.context.getCompatColor(R.color.color_gray_light)))
                    }
                }

                // selectedDates is looked up by flight index. With no date, the row shows the gray
                // placeholder text instead.
                val selectedDate = model.state.selectedDates[item.index]
                selectedDate?.let {
                    bindingItem.departureDate.setTextColor(root.context.getCompatColor(R.color.black_38))
                    bindingItem.departureDate.text = selectedDate.toString("d MMMM, EEE")
                } ?: run {
                    bindingItem.departureDate.setTextColor(
                        root.context.getCompatColor(R.color.color_gray_light)
                    )
                    bindingItem.departureDate.text = root.context.getString(R.string.flight_to)
                }

                // If there is no entry for this flight, the time text keeps its inflated value. An
                // empty list shows the gray placeholder. Otherwise each selected value is turned
                // into its title through DayTime.getTitle and joined with ", ".
                val selectedTimesOfDays = model.state.selectedTimeOfDays[item.index]
                selectedTimesOfDays?.let {
                    if (selectedTimesOfDays.isNotEmpty()) {
                        bindingItem.timesOfDays.setTextColor(root.context.getCompatColor(R.color.black_38))
                        val timesOfDays = selectedTimesOfDays.map {
                            DayTime.getTitle(model.exchangeData.timesOfDays, it)
                        }
                        bindingItem.timesOfDays.text = timesOfDays.joinToString()
                    } else {
                        bindingItem.timesOfDays.setTextColor(
                            root.context.getCompatColor(R.color.color_gray_light)
                        )
                        bindingItem.timesOfDays.text = root.context.getString(R.string.exchange_flight_time)
                    }
                }

                // Follows the same rule as passenger rows, and also shows or hides this row's date
                // controls to match the tap.
                bindingItem.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        bindingItem.flightDateLayout.visibility =
                            if (!isChecked) View.GONE else View.VISIBLE
                        if (!isChecked) {
                            unselectAllCheckbox(key)
                        } else if (checkCompleteSelection(key)) {
                            selectAllCheckbox(key)
                        }
                        onParameterUpdated.invoke(
                            ServiceSectionItemParameter.Multiple(
                                key = key,
                                value = item.index.toString(),
                                isSelected = isChecked,
                            )
                        )
                    }
                }

                // The pickers receive item.index, the same key used in selectedDates and
                // selectedTimeOfDays.
                bindingItem.dateLayout.setOnClickListener { onDatePressed.invoke(item.index) }
                bindingItem.timeLayout.setOnClickListener { onTimePressed.invoke(item.index)  }

                if (item.isDisabled) {
                    bindingItem.checkBox.isClickable = false
                    bindingItem.root.setOnClickListener {
                        onDisabledParameterSelected.invoke(item.caption ?: root.context.getString(R.string.default_caption))
                    }
                }
                bindingItem.root
            }
        }

        /**
         * Finds the rows by position: container child 0 is the section root, and its child 1 is
         * treated as the layout holding the rows. Position 0 is skipped as the "all" row. Only
         * clickable boxes change, so disabled and fixed rows keep their state. Keys other than
         * TICKETS and FLIGHTS do nothing.
         */
        fun selectAllItems(key: SectionKey, checked: Boolean) {
            val wrapperLayout = when (key) {
                SectionKey.TICKETS ->
                    (binding.passengersLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
                SectionKey.FLIGHTS ->
                    (binding.flightsLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
                else -> null
            }
            wrapperLayout?.let {
                val layout = wrapperLayout as LinearLayout
                for (i in 1 until layout.childCount) {
                    val childLayout = layout.getChildAt(i) as LinearLayout
                    val checkBox = childLayout.findViewById<CheckBox>(R.id.check_box)
                    if (checkBox.isClickable)
                        checkBox.isChecked = checked
                }
            }
        }

        /**
         * Unchecks the box at position 0 of the rows layout, where addPassengersSection and
         * addFlightsSection put the "all" row. Setting it from code does not fire that row's
         * pressed-only listener.
         */
        fun unselectAllCheckbox(key: SectionKey) {
            val wrapperLayout = when (key) {
                SectionKey.TICKETS ->
                    (binding.passengersLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
                SectionKey.FLIGHTS ->
                    (binding.flightsLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
                else -> null
            }
            wrapperLayout?.let {
                val layout = wrapperLayout as LinearLayout
                val childLayout = layout.getChildAt(0) as LinearLayout
                val checkBox =  childLayout.findViewById<CheckBox>(R.id.check_box)
                if (checkBox.isChecked)
                    checkBox.isChecked = false
            }
        }

        /**
         * Checks the position-0 box only when it is unchecked and clickable.
         */
        fun selectAllCheckbox(key: SectionKey) {
            val wrapperLayout = when (key) {
                SectionKey.TICKETS ->
                    (binding.passengersLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
                SectionKey.FLIGHTS ->
                    (binding.flightsLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
                else -> null
            }
            wrapperLayout?.let {
                val layout = wrapperLayout as LinearLayout
                val childLayout = layout.getChildAt(0) as LinearLayout
                val checkBox =  childLayout.findViewById<CheckBox>(R.id.check_box)
                if (!checkBox.isChecked && checkBox.isClickable)
                    checkBox.isChecked = true
            }
        }

        /**
         * Called from a listener, after the tapped box has already changed, so that box counts as
         * checked. Non-clickable rows are skipped in the check. A key other than TICKETS or FLIGHTS
         * yields true.
         */
        fun checkCompleteSelection(key: SectionKey): Boolean {
            val wrapperLayout = when (key) {
                SectionKey.TICKETS ->
                    (binding.passengersLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
                SectionKey.FLIGHTS ->
                    (binding.flightsLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
                else -> null
            }
            // Example: with rows "all", A and B, where B is non-clickable, a checked A makes this
            // return true.
            wrapperLayout?.let {
                val layout = wrapperLayout as LinearLayout
                for (i in 1 until layout.childCount) {
                    val childLayout = layout.getChildAt(i) as LinearLayout
                    val checkBox = childLayout.findViewById<CheckBox>(R.id.check_box)
                    if (checkBox.isClickable && !checkBox.isChecked) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Always works on the flights section; the checked value decides whether the date controls
         * are shown or hidden.
         */
        fun showDateLayout(checked: Boolean) {
            val wrapperLayout = (binding.flightsLayout?.getChildAt(0) as LinearLayout).getChildAt(1)
            wrapperLayout?.let {
                val layout = wrapperLayout as LinearLayout
                // Applies to every clickable flight row. Non-clickable rows keep their state.
                for (i in 1 until layout.childCount) {
                    val childLayout = layout.getChildAt(i) as LinearLayout
                    val checkBox = childLayout.findViewById<CheckBox>(R.id.check_box)
                    if (checkBox.isClickable) {
                        val dateLayout = childLayout.findViewById<LinearLayout>(R.id.flight_date_layout)
                        dateLayout.visibility = if (!checked) View.GONE else View.VISIBLE
                    }

                }
            }
        }
    }
}
