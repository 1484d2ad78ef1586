package com.nornerix.microbanking.model;

/**
 * The answer a ticket list gets back from its presenter (TicketListInterface.View.onTransactionSuccesful);
 * nothing reads it yet.
 */
public class MiniTransactionListHistory {
}
