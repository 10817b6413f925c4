package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One page of the scanner: the mask of the document to frame.
 */
public abstract class LayoutItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final View document;

  public LayoutItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, View document) {
    super(_bindingComponent, _root, _localFieldCount);
    this.document = document;
  }
}
