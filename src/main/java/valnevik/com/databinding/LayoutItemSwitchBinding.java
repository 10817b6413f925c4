/*
 * Holds typed references to a switch row: the parent container, a label that uses the custom
 * typeface text view, and the platform Switch, so callers can read them or wire listeners to them.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.TypefaceTextView;

public abstract class LayoutItemSwitchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemInfoParent;
    @NonNull
    public final TypefaceTextView labelView;
    @NonNull
    public final Switch switcher;

    /**
     * Stores the three views after handing the component, root and field count to the base.
     */
    public LayoutItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemInfoParent, TypefaceTextView labelView, Switch switcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInfoParent = itemInfoParent;
        this.labelView = labelView;
        this.switcher = switcher;
    }
}
