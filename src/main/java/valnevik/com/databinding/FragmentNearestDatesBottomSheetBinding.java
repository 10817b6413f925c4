/*
 * Declares the view references and the direction variable for the nearest-dates bottom sheet
 * layout that uses data binding, leaving setDirection and the rebinding logic to the concrete
 * subclass. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores the five views found by id.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalio.nearestdatesview.NearestDatesView;

public abstract class FragmentNearestDatesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final NearestDatesView nearestDatesView;

  @NonNull
  public final RecyclerView oneWayNearestDatesView;

  @NonNull
  public final TextView selectedBackDateLabel;

  @NonNull
  public final TextView selectedToDateLabel;

  /**
   * Last value passed to setDirection, read by the subclass when it rebinds; assigning it directly
   * sets no dirty flag and so triggers no update.
   */
  public String mDirection;

  public FragmentNearestDatesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, NearestDatesView nearestDatesView,
      RecyclerView oneWayNearestDatesView, TextView selectedBackDateLabel,
      TextView selectedToDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.nearestDatesView = nearestDatesView;
    this.oneWayNearestDatesView = oneWayNearestDatesView;
    this.selectedBackDateLabel = selectedBackDateLabel;
    this.selectedToDateLabel = selectedToDateLabel;
  }

  public abstract void setDirection(@Nullable String direction);
}
