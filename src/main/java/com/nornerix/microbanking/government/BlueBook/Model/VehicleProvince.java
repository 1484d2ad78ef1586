package com.nornerix.microbanking.government.BlueBook.Model;

/**
 * A province in which a vehicle can be registered.
 */
public class VehicleProvince {
    private String name;

    public String getName() {
        return name;
    }
}
