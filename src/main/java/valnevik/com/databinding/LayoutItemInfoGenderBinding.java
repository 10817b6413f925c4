/*
 * Keeps fixed references to the two text views of a gender info row, one labelled for male and one
 * for female. A subclass passes them in after finding them in the inflated layout.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_info_gender.xml.
 */
public abstract class LayoutItemInfoGenderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView maleLabel;

  @NonNull
  public final android.widget.TextView femaleLabel;

  public LayoutItemInfoGenderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView maleLabel, android.widget.TextView femaleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maleLabel = maleLabel;
    this.femaleLabel = femaleLabel;
  }
}
