/*
 * Shows the account settings menu as a vertical, divided list whose items depend on whether the
 * account is corporate. The adapter reports item clicks back to this activity through its
 * listener. Personal data, notifications and change password open the profile settings screen with
 * 1, 2 and 3; each number is also the request code. My companies opens its own screen directly.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.ui.activity.corporate.MyCompaniesActivity;
import valnevik.com.cabinet.ui.adapter.SettingsAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.util.InfoItemsProvider;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;

public class SettingsActivity extends BaseUpActivity implements SettingsAdapter.OnSettingsItemClickListener {

	public RecyclerView        mSettingsView;

	public SettingsAdapter     mSettingsAdapter;

	/**
	 * Launches the screen from any context without extras.
	 */
	public static void start(Context context) {
		Intent i = new Intent(context, SettingsActivity.class);
		context.startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		setupActionBar();
		setupViews(savedInstanceState);

		reportAnalyticsEvent(this, "profile_cabinet_window", new Bundle());
	}

	@Override
	public void setupViews(Bundle savedInstanceState) {
		super.setupViews(savedInstanceState);

		mSettingsView = findViewById(R.id.settings_items_view);
		mSettingsView.setLayoutManager(new LinearLayoutManager(this));
		mSettingsView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

		// The corporate flag is read once here, so the item list stays fixed for the life of the
		// screen.
		mSettingsAdapter = new SettingsAdapter(InfoItemsProvider
				.prepareSettingsItems(this, PreferencesUtil.INSTANCE.isAccountCorporate(this)));
		mSettingsAdapter.setOnSettingsItemClickListener(this);
		mSettingsView.setAdapter(mSettingsAdapter);
	}

	@Override
	public void onPersonalDataClicked() {
		// The same number picks the profile settings section and serves as the request code for
		// its result.
		Intent i = ProfileSettingsActivity.getIntent(this, 1);
		startActivityForResult(i, 1);
	}

	@Override
	public void onMyCompaniesClicked() {
		MyCompaniesActivity.start(this);
	}

	@Override
	public void onNotificationsClicked() {
		Intent i = ProfileSettingsActivity.getIntent(this, 2);
		startActivityForResult(i, 2);
	}

	@Override
	public void onChangePasswordClicked() {
		Intent i = ProfileSettingsActivity.getIntent(this, 3);
		startActivityForResult(i, 3);
	}
}
