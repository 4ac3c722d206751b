package com.app.app14f269771c01.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A blocking "please wait" dialog. The last one shown is kept in dialog, so the caller can dismiss
 * it.
 */
public class CustomProgressBar {
    public Dialog dialog;

    public Dialog show(Context context, CharSequence message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        dialog = progressDialog;
        return dialog;
    }
}
