/*
 * Abstract binding base for the rating dialog layout. It exposes its five views with ids as public
 * final fields: the feedback input, the no and yes buttons, the question text and the container of
 * the two buttons.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRatingDialogFragmentBinding extends ViewDataBinding {
  public final EditText feedbackInput;

  public final Button noButton;

  public final TextView questionView;

  public final Button yesButton;

  public final LinearLayout yesNoContainer;

  /**
   * Stores each view exactly as passed; _bindingComponent, _root and _localFieldCount go unchanged
   * to ViewDataBinding.
   */
  public LayoutRatingDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackInput, Button noButton, TextView questionView, Button yesButton,
      LinearLayout yesNoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackInput = feedbackInput;
    this.noButton = noButton;
    this.questionView = questionView;
    this.yesButton = yesButton;
    this.yesNoContainer = yesNoContainer;
  }
}
