package com.nornerix.microbanking.topupAll.internetPay.paymentDetails;

/**
 * Packages of an internet service provider's customer.
 */
public class InternetPackageDetails {
}
