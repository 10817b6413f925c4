/*
 * Renders a refund application card inside a RecyclerView delegate adapter. The card has a tab
 * switch, a reason section, a passengers section and a flights section. bind picks sections out of
 * the model by type or key, clears the old child views, and inflates new ones through addSection.
 * addSection builds a title plus either checkbox rows or a radio group. Checkbox sections with
 * more than one enabled item get a leading "all" row. The select helpers keep the checkboxes in
 * sync by walking the inflated view tree by child index, so they depend on the structure
 * addSection produces. Every user choice is reported through the two constructor callbacks, and no
 * selection state is kept outside the views.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adapter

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
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundApplicationAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.expand
import refund.domain.model.RefundData.Section
import refund.domain.model.SectionKey
import refund.domain.model.SectionType

/**
 * onParameterUpdated receives every tab, radio and checkbox choice. onDisabledParameterSelected
 * receives the message to show when a disabled checkbox row is tapped.
 */
class AviaOrderRefundApplicationDelegateAdapter(
  val onParameterUpdated: (parameter: ServiceSectionItemParameter) -> Unit,
  val onDisabledParameterSelected: (message: String) -> Unit
) : DelegateAdapter<AviaOrderRefundApplicationAdapterModel, AviaOrderRefundApplicationDelegateAdapter.ViewHolder>(
  AviaOrderRefundApplicationAdapterModel::class.java
) {

  /**
   * The holder is inner so its listeners can call the adapter's callbacks directly.
   */
  inner class ViewHolder(
    val binding: ItemCabinetRefundApplicationBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Used to create the RadioGroup and to resolve strings and colors.
     */
    val context: Context = binding.root.context

    fun bind(model: AviaOrderRefundApplicationAdapterModel) {
      // Only the first TABS section is used. Tab 0 collapses the reasons layout and sends item 0's
      // value. Any other tab index expands it and sends item 1's value, so that branch needs at
      // least two items.
      model.sections.firstOrNull { it.sectionType == SectionType.TABS }?.let { section ->
        with(binding.tabs) {
          setSegmentTextList(section.items.map { it.title })
          // The listener is set again on every bind, replacing the one from the previous model.
          setOnTabSelected {
            if (it == 0) {
              binding.reasonsLayout.collapse(1)
              onParameterUpdated.invoke(
                ServiceSectionItemParameter.Single(section.key, section.items[0].value)
              )
            } else {
              binding.reasonsLayout.expand(1)
              onParameterUpdated.invoke(
                ServiceSectionItemParameter.Single(section.key, section.items[1].value)
              )
            }
          }
        }
      }

      // Each lookup takes the first section with that key. A null result means the section is
      // absent from this model.
      val reasonsSection = model.sections.find { it.key == SectionKey.COMPULSORY_REASON }
      val passengersSection = model.sections.find { it.key == SectionKey.TICKETS }
      val flightsSection = model.sections.find { it.key == SectionKey.FLIGHTS }

      with(binding) {
        // A missing passengers or flights section hides its container. Its old children are then
        // left in place, because the clearing below only runs when the section exists.
        passengersLayout.visibility = if (passengersSection == null) View.GONE else View.VISIBLE
        flightsLayout.visibility = if (flightsSection == null) View.GONE else View.VISIBLE
      }

      // The reasons container is always cleared, so a model without a reason section leaves it
      // empty but still in the layout.
      if (binding.reasonsLayout.childCount != 0) binding.reasonsLayout.removeAllViews()
      if (reasonsSection != null) {
        // binding.root is passed only as the inflation parent for layout params. The returned view
        // is attached to the specific container.
        binding.reasonsLayout.addView(addSection(section = reasonsSection, viewGroup = binding.root))
      }
      if (passengersSection != null) {
        if (binding.passengersLayout.childCount != 0) binding.passengersLayout.removeAllViews()
        with(binding.passengersLayout) {
          addView(addSection(section = passengersSection, viewGroup = binding.root))
        }
      }
      if (flightsSection != null) {
        if (binding.flightsLayout.childCount != 0) binding.flightsLayout.removeAllViews()
        with(binding.flightsLayout) {
          addView(addSection(section = flightsSection, viewGroup = binding.root))
        }
      }
    }

    /**
     * Inflates one section block with attachToRoot false. The caller attaches it, so the returned
     * root must not already have a parent.
     */
    fun addSection(section: Section, viewGroup: ViewGroup): View {
      val sectionBinding = LayoutRefundSectionBinding.inflate(
        LayoutInflater.from(viewGroup.context),
        viewGroup,
        false
      )

      with(sectionBinding) {
        // Known keys get fixed localized titles, and every other key keeps the server title.
        sectionTitle.text = configureSectionTitle(sectionKey = section.key, defaultTitle = section.title)
        if (sectionItemsLayout.childCount != 0) sectionItemsLayout.removeAllViews()
        when (section.sectionType) {
          // Checkbox rows may start with a synthetic "all" item. The listeners in addCheckboxViews
          // depend on it being at index 0.
          SectionType.CHECKBOX -> {
            addCheckboxViews(
              items = addAdditionalItem(section.items, section.key),
              sectionKey = section.key,
              viewGroup = viewGroup
            ).forEach { sectionItemsLayout.addView(it) }
          }
          SectionType.RADIO -> {
            // The buttons are put in a RadioGroup so the group lets only one be checked at a time.
            // Their ids are list indices, which are unique within this group.
            RadioGroup(context).apply {
              addRadioButtonViews(
                items = section.items,
                sectionKey = section.key,
                viewGroup = viewGroup
              ).forEach { addView(it) }
              // Section types other than CHECKBOX and RADIO, such as TABS, produce a block with
              // only a title.
              sectionItemsLayout.addView(this)
            }
          }
          else -> Unit
        }
      }
      return sectionBinding.root
    }

    fun addRadioButtonViews(
      items: List<Section.Item>,
      sectionKey: SectionKey,
      viewGroup: ViewGroup
    ): List<RadioButton> =
      items.mapIndexed { index, item ->
        LayoutRefundSectionRadioButtonBinding.inflate(
          LayoutInflater.from(viewGroup.context),
          viewGroup,
          false
        ).apply {
          radioButton.apply {
            // The first option starts checked. No callback fires for this default, so the receiver
            // hears nothing until a user click.
            id = index
            isChecked = (index == 0)
            text = item.title
          }
          // A click listener rather than a checked-change listener, so only user taps are
          // reported.
          radioButton.setOnClickListener {
            onParameterUpdated.invoke(
              ServiceSectionItemParameter.Single(
                key = sectionKey,
                value = item.value
              )
            )
          }
        }.root
      }

    fun addCheckboxViews(
      items: List<Section.Item>,
      sectionKey: SectionKey,
      viewGroup: ViewGroup
    ): List<View> =
      items.mapIndexed { _, item ->
        LayoutRefundSectionCheckboxBinding.inflate(
          LayoutInflater.from(viewGroup.context),
          viewGroup,
          false
        ).apply {
          checkBox.apply {
            text = item.title
            // A section with a single item is shown as a label with no check icon. If enabled, it
            // is made non-clickable and given black_38 text. If disabled, it gets light gray text
            // and is made non-clickable further down.
            if (items.size == 1) {
              buttonDrawable = null
              if (item.isDisabled == true) {
                setTextColor(ColorStateList.valueOf(context.getCompatColor(R.color.color_gray_light)))
              } else {
                isClickable = false
                setTextColor(ColorStateList.valueOf(context.getCompatColor(R.color.black_38)))
              }
            } else {
              // In lists with several items, disabled rows get a gray check tint and light gray
              // text, and keep their icon.
              if (item.isDisabled == true) {
                buttonTintList =
                  ColorStateList.valueOf(context.getCompatColor(R.color.gray))
                setTextColor(
                  ColorStateList.valueOf(
                    context.getCompatColor(
                      R.color.color_gray_light
                    )
                  )
                )
              }
            }
          }
          // The isPressed guard makes only direct user touches act. Programmatic isChecked changes
          // from selectAllItems, selectAllCheckbox and unselectAllCheckbox also fire this
          // listener, but they are ignored here, which prevents chains of updates.
          checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
              // The "all" row is recognised by its value matching the section key's value, which
              // generateAdditionalItem assigns.
              if (item.value == SectionKey.FLIGHTS.value || item.value == SectionKey.TICKETS.value) {
                // The rows are synced in the views first, then a single All parameter reports the
                // bulk change instead of one event per row.
                selectAllItems(sectionKey = sectionKey, isChecked = isChecked)
                onParameterUpdated.invoke(
                  ServiceSectionItemParameter.All(
                    key = sectionKey,
                    value = item.value,
                    isSelected = isChecked
                  )
                )
              } else {
                // When an "all" row exists, unchecking any item also unchecks it. Checking the last
                // unchecked item checks "all" too.
                val hasAllRow = items[0].value == SectionKey.FLIGHTS.value || items[0].value == SectionKey.TICKETS.value
                // Example with rows [all, A, B]. Unchecking A clears "all". Checking B while A is
                // already checked makes checkCompleteSelection true, so "all" is checked. Either
                // way, a Multiple parameter for B follows.
                if (hasAllRow && !isChecked) {
                  unselectAllCheckbox(sectionKey = sectionKey)
                } else if (hasAllRow && checkCompleteSelection(sectionKey = sectionKey)) {
                  selectAllCheckbox(sectionKey = sectionKey)
                }
                onParameterUpdated.invoke(
                  ServiceSectionItemParameter.Multiple(
                    key = sectionKey,
                    value = item.value,
                    isSelected = isChecked
                  )
                )
              }
            }
          }
          // Disabled rows ignore taps on the checkbox itself. A tap on the row root sends the item
          // caption, or a default string when the caption is null.
          if (item.isDisabled == true) {
            checkBox.isClickable = false
            root.setOnClickListener {
              onDisabledParameterSelected.invoke(
                item.caption ?: context.getString(R.string.default_caption)
              )
            }
          }
        }.root
      }

    /**
     * Requires this section to have been added by bind. Otherwise getChildAt returns null and the
     * cast throws. Other keys do nothing.
     */
    fun unselectAllCheckbox(sectionKey: SectionKey) {
      val sectionLayout = when (sectionKey) {
        SectionKey.TICKETS ->
          (binding.passengersLayout.getChildAt(0) as LinearLayout).getChildAt(1)
        SectionKey.FLIGHTS ->
          (binding.flightsLayout.getChildAt(0) as LinearLayout).getChildAt(1)
        else -> null
      }
      sectionLayout?.let {
        (it as LinearLayout).apply {
          (getChildAt(0) as LinearLayout).apply {
            findViewById<CheckBox>(R.id.check_box).apply {
              if (isChecked) isChecked = false
            }
          }
        }
      }
    }

    fun selectAllCheckbox(sectionKey: SectionKey) {
      val sectionLayout = when (sectionKey) {
        SectionKey.TICKETS ->
          (binding.passengersLayout.getChildAt(0) as LinearLayout).getChildAt(1)
        SectionKey.FLIGHTS ->
          (binding.flightsLayout.getChildAt(0) as LinearLayout).getChildAt(1)
        else -> null
      }
      sectionLayout?.let {
        (it as LinearLayout).apply {
          (getChildAt(0) as LinearLayout).apply {
            findViewById<CheckBox>(R.id.check_box).apply {
              // A non-clickable "all" row is never checked here.
              if (!isChecked && isClickable) isChecked = true
            }
          }
        }
      }
    }

    fun selectAllItems(sectionKey: SectionKey, isChecked: Boolean) {
      val sectionLayout = when (sectionKey) {
        SectionKey.TICKETS ->
          (binding.passengersLayout.getChildAt(0) as LinearLayout).getChildAt(1)
        SectionKey.FLIGHTS ->
          (binding.flightsLayout.getChildAt(0) as LinearLayout).getChildAt(1)
        else -> null
      }
      sectionLayout?.let { view ->
        (view as LinearLayout).apply {
          // childCount - 1 iterations over indices it + 1 skip the "all" row at index 0. With
          // three rows, only rows 1 and 2 are touched.
          repeat(childCount - 1) {
            (getChildAt(it + 1) as LinearLayout).apply {
              findViewById<CheckBox>(R.id.check_box).apply {
                // Non-clickable rows, such as disabled ones, keep whatever state they had.
                if (isClickable) this.isChecked = isChecked
              }
            }
          }
        }
      }
    }

    fun checkCompleteSelection(sectionKey: SectionKey): Boolean {
      val sectionLayout = when (sectionKey) {
        SectionKey.TICKETS ->
          (binding.passengersLayout.getChildAt(0) as LinearLayout).getChildAt(1)
        SectionKey.FLIGHTS ->
          (binding.flightsLayout.getChildAt(0) as LinearLayout).getChildAt(1)
        else -> null
      }
      sectionLayout?.let { view ->
        (view as LinearLayout).apply {
          // The same walk as selectAllItems. Non-clickable rows do not count against completeness.
          repeat(childCount - 1) {
            (getChildAt(it + 1) as LinearLayout).apply {
              findViewById<CheckBox>(R.id.check_box).apply {
                // This is a non-local return from the inline lambdas, so the whole function
                // returns false at the first unchecked clickable row. It returns true if no section
                // layout matched.
                if (isClickable && !isChecked) return false
              }
            }
          }
        }
      }
      // Reached when every clickable row is checked, or when no layout matched the key.
      return true
    }

    /**
     * Titles come from the context, so they follow the device locale rather than the section data.
     */
    fun configureSectionTitle(sectionKey: SectionKey, defaultTitle: String): String =
      when (sectionKey) {
        SectionKey.FLIGHTS -> context.getString(R.string.refund_section_flights_title)
        SectionKey.TICKETS -> context.getString(R.string.passengers)
        SectionKey.COMPULSORY_REASON -> context.getString(R.string.refund_section_reason_title)
        else -> defaultTitle
      }

    // Prepends a "select all" item when more than one item is selectable
    fun addAdditionalItem(
      items: List<Section.Item>,
      key: SectionKey
    ): List<Section.Item> {
      // Only items whose isDisabled is exactly false count. For example, three items with one
      // disabled and one null count as one, so no "all" row is added.
      if (items.filter { it.isDisabled == false }.size > 1) {
        val additionalItem = generateAdditionalItem(key)
        // The "all" row goes first, which shifts every real item's index by one.
        return listOf(additionalItem) + items
      }
      return items
    }

    /**
     * The item is never disabled, and its title is the localized "all" string.
     */
    fun generateAdditionalItem(sectionKey: SectionKey) =
      Section.Item(
        title = binding.root.context.getString(R.string.tab_all),
        caption = null,
        isDisabled = false,
        value = when (sectionKey) {
          SectionKey.TICKETS -> SectionKey.TICKETS.value
          SectionKey.FLIGHTS -> SectionKey.FLIGHTS.value
          else -> ""
        }
      )
  }

  /**
   * Payloads are ignored, so every update fully rebuilds the card's section views.
   */
  override fun bindViewHolder(
    model: AviaOrderRefundApplicationAdapterModel,
    viewHolder: ViewHolder,
    payloads: List<DelegateAdapterItem.Payloadable>
  ) {
    viewHolder.bind(model)
  }

  /**
   * The item layout is inflated without attaching, as RecyclerView attaches holders itself.
   */
  override fun createViewHolder(parent: ViewGroup): ViewHolder =
    ViewHolder(
      binding = ItemCabinetRefundApplicationBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
}
