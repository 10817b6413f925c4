/*
 * Declares the three views of layout_bonuses_bottom_sheet, a BonusInfoView, a ShimmerFrameLayout
 * and a Button, as final fields that the constructor sets once.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_bonuses_bottom_sheet.xml.
 */
public abstract class LayoutBonusesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final valnevik.com.widgets.BonusInfoView bonusInfoView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout actionShimmer;

  @NonNull
  public final android.widget.Button actionButton;

  /**
   * The views arrive by position, so the order here must match the order in which
   * LayoutBonusesBottomSheetBindingImpl casts its slots.
   */
  public LayoutBonusesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, valnevik.com.widgets.BonusInfoView bonusInfoView, com.facebook.shimmer.ShimmerFrameLayout actionShimmer, android.widget.Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusInfoView = bonusInfoView;
    this.actionShimmer = actionShimmer;
    this.actionButton = actionButton;
  }
}
