/*
 * Callbacks for the profile settings screen covering three independent changes, subscription,
 * profile info and password, each reporting its typed response on success or a throwable on
 * failure.
 */
package valnevik.com.cabinet.presenter.view;

import valnevik.com.cabinet.model.response.ChangePasswordResponse;
import valnevik.com.cabinet.model.response.ChangeSubscriptionResponse;
import valnevik.com.cabinet.model.response.EditProfileResponse;

public interface ProfileSettingsView {

    void onSubscriptionChangeComplete(ChangeSubscriptionResponse response);

    void onChangeSubscriptionError(Throwable error);

    void onProfileInfoChangeComplete(EditProfileResponse response);

    void onProfileInfoChangeError(Throwable error);

    void onPasswordChangeComplete(ChangePasswordResponse response);

    void onPasswordChangeError(Throwable error);

}
