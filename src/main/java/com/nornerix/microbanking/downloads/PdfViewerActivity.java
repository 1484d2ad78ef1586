/*
 * Shows a PDF file full screen as a vertical list of page images. onCreate opens the path from the
 * filePath extra with PdfRenderer. render() then reads the first page's size into pageWidth and
 * pageHeight, and CalendarRecyclerAdapter draws one bitmap per page as rows are bound. Both parts
 * share the renderer, which is closed in onDestroy.
 */
package com.nornerix.microbanking.downloads;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.utility.widget.TouchImageView;

import java.io.File;
import java.io.IOException;

public class PdfViewerActivity extends BaseActivity {
    PdfRenderer renderer;
    private int currentpage = 0;
    RecyclerView recyclerView;
    private TouchImageView img;

    int height, width, pageWidth, pageHeight;
    float scale;
    String path;


    File file;
    /**
     * Intent extra key. The value is an absolute file path, opened as it is.
     */
    public static String filePath = "filePath";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdf_viewer);
        recyclerView = findViewById(R.id.calendar_recycler);
        if (getIntent() != null) {
            path = getIntent().getStringExtra(filePath);

            renderer = null;


            file = new File(path);
            // If opening fails, renderer stays null, getItemCount returns 0 and the list stays
            // empty; a toast says so.
            try {
                // Read-only mode is enough because this code only renders the file and never
                // writes to it.
                renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to open this PDF", Toast.LENGTH_LONG).show();
            }


            // render() only posts work to the view's message queue, so the page size is filled in
            // later, after onCreate has returned.
            render();
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            CalendarRecyclerAdapter adapter = new CalendarRecyclerAdapter();
            recyclerView.setAdapter(adapter);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the renderer also closes its file descriptor.
        if (renderer != null)
            renderer.close();
    }


    public class CalendarRecyclerAdapter extends RecyclerView.Adapter<CalendarRecyclerAdapter.MyViewHolder> {
        TouchImageView image;
        /**
         * These shadow the activity's height and width. The scale in onBindViewHolder uses 1500
         * and 800 as the box each page must fit inside.
         */
        int height = 1500;
        int width = 800;

        Bitmap bitmap;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TouchImageView img;

            private TextView pagenumber;


            public MyViewHolder(View view) {
                super(view);


                img = view.findViewById(R.id.image);
                pagenumber = view.findViewById(R.id.page_number);

            }
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.adapter_calendar_list, parent, false);


            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            // Rows are bound only while getItemCount is above zero, which needs a non-null
            // renderer, so renderer is non-null here.
            holder.pagenumber.setText("Page " + (position +1) + " of " + renderer.getPageCount());
            holder.img.post(new Runnable() {
                @Override
                public void run() {
                    PdfRenderer.Page page = renderer.openPage(position);

                    // The smaller of the two ratios keeps the whole page inside 800 by 1500 and
                    // keeps its aspect ratio. For a 612 by 792 page, 800/612 is about 1.307 and
                    // 1500/792 about 1.894, so scale is 1.307 and the bitmap is 800 by 1035.
                    float scale = Math.min((float) width / pageWidth, (float) height / pageHeight);

                    Bitmap bitmap = Bitmap.createBitmap((int) (pageWidth * scale), (int) (pageHeight * scale), Bitmap.Config.ARGB_8888);

                    // A null clip and a null transform render the whole page scaled to fill the
                    // bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    holder.img.setImageBitmap(bitmap);
                    // PdfRenderer allows only one open page at a time, so this page must be closed
                    // before another row or render() opens the next one.
                    page.close();

                }
            });



        }

        @Override
        public int getItemCount() {
            if (renderer != null) {
                return renderer.getPageCount();
            } else {
                return 0;
            }


        }
    }


    private void render() {
        img = findViewById(R.id.image);
        img.post(new Runnable() {
            @Override
            public void run() {

                // With no renderer, pageWidth and pageHeight keep their default of 0.
                if (renderer != null) {
                    PdfRenderer.Page page = renderer.openPage(0);
                    pageWidth = page.getWidth();
                    pageHeight = page.getHeight();
                    page.close();
                }

            }
        });

    }


}
