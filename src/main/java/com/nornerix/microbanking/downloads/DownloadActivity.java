/*
 * Shows the files found under the app's root directory as a tappable list. onCreate sets up the
 * toolbar and the RecyclerView, then builds a DownloadPresenter and asks it for the files of
 * Utility.getRootDirPath. The presenter's model reports back through showFiles, which hands the
 * list to DownloadAdapter. Tapping a row opens that file in PdfViewerActivity. The progress, error
 * and token callbacks of the view contract do nothing here.
 */
package com.nornerix.microbanking.downloads;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityDownloadBinding;
import com.nornerix.microbanking.downloads.mvp.DownloadInteract;
import com.nornerix.microbanking.downloads.mvp.DownloadPresenter;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Utility;

import java.io.File;
import java.util.ArrayList;

public class DownloadActivity extends BaseActivity implements DownloadInteract.View {

    RecyclerView recyler_filelist;
    DownloadAdapter downloadAdapter;
    TmkSharedPreferences tmkSharedPreferences;
    DownloadInteract.Presenter presenter;
    ActivityDownloadBinding binding;


    /**
     * Both the system back key and the toolbar's up arrow (see the listener below) end up here,
     * and finish() closes the activity after the base handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.toolbarTitle.setText("Downloads");
        // The title is shown in the layout's own toolbarTitle text view, so the action bar's
        // built-in title is hidden to keep it from appearing twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyler_filelist = binding.recylerFilelist;
        downloadAdapter = new DownloadAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyler_filelist.addItemDecoration(itemDecoration);
        recyler_filelist.setLayoutManager(linearLayoutManager);
        recyler_filelist.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling and focus are switched off, so the list neither takes part in nested
        // scrolls nor takes initial focus.
        recyler_filelist.setNestedScrollingEnabled(false);
        recyler_filelist.setFocusable(false);
        // The adapter is attached before the presenter is asked for files, because showFiles
        // writes straight into downloadAdapter.
        recyler_filelist.setAdapter(downloadAdapter);
        DaoSession daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);
        // The presenter's constructor calls setPresenter on this view, so the presenter field
        // already holds this same object when the assignment completes.
        presenter = new DownloadPresenter(daoSession, tmkSharedPreferences, this);
        presenter.getFiles(Utility.getRootDirPath(this.getApplicationContext()));

        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * These contract methods are left empty, so nothing tells the user about loading or failure.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String msg) {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void clearFields() {

    }

    @Override
    public void showErrorMsg(String title, String errMsg) {

    }

    @Override
    public void showSuccessSms(String response) {

    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {

    }

    @Override
    public void showFiles(ArrayList<File> fileArrayList) {
        downloadAdapter.setallfiles(fileArrayList);
    }

    @Override
    public void setPresenter(DownloadInteract.Presenter presenter) {
        this.presenter = presenter;

    }
}
