/*
 * Every string goes through format, which makes a new SimpleDateFormat in Locale.ENGLISH on each
 * call. Output therefore doesn't follow the default locale that LocaleUtils can change, and no
 * formatter is shared between threads. The pickers open on the current date or time.
 */
package com.nornerix.microbanking.utility;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" and times as "HH:mm", and pickers that write them into a field.
 */
public class DateTimeUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * HH is the 24-hour clock with two digits.
     */
    private static final String TIME_FORMAT = "HH:mm";

    private static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    public static String getCurrentDate() {
        return format(DATE_FORMAT, Calendar.getInstance());
    }

    public static String getCurrentTime() {
        return format(TIME_FORMAT, Calendar.getInstance());
    }

    public static void showDateDialogue(AppCompatActivity activity, final EditText target) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // The picker's month counts from 0, like Calendar's, so it passes straight
                // through: 5 March 2024 arrives as month 2 and is written "2024-03-05".
                picked.set(year, month, day);
                target.setText(format(DATE_FORMAT, picked));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void showTimePickerDialogue(AppCompatActivity activity, final EditText target) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hour, int minute) {
                Calendar picked = Calendar.getInstance();
                // HOUR_OF_DAY takes 0 to 23, matching the 24-hour picker opened below; 9:05 in the
                // evening arrives as 21 and 5 and is written "21:05".
                picked.set(Calendar.HOUR_OF_DAY, hour);
                picked.set(Calendar.MINUTE, minute);
                target.setText(format(TIME_FORMAT, picked));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }
}
