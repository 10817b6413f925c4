/*
 * Drawer screen showing a static FAQ layout. It marks its menu entry before the base onCreate,
 * sets the content and logs a "faq_window" analytics event with an empty bundle.
 */
package valnevik.com.common.ui.activity;

import android.os.Bundle;

import com.valnevik.R;

import valnevik.com.common.ui.activity.base.BaseDrawerActivity;

public class FaqActivity extends BaseDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setCheckedMenuItemId(R.id.nav_faq);
        super.onCreate(savedInstanceState);

        setDrawerContentView(R.layout.activity_faq);
        setupActionBar();
        setupViews(savedInstanceState);

        Bundle bundle = new Bundle();
        reportAnalyticsEvent(this, "faq_window", bundle);
    }



}
