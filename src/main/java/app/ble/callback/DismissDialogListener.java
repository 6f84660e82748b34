/*
 * Shared, stateless dialog button listener that only dismisses the dialog it is attached to;
 * PermissionResultHandler uses INSTANCE for the cancel button.
 */
package app.ble.callback;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
