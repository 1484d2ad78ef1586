/*
 * Holds the inflated row binding, so onBindViewHolder can reach the row's views, such as tvTitle,
 * without looking them up again.
 */
package com.nornerix.microbanking.downloads;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.LayoutSampledownloadBinding;

public class DownloadViewholder extends RecyclerView.ViewHolder {
    public LayoutSampledownloadBinding binding;

    public DownloadViewholder(LayoutSampledownloadBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;

    }
}
