/*
 * Defines the contract between the downloads screen and its presenter: the view calls the
 * presenter's getFiles, and the presenter answers through the view's showFiles with the files it
 * found.
 */
package com.nornerix.microbanking.downloads.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;

import java.io.File;
import java.util.ArrayList;

public interface DownloadInteract {
    interface View extends BaseView<Presenter> {

        void showFiles(ArrayList<File> fileArrayList);
    }

    interface Presenter extends BasePresenter {

        void getFiles(String folderName);
    }
}
