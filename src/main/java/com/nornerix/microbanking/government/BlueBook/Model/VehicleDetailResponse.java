package com.nornerix.microbanking.government.BlueBook.Model;

/**
 * Answer of the vehicle detail look-up (its form is not in this code).
 */
public class VehicleDetailResponse {
}
