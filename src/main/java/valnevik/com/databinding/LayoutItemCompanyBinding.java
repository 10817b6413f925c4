/*
 * Holds the company row's name and status text views, given by the generated subclass and fixed
 * after construction; no variables are declared, so the binding never writes them.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_company.xml.
 */
public abstract class LayoutItemCompanyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView companyName;

  @NonNull
  public final android.widget.TextView companyStatus;

  /**
   * The views arrive already found; nothing is looked up here.
   */
  public LayoutItemCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView companyName, android.widget.TextView companyStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.companyStatus = companyStatus;
  }
}
