/*
 * Abstract data-binding holder for a bonus item whose root is a ShimmerFrameLayout. It exposes the
 * bonus texts, state label, use button and shimmer layout as fields. Subclasses pass the resolved
 * views into the constructor in parameter order.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentBonusItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableBonusView;

  @NonNull
  public final TextView bonusView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final Button useButton;

  /**
   * Nine views come in after the ViewDataBinding arguments. The two LinearLayout containers, the
   * icon and typeView are not kept.
   */
  public FragmentBonusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout availableBonusContainer, TextView availableBonusView, TextView bonusView,
      LinearLayout bonusesContainer, ImageView icon, ShimmerFrameLayout shimmerLayout,
      TextView stateLabel, TextView typeView, Button useButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableBonusView = availableBonusView;
    this.bonusView = bonusView;
    this.shimmerLayout = shimmerLayout;
    this.stateLabel = stateLabel;
    this.useButton = useButton;
  }
}
