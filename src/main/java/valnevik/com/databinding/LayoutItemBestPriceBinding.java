/*
 * Abstract binding that keeps one ImageView, directionView, as a final field and one BestPriceData
 * variable, mBestPrice. LayoutItemBestPriceBindingImpl implements setBestPrice to store the value
 * and schedule a rebind.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import valnevik.com.avia.model.search.BestPriceData;

@SuppressWarnings("unchecked")
public abstract class LayoutItemBestPriceBinding extends ViewDataBinding {

     public LayoutItemBestPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,  ImageView directionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.directionView = directionView;
    }

    public final  ImageView directionView;

    public abstract void setBestPrice( BestPriceData bestPrice);

    public  BestPriceData mBestPrice;
}
