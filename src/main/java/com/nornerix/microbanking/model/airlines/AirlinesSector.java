package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

/**
 * A sector (airport) the airline service flies from or to, as the form data lists it.
 */
@Parcel
public class AirlinesSector {
    String sectorCode;
    String sectorName;

    public String getSectorCode() {
        return sectorCode;
    }

    public String getSectorName() {
        return sectorName;
    }
}
