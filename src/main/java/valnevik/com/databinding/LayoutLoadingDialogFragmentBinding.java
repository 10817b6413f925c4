/*
 * Abstract binding that holds a text view and an image view, both final and set once by a subclass
 * through the constructor.
 */
package valnevik.com.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the loading dialog: the spinning image and its label.
 */
public abstract class LayoutLoadingDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final ImageView loadingView;

  /**
   * The label comes before the image here, the reverse of their slot order in the subclass.
   */
  public LayoutLoadingDialogFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView loadingLabel, ImageView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLabel = loadingLabel;
    this.loadingView = loadingView;
  }
}
