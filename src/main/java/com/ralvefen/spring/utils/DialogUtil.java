/*
 * Changes a shown dialog's window: getting wider or taller to fill the screen, and where on the
 * screen it sits.
 */
package com.ralvefen.spring.utils;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {

    /**
     * Makes the dialog's window fill the width and/or the height of the screen.
     */
    public static void adjustDialogLayout(Dialog dialog, boolean isWidthMatch, boolean isHeightMatch) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (isWidthMatch) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (isHeightMatch) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // The edited params take effect only once they are written back; a size that is not asked
        // for keeps its current value.
        window.setAttributes(lp);
    }

    public static void setGravity(Dialog dialog, int gravity) {
        dialog.getWindow().setGravity(gravity);
    }
}
