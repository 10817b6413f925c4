/*
 * Binds the language screen's views without data binding: inflate loads the layout and passes its
 * root to bind. bind looks up each required child by id and throws on the first one that is
 * absent. The root and both children end up in final fields, and getRoot returns the root.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import valnevik.com.cabinet.ui.view.LanguageChooserView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevik.R;

/**
 * Views of the language screen: the toolbar and the language chooser.
 */
public final class ActivityLanguageChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LanguageChooserView languageChooserView;

  private ActivityLanguageChangeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LanguageChooserView languageChooserView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.languageChooserView = languageChooserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_change, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still naming that view, so one
    // throw covers both lookups.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.language_chooser_view;
      LanguageChooserView languageChooserView = ViewBindings.findChildViewById(rootView, id);
      if (languageChooserView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityLanguageChangeBinding((LinearLayout) rootView, toolbar, languageChooserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
