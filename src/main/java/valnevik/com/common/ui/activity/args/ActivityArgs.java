package valnevik.com.common.ui.activity.args;

/**
 * Empty abstract base with no members, so each subclass declares all of its own arguments.
 */
public abstract class ActivityArgs {
}
