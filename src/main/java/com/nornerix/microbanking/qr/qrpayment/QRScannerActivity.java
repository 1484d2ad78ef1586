package com.nornerix.microbanking.qr.qrpayment;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The camera scanner the QR screen starts through IntentIntegrator.setCaptureActivity: zxing's capture screen,
 * which hands the read text back as the SCAN_RESULT of its result.
 */
public class QRScannerActivity extends CaptureActivity {
}
