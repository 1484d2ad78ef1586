package com.nornerix.microbanking.utility;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.BranchDetailDao;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.TokenResponse;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Utility {

    /**
     * Adds the path of every file under the asset folder path (e.g. "bannerImages/banner1.png")
     * to files; false when the assets can't be read.
     */
    public static boolean listAssetFiles(String path, Context context, List<String> files) {
        try {
            String[] list = context.getAssets().list(path);
            for (String name : list) {
                String child = path + "/" + name;
                String[] sub = context.getAssets().list(child);
                if (sub != null && sub.length > 0) {
                    if (!listAssetFiles(child, context, files)) {
                        return false;
                    }
                } else {
                    files.add(child);
                }
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /** The Authorization header value for the session: "<token type> <access token>". */
    public static String getToken(TokenResponse tokenResponse) {
        return tokenResponse.getTokenType() + " " + tokenResponse.getAccessToken();
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) MoboScanApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads an unsuccessful answer's error body: an OAuth error ({"error": ...}, the session
     * token was refused) becomes an OauthError, any other JSON an ErrorResponse; null when there
     * is no readable body.
     */
    public static Object getErrorObjectFromResponse(Response<?> response, Retrofit retrofit) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            String body = errorBody.string();
            JsonElement json = JsonParser.parseString(body);
            Class<?> type = json.isJsonObject() && json.getAsJsonObject().has("error")
                    ? OauthError.class : ErrorResponse.class;
            return retrofit.responseBodyConverter(type, new Annotation[0])
                    .convert(ResponseBody.create(errorBody.contentType(), body));
        } catch (Exception e) {
            return null;
        }
    }

    /** Builds and shows a dialog with an OK button. */
    public static MaterialDialog showInfoDialog(Context context, String title, String msg) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(msg)
                .positiveText("OK")
                .show();
    }

    /** Builds and shows a not cancelable progress dialog. */
    public static MaterialDialog showProgressDialog(Context context, String title, String msg) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(msg)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /** Shows the progress spinner over activity; the caller dismisses it. */
    public static CustomProgressDialogFragment showCustomDialog(AppCompatActivity activity) {
        CustomProgressDialogFragment dialogFragment = new CustomProgressDialogFragment();
        dialogFragment.show(activity.getSupportFragmentManager(), "progress");
        return dialogFragment;
    }

    /** Shows a two-button dialog that tells listener which button was pressed. */
    public static void showAirlineDialog(Activity activity, String title, String msg, String positive,
                                         String negative, final DialogInteractionListener listener) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(msg)
                .positiveText(positive)
                .negativeText(negative)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        listener.onPositiveButtonClicked(dialog);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        listener.onNegativeButtonClicked(dialog);
                    }
                })
                .show();
    }

    public interface DialogInteractionListener {
        void onPositiveButtonClicked(MaterialDialog dialog);

        void onNegativeButtonClicked(MaterialDialog dialog);
    }

    public static void showDatePickerDialog(FragmentManager fragmentManager, String tag,
                                            DatePickerFragment.DateSelectionCallback callback) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setDateSelectionCallback(callback);
        datePickerFragment.show(fragmentManager, tag);
    }

    /** A date picker opening on today; the chosen date goes to the callback (month from 0). */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        private DateSelectionCallback callback;

        public void setDateSelectionCallback(DateSelectionCallback callback) {
            this.callback = callback;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar c = Calendar.getInstance();
            return new DatePickerDialog(requireContext(), this, c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (callback != null) {
                callback.onDateSet(year, month, day);
            }
        }

        public interface DateSelectionCallback {
            void onDateSet(int year, int month, int day);
        }
    }

    /** The selected item's text, or "" when nothing is selected. */
    public static String getValueFromSpinner(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null ? "" : item.toString();
    }

    /** Fills spinner with items and selects the item equal to selected, if any. */
    public static void setValueToSpinner(Activity activity, Spinner spinner, String[] items, String selected) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        int position = Arrays.asList(items).indexOf(selected);
        if (position >= 0) {
            spinner.setSelection(position);
        }
    }

    /** The first key that maps to value, or null. */
    public static <K, V> K getKey(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (entry.getValue() != null && entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Strips Nepal's country code (+977, 00977, 977) from a phone number. */
    public static String deleteCountry(String phoneNumber) {
        if (phoneNumber.startsWith("+977")) {
            return phoneNumber.substring(4);
        } else if (phoneNumber.startsWith("00977")) {
            return phoneNumber.substring(5);
        } else if (phoneNumber.startsWith("977") && phoneNumber.length() > 10) {
            return phoneNumber.substring(3);
        }
        return phoneNumber;
    }

    /** The phone contacts as rows with keys "Name" and "Phone", sorted by name. */
    public static ArrayList<Map<String, String>> getContactList(Context context) {
        ArrayList<Map<String, String>> contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Map<String, String> contact = new HashMap<>();
                    contact.put("Name", cursor.getString(0));
                    contact.put("Phone", cursor.getString(1));
                    contacts.add(contact);
                }
            } finally {
                cursor.close();
            }
        }
        return contacts;
    }

    /** The phone number of the contact the picker returned in data, or null. */
    public static String contactPicked(Intent data, Activity activity) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Cursor cursor = activity.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0).replace(" ", "").replace("-", "") : null;
        } finally {
            cursor.close();
        }
    }

    /** Saves the favourite flag of the service in the local services table. */
    public static boolean setFavouriteService(ServiceDetail serviceDetail, boolean favourite, DaoSession daoSession) {
        try {
            serviceDetail.setFavourite(favourite);
            daoSession.getServiceDetailDao().insertOrReplace(serviceDetail);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The folder downloads are saved in: the app's external files folder, else its files folder. */
    public static String getRootDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            if (file != null) {
                return file.getAbsolutePath();
            }
        }
        return context.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    /** e.g. "1.50Mb/3.00Mb". */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    private static String getBytesToMBString(long bytes) {
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    /** The name of the branch with this code, or "" when the branch is not known. */
    public static String getBranchByCode(DaoSession daoSession, String code) {
        List<BranchDetail> branches = daoSession.getBranchDetailDao().queryBuilder()
                .where(BranchDetailDao.Properties.BranchCode.eq(code)).limit(1).list();
        return branches.isEmpty() ? "" : branches.get(0).getBranchName();
    }

    /** Tints the image of imageView with the colour resource color. */
    public static void changeDrawableColor(Context context, ImageView imageView, int color) {
        imageView.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
    }

    /** The text with its first letter in upper case. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * A password field draws its hint in monospace; this gives the field and its floating hint
     * the default typeface again.
     */
    public static void applyHintTypeFaceCorrection(TextInputLayout textInputLayout, Context context) {
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.setTypeface(Typeface.DEFAULT);
        }
        textInputLayout.setTypeface(Typeface.DEFAULT);
    }
}
