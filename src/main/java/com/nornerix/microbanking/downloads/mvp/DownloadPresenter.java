/*
 * Passes the view's request for files to DownloadModel and forwards the model's result back to the
 * view, serving as the model's DownloadCallback.
 */
package com.nornerix.microbanking.downloads.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import java.io.File;
import java.util.ArrayList;

public class DownloadPresenter implements DownloadInteract.Presenter, DownloadModel.DownloadCallback {


    DownloadInteract.View view;
    DownloadModel downloadModel;
    TmkSharedPreferences tmkSharedPreferences;
    DaoSession daoSession;


    public DownloadPresenter(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, DownloadInteract.View view) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
        this.view = view;
        downloadModel = new DownloadModel(daoSession, tmkSharedPreferences);

        // Registers itself with the view during construction, so the view holds this presenter as
        // soon as the constructor returns.
        view.setPresenter(this);

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onFetchFileSuccess(ArrayList<File> fileArrayList) {
        view.showFiles(fileArrayList);
    }

    @Override
    public void getFiles(String folderName) {

        // Passing this as the callback means the result arrives in onFetchFileSuccess.
        downloadModel.getFiles(folderName, this);

    }


    @Override
    public void onDestroy() {

    }
}
