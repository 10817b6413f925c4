/*
 * Declares the data-binding base for a seat map item, exposing one RecyclerView that is passed in
 * through the constructor and kept final.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSeatMapBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView segmentsListRecyclerView;

    public ItemSeatMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView segmentsListRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.segmentsListRecyclerView = segmentsListRecyclerView;
    }
}
