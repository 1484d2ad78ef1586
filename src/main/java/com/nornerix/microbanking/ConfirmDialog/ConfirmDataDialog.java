/*
 * Builds a confirmation dialog from an ordered map: each entry except "message" becomes a "key:
 * value" row in map order, the "message" entry fills the question line, and the image view is
 * either filled by Glide or hidden. Both buttons dismiss the dialog; Proceed then calls the
 * listener set with setOnProceedListener, if one was set.
 */
package com.nornerix.microbanking.ConfirmDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the data of a payment for confirmation: one row per entry, the "message" entry as the
 * question, and the payee's picture when there is one. Proceed closes the dialog and tells the
 * listener; Cancel only closes it.
 */
public class ConfirmDataDialog extends DialogFragment {
    private static final String MESSAGE = "message";
    private final LinkedHashMap<String, String> datas;
    private final String imageUrl;
    private ProceedListener proceedListener;

    public interface ProceedListener {
        void onProceedClicked();
    }

    /**
     * The map is kept by reference, not copied, so its contents at the time onCreateView runs
     * decide the rows.
     */
    public ConfirmDataDialog(LinkedHashMap<String, String> datas, String imageUrl) {
        this.datas = datas;
        this.imageUrl = imageUrl;
    }

    public void setOnProceedListener(ProceedListener proceedListener) {
        this.proceedListener = proceedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_data, container, false);
        LinearLayout rows = view.findViewById(R.id.llConfirmData);
        // LinkedHashMap iterates in insertion order, so rows appear in the order the caller put
        // them; the "message" key is skipped here because it is shown separately below.
        for (Map.Entry<String, String> entry : datas.entrySet()) {
            if (entry.getKey().equals(MESSAGE))
                continue;
            TextView row = new TextView(getContext());
            row.setText(entry.getKey() + ": " + entry.getValue());
            rows.addView(row);
        }
        ((TextView) view.findViewById(R.id.tvConfirmMessage)).setText(datas.get(MESSAGE));
        ImageView ivImage = view.findViewById(R.id.ivConfirmImage);
        // TextUtils.isEmpty is true for both null and "", so either one hides the image instead of
        // loading it.
        if (TextUtils.isEmpty(imageUrl)) {
            ivImage.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(imageUrl).into(ivImage);
        }
        view.findViewById(R.id.btnConfirmProceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs; dismissAllowingStateLoss avoids
                // the exception a normal dismiss throws once the host's state has been saved.
                dismissAllowingStateLoss();
                if (proceedListener != null)
                    proceedListener.onProceedClicked();
            }
        });
        view.findViewById(R.id.btnConfirmCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
