/*
 * Fills in and saves a reminder for the payment screen. On submit, the service JSON given to
 * newInstance is parsed into a RemimderModel and given the repeat, date and time that the parent
 * sheet collected. The model is then posted to the bank with the stored token. The caller's
 * listener hears onSubmitClick only after a successful reply, while cancel passes straight
 * through. When the device is offline, the server rejects the request or the network call fails, a
 * toast is shown and the listener is not called.
 */
package com.nornerix.microbanking.reminder;

import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.topupAll.mobiletopup.model.RemimderModel;
import com.nornerix.microbanking.utility.Utility;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The reminder bottom sheet of a payment screen. It is the load-fund reminder sheet, which collects
 * the repeat, date and time; this one saves the reminder for its service at the bank and then tells
 * its listener.
 */
public class SetReminderFragment extends com.nornerix.microbanking.loadFunda.chargeactivity.dialogfragment.SetReminderFragment {
    /**
     * Argument key for the reminder JSON; the submit callback reads it back.
     */
    private static final String REMINDER = "reminder";

    /**
     * Submit carries no values here because this class fills and saves the model itself; callers
     * learn only that the save succeeded.
     */
    public interface onSetReminderListener {
        void onSubmitClick();

        void onCancelClick();
    }

    /**
     * reminder is the JSON of a RemimderModel naming the service.
     */
    public static SetReminderFragment newInstance(String reminder) {
        SetReminderFragment fragment = new SetReminderFragment();
        Bundle args = new Bundle();
        args.putString(REMINDER, reminder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overloads the parent's setter by parameter type and registers an adapter, so the parent's
     * submit values pass through saveReminder first. The listener must be non-null, since cancel
     * and success call it without a check.
     */
    public void setonSetReminderListener(final onSetReminderListener reminderListener) {
        super.setonSetReminderListener(new com.nornerix.microbanking.loadFunda.chargeactivity.dialogfragment.SetReminderFragment.onSetReminderListener() {
            @Override
            public void onSubmitClick(String repeatStatus, String date, String time) {
                // Parsed again on each submit, so a second submit starts from the original service
                // JSON; the fragment must have been built through newInstance for the arguments to
                // exist.
                RemimderModel remimderModel = new Gson().fromJson(getArguments().getString(REMINDER), RemimderModel.class);
                remimderModel.setRepeatStatus(repeatStatus);
                remimderModel.setDate(date);
                remimderModel.setTime(time);
                saveReminder(remimderModel, reminderListener);
            }

            @Override
            public void onCancelClick() {
                reminderListener.onCancelClick();
            }
        });
    }

    private void saveReminder(final RemimderModel remimderModel, final onSetReminderListener reminderListener) {
        // Checked before the token is read, so an offline submit never reaches the listener.
        if (!Utility.isNetworkConnected()) {
            Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in a variable because the error branch needs the same Retrofit instance to convert
        // the error body.
        final Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();
        // Uses the first stored token row; an empty token table makes get(0) throw before any
        // request is sent.
        String token = Utility.getToken(((MoboScanApplication) getContext().getApplicationContext())
                .getDaoSession().getTokenResponseDao().loadAll().get(0));
        retrofit.create(NetworkService.class).setReminder(token, remimderModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply can arrive after the fragment is detached, when getContext() is null;
                // the result is then dropped, listener call included.
                if (!isAdded())
                    return;
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), remimderModel.getService() + " set", Toast.LENGTH_SHORT).show();
                    reminderListener.onSubmitClick();
                } else {
                    // Shows the server's message only when the error body converts to an
                    // ErrorResponse, otherwise a generic text.
                    Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                    Toast.makeText(getContext(), errorObject instanceof ErrorResponse ? ((ErrorResponse) errorObject).getMessage()
                            : "Could not set the reminder", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures only toast, so the caller's submit handler runs only after a confirmed
                // save.
                if (isAdded())
                    Toast.makeText(getContext(), "Could not set the reminder", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
