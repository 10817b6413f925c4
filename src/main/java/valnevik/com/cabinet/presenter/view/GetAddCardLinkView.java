/*
 * Callbacks delivering the link for adding a card, or the load error.
 */
package valnevik.com.cabinet.presenter.view;

public interface GetAddCardLinkView {

    void onLinkLoadComplete(String link);

    void onLinkLoadError(Throwable error);

}
