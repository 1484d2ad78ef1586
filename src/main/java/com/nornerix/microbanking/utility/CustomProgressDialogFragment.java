/*
 * onCreateDialog builds a bare Dialog from the dialog_custom_progress layout and blocks dismissal;
 * Utility.showCustomDialog shows it, and the caller must dismiss it.
 */
package com.nornerix.microbanking.utility;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

/**
 * A plain, not cancelable progress spinner shown while a request runs.
 */
public class CustomProgressDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_progress);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the layout's own drawing show, not the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The back button and taps outside the dialog can't close it.
        setCancelable(false);
        return dialog;
    }
}
