/*
 * Keeps the contract row's download button as a final field, set once by the constructor from a
 * view that its subclass looks up.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_download_contract.xml.
 */
public abstract class LayoutItemDownloadContractBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDownload;

  /**
   * Hands the binding component, root and local field count to the base class before storing the
   * button.
   */
  public LayoutItemDownloadContractBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
  }
}
