/*
 * Callbacks reporting that a device registration or unregistration has completed.
 */
package valnevik.com.common.presenter.view;

public interface DeviceRegistrationView {

    void onDeviceRegistered();

    void onDeviceUnregistered();
}
