/*
 * A spinner entry is either a Default, which carries labelRes, or a text Item.
 */
package valnevik.com.widgets

sealed class SpinnerModel {
    class Default : SpinnerModel() {
        var labelRes: Int = 0
            private set
    }

    class Item(val label: String): SpinnerModel()
}
