/*
 * Drives the receipt download sheet end to end under Robolectric against a local test bank server.
 * Each test launches the payment detail screen with a minimal payment extra, has it open the
 * download sheet for one receipt PDF, and finds the sheet again by its fragment tag. The sheet's
 * single button is then clicked through its states while the tests wait on its label and status
 * text. Saved bytes are compared with the receipt file on disk, and the last click is checked for
 * the viewer intent.
 */
package com.nornerix.microbanking.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.nornerix.microbanking.TestBank;
import com.nornerix.microbanking.government.SSF.SsfPaymentDetailActivity;
import com.nornerix.microbanking.government.SSF.model.SsfPaymentResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import bankserver.BankServer;

/** The download sheet against the stand-in's receipt PDFs. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadFragmentTest {
    private BankServer server;
    private SsfPaymentDetailActivity host;

    @Before
    public void setUp() {
        // Started before every test and stopped in tearDown, so no server outlives a test.
        server = TestBank.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsfPaymentDetailActivity.class)
                .putExtra("ssfPayment", new Gson().fromJson("{\"transactionIdentifier\":\"SSF-TXN-2001\"}", SsfPaymentResponse.class))
                .putExtra("data", new HashMap<String, String>());
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // in downloadPdf can commit.
        host = Robolectric.buildActivity(SsfPaymentDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        TestBank.stop(server);
    }

    /** Opens the sheet as the receipt screens do, on a receipt of the stand-in. */
    private FileDownloadFragment sheet(String tranId) {
        // The receipt URL is built from the server's base URL and the transaction id, so the id
        // picks which receipt the server is asked for.
        host.downloadPdf(server.baseUrl() + "mbank/receipts/" + tranId + ".pdf", tranId);
        // The sheet is looked up by the empty tag; if downloadPdf used another tag, every test
        // here would wait on a fragment it never finds.
        TestBank.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("") != null);
        return (FileDownloadFragment) host.getSupportFragmentManager().findFragmentByTag("");
    }

    private static String label(FileDownloadFragment sheet) {
        return sheet.binding.buttonOne.getText().toString();
    }

    /**
     * Files are saved under Utility.getRootDirPath; the tests read the finished file and its .temp
     * partner from here.
     */
    private static File target(String tranId) {
        // no caller passes "serviceType", so the name starts with "null"
        return new File(Utility.getRootDirPath(RuntimeEnvironment.getApplication()), "null" + tranId + ".pdf");
    }

    @Test
    public void downloadsTheReceiptThenViewOpensItThroughTheFileProvider() throws Exception {
        FileDownloadFragment sheet = sheet("SSF-TXN-2001");
        sheet.binding.buttonOne.performClick();
        // The label turning to "View" is the sign that the download finished.
        TestBank.idleUntil(() -> "View".equals(label(sheet)));

        assertEquals("Download Complete", sheet.binding.tvDownload.getText().toString());
        assertEquals(100, sheet.binding.progressBarOne.getProgress());
        // The saved file must match the receipt file byte for byte, read relative to the working
        // directory.
        assertArrayEquals(Files.readAllBytes(new File("stubs/bankserver/receipt.pdf").toPath()),
                Files.readAllBytes(target("SSF-TXN-2001").toPath()));

        sheet.binding.buttonOne.performClick();
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.belvelix.samriddhifinance.provider", view.getData().getAuthority());
        // Worked name: serviceType null, so "null" + "SSF-TXN-2001" + ".pdf" gives
        // "nullSSF-TXN-2001.pdf".
        assertEquals("nullSSF-TXN-2001.pdf", view.getData().getLastPathSegment());
        // Without this flag the viewing app could not read the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void pauseThenResumeGivesTheWholeFile() throws Exception {
        FileDownloadFragment sheet = sheet("BB-TXN-1001");
        sheet.binding.buttonOne.performClick();
        // Waiting for any progress text means some bytes were written before the next click pauses
        // the download.
        TestBank.idleUntil(() -> sheet.binding.textViewProgressOne.getText().length() > 0);
        sheet.binding.buttonOne.performClick();
        TestBank.idleUntil(() -> "Resume".equals(label(sheet)));

        assertEquals("Download Stops", sheet.binding.tvDownload.getText().toString());
        // The partial download sits at the target path plus ".temp", for example
        // "nullBB-TXN-1001.pdf.temp"; the final name appears only once the download is complete.
        File partial = new File(target("BB-TXN-1001").getPath() + ".temp");
        byte[] whole = Files.readAllBytes(new File("stubs/bankserver/receipt.pdf").toPath());
        // A length strictly between zero and the whole file shows the pause landed mid-download.
        assertTrue(partial.length() > 0 && partial.length() < whole.length);
        assertFalse(target("BB-TXN-1001").exists());

        sheet.binding.buttonOne.performClick();
        TestBank.idleUntil(() -> "View".equals(label(sheet)));
        // Whole-file equality shows resuming neither drops nor repeats the bytes already in the
        // .temp file.
        assertArrayEquals(whole, Files.readAllBytes(target("BB-TXN-1001").toPath()));
    }

    @Test
    public void aRefusedDownloadShowsTheErrorAndOffersStartAgain() {
        // No receipt exists for this id, so the download fails.
        FileDownloadFragment sheet = sheet("NO-SUCH-TXN");
        sheet.binding.buttonOne.performClick();
        TestBank.idleUntil(() -> "Error Occured in Downloading file".equals(sheet.binding.tvDownload.getText().toString()));

        // After a failure the button is back to "Start" and enabled, so the user can retry; no
        // final file is left behind.
        assertEquals("Start", label(sheet));
        assertTrue(sheet.binding.buttonOne.isEnabled());
        assertFalse(target("NO-SUCH-TXN").exists());
    }
}
