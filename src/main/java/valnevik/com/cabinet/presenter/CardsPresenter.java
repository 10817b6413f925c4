/*
 * Drives the saved-card operations for one customer: approve, delete, rename, fetch a link for
 * adding a card, and load the card list. Each method calls the orders api on the io scheduler and
 * observes on the main thread. It then reports to the view that matches that operation; the
 * constructor receives five views in total. All subscriptions go into one CompositeDisposable, and
 * onDestroy clears it to cancel any request still pending.
 */
package valnevik.com.cabinet.presenter;

import valnevik.com.cabinet.model.orders.response.LoadCardsResponse;
import valnevik.com.cabinet.model.response.CardResponse;
import valnevik.com.cabinet.presenter.view.ApproveCardView;
import valnevik.com.cabinet.presenter.view.DeleteCardView;
import valnevik.com.cabinet.presenter.view.EditCardView;
import valnevik.com.cabinet.presenter.view.GetAddCardLinkView;
import valnevik.com.cabinet.presenter.view.LoadCardsView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CardsPresenter {

    /**
     * All five operations share this container, so clearing it cancels every card request at once,
     * not just one kind.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();
    public LoadCardsView mLoadCardsView;
    public DeleteCardView mDeleteCardView;
    public EditCardView mEditCardView;
    public ApproveCardView mApproveCardView;
    public GetAddCardLinkView mGetAddCardLinkView;

    /**
     * Each view receives the callbacks of exactly one operation. A screen that implements several
     * of these interfaces can therefore pass itself more than once.
     */
    public CardsPresenter(LoadCardsView loadCardsView, DeleteCardView deleteCardView, EditCardView editCardView, ApproveCardView approveCardView, GetAddCardLinkView getAddCardLinkView) {
        mLoadCardsView = loadCardsView;
        mDeleteCardView = deleteCardView;
        mEditCardView = editCardView;
        mApproveCardView = approveCardView;
        mGetAddCardLinkView = getAddCardLinkView;
    }

    /**
     * The CardResponse is ignored. Both success and failure reach ApproveCardView with no data and
     * no throwable.
     */
    public void approveCard(String customerId, String cardHash) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().approveCard(customerId, cardHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CardResponse>() {
                    @Override
                    public void accept(CardResponse response) throws Exception {
                        mApproveCardView.onApproveSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mApproveCardView.onApproveError();
                    }
                });
        // Registering the disposable lets onDestroy cancel the request before its callback reaches
        // the view.
        mDisposable.add(disposable);
    }

    /**
     * customerId comes before cardHash, matching the order the api call expects. Keep it when
     * changing callers.
     */
    public void deleteCard(String customerId, String cardHash) {
        // As with approval, the response and the throwable are both dropped. The delete view
        // learns only whether the call completed or failed.
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().deleteCard(customerId, cardHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CardResponse>() {
                    @Override
                    public void accept(CardResponse response) throws Exception {
                        mDeleteCardView.onDeleteComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mDeleteCardView.onDeleteError();
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * The new name is sent along with the customer and card ids. The response content is
     * discarded, and the edit view is told only success or failure.
     */
    public void editCard(String customerId, String cardHash, String name) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().editCard(customerId, cardHash, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CardResponse>() {
                    @Override
                    public void accept(CardResponse response) throws Exception {
                        mEditCardView.onEditSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mEditCardView.onEditError();
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Unlike approve, delete and edit, both outcomes here carry data: the link string on success
     * and the throwable on error.
     */
    public void getAddCardLink(String customerId) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getAddCardLink(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String link) throws Exception {
                        mGetAddCardLinkView.onLinkLoadComplete(link);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mGetAddCardLinkView.onLinkLoadError(throwable);
                    }
                });
        mDisposable.add(disposable);
    }

    public void loadCustomerCards(String customerId) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().loadCustomerCards(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadCardsResponse>() {
                    @Override
                    public void accept(LoadCardsResponse loadCardsResponse) throws Exception {
                        // Only the data part of LoadCardsResponse is passed to the view, not the
                        // wrapper object.
                        mLoadCardsView.onCardsLoadComplete(loadCardsResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mLoadCardsView.onCardsLoadError(throwable);
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * clear() disposes every pending request but leaves the container usable, so the presenter can
     * still start new requests after this call.
     */
    public void onDestroy() {
        mDisposable.clear();
    }
}
