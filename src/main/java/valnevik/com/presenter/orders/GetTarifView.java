/*
 * Receives the chosen tariff rule string or the load error on the main thread.
 */
package valnevik.com.presenter.orders;

public interface GetTarifView {

    void onTarifLoadComplete(String tarif);

    void onTarifLoadError(Throwable t);

}
