/*
 * Resolves the language chooser's two option frames and their check-mark images by ID. inflate
 * creates the layout and delegates to bind. bind returns a binding only when all four views are
 * found, and otherwise throws with the resource name of the first missing one.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ViewLanguageChooserBinding {
  @NonNull
  public final FrameLayout kazakh;

  @NonNull
  public final ImageView kazakhCheck;

  @NonNull
  public final FrameLayout russian;

  @NonNull
  public final ImageView russianCheck;

  public ViewLanguageChooserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout kazakh,
      @NonNull ImageView kazakhCheck, @NonNull FrameLayout russian,
      @NonNull ImageView russianCheck) {
    this.kazakh = kazakh;
    this.kazakhCheck = kazakhCheck;
    this.russian = russian;
    this.russianCheck = russianCheck;
  }

  @NonNull
  public static ViewLanguageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually when requested, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_language_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageChooserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.kazakh;
      FrameLayout kazakh = (FrameLayout) rootView.findViewById(id);
      if (kazakh == null) {
        break missingId;
      }

      id = R.id.kazakh_check;
      ImageView kazakhCheck = (ImageView) rootView.findViewById(id);
      if (kazakhCheck == null) {
        break missingId;
      }

      id = R.id.russian;
      FrameLayout russian = (FrameLayout) rootView.findViewById(id);
      if (russian == null) {
        break missingId;
      }

      id = R.id.russian_check;
      ImageView russianCheck = (ImageView) rootView.findViewById(id);
      if (russianCheck == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-ID error.
      return new ViewLanguageChooserBinding((LinearLayout) rootView, kazakh, kazakhCheck, russian,
          russianCheck);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
