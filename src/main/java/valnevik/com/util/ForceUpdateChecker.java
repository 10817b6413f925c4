/*
 * Decides from Firebase Remote Config whether the installed app should prompt for an update, and
 * reports the decision to a listener. A Builder collects the context and listener, and its check
 * method builds the checker and runs check at once. The listener fires only when the force flag is
 * on and the remote version string differs from the installed version name. Remote Config getters
 * read the active values, so config must be fetched and activated beforehand for fresh results.
 */
package valnevik.com.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ForceUpdateChecker {

    public static final String TAG = "ForceUpdateChecker";

    /**
     * Used only to look up the package name and version name.
     */
    public Context mContext;

    /**
     * May be null, in which case check reads the config but notifies no one.
     */
    public OnUpdateNeededListener mOnUpdateNeededListener;

    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.mContext = context;
        this.mOnUpdateNeededListener = onUpdateNeededListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void check() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Get keys(see FirebaseRemoteConfig android docs)
        final boolean forceUpdateRequired =
                remoteConfig.getBoolean("android_force_update_required");
        // When the flag is off, no other keys are read and nothing fires.
        if (forceUpdateRequired) {
            final String currentVersion =
                    remoteConfig.getString("android_force_update_current_version");
            final String appVersion = getAppVersion();
            String updateUrl = remoteConfig.getString("android_force_update_store_url");
            final boolean isMandatory = remoteConfig.getBoolean("android_is_mandatory");

            // Show update dialog if needed
            if (!TextUtils.equals(currentVersion, appVersion)
                    && mOnUpdateNeededListener != null) {
                // The comparison is plain string equality, so any difference, older or newer,
                // triggers the prompt. A failed version lookup yields an empty string, which also
                // differs.
                mOnUpdateNeededListener.onUpdateNeeded(updateUrl, isMandatory);
            }
        }
    }

    public final String getAppVersion() {
        String result = "";

        try {
            String packageName = mContext.getPackageName();
            result = mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // Strips letters and hyphens, so a version name 1.4.2-beta becomes 1.4.2 before it is
            // compared with the remote value.
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            // The empty result from before the try is returned on lookup failure.
            Log.e(TAG, e.getMessage());
        }

        return result;
    }

    /**
     * Receives the store url and the mandatory flag read from Remote Config.
     */
    public interface OnUpdateNeededListener {

        /**
         * Called when remote config requires an update and the remote version
         * differs from the installed one.
         *
         * @param updateUrl store url
         * @param isMandatory
         */
        void onUpdateNeeded(String updateUrl, boolean isMandatory);
    }

    /**
     * The listener is optional and stays null unless withOnUpdateNeededListener is called before
     * build or check.
     */
    public static final class Builder {

        public Context mContext;

        public OnUpdateNeededListener mOnUpdateNeededListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(mContext, mOnUpdateNeededListener);
        }

        /**
         * Convenience that builds the checker, runs check immediately and returns the checker.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();
            return forceUpdateChecker;
        }

        public Builder withOnUpdateNeededListener(OnUpdateNeededListener onUpdateNeededListener) {
            this.mOnUpdateNeededListener = onUpdateNeededListener;
            return this;
        }
    }
}
