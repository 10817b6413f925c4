/*
 * Holds public final references to the avia filter screen's views, set once by the subclass
 * constructor. Only four of the seven views it receives are kept. logoView, toolbar and
 * toolbarShadow are passed in but stored nowhere, so they can't be reached through this object.
 */
package valnevik.com.databinding;

import android.view.View;

public abstract class ActivityNewAviaFilterBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button applyButton;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final androidx.recyclerview.widget.RecyclerView filterParamsView;
    public final android.widget.Button resetButton;
    public ActivityNewAviaFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button applyButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.recyclerview.widget.RecyclerView filterParamsView
        , android.widget.TextView logoView
        , android.widget.Button resetButton
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout toolbarShadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.coordinator = coordinator;
        this.filterParamsView = filterParamsView;
        this.resetButton = resetButton;
    }
}
