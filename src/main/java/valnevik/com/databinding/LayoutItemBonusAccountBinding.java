/*
 * Abstract binding for a layout with four TextViews held as final fields and one BonusType
 * variable, mBonus. setBonus is abstract, so a subclass has to store the value and refresh the
 * views.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import valnevik.com.cabinet.model.corporate.BonusType;

@SuppressWarnings("unchecked")
public abstract class LayoutItemBonusAccountBinding extends ViewDataBinding {

     /**
      * All four parameters are TextView, so swapping two of them still compiles but binds the
      * wrong view.
      */
     public LayoutItemBonusAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,  TextView amountView,  TextView bonusAccountTitle,  TextView bonusesView,  TextView serviceFeeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.bonusAccountTitle = bonusAccountTitle;
        this.bonusesView = bonusesView;
        this.serviceFeeView = serviceFeeView;
    }

    public final  TextView amountView;

    public final  TextView bonusAccountTitle;

    public final  TextView bonusesView;

    public final  TextView serviceFeeView;

    public abstract void setBonus( BonusType bonus);

    public  BonusType mBonus;
}
