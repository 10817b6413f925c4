/*
 * Gives typed access to a passenger ancillaries row: a text view for the passenger name and a
 * RecyclerView for that passenger's segments. The layout has no variables, so callers fill these
 * views themselves.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_pax_ancillaries.xml.
 */
public abstract class LayoutItemPaxAncillariesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView paxNameView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ancillarySegmentsList;

  public LayoutItemPaxAncillariesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView paxNameView, androidx.recyclerview.widget.RecyclerView ancillarySegmentsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paxNameView = paxNameView;
    this.ancillarySegmentsList = ancillarySegmentsList;
  }
}
