/*
 * Holds typed references to the sort layout's radio group and its ascending and descending radio
 * buttons, so callers reach them without view lookups. The subclass supplies these views from the
 * inflated tree.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemSortRadiogroupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton ascRadioButton;
    @NonNull
    public final AppCompatRadioButton descRadioButton;
    @NonNull
    public final RadioGroup radiogroup;

    /**
     * Forwards the binding component, root and observed-field count to the base before storing the
     * three views.
     */
    public LayoutItemSortRadiogroupBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton ascRadioButton, AppCompatRadioButton descRadioButton, RadioGroup radiogroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ascRadioButton = ascRadioButton;
        this.descRadioButton = descRadioButton;
        this.radiogroup = radiogroup;
    }
}
