/*
 * Turns a list of files into rows that each show a file's name. Tapping a row starts
 * PdfViewerActivity with that file's absolute path. DownloadActivity fills the list through
 * setallfiles.
 */
package com.nornerix.microbanking.downloads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.LayoutSampledownloadBinding;
import com.nornerix.microbanking.utility.Utility;

import java.io.File;
import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadViewholder> {

    private ArrayList<File> fileList=new ArrayList<>();
    Activity activity;


    public DownloadAdapter(Activity activity) {

        this.activity=activity;
    }

    @Override
    public DownloadViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutSampledownloadBinding binding = LayoutSampledownloadBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new DownloadViewholder(binding);

    }

    @Override
    public void onBindViewHolder(DownloadViewholder holder, int position) {

        holder.binding.tvTitle.setText(fileList.get(position).getName());

         // The listener captures the position from this bind, so the row opens the file that was
         // at that index when the row was bound.
         holder.itemView.setOnClickListener(v -> {

             try {
                 activity.startActivity(new Intent(activity, PdfViewerActivity.class).putExtra(PdfViewerActivity.filePath,fileList.get(position).getAbsolutePath()));
             } catch (ActivityNotFoundException e) {
                 Toast.makeText(activity, "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
             }

        });

    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }


    /**
     * Appends to the current list rather than replacing it, so calling this twice with the same
     * files lists them twice. notifyDataSetChanged then redraws every row.
     */
    public void setallfiles(ArrayList<File> file) {
        this.fileList.addAll(file);
        notifyDataSetChanged();
    }
    public void openFolder(String location){



                Intent intent = new Intent( Intent.ACTION_VIEW);
                Utility.getRootDirPath(activity);
                Uri mydir = Uri.parse("file://" + location);
                intent.setDataAndType(mydir, "application/*");
            activity.startActivity(intent);

    }



}
