/*
 * Declares the document scanner screen's binding type, holding the camera preview, the root
 * coordinator, a TextView for the document type, a CircleIndicator and a ViewPager as final,
 * non-null fields. The constructor assigns each of them once, right after the base binding is
 * constructed. The constructor also takes a toolbar and a toolbar shadow in its parameter list, so
 * callers must supply all seven views in the declared order.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import valnevik.com.scanner.camera.CameraSourcePreview;

import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityDocumentScannerBinding extends ViewDataBinding {
  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView documentTypeView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  public ActivityDocumentScannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraSourcePreview cameraPreview, CoordinatorLayout coordinator,
      TextView documentTypeView, CircleIndicator indicator, Toolbar toolbar, FrameLayout toolbarShadow,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.coordinator = coordinator;
    this.documentTypeView = documentTypeView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }
}
