/*
 * Callbacks delivering the loaded user info response or the load error.
 */
package valnevik.com.cabinet.presenter.view;

import valnevik.com.cabinet.model.response.UserInfoResponse;

public interface UserInfoView {

    void onUserInfoLoadComplete(UserInfoResponse response);

    void onUserInfoLoadError(Throwable error);

}
