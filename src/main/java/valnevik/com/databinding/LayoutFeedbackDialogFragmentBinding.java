/*
 * Holds final references to the feedback dialog's widgets on top of ViewDataBinding, among them a
 * RecyclerView for choices, a text input and a ShimmerFrameLayout; the concrete subclass passes
 * every view in.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LayoutFeedbackDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choicesView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
   * from it; the subclass passes 0. Each view argument is stored unchanged in the matching field.
   */
  public LayoutFeedbackDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView choicesView, ImageView closeIv, EditText feedbackInput,
      ShimmerFrameLayout loadingShimmer, Button sendButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choicesView = choicesView;
    this.closeIv = closeIv;
    this.feedbackInput = feedbackInput;
    this.loadingShimmer = loadingShimmer;
    this.sendButton = sendButton;
    this.title = title;
  }
}
