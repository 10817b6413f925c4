/*
 * Declares the section header binding, which holds a single label view set once by the subclass
 * constructor and binds no variables.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_card_section.xml.
 */
public abstract class LayoutItemCardSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectionLabel;

  /**
   * The label arrives already found; this class does no lookup.
   */
  public LayoutItemCardSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionLabel = sectionLabel;
  }
}
