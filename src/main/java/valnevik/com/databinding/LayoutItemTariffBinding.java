/*
 * Holds a typed reference to the tariff item's image view, which the subclass hands in after the
 * base constructor records the root and binding component.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemTariffBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tariffImage;

    public LayoutItemTariffBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tariffImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tariffImage = tariffImage;
    }
}
