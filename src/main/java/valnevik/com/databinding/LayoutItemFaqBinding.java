/*
 * Holds the views of an expandable FAQ entry: a header container with a question text view and an
 * indicator image, an expansion layout and an answer text view. All five are final fields assigned
 * once in the constructor from views its subclass resolves.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_faq.xml.
 */
public abstract class LayoutItemFaqBinding extends ViewDataBinding {
  /**
   * Project widget types; nothing here calls them, so expanding or collapsing is driven elsewhere.
   */
  @NonNull
  public final valnevik.com.widgets.expansionpanel.ExpansionHeader headerContainer;

  @NonNull
  public final android.widget.TextView questionView;

  @NonNull
  public final android.widget.ImageView headerIndicator;

  @NonNull
  public final valnevik.com.widgets.expansionpanel.ExpansionLayout expansionLayout;

  @NonNull
  public final android.widget.TextView answerView;

  /**
   * Arguments are stored in the order given, header first and answer last. The base class receives
   * only the component, root and local field count.
   */
  public LayoutItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, valnevik.com.widgets.expansionpanel.ExpansionHeader headerContainer, android.widget.TextView questionView, android.widget.ImageView headerIndicator, valnevik.com.widgets.expansionpanel.ExpansionLayout expansionLayout, android.widget.TextView answerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.questionView = questionView;
    this.headerIndicator = headerIndicator;
    this.expansionLayout = expansionLayout;
    this.answerView = answerView;
  }
}
