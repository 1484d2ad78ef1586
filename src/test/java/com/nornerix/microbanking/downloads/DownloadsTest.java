/*
 * Starts the test bank server and logs in before each test, and stops it after. The test puts two
 * PDF files in the app's download folder, opens the downloads screen from the home menu and checks
 * the rows it shows. It then checks that tapping a row starts the PDF viewer with that file's
 * absolute path.
 */
package com.nornerix.microbanking.downloads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.utility.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import bankserver.BankServer;

/** The downloads list from the home menu and the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private BankServer server;

    @Before
    public void setUp() {
        server = TestBank.start();
        TestBank.login();
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    @Test
    public void homeMenuListsTheDownloadFolderAndARowOpensTheViewer() throws Exception {
        // This is the folder Utility.getRootDirPath gives the app, so the list screen reads these
        // exact files; mkdirs creates it on a fresh test filesystem.
        File folder = new File(Utility.getRootDirPath(RuntimeEnvironment.getApplication()));
        folder.mkdirs();
        // This one is a real PDF copied from the test resources; the second file is created empty
        // and only needs to be listed.
        File receipt = new File(folder, "nullSSF-TXN-2001.pdf");
        Files.copy(new File("stubs/bankserver/receipt.pdf").toPath(), receipt.toPath(), StandardCopyOption.REPLACE_EXISTING);
        new File(folder, "nullBB-TXN-1001.pdf").createNewFile();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        // Walks the inflated menu and selects the item titled Downloads, as a tap would;
        // contentEquals accepts any CharSequence title.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if ("Downloads".contentEquals(item.getTitle())) {
                home.onOptionsItemSelected(item);
            }
        }
        // Robolectric records started activities without launching them, so the intent the home
        // screen started is replayed into a new DownloadActivity.
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = downloads.findViewById(R.id.recylerFilelist);
        // Waits until both files are laid out as rows.
        TestBank.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Downloads", ((TextView) downloads.findViewById(R.id.toolbar_title)).getText().toString());
        // With two rows, the SSF file is expected at index 1, after the BB file.
        assertEquals("nullSSF-TXN-2001.pdf", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());

        list.getChildAt(1).performClick();
        Intent open = shadowOf(downloads).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), open.getComponent().getClassName());
        // The viewer receives the file as an absolute path under the extra key
        // PdfViewerActivity.filePath.
        assertEquals(receipt.getAbsolutePath(), open.getStringExtra(PdfViewerActivity.filePath));
    }
}
