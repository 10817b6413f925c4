/*
 * Shows Citizenship entries in a RecyclerView, each row with the name plus either the ISO code or
 * the phone code, chosen once by the constructor's type, and reports row taps to the listener.
 * setCitizenshipData replaces the whole list, and every holder reads from that same backing list
 * when binding and when clicked.
 */
package valnevik.com.common.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.LayoutItemCitizenshipBinding
import valnevik.com.util.inflateBinding

import com.valnevik.R
import com.valnevik.database.entities.Citizenship

class CitizenshipAdapter(val type: Int, val listener: (Citizenship) -> Unit) :
  RecyclerView.Adapter<CitizenshipAdapter.CitizenshipViewHolder>() {

  val citizenshipData by lazy {
    ArrayList<Citizenship>()
  }

  override fun getItemCount() = citizenshipData.size

  fun setCitizenshipData(data: List<Citizenship>) {
    // Clears and refills the same list object rather than swapping it, then redraws every row
    // because no diff is computed.
    citizenshipData.clear()
    citizenshipData += data
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: CitizenshipViewHolder, position: Int) {
    citizenshipData[position].let {
      holder.bindCitizenship(it)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    CitizenshipViewHolder(parent.inflateBinding(R.layout.layout_item_citizenship))

  inner class CitizenshipViewHolder(val binding: LayoutItemCitizenshipBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindCitizenship(citizenship: Citizenship) {
      binding.nameView.text = citizenship.name
      // type 1 shows the ISO code, type 2 the phone code
      binding.codeView.text = when (type) {
        1    -> citizenship.codeIso
        2    -> "+${citizenship.phoneCode}"
        else -> throw IllegalArgumentException("Invalid type")
      }
      binding.root.setOnClickListener {
        // Position is read at click time, so a row that has since moved reports its current item;
        // NO_POSITION, as while a row is being removed, is ignored.
        val position = adapterPosition
        if (position != RecyclerView.NO_POSITION) listener(citizenshipData[position])
      }
    }
  }
}
