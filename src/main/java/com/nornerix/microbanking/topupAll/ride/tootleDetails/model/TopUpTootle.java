package com.nornerix.microbanking.topupAll.ride.tootleDetails.model;

/**
 * A Tootle top-up entry of the Tootle top-up screen.
 */
public class TopUpTootle {
}
