/*
 * Loads a user's companies through an ApiInteractor passed in by the caller, instead of through
 * the static ApiFactory used by the other presenters. The caller's useCache flag is turned into
 * the interactor's second argument. The request runs on the io scheduler, and the view gets the
 * response or error on the main thread. onDestroy clears the stored subscriptions.
 */
package valnevik.com.cabinet.presenter.corporate;

import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;
import valnevik.com.cabinet.presenter.corporate.view.MyCompaniesView;
import valnevik.com.networking.api.ApiInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyCompaniesPresenter {
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public MyCompaniesView mCompaniesView;
    public ApiInteractor mApiInteractor;

    /**
     * The interactor is supplied by the caller; this class never creates one.
     */
    public MyCompaniesPresenter(MyCompaniesView companiesView, ApiInteractor interactor) {
        mCompaniesView = companiesView;
        mApiInteractor = interactor;
    }

    public void loadCompanies(String userId, boolean useCache) {
        // The interactor receives the negation of useCache as evict, so passing true sends false.
        Disposable disposable = mApiInteractor.getCompanies(userId, !useCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCompaniesResponse>() {
                @Override
                public void accept(MyCompaniesResponse response) throws Exception {
                    mCompaniesView.onCompaniesLoadComplete(response);
                }
        }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mCompaniesView.onCompaniesLoadError(throwable);
                }
        } );

        mCompositeDisposable.add(disposable);
    }

    public void onDestroy() {
        // clear() keeps the container reusable, so a later loadCompanies call still has its
        // subscription tracked.
        mCompositeDisposable.clear();
    }
}
