/*
 * Lists the authorized user's saved cards and lets the user rename, delete, activate or add a
 * card. Every request goes through one CardsPresenter, which reports back through the five view
 * interfaces this activity implements. Each request the user starts shows a progress dialog first.
 * The matching callback hides it, and edit, delete and approve successes reload the whole list
 * from the server rather than patching it locally. Adding a card opens PaymentActivity for a
 * result, and an OK result also reloads the list. Every presenter call takes the id from
 * PreferencesUtil.getAuthorizedUser with a non-null assertion, so this screen relies on a
 * logged-in user.
 */
package valnevik.com.cabinet.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.cabinet.model.Card
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import valnevik.com.cabinet.orders.ui.activity.PaymentActivity
import valnevik.com.cabinet.presenter.CardsPresenter
import valnevik.com.cabinet.presenter.view.ApproveCardView
import valnevik.com.cabinet.presenter.view.DeleteCardView
import valnevik.com.cabinet.presenter.view.EditCardView
import valnevik.com.cabinet.presenter.view.GetAddCardLinkView
import valnevik.com.cabinet.presenter.view.LoadCardsView
import valnevik.com.cabinet.ui.adapter.cards.CardsAdapter
import valnevik.com.cabinet.ui.adapter.cards.model.CardsListItem
import valnevik.com.cabinet.ui.fragment.CardInfoDialogFragment
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.util.DialogFactory
import valnevik.com.util.PreferencesUtil

import com.valnevik.R

class MyCardsActivity : BaseUpActivity(), LoadCardsView, DeleteCardView, EditCardView,
    ApproveCardView, GetAddCardLinkView, ActionMode.Callback,
    CardsAdapter.OnCardClickListener {
    //presenter
    private var mPresenter: CardsPresenter? = null

    //views
    private var mCardsView: RecyclerView? = null

    // view adapter
    private var mCardsAdapter: CardsAdapter? = null

    //-------------------------------------------------------------------------------------------
    //Base implementation of Activity
    //-------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_cards)

        setupActionBar()
        setupViews(savedInstanceState)
        // The screen-open event is sent with an empty Bundle, so it carries no extra parameters.
        reportAnalyticsEvent(this, "my_cards_window", Bundle())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_cards, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is handled here; every other item, including the up button, is passed
        // to the base class.
        return if (item.itemId == R.id.action_show_info) {
            val newFragment = CardInfoDialogFragment()
            newFragment.show(supportFragmentManager, newFragment.tag)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the presenter the view is going away after the activity's own teardown has run.
        mPresenter?.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the add-card flow's request code is handled; a cancelled or any non-OK result
        // leaves the list as it is, with no reload.
        if (requestCode == RC_START_ADD_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter!!.run {
                    loadCustomerCards(PreferencesUtil.getAuthorizedUser(this@MyCardsActivity)!!.id)
                }
            }
        }
    }

    //-------------------------------------------------------------------------------------------
    //Method for initializing all components of this Activity
    //-------------------------------------------------------------------------------------------
    override fun setupActionBar() {
        super.setupActionBar()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        // The same activity fills all five view roles, so load, delete, edit, approve and link
        // results all come back to the callbacks below.
        mPresenter = CardsPresenter(this, this, this, this, this)

        mCardsView = findViewById<RecyclerView>(R.id.cards_list).apply {
            layoutManager = LinearLayoutManager(this@MyCardsActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@MyCardsActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        // The click listener is set on the adapter before it is attached, so the first rows drawn
        // already report clicks here.
        mCardsAdapter = CardsAdapter().also {
            it.setOnCardClickListener(this)
            mCardsView?.adapter = it
        }

        // The initial load shows a progress dialog, which is hidden by either onCardsLoadComplete
        // or onCardsLoadError.
        showProgressDialog(R.string.wait)
        mPresenter!!.loadCustomerCards(PreferencesUtil.getAuthorizedUser(this)!!.id)
    }

    private fun showDeletePrompt(card: Card) {
        val deleteCardDialog = DialogFactory.getAlertDialog(
            R.string.confirmation,
            R.string.delete_card_prompt_message,
            R.string.delete_date,
            R.string.dialog_close
        )
        // Deletion runs only after confirmation and is keyed by the card's hash; the result
        // arrives in onDeleteComplete or onDeleteError.
        deleteCardDialog.setPositiveListener {
            showProgressDialog(R.string.wait)
            mPresenter!!.deleteCard(PreferencesUtil.getAuthorizedUser(baseContext)!!.id, card.hash)
        }
        deleteCardDialog.show(fragmentManager, deleteCardDialog.tag)
    }

    /**
     * The adapter's listener requires these callbacks, but this screen takes no action for them.
     */
    override fun onOtherMethodsClicked() = Unit

    override fun onBankCardClicked(index: Int) = Unit

    @SuppressLint("RestrictedApi")
    override fun onCardClicked(card: Card, clickedView: View) {
        val popupMenu = PopupMenu(this, clickedView)

        popupMenu.menuInflater.inflate(R.menu.card_action_menu, popupMenu.menu)
        // Edit and delete return true to mark the click as consumed, while activate returns false
        // even after it has started the approval request; unknown items also return false.
        popupMenu.setOnMenuItemClickListener { actionItem ->
            when (actionItem.itemId) {
                R.id.action_edit -> {
                    onEditButtonPressed(card)
                    return@setOnMenuItemClickListener true
                }
                R.id.action_delete -> {
                    showDeletePrompt(card)
                    return@setOnMenuItemClickListener true
                }
                R.id.action_activate -> {
                    // Activation sends the card hash to approveCard; success reloads the list and
                    // failure shows the HTTP error.
                    showProgressDialog(R.string.wait)
                    mPresenter!!.approveCard(
                        PreferencesUtil.getAuthorizedUser(baseContext)!!.id,
                        card.hash
                    )
                    return@setOnMenuItemClickListener false
                }
                else -> return@setOnMenuItemClickListener false
            }
        }

        popupMenu.setOnDismissListener { }

        // An already active card loses the activate entry, so only inactive cards offer it; edit
        // and delete are always present.
        if (card.isActive()) {
            popupMenu.menu.removeItem(R.id.action_activate)
        }

        popupMenu.show()
    }

    override fun onCardsLoadError(throwable: Throwable) {
        hideProgressDialog()

        // On a load failure the list is still rebuilt with just the add-card header and add item,
        // so the user can add a card although saved cards are missing; no error message is shown.
        val items = ArrayList<CardsListItem>()

        items.add(CardsListItem.CardSectionItem(getString(R.string.section_add_card)))
        items.add(CardsListItem.AddCardItem())

        mCardsAdapter!!.setCards(items)
    }

    override fun onAddCardClicked() {
        // Requests a payment link for adding a card; success continues in onLinkLoadComplete and
        // failure in onLinkLoadError.
        showProgressDialog(R.string.wait)
        mPresenter!!.getAddCardLink(PreferencesUtil.getAuthorizedUser(this)!!.id)
    }

    override fun onLinkLoadComplete(link: String) {
        hideProgressDialog()

        // The link is wrapped in a fresh PaymentLinkResponse with only paymentLink set and opened
        // for a result under RC_START_ADD_CARD, which onActivityResult checks.
        startActivityForResult(
            PaymentActivity.getIntent(
                this,
                PaymentLinkResponse().apply {
                    paymentLink = link
                },
                getString(R.string.add_card),
                false,
                false
            ),
            RC_START_ADD_CARD
        )
    }

    override fun onLinkLoadError(throwable: Throwable) {
        hideProgressDialog()
        showHttpError()
    }

    //-------------------------------------------------------------------------------------------
    //Action mode implementation
    //-------------------------------------------------------------------------------------------
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The action mode reuses the card action menu, but onPrepareActionMode reports no change
        // and onActionItemClicked handles no item.
        mode.menuInflater.inflate(R.menu.card_action_menu, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) = Unit

    //-------------------------------------------------------------------------------------------
    //EditCardView implementation
    //-------------------------------------------------------------------------------------------
    override fun onEditSuccess() {
        hideProgressDialog()
        // An edit success reloads the full list rather than renaming the row locally, so the shown
        // name always comes from the server.
        mPresenter!!.loadCustomerCards(PreferencesUtil.getAuthorizedUser(this)!!.id)
    }

    override fun onEditError() {
        hideProgressDialog()
        showHttpError()
    }

    //-------------------------------------------------------------------------------------------
    //DeleteCardView implementation
    //-------------------------------------------------------------------------------------------
    override fun onDeleteComplete() {
        hideProgressDialog()
        mPresenter!!.loadCustomerCards(PreferencesUtil.getAuthorizedUser(this)!!.id)
    }

    override fun onDeleteError() {
        hideProgressDialog()
        showHttpError()
    }

    //-------------------------------------------------------------------------------------------
    //LoadCardsView implementation
    //-------------------------------------------------------------------------------------------
    override fun onCardsLoadComplete(cards: List<Card>) {
        hideProgressDialog()

        // The list is built in a fixed order: saved-cards header, one row per card, then the
        // add-card header and the add item. For example, two cards give five items, and an empty
        // list gives the saved header followed directly by the add section.
        val items = ArrayList<CardsListItem>()

        items.add(CardsListItem.CardSectionItem(getString(R.string.section_saved_cards)))
        for (card in cards) {
            items.add(CardsListItem.CardItem(card))
        }
        items.add(CardsListItem.CardSectionItem(getString(R.string.section_add_card)))
        items.add(CardsListItem.AddCardItem())

        mCardsAdapter!!.setCards(items)
    }

    //-------------------------------------------------------------------------------------------
    // Processing input
    //-------------------------------------------------------------------------------------------
    private fun onEditButtonPressed(card: Card) {
        // The promocode input layout is reused as the text field for the new card name.
        val view = layoutInflater.inflate(R.layout.layout_promocode_input_dialog, null)
        val promocodeInput = view.findViewById<EditText>(R.id.layout_promocode_input)
        val dialogBuilder =
            DialogFactory.buildDialog(
                this,
                R.string.edit_card,
                R.string.save_btn,
                R.string.dialog_close,
                DialogInterface.OnClickListener { dialog, which ->
                    val newName = promocodeInput.text.toString()
                    // An empty name shows a toast and sends nothing; any other text, whitespace
                    // included, is passed on as the new name.
                    if (TextUtils.isEmpty(newName)) {
                        Toast.makeText(this, R.string.empty_card_name_error, Toast.LENGTH_SHORT).show()
                        return@OnClickListener
                    }

                    saveCardName(card, newName)
                },
                null
            )
        dialogBuilder.setView(view)
        dialogBuilder.show()
    }

    override fun onShowMoreClicked(isExpanded: Boolean) = Unit

    private fun saveCardName(card: Card, newName: String) {
        // The rename is keyed by the card hash; the result arrives in onEditSuccess or
        // onEditError.
        showProgressDialog(R.string.wait)
        mPresenter!!.editCard(
            PreferencesUtil.getAuthorizedUser(baseContext)!!.id,
            card.hash,
            newName
        )
    }

    override fun onApproveSuccess() {
        hideProgressDialog()
        mPresenter!!.loadCustomerCards(PreferencesUtil.getAuthorizedUser(this)!!.id)
    }

    override fun onApproveError() {
        hideProgressDialog()
        showHttpError()
    }

    companion object {
        //-------------------------------------------------------------------------------------------
        //Static members of this Activity
        //-------------------------------------------------------------------------------------------
        fun start(context: Context) {
            val intent = Intent(context, MyCardsActivity::class.java)
            context.startActivity(intent)
        }

        //request codes
        const val RC_START_ADD_CARD = 1
    }
}
