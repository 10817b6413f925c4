package valnevik.com.common.ui.activity.args;

import android.content.Context;
import android.content.Intent;

/**
 * Abstract base of a screen's arguments: each subclass declares its own arguments and builds the
 * intent that carries them.
 */
public abstract class ActivityArgs {

    public abstract Intent getIntent(Context activity);
}
