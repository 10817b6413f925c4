/*
 * Lazily creates a single static NewSharedFilterParams that exposes one NewAviaFilterParams.
 * mFilterParams stays null until something assigns it.
 */
package valnevik.com.airflow.presentation.ui.model;

public class NewSharedFilterParams {

    public NewAviaFilterParams mFilterParams;
    public static NewSharedFilterParams sSharedFilterParams;

    public static NewSharedFilterParams getInstance() {
        if (sSharedFilterParams == null) {
            sSharedFilterParams = new NewSharedFilterParams();
        }
        return sSharedFilterParams;
    }

    public NewAviaFilterParams getFilterParams() {
        return mFilterParams;
    }
}
