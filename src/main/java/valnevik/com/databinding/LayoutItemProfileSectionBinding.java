/*
 * Holds the section label text view as a final field assigned once by the constructor; no bound
 * variable is declared.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_profile_section.xml.
 */
public abstract class LayoutItemProfileSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectionLabel;

  public LayoutItemProfileSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionLabel = sectionLabel;
  }
}
