/*
 * Exposes typed references to a switchable product card: a product info block with a title, an
 * info icon and a price label, a description container, and the custom switch view. The subclass
 * fills these from the mapped views, so callers can set text or react to the switch without
 * looking views up.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.SwitchView;

public abstract class LayoutItemSwitchProductBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout descriptionContainer;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final LinearLayout productInfo;
    @NonNull
    public final SwitchView switcher;
    @NonNull
    public final TextView title;

    /**
     * Assigns each view to its matching final field after the base constructor runs.
     */
    public LayoutItemSwitchProductBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout descriptionContainer, ImageView infoIcon, TextView priceLabel, LinearLayout productInfo, SwitchView switcher, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionContainer = descriptionContainer;
        this.infoIcon = infoIcon;
        this.priceLabel = priceLabel;
        this.productInfo = productInfo;
        this.switcher = switcher;
        this.title = title;
    }
}
