/*
 * A plain alert dialog with a title, a message and one confirm button, built fresh in
 * onCreateDialog.
 */
package com.pelnemex.poem_wsd.time.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 摇一摇提示
 */
public class HintDialogFragment extends DialogFragment {

    public static HintDialogFragment newInstance() {
        return new HintDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With a null listener, the confirm button just closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("摇一摇")
                .setPositiveButton("确定", null)
                .create();
    }
}
