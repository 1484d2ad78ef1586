package com.nornerix.microbanking.downloads.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the files kept in the download folder.
 */
public class DownloadModel {
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;

    public DownloadModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
    }

    /**
     * Hands the plain files of the folder to the callback; a missing folder gives an empty list.
     */
    public void getFiles(String folderName, DownloadCallback callback) {
        ArrayList<File> files = new ArrayList<>();
        File[] listed = new File(folderName).listFiles();
        if (listed != null) {
            Arrays.sort(listed);
            for (File file : listed) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        callback.onFetchFileSuccess(files);
    }

    public interface DownloadCallback {
        void onFetchFileSuccess(ArrayList<File> fileArrayList);
    }
}
