/*
 * Edits the authorized user's profile, password or email subscription, with the mode read from the
 * intent extra that getIntent puts in. A RecyclerView adapter built from InfoItemsProvider reports
 * edits back through four listener interfaces. These fill a working User copy, a UserPasswordModel
 * or a SubscriptionRequest. The save button runs validateInfo, which shows a progress dialog and
 * sends one of three requests through ProfileSettingsPresenter. Each completion callback hides the
 * dialog, saves what applies to preferences, sets RESULT_OK and finishes, while the error
 * callbacks hide it and leave the screen open.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

import valnevik.com.cabinet.model.User;
import valnevik.com.cabinet.model.UserPasswordModel;
import valnevik.com.cabinet.model.request.SubscriptionRequest;
import valnevik.com.cabinet.model.response.ChangePasswordResponse;
import valnevik.com.cabinet.model.response.ChangeSubscriptionResponse;
import valnevik.com.cabinet.model.response.EditProfileResponse;
import valnevik.com.cabinet.presenter.ProfileSettingsPresenter;
import valnevik.com.cabinet.presenter.view.ProfileSettingsView;
import valnevik.com.cabinet.ui.adapter.ProfileItemsAdapter;
import valnevik.com.common.ui.activity.ChooseCitizenshipActivity;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.util.InfoItemsProvider;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.UserInfoValidator;

import com.valnevik.database.entities.Citizenship;

public class ProfileSettingsActivity extends BaseUpActivity implements View.OnClickListener,
        ProfileItemsAdapter.OnPhoneCodeClickedListener, ProfileItemsAdapter.OnUserInfoUpdateListener,
        ProfileSettingsView, ProfileItemsAdapter.OnSubscriptionChangedListener, ProfileItemsAdapter.OnPasswordChangedListener {

    public RecyclerView mProfileItemsView;

    public Button mSaveButton;

    public ProfileItemsAdapter mProfileItemsAdapter;

    /**
     * Read in onCreate, with -1 when absent; validateInfo treats 2 and 3 specially and any other
     * value as a profile edit.
     */
    public int mMode;

    /**
     * Working copy edited field by field through onUserInfoChanged; preferences are overwritten
     * with it only after the server accepts the profile change.
     */
    public User mUserToSave;

    /**
     * Last phone number typed without its code, kept so that a later code change can rebuild the
     * full number.
     */
    private String mPhoneNumber;

    /**
     * Created lazily on the first password edit, so it stays null if no password field is touched.
     */
    public UserPasswordModel mUserPasswordModel;

    public SubscriptionRequest mSubscriptionRequest;

    public ProfileSettingsPresenter mSettingsPresenter;

    public static Intent getIntent(Context context, int mode) {
        Intent intent = new Intent(context, ProfileSettingsActivity.class);
        intent.putExtra("settings_mode", mode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_settings);
        mMode = getIntent().getIntExtra("settings_mode", -1);
        mSettingsPresenter = new ProfileSettingsPresenter(this);
        mUserToSave = new User();
        mUserToSave.copyFromUser(PreferencesUtil.INSTANCE.getAuthorizedUser(this));
        // Citizenship is set to this fixed code and the email is reset to the stored one, whatever
        // the copied user held.
        mUserToSave.citizenship = "KAZ";
        mUserToSave.email = PreferencesUtil.INSTANCE.getAuthorizedUser(this).email;
        // The subscription request starts with only the user's id and email; the subscription and
        // interval values arrive later through the adapter listeners.
        mSubscriptionRequest = new SubscriptionRequest.Builder()
                .withMUserId(PreferencesUtil.INSTANCE.getAuthorizedUser(this).id)
                .withMEmail(PreferencesUtil.INSTANCE.getAuthorizedUser(this).email)
                .build();
        setupActionBar();
        setupViews(savedInstanceState);
    }


    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mSaveButton = findViewById(R.id.save_button);
        mSaveButton.setOnClickListener(this);
        mProfileItemsView = findViewById(R.id.profile_items_view);
        mProfileItemsView.setLayoutManager(new LinearLayoutManager(this));
        mProfileItemsView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The item list depends on the mode and on the corporate and credit flags in preferences,
        // and the adapter gets the stored user to show current values.
        mProfileItemsAdapter = new ProfileItemsAdapter(InfoItemsProvider.prepareProfileInfoItems(this, mMode, PreferencesUtil.INSTANCE.isAccountCorporate(this),
                PreferencesUtil.INSTANCE.hasCredit(this)), PreferencesUtil.INSTANCE.getAuthorizedUser(this));
        mProfileItemsAdapter.setPhoneCodeClickedListener(this);
        mProfileItemsAdapter.setOnUserInfoUpdateListener(this);
        mProfileItemsAdapter.setOnSubscriptionChangedListener(this);
        mProfileItemsAdapter.setOnPasswordChangedListener(this);
        mProfileItemsView.setAdapter(mProfileItemsAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_button) {
            validateInfo();
        }
    }

    public final void validateInfo() {
        // Mode 2: subscription settings
        if (mMode == 2) {
            // Subscription changes skip the user info validator entirely.
            showProgressDialog(R.string.wait);
            mSettingsPresenter.changeSubscription(mSubscriptionRequest.getRequestParams());
            return;
        }
        // The validator returns a string resource id, or -1 when the user is valid; this check
        // runs for profile and password modes alike.
        int error = UserInfoValidator.INSTANCE.getErrorMessage(mUserToSave);
        if (error != -1) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
            return;
        }
        // Mode 3: password change
        if (mMode == 3) {
            // Password rules are checked only when a password field was edited; otherwise the
            // change request is sent with the model as it stands, null included.
            if (mUserPasswordModel != null && !mUserPasswordModel.isEmpty()) {
                if (!mUserPasswordModel.arePasswordsMatch()) {
                    Toast.makeText(this, R.string.passwords_dont_match, Toast.LENGTH_LONG).show();
                    return;
                }
                if (!mUserPasswordModel.isValid()) {
                    Toast.makeText(this, R.string.password_minimum_length, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            showProgressDialog(R.string.wait);
            mSettingsPresenter.changePassword(PreferencesUtil.INSTANCE.getAuthorizedUser(this).id, mUserPasswordModel);
            return;
        }
        showProgressDialog(R.string.wait);
        mSettingsPresenter.changeProfileInfo(mUserToSave);
    }

    @Override
    public void onPhoneCodeClicked() {
        Intent intent = new Intent(ProfileSettingsActivity.this, ChooseCitizenshipActivity.class);
        intent.putExtra("nationalityItemToShow", 2);
        // Request code 0 is matched in onActivityResult, where the chosen country's phone code
        // replaces the adapter's code.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onUserInfoChanged(String value, int type) {
        // Type 8 is the phone number, type 7 its country code
        if (type == 8) {
            mPhoneNumber = value;
            // The stored value is the adapter's current code followed by the digits as typed.
            mUserToSave.setItemValueByType(mProfileItemsAdapter.getPhoneCode() + value, type);
            return;
        }
        // For example, a new value "+7" with "123" typed earlier stores "7123" as type 8.
        if (type == 7) {
            // Drops the first character of the new code before prefixing the typed phone, or the
            // stored phone if none was typed. An empty value throws here.
            mUserToSave.setItemValueByType(value.substring(1) + (mPhoneNumber != null ? mPhoneNumber : mUserToSave.getItemValueByItemType(8)), 8);
            return;
        }
        // Every other type is stored unchanged under its own type.
        mUserToSave.setItemValueByType(value, type);
    }

    @Override
    public void onInvoiceSettingChanged(String settingValue) {
        // Only kept in the request; nothing is sent until save.
        mSubscriptionRequest.setValue(settingValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 4 is the only one accepted; other results, a different request code or a
        // null intent are ignored.
        if (requestCode == 0 && data != null && resultCode == 4) {
            Citizenship citizenship = data.getParcelableExtra("chosenNationality");
            // The adapter keeps the code with its "+" (as the code row shows it); the country's code has none.
            mProfileItemsAdapter.updatePhoneCode("+" + citizenship.getPhoneCode());
        }
    }


    @Override
    public void onProfileInfoChangeComplete(EditProfileResponse editProfileResponse) {
        hideProgressDialog();
        // The local copy of the user is replaced only after the server accepted the change.
        PreferencesUtil.INSTANCE.saveAuthorizedUser(this, mUserToSave);
        Toast.makeText(ProfileSettingsActivity.this, R.string.settings_save_success, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onProfileInfoChangeError(Throwable t) {
        hideProgressDialog();
    }

    @Override
    public void onPasswordChangeComplete(ChangePasswordResponse response) {
        hideProgressDialog();
        Toast.makeText(ProfileSettingsActivity.this, R.string.settings_save_success, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPasswordChangeError(Throwable t) {
        hideProgressDialog();
        Toast.makeText(this, R.string.input_password_error, android.widget.Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSubscriptionChangeComplete(ChangeSubscriptionResponse response) {
        hideProgressDialog();
        // Preferences are updated from the request just sent: subscribed when its subscription
        // value is 1, plus the chosen interval.
        PreferencesUtil.INSTANCE.setUserSubscribed(this, mSubscriptionRequest.getSubscription() == 1);
        PreferencesUtil.INSTANCE.setInvoicesInterval(this, mSubscriptionRequest.getValue());
        Toast.makeText(ProfileSettingsActivity.this, R.string.settings_save_success, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onChangeSubscriptionError(Throwable t) {
        hideProgressDialog();
        showHttpError();
    }

    @Override
    public void onSubscriptionChanged(int isSubscribed) {
        // The value is passed through as is; onSubscriptionChangeComplete treats 1 as subscribed.
        mSubscriptionRequest.setSubscription(isSubscribed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told the activity is gone, after the base teardown.
        mSettingsPresenter.onDestroy();
    }

    @Override
    public void onPasswordChanged(int type, String value) {
        if (mUserPasswordModel == null) {
            mUserPasswordModel = new UserPasswordModel();
        }
        // The item type tells the model which password field the value belongs to.
        mUserPasswordModel.setPasswordByItemType(type, value);
    }
}
