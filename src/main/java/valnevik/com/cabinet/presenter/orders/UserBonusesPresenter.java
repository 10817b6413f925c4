/*
 * Loads a user's bonuses by email, and applies or voids bonuses for an order and user. Each
 * request runs on the io scheduler, with results delivered to UserBonusesView on the Android main
 * thread. The use and void calls look at the reply code. Code 0 goes to the matching complete
 * callback, any other code sends the reply's dsc text to onError, and stream failures go to a
 * separate error callback for each operation. onDestroy clears the shared CompositeDisposable to
 * cancel pending requests.
 */
package valnevik.com.cabinet.presenter.orders;

import valnevik.com.cabinet.model.orders.BonusResponse;
import valnevik.com.cabinet.model.orders.UseBonusResponse;
import valnevik.com.cabinet.model.orders.VoidBonusResponse;
import valnevik.com.cabinet.presenter.orders.view.UserBonusesView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserBonusesPresenter {

    public CompositeDisposable mCompositeDisposable;
    public UserBonusesView mUserBonusesView;

    public UserBonusesPresenter(UserBonusesView view) {
        this.mCompositeDisposable = new CompositeDisposable();
        this.mUserBonusesView = view;
    }

    /**
     * The loaded BonusResponse is passed on without any code check. Only a stream error reaches
     * onLoadBonusError.
     */
    public void loadUserBonuses(String email) {
        final Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().loadUserBonus(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BonusResponse>() {
            @Override
            public void accept(BonusResponse bonusResponse) throws Exception {
                mUserBonusesView.onLoadBonusesComplete(bonusResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mUserBonusesView.onLoadBonusError(throwable);
            }
        });

        mCompositeDisposable.add(disposable);
    }

    public void useBonuses(String orderId, String userId) {
        final Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().useBonuse(orderId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UseBonusResponse>() {
            @Override
            public void accept(UseBonusResponse useBonusResponse) throws Exception {
                // A reply with code 0 counts as success. A reply with, say, code 1 still arrives
                // here as a normal emission, and the failure is shown only by sending its dsc text
                // to onError. onUseBonusError is reached only when the request itself fails.
                if (useBonusResponse.code == 0) {
                    mUserBonusesView.onUseBonusComplete(useBonusResponse);
                } else {
                    mUserBonusesView.onError(useBonusResponse.dsc);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mUserBonusesView.onUseBonusError(throwable);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    public void voidBonuses(String orderId, String userId) {
        final Disposable disposable = ApiFactory.INSTANCE.getOrdersApi().voidBonus(orderId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VoidBonusResponse>() {
            @Override
            public void accept(VoidBonusResponse voidBonusResponse) throws Exception {
                // Same split as in useBonuses: code 0 goes to onVoidBonusComplete, any other code
                // sends dsc to onError, and stream failures go to onVoidBonusError.
                if (voidBonusResponse.code == 0) {
                    mUserBonusesView.onVoidBonusComplete(voidBonusResponse);
                } else {
                    mUserBonusesView.onError(voidBonusResponse.dsc);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mUserBonusesView.onVoidBonusError(throwable);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * clear cancels every pending request and stops callbacks to the view. Unlike dispose, it
     * leaves the composite usable, so calls made after this still get tracked.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
    }
}
