/*
 * Holds the title and content strings of the sheet; the generated subclass implements both
 * setters, storing the value in the matching field and scheduling a rebind that copies it into a
 * TextView.
 */
package valnevik.com.databinding;

import java.lang.String;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * An information bottom sheet: title and content.
 */
public abstract class LayoutInfoDialogFragmentBinding extends ViewDataBinding {


  public String mContent;

  public String mTitle;

  public LayoutInfoDialogFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
