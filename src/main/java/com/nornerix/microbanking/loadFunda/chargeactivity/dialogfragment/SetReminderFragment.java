/*
 * Bottom sheet that collects a reminder's repeat choice, date and time, and reports them through
 * onSetReminderListener. onCreateView inflates the data-bound layout into binding. onViewCreated
 * fills the date and time fields with current values and wires the pickers and buttons.
 * onActivityCreated then makes the sheet's container transparent. The host must pass a listener
 * through setonSetReminderListener before either button is clicked, because both click handlers
 * call it directly.
 */
package com.nornerix.microbanking.loadFunda.chargeactivity.dialogfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentSetReminderBinding;
import com.nornerix.microbanking.utility.DateTimeUtils;

public class SetReminderFragment extends BottomSheetDialogFragment {
    /**
     * Holds the layout inflated in onCreateView; every later callback reads and writes the fields
     * through it.
     */
    FragmentSetReminderBinding binding;
    onSetReminderListener listener;
    public interface onSetReminderListener{
        void onSubmitClick(String repeatStatus,String date,String time);
        void onCancelClick();
    }


    public SetReminderFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_set_reminder,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //show date
        binding.etDate.setText(DateTimeUtils.getCurrentDate());
        binding.lvDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The picker writes its choice back into etDate, and the proceed handler reads it
                // from there.
                DateTimeUtils.showDateDialogue((AppCompatActivity) getActivity(),binding.etDate);

                // Returning false leaves the touch event unconsumed, so the layout still handles
                // it as usual.
                return false;
            }
        });

        //show time
        binding.etTime.setText(DateTimeUtils.getCurrentTime());
        binding.lvTimer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                DateTimeUtils.showTimePickerDialogue((AppCompatActivity) getActivity(),binding.etTime);
                return false;
            }
        });

        //send selected values to listener
        binding.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is checked before the time, so only the first empty field gets an
                // error. With both empty, only tillDate shows "Date Required". Neither button
                // dismisses the sheet here.
                if (!TextUtils.isEmpty(binding.etDate.getText())) {
                    if (!TextUtils.isEmpty(binding.etTime.getText())) {
                        listener.onSubmitClick(binding.spinnerRepeatStatus.getSelectedItem().toString(),binding.etDate.getText().toString(),binding.etTime.getText().toString());
                    } else {
                        binding.tillTime.setError("Time Required");
                    }
                } else {
                    binding.tillDate.setError("Date Required");
                }
            }
        });

        //cancel reminder

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClick();
            }
        });
    }



    public void setonSetReminderListener(onSetReminderListener listener) {
        this.listener = listener;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so getView() is set. Its parent is the bottom sheet's
        // container, which is made transparent so only the layout's own background shows.
        View bottomSheetLayout = (View) getView().getParent();
        bottomSheetLayout.setBackgroundColor(Color.TRANSPARENT);
    }
}
