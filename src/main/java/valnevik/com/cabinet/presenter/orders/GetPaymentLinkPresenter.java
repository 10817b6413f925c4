/*
 * Fetches a payment link for an order in one of two forms. The card form is built from order,
 * customer and card identifiers and is delivered as a plain string. The other is built from a
 * caller-supplied body map and is delivered as a PaymentLinkResponse. Both run on the io
 * scheduler, call back on the main thread and share onLoadError for failures. Pending calls are
 * held in the composite that onDestroy clears.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse;
import valnevik.com.cabinet.presenter.orders.view.GetPaymentLinkView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GetPaymentLinkPresenter {


    public CompositeDisposable mCompositeDisposable;
    public GetPaymentLinkView mView;

    public GetPaymentLinkPresenter(GetPaymentLinkView view) {
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
    }

    /**
     * Success goes to onLoadSuccess with the raw link string. The map variant uses
     * onLinkLoadSuccess instead, so a view must implement both to handle either path.
     */
    public void loadCardPaymentLink(String orderId, String customerId, String cardHash) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getPaymentLink(orderId, customerId, cardHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String link) throws Exception {
                        mView.onLoadSuccess(link);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoadError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * The map is handed to the API call as given; this method adds and checks no entries.
     */
    public void loadPaymentLink(Map<String, String> paymentLinkBodyMap) {
        Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().getPaymentLink(paymentLinkBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PaymentLinkResponse>() {
                    @Override
                    public void accept(PaymentLinkResponse paymentLinkResponse) throws Exception {
                        mView.onLinkLoadSuccess(paymentLinkResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoadError(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels pending link requests of both kinds, so their results no longer reach the view.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }
}
