package com.ralvefen.spring.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class AlertDialogUtil {

    /**
     * Shows the dialog with layoutRes as its whole content, sized width x height pixels, and
     * returns the content view so the caller can find its views.
     */
    public static View getAlertDialog2(AlertDialog dialog, Context context, int layoutRes, int width, int height) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setLayout(width, height);
        return view;
    }
}
