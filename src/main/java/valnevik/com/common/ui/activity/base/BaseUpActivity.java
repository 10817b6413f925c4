/*
 * Adds up navigation to a screen: the action bar's home arrow calls onBackPressed. When the
 * starting intent sets the boolean extra "slide_animation", the screen slides in from the right
 * when it opens and out to the right when it finishes. On API 21 and later, setupViews also hides
 * the toolbar shadow view.
 */
package valnevik.com.common.ui.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.valnevik.R;

public class BaseUpActivity extends BaseActivity {

  public boolean mSlideAnimation;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void finish() {
    super.finish();
    // The reverse slide plays only when this is not the task's root activity, so another screen of
    // the task shows after it.
    if (!isTaskRoot() && mSlideAnimation) {
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
  }

  @Override
  public void setupActionBar() {
    super.setupActionBar();
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void setupViews(Bundle args) {
    super.setupViews(args);
    mSlideAnimation = getIntent().getBooleanExtra("slide_animation", false);
    if (mSlideAnimation) {
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      View toolbarShadow = findViewById(R.id.toolbar_shadow);
      if (toolbarShadow != null) {
        toolbarShadow.setVisibility(View.GONE);
      }
    }
  }
}
