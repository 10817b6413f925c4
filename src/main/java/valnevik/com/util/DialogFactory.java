/*
 * Builds alert dialogs in three forms. Some methods return AlertDialog.Builder instances that
 * callers can configure further and show, some return ready Dialogs, and some return
 * AlertDialogFragment instances from the fragments' companion factories. Button labels are string
 * resource ids, and most builders put the second action on the neutral button.
 */
package valnevik.com.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import valnevik.com.common.ui.fragment.AlertDialogFragment;
import valnevik.com.common.ui.fragment.VerticalAlertDialogFragment;

import com.valnevik.R;

public class DialogFactory {

    /**
     * The builder is returned without calling create, so callers can add options before showing
     * it. Here the message is a plain string and the second action sits on the neutral button.
     */
    public static AlertDialog.Builder buildDialog(Context context, String message, int positiveTitle, int neutralTitle,
                                                  DialogInterface.OnClickListener positiveClickListener,
                                                  DialogInterface.OnClickListener neutralClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(positiveTitle, positiveClickListener);
        builder.setNeutralButton(neutralTitle, neutralClickListener);
        return builder;
    }


    /**
     * Title-only variant. Despite the negativeTitle parameter name, that label goes on the neutral
     * button together with neutralClickListener.
     */
    public static AlertDialog.Builder buildDialog(Context context, int title, int positiveTitle, int negativeTitle,
                                                  DialogInterface.OnClickListener positiveClickListener,
                                                  DialogInterface.OnClickListener neutralClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setPositiveButton(positiveTitle, positiveClickListener);
        builder.setNeutralButton(negativeTitle, neutralClickListener);
        return builder;
    }

    /**
     * Title and message both come from resource ids here, unlike the overload that takes a string
     * message.
     */
    public static AlertDialog.Builder buildDialogWithMessage(Context context, int title, int message, int positiveTitle,
                                                             int neutralTitle,
                                                             DialogInterface.OnClickListener positiveClickListener,
                                                             DialogInterface.OnClickListener neutralClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveTitle, positiveClickListener);
        builder.setNeutralButton(neutralTitle, neutralClickListener);
        return builder;
    }

    /**
     * This is the only builder here that uses the negative button for the second action, fed by
     * the neutral-named parameters. It sets no title.
     */
    public static AlertDialog.Builder buildDialogWitoutTitle(Context context, String message, int positiveTitle,
                                                             int neutralTitle,
                                                             DialogInterface.OnClickListener positiveClickListener,
                                                             DialogInterface.OnClickListener neutralClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(positiveTitle, positiveClickListener);
        builder.setNegativeButton(neutralTitle, neutralClickListener);
        return builder;
    }

    /**
     * Ready dialog with a single close button. Its null listener means a tap simply dismisses the
     * dialog.
     */
    public static Dialog createDialog(Context context, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text);
        builder.setNeutralButton(R.string.dialog_close, null);
        return builder.create();
    }

    /**
     * Same as createDialog, but it adds a title and uses a continue label on the single button.
     */
    public static Dialog createDialogWithTitle(Context context, String title, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setNeutralButton(R.string.continue_btn, null);
        return builder.create();
    }

    /**
     * Delegates to the Kotlin companion factory of AlertDialogFragment. Every argument is a
     * resource id.
     */
    public static AlertDialogFragment getAlertDialog(int titleId, int descriptionId, int positiveBtnId, int negativeBtnId) {
        return AlertDialogFragment.Companion.getInstance(titleId, descriptionId, positiveBtnId, negativeBtnId);
    }

    /**
     * Single-button overload with no negative button id.
     */
    public static AlertDialogFragment getAlertDialog(int titleId, int descriptionId, int positiveBtnId) {
        return AlertDialogFragment.Companion.getInstance(titleId, descriptionId, positiveBtnId);
    }

    /**
     * Input variant that also passes a hint resource id and an inputType value through to the
     * fragment.
     */
    public static AlertDialogFragment getInputDialog(int titleId, int descriptionId, int hintId, int inputType, int positiveBtnId, int negativeBtnId) {
        return AlertDialogFragment.Companion.getInputInstance(titleId, descriptionId, hintId, inputType, positiveBtnId, negativeBtnId);
    }

    /**
     * The vertical layout comes from VerticalAlertDialogFragment but is returned as
     * AlertDialogFragment, so callers handle both kinds alike.
     */
    public static AlertDialogFragment getVerticalAlertDialog(int titleId, int descriptionId, int positiveBtnId, int negativeBtnId) {
        return VerticalAlertDialogFragment.Companion.getInstance(titleId, descriptionId, positiveBtnId, negativeBtnId);
    }

    /**
     * Takes plain strings for title and description instead of resource ids; the buttons are still
     * resource ids.
     */
    public static AlertDialogFragment getVerticalAlertDialog(String title, String description, int positiveBtnId, int negativeBtnId) {
        return VerticalAlertDialogFragment.Companion.getInstance(title, description, positiveBtnId, negativeBtnId);
    }
}
