package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Message dialogs of the login screens. Each method builds the dialog, shows it and returns it,
 * so the caller can dismiss it later. A button dismisses the dialog and then calls its listener,
 * if any, with the button view. With a null context, or an activity that is finishing, nothing is
 * shown and null is returned.
 */
public final class DgDialogs {

    private DgDialogs() {
    }

    public static Dialog createDialog(Context context, String title, String message, String buttonText, View.OnClickListener yesClickListener) {
        return show(context, title, message, buttonText, yesClickListener, null, null, false);
    }

    public static Dialog createTwoButtonDialog(Context context, String title, String message, String buttonText, View.OnClickListener yesClickListener,
                                               String secondaryButtonText, View.OnClickListener secondaryClickListener) {
        return show(context, title, message, buttonText, yesClickListener, secondaryButtonText, secondaryClickListener, false);
    }

    /**
     * Like createDialog, but the user may also close it with back or a tap outside, in which case
     * no listener is called.
     */
    public static Dialog createInfoDialog(Context context, String title, String message, String buttonText, View.OnClickListener yesClickListener) {
        return show(context, title, message, buttonText, yesClickListener, null, null, true);
    }

    private static Dialog show(Context context, String title, String message,
                               String buttonText, final View.OnClickListener yesClickListener,
                               String secondaryButtonText, final View.OnClickListener secondaryClickListener,
                               boolean cancelable) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, null);
        if (secondaryButtonText != null) {
            builder.setNegativeButton(secondaryButtonText, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                wire(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE), yesClickListener);
                wire(dialog, dialog.getButton(DialogInterface.BUTTON_NEGATIVE), secondaryClickListener);
            }
        });
        dialog.show();
        return dialog;
    }

    private static void wire(final Dialog dialog, Button button, final View.OnClickListener listener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }
}
