/*
 * Callbacks delivering the loaded list of cards or the error from loading.
 */
package valnevik.com.cabinet.presenter.view;

import valnevik.com.cabinet.model.Card;

import java.util.List;

public interface LoadCardsView {

    void onCardsLoadComplete(List<Card> cardList);

    void onCardsLoadError(Throwable error);

}
