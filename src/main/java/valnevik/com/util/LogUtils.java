/*
 * Logging helpers that trim tags to the platform length limit and route messages to
 * android.util.Log behind a global switch.
 */
package valnevik.com.util;

import android.util.Log;

/**
 * Helper class for logging.
 */
public class LogUtils {
  /**
   * Mutable global switch. Setting it false silences every logging method here.
   */
  public static boolean LOGGING_ENABLED = true;
  public static final int LOG_PREFIX_LENGTH = 0;
  private static final int MAX_LOG_TAG_LENGTH = 23;

  public static String makeLogTag(String str) {
    // Tags longer than 23 characters are cut to 22, because the prefix length is zero and one more
    // character is subtracted. A 30-character class name keeps only its first 22 characters.
    if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
      return str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
    }

    return str;
  }

  /**
   * Don't use this when obfuscating class names!
   */
  public static String makeLogTag(Class cls) {
    return makeLogTag(cls.getSimpleName());
  }

  public static void LOGD(String tag, String message) {
    // Debug output also requires Log.isLoggable for the tag, which is false at DEBUG level unless
    // that tag's log level has been lowered.
    if (LOGGING_ENABLED && Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, message);
    }
  }

  /**
   * Error logging skips the isLoggable check and depends only on the global switch.
   */
  public static void LOGE(String tag, String message) {
    if (LOGGING_ENABLED) {
      Log.e(tag, message);
    }
  }

  public static void LOGE(String tag, String message, Throwable throwable) {
    if (LOGGING_ENABLED) {
      Log.e(tag, message, throwable);
    }
  }

}
