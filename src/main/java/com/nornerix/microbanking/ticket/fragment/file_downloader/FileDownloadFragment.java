package com.nornerix.microbanking.ticket.fragment.file_downloader;

import android.net.Uri;
import android.os.Bundle;

/**
 * The download sheet (utility.FileDownloadFragment) for a ticket: it downloads the ticket's link and
 * saves it as "Ticket<file name>.pdf".
 */
public class FileDownloadFragment extends com.nornerix.microbanking.utility.FileDownloadFragment {

    public static FileDownloadFragment newInstance(String link) {
        FileDownloadFragment fragment = new FileDownloadFragment();
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("serviceType", "Ticket");
        String name = Uri.parse(link).getLastPathSegment();
        args.putString("tranId", name == null ? "" : name.replaceAll("\\.pdf$", ""));
        fragment.setArguments(args);
        return fragment;
    }
}
