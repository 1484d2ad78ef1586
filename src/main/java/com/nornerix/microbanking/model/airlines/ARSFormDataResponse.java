package com.nornerix.microbanking.model.airlines;

import java.util.List;

/**
 * The search form's data: the nationalities for the passenger forms and the sectors.
 */
public class ARSFormDataResponse {
    private List<AirlinesNationality> nationalities;
    private List<AirlinesSector> sectors;

    public List<AirlinesNationality> getNationalities() {
        return nationalities;
    }

    public List<AirlinesSector> getSectors() {
        return sectors;
    }
}
