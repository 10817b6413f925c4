/*
 * Adds, edits and deletes a company through the cabinet API, with each request on the io scheduler
 * and its callbacks on the main thread. A response that arrives without a transport error is still
 * checked with isSuccess(). The view therefore sees three outcomes per operation: Complete on
 * success, Exception for a failure the server reports, and Error for a thrown Throwable such as a
 * network failure. Add and edit share the AddCompanyResponse type and hand the view the whole
 * error object, while delete unwraps it to getError().getException(). All subscriptions are
 * collected in mCompositeDisposable.
 */
package valnevik.com.cabinet.presenter.corporate;

import valnevik.com.cabinet.model.response.corporate.AddCompanyResponse;
import valnevik.com.cabinet.model.response.corporate.DeleteCompanyResponse;
import valnevik.com.cabinet.presenter.corporate.view.CompanyView;
import valnevik.com.networking.api.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CompanyPresenter {
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public CompanyView mView;

    public CompanyPresenter(CompanyView view) {
        mView = view;
    }

    /**
     * params is forwarded to the API as given; the caller decides which keys it holds.
     */
    public void addCompany(Map<String, String> params) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().addCompany(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddCompanyResponse>() {
                    @Override
                    public void accept(AddCompanyResponse addCompanyResponse) throws Exception {
                        // A response that was parsed and delivered can still carry a failure, so
                        // success is decided by isSuccess() and not by reaching this callback.
                        if (addCompanyResponse.isSuccess()) {
                            mView.onAddCompanyComplete(addCompanyResponse);
                        } else {
                            mView.onAddCompanyException(addCompanyResponse.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onAddCompanyError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    public void deleteCompany(String customerId, String companyId) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().deleteCompany(customerId, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteCompanyResponse>() {
                    @Override
                    public void accept(DeleteCompanyResponse response) throws Exception {
                        if (response.isSuccess()) {
                            mView.onDeleteCompanyComplete(response);
                        } else {
                            // If a failed response had no error object, the NullPointerException
                            // from this line would be routed by RxJava to the error consumer
                            // below, and the view would get onDeleteCompanyError instead.
                            mView.onDeleteCompanyException(response.getError().getException());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDeleteCompanyError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * Uses the same AddCompanyResponse type and success check as addCompany, but reports to the
     * view's edit callbacks.
     */
    public void editCompany(Map<String, String> params) {
        Disposable disposable = ApiFactory.INSTANCE.getCabinetApi().editCompany(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddCompanyResponse>() {
                    @Override
                    public void accept(AddCompanyResponse response) throws Exception {
                        if (response.isSuccess()) {
                            mView.onEditCompanyComplete(response);
                        } else {
                            mView.onEditCompanyException(response.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onEditCompanyError(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);
    }
}
