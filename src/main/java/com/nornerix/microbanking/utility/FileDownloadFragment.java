/*
 * A bottom sheet that downloads one PDF with PRDownloader and then opens it in an external viewer.
 * The link, transaction id and service type come from the fragment arguments. The file is saved
 * under Utility.getRootDirPath as serviceType + tranId + ".pdf", and the same name is rebuilt when
 * the file is opened. A single button works as a state machine keyed on its label and on
 * PRDownloader's status for downloadIdOne: start, pause, resume, or open once the label reads
 * "View". The download listeners update that label, the progress bar and the status text.
 */
package com.nornerix.microbanking.utility;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentFileDownloadBinding;

import java.io.File;

public class FileDownloadFragment extends BottomSheetDialogFragment {
    FragmentFileDownloadBinding binding;
    private final String TAG = "FileDownloadFragment";
    /**
     * dirPath is static, so all instances share it. Each onCreateView overwrites it with the
     * current root directory.
     */
    private static String dirPath;
    String URL1, tranId;
    /**
     * Holds the id returned by PRDownloader.download. It starts at 0 and is set back to 0 after a
     * cancel or an error.
     */
    int downloadIdOne;
    String serviceType = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_download, container, false);
        dirPath = Utility.getRootDirPath(getContext());
        if (getArguments() != null) {
            URL1 = getArguments().getString("link");
            tranId = getArguments().getString("tranId");
            // Bundle.getString returns null for a missing key, which replaces the "" default.
            // String concatenation then puts "null" into the file name.
            serviceType = getArguments().getString("serviceType");
            Log.e(TAG, "Download pdf url: " + URL1);
        }
        // setOnClickListener keeps only the last listener, so the one set further down, which also
        // cancels the download, replaces this one.
        binding.buttonCancelOne.setOnClickListener(V -> {
            dismiss();
        });
        binding.buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison ignores case. This branch runs only when the button text is
                // exactly "View", and otherwise a tap controls the download.
                if (binding.buttonOne.getText().toString().equalsIgnoreCase("View")) {
                    dismissAllowingStateLoss();
                    // This must build the same name as the download call below, or the viewer is
                    // pointed at a file that was never written.
                    String fileName = serviceType + tranId;
                    File file = new File(dirPath + "/" + fileName.concat(".pdf"));
                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri photoURI = null;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            photoURI = Uri.fromFile(file);
                        } else {
                            photoURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
                        }
                        // The read grant lets the receiving viewer open the content URI without
                        // its own storage permission.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(photoURI, "application/pdf");
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("TAG", e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // Check if download is running
                    if (Status.RUNNING == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.pause(downloadIdOne);
                        return;
                    }
                    // The button stays disabled until the start-or-resume listener enables it
                    // again, which blocks double taps while the request starts.
                    binding.buttonOne.setEnabled(false);
                    binding.progressBarOne.setIndeterminate(false);

                    // Check if download is paused
                    if (Status.PAUSED == PRDownloader.getStatus(downloadIdOne)) {
                        PRDownloader.resume(downloadIdOne);
                        return;
                    }
                    String fileName = serviceType + tranId;
                    // download returns the id that later taps use to pause, resume or cancel this
                    // same transfer.
                    downloadIdOne = PRDownloader.download(URL1, dirPath, fileName.concat(".pdf"))
                      .build()
                      .setOnStartOrResumeListener(() -> {
                          binding.progressBarOne.setIndeterminate(false);
                          binding.buttonOne.setEnabled(true);
                          binding.buttonOne.setText(R.string.pause);
                          binding.buttonCancelOne.setEnabled(true);
                          binding.tvDownload.setVisibility(View.VISIBLE);
                          binding.tvDownload.setText("Download Start");
                      })
                      .setOnPauseListener(() -> {
                          binding.buttonOne.setText(R.string.resume);
                          binding.tvDownload.setVisibility(View.VISIBLE);
                          binding.tvDownload.setText("Download Stops");
                      })
                      .setOnCancelListener(() -> {
                          binding.buttonOne.setText(R.string.start);
                          binding.progressBarOne.setProgress(0);
                          // The stored id is cleared so that later status checks no longer refer
                          // to the cancelled download.
                          downloadIdOne = 0;
                          binding.progressBarOne.setIndeterminate(false);
                          binding.tvDownload.setText("Download Cancel");
                          // new Handler() binds to the current thread's Looper. The 2000 ms delay
                          // keeps "Download Cancel" visible before the sheet closes.
                          new Handler().postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                  binding.tvDownload.setVisibility(View.GONE);
                                  dismiss();
                              }
                          }, 2000);
                      })
                      .setOnProgressListener((progress) -> {
                          // For example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                          // Multiplying before dividing avoids truncating to 0. A totalBytes of 0
                          // makes this long division throw ArithmeticException.
                          long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                          binding.progressBarOne.setProgress((int) progressPercent);
                          binding.textViewProgressOne.setText(Utility.getProgressDisplayLine(progress.currentBytes, progress.totalBytes));
                          binding.progressBarOne.setIndeterminate(false);
                          binding.tvDownload.setVisibility(View.VISIBLE);
                          binding.tvDownload.setText("Your file is downloading...");
                      })
                      .start(new OnDownloadListener() {
                          @Override
                          public void onDownloadComplete() {
                              binding.buttonOne.setEnabled(true);
                              binding.buttonCancelOne.setEnabled(true);
                              // The label set here is R.string.completed. The open branch above
                              // runs only if that text equals "View", ignoring case.
                              binding.buttonOne.setText(R.string.completed);
                              binding.tvDownload.setVisibility(View.VISIBLE);
                              binding.tvDownload.setText("Download Complete");
                          }

                          @Override
                          public void onError(com.downloader.Error error) {
                              // Gson turns the Error object's fields into JSON, so its details
                              // appear in one log line.
                              Log.e(TAG, "Error on download: " + new Gson().toJson(error));
                              binding.buttonOne.setText(R.string.start);
                              binding.textViewProgressOne.setText("");
                              binding.progressBarOne.setProgress(0);
                              downloadIdOne = 0;
                              binding.buttonCancelOne.setEnabled(true);
                              binding.progressBarOne.setIndeterminate(false);
                              binding.buttonOne.setEnabled(true);
                              binding.tvDownload.setText("Error Occured in Downloading file");
                          }
                      });
                }
            }
        });

        // Cancels whatever download downloadIdOne currently names, including id 0 if none has
        // started, and then closes the sheet at once.
        binding.buttonCancelOne.setOnClickListener(view -> {
            PRDownloader.cancel(downloadIdOne);
            dismiss();
        });

        return binding.getRoot();
    }
}
