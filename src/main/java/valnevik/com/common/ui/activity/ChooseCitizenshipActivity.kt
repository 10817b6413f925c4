/*
 * Lets the user pick a citizenship from a searchable list and returns it to the calling screen as
 * the activity result. onCreate reads the item type from the launch intent, sets up the
 * RecyclerView and search widget, then observes the full list from CitizenshipViewModel. Each
 * search change swaps the observed LiveData, so citizenshipsSource keeps a single source feeding
 * the adapter. A tap on a row closes the keyboard, returns the item with its type, and finishes.
 */
package valnevik.com.common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.common.ui.adapter.CitizenshipAdapter
import valnevik.com.databinding.ActivityChooseCitizenshipBinding
import valnevik.com.util.UIUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.stringify
import valnevik.com.widgets.city.search.SearchListener

import com.valnevik.R
import com.valnevik.database.entities.Citizenship
import com.valnevik.database.viewmodel.CitizenshipViewModel

class ChooseCitizenshipActivity: BaseUpActivity(),
    SearchListener{

    /**
     * Defaults to 0 here but is overwritten in onCreate, with 1 when the launch intent lacks the
     * extra.
     */
    private var itemsType = 0

    private lateinit var binding: ActivityChooseCitizenshipBinding

    /**
     * type is captured once, when the adapter is first touched, so later changes to
     * itemsType do not reach it.
     */
    private val citizenshipAdapter by lazy {
        CitizenshipAdapter(
            type = itemsType,
            listener = { citizenship-> onCitizenshipSelected(citizenship) }
        )
    }

    private val citizenshipViewModel by lazy {
        CitizenshipViewModel(application)
    }

    /**
     * The LiveData currently observed, kept so the previous one can be detached before another is
     * attached; otherwise an older query's results could overwrite newer ones in the adapter.
     */
    private var citizenshipsSource: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_citizenship)
        // Must run before setupViews, whose adapter assignment first touches the lazy adapter and
        // so fixes its type.
        itemsType = intent.getIntExtra("nationalityItemToShow", 1)
        setupActionBar()
        setupViews(savedInstanceState)
        loadAllCitizenships()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        binding.citizenshipList.layoutManager = LinearLayoutManager(this)
        binding.citizenshipList.adapter = citizenshipAdapter
        binding.citizenshipList.addItemDecoration(
            DividerItemDecoration(
                this@ChooseCitizenshipActivity,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.searchView.setMinSymbolsToSearch(1)
        binding.searchView.setSearchListener(this)
        binding.searchView.setActivity(this)
        binding.searchView.setHint(binding.searchView.stringify(R.string.order_ticket_choose_nationality_hint))
    }

    private fun loadAllCitizenships() {
        // The full-list observer never shows the empty view; only the query observer turns it back
        // on.
        ViewUtils.hideView(binding.emptyView, true)
        citizenshipsSource?.removeObservers(this)
        val source = citizenshipViewModel.getAllCitizenships()
        citizenshipsSource = source
        source
            .observe(this, Observer { citizenships ->
                citizenshipAdapter.setCitizenshipData(citizenships)
            })
    }

    private fun onCitizenshipSelected(citizenship: Citizenship) {
        UIUtil.closeKeyboard(this)
        val returnIntent = Intent()
        returnIntent.putExtra("chosenNationality", citizenship)
        // Echoes the type the screen was started with back to the caller alongside the chosen
        // item.
        returnIntent.putExtra("nationalityItemToShow", itemsType)
        setResult(4, returnIntent)
        finish()
    }

    override fun onQueryChanged(query: String?) {
        // A null query falls back to the unfiltered list.
        if (query == null) {
            loadAllCitizenships()
            return
        }

        citizenshipsSource?.removeObservers(this)
        val source = citizenshipViewModel.getCitizenships(query)
        citizenshipsSource = source
        source.observe(this, Observer { citizenships->
            binding.emptyView.visibility = if (citizenships.isEmpty()) View.VISIBLE else View.GONE
            citizenshipAdapter.setCitizenshipData(citizenships)
        })
    }

    override fun cleanResults() {

    }

}
