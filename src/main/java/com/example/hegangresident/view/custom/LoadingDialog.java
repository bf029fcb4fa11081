package com.example.hegangresident.view.custom;

import android.app.Dialog;
import android.content.Context;

import com.example.hegangresident.R;

/**
 * The waiting dialog shown while a request runs: a spinning progress bar and a word.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance(Context context) {
        return new LoadingDialog(context);
    }
}
