/*
 * Abstract data binding holder for a layout whose only referenced view is one ImageView,
 * bannerView. The constructor stores it once as a public final field, and there are no bindable
 * variables.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class LayoutItemAviaSearchResultBannerBinding extends ViewDataBinding {

     public LayoutItemAviaSearchResultBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,  ImageView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }

    public final  ImageView bannerView;
}
