/*
 * Declares the sort screen binding. It keeps the apply button, the coordinator and the sort
 * parameter list; the logo, toolbar and shadow views passed to the constructor are not stored.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAviaSortBinding extends ViewDataBinding {

    public final Button applyButton;

    public final CoordinatorLayout coordinator;

    public final RecyclerView sortParamsView;

    /**
     * Views arrive by position, so this order must match the casts in ActivityAviaSortBindingImpl.
     */
    public ActivityAviaSortBinding(Object _bindingComponent, View _root, int _localFieldCount, Button applyButton, CoordinatorLayout coordinator, TextView logoView, RecyclerView sortParamsView, Toolbar toolbar, FrameLayout toolbarShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.coordinator = coordinator;
        this.sortParamsView = sortParamsView;
    }
}
