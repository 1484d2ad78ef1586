/*
 * Builds a cashback panel from a CashBackParam kept as JSON in the fragment arguments. When the
 * view is created and there is an amount and a connection, it sends one authenticated inquiry. The
 * reply either fills tvCashBack and hands the response to the listener's show, or ends in hide.
 * The host must create it through newInstance and call setListener before the view is made,
 * because hide can fire inside onCreateView itself.
 */
package com.nornerix.microbanking.cashback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.cashback.model.CashBackParam;
import com.nornerix.microbanking.model.airlines.topup.CashbackResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the bank what cashback the typed amount earns and shows it. The listener hears show when
 * there is a cashback and hide when there is none (or no amount, or no answer).
 */
public class CashBackFragment extends Fragment {
    /**
     * Argument key under which newInstance stores, and onCreateView reads, the JSON of the
     * CashBackParam.
     */
    private static final String PARAM = "cashback_param";
    private onCashBackListener listener;
    private TextView tvCashBack;

    public interface onCashBackListener {
        void show(CashbackResponse cashBackResponse);

        void hide();
    }

    /**
     * Gson turns the parameter into a string so it fits in the Bundle and stays in the arguments
     * when the system recreates the fragment.
     */
    public static CashBackFragment newInstance(CashBackParam cashBackParam) {
        CashBackFragment fragment = new CashBackFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, new Gson().toJson(cashBackParam));
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(onCashBackListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_back, container, false);
        tvCashBack = view.findViewById(R.id.tvCashBack);
        CashBackParam cashBackParam = new Gson().fromJson(getArguments().getString(PARAM), CashBackParam.class);
        // An empty or missing amount, or no connection, skips the request and hides at once, so
        // the listener still hears an answer without a network call.
        if (TextUtils.isEmpty(cashBackParam.getAmount()) || !Utility.isNetworkConnected()) {
            listener.hide();
        } else {
            // The token comes from the first row of the stored token table; at least one row must
            // exist, or get(0) throws.
            String token = Utility.getToken(((MoboScanApplication) getContext().getApplicationContext())
                    .getDaoSession().getTokenResponseDao().loadAll().get(0));
            NetworkUtil.getInstance().getRetrofit().create(NetworkService.class)
                    .getCashBack(token, cashBackParam).enqueue(new Callback<CashbackResponse>() {
                @Override
                public void onResponse(Call<CashbackResponse> call, Response<CashbackResponse> response) {
                    // The reply arrives later; once the fragment has left its activity, the views
                    // and listener are left alone.
                    if (!isAdded())
                        return;
                    CashbackResponse cashbackResponse = response.body();
                    // A cashback counts only when the call succeeded, has a body and carries
                    // details; an error status or an empty body hides instead.
                    if (response.isSuccessful() && cashbackResponse != null && cashbackResponse.getDetails() != null) {
                        tvCashBack.setText(cashbackResponse.getMessage());
                        listener.show(cashbackResponse);
                    } else {
                        listener.hide();
                    }
                }

                @Override
                public void onFailure(Call<CashbackResponse> call, Throwable t) {
                    if (isAdded())
                        listener.hide();
                }
            });
        }
        return view;
    }
}
