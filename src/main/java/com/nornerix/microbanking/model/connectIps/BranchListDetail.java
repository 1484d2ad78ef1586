package com.nornerix.microbanking.model.connectIps;

/**
 * A branch of another bank for a ConnectIPS transfer, as FundTransferContract.View.setUpBranch receives the list.
 * Nothing in the app reads its members yet.
 */
public class BranchListDetail {
}
