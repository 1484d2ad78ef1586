package com.nornerix.microbanking.government.BlueBook.MVP;

import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks the bank for the invoice PDF of a Blue Book payment session and hands its path to the view.
 */
public class BillBookPresenter implements BillBookInterface.Presenter {
    private BillBookInterface.View view;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public BillBookPresenter(BillBookInterface.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        this.daoSession = daoSession;
        this.preferences = preferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
        view.setPresenter(this);
    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setVehicleDetailDownload(String sessionId) {
        view.showProgress("Please wait", "Fetching invoice...");
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        networkService.getVehicleInvoice(Utility.getToken(tokenResponse), sessionId).enqueue(new Callback<DownloadInvoiceResponse>() {
            @Override
            public void onResponse(Call<DownloadInvoiceResponse> call, Response<DownloadInvoiceResponse> response) {
                view.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    view.DownloadSuccess(response.body());
                    return;
                }
                Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                if (error instanceof ErrorResponse) {
                    view.showErrorMsg("Error", ((ErrorResponse) error).getMessage());
                } else if (error instanceof OauthError) {
                    view.accessTokenFailed(true);
                } else {
                    view.showErrorMsg("Error", "Sorry , Unable to download the invoice");
                }
            }

            @Override
            public void onFailure(Call<DownloadInvoiceResponse> call, Throwable t) {
                view.hideProgress();
                view.showErrorMsg("Error", "Sorry , Unable to download the invoice");
            }
        });
    }
}
