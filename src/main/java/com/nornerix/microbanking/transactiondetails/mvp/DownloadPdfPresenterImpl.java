/*
 * Builds one Retrofit service in the constructor. getPdf then shows a progress dialog and sends
 * the first stored session token with the transaction identifier. In the callback it hides the
 * dialog before choosing a view method: onShowSucessPdf for a body, onFailFetchPdf for a server
 * message or a failure, and accessTokenFailed for a refused token.
 */
package com.nornerix.microbanking.transactiondetails.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks the bank for the receipt PDF of a transaction and hands its path to the view. Registers
 * itself on the view: the receipt screens keep only what setPresenter gives them.
 */
public class DownloadPdfPresenterImpl implements DownloadListenerInterface.Presenter {
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private DownloadListenerInterface.View view;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public DownloadPdfPresenterImpl(DaoSession daoSession, TmkSharedPreferences preferences, DownloadListenerInterface.View view) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.view = view;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
        // Runs last, so every field is set before the view can call back into this presenter.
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
    public void getPdf(String transactionIdentifier) {
        view.showProgress("Please wait", "Fetching receipt...");
        // Needs at least one stored token row; with none, get(0) throws before any request is
        // queued.
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        networkService.getTransactionPdf(Utility.getToken(tokenResponse), transactionIdentifier).enqueue(new Callback<DownloadPdfResponseModel>() {
            @Override
            public void onResponse(Call<DownloadPdfResponseModel> call, Response<DownloadPdfResponseModel> response) {
                // The dialog is hidden first in both callbacks, so it closes whatever the outcome.
                view.hideProgress();
                // A 2xx answer with an empty body also falls through; its error body is then null,
                // so getErrorObjectFromResponse returns null and the generic message is shown.
                if (response.isSuccessful() && response.body() != null) {
                    view.onShowSucessPdf(response.body());
                    return;
                }
                Object error = Utility.getErrorObjectFromResponse(response, retrofit);
                if (error instanceof ErrorResponse) {
                    view.onFailFetchPdf("Error", ((ErrorResponse) error).getMessage());
                } else if (error instanceof OauthError) {
                    // An OauthError goes to the view's token handling instead of a dialog message.
                    view.accessTokenFailed(true);
                } else {
                    view.onFailFetchPdf("Error", "Sorry , Unable to download the pdf");
                }
            }

            @Override
            public void onFailure(Call<DownloadPdfResponseModel> call, Throwable t) {
                view.hideProgress();
                // Network and conversion failures get the same text as an unreadable error body.
                view.onFailFetchPdf("Error", "Sorry , Unable to download the pdf");
            }
        });
    }
}
