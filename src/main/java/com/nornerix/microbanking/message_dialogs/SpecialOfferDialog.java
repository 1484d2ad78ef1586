/*
 * Shows a full-screen dialog with a transparent window background that closes when its cancel view
 * is tapped. An optional listener, set through onExitClickedListener, is told whenever the dialog
 * is dismissed.
 */
package com.nornerix.microbanking.message_dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

public class SpecialOfferDialog extends DialogFragment {
    RelativeLayout btncancel;
    ExitClicked exitClicked;


    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its background, size and gravity are set here; the
        // transparent background leaves only the inflated layout visible, stretched to fill the
        // screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(R.style.DialogAnimation, R.style.DialogAnimation);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_special_offer, container, false);
        btncancel = view.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss avoids an exception if the tap comes after the host has
                // saved its state; onDismiss below still runs.
                dismissAllowingStateLoss();
            }
        });

        return view;
    }


    public void onExitClickedListener(ExitClicked listener){
        exitClicked = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on any dismissal, not only the cancel tap, so the listener cannot tell how the
        // dialog closed; with no listener set, nothing happens.
        if(exitClicked !=null){
            exitClicked.onExitClicked();
        }
    }

    public interface ExitClicked {
        void onExitClicked();
    }



}
