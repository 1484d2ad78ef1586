package com.nornerix.microbanking.validation;

/**
 * The server's check of an account a transfer goes to, as FundTransferContract.View.setAccountValidation receives
 * it. Nothing in the app reads its members yet.
 */
public class ValidationDetail {
}
