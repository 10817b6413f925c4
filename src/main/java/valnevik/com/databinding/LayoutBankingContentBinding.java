/*
 * Declares the one view that layout_banking_content exposes, a RecyclerView, on top of
 * ViewDataBinding. LayoutBankingContentBindingImpl finds it and passes it in through the
 * constructor.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_banking_content.xml.
 */
public abstract class LayoutBankingContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bankingsView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the shown subclass passes 0 because it
   * observes no fields.
   */
  public LayoutBankingContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView bankingsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankingsView = bankingsView;
  }
}
