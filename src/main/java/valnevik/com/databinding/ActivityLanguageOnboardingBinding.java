/*
 * Binds the onboarding layout's views: either inflate overload loads activity_language_onboarding
 * and hands its root to bind. bind finds four required children by id and returns them, with the
 * root, in a new instance. Lookups run in order: the two panels first, then the continue and skip
 * buttons, so the first view that is absent is the one named in the error.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnevik.R;

/**
 * Views of the first-run language onboarding: the Russian and Kazakh panels and the two buttons.
 */
public final class ActivityLanguageOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ruOnboarding;

  @NonNull
  public final LinearLayout kzOnboarding;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button skipButton;

  private ActivityLanguageOnboardingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ruOnboarding, @NonNull LinearLayout kzOnboarding, @NonNull Button continueButton, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.ruOnboarding = ruOnboarding;
    this.kzOnboarding = kzOnboarding;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards still lets the inflater build layout
    // params from parent, when one is given.
    View root = inflater.inflate(R.layout.activity_language_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the throw below, with id
    // holding the missing view's id.
    missingId: {
      id = R.id.ru_onboarding;
      LinearLayout ruOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (ruOnboarding == null) {
        break missingId;
      }

      id = R.id.kz_onboarding;
      LinearLayout kzOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (kzOnboarding == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new ActivityLanguageOnboardingBinding((LinearLayout) rootView, ruOnboarding, kzOnboarding, continueButton, skipButton);
    }
    // getResourceName gives the id's full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
