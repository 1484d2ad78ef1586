package com.nornerix.microbanking.main.home.model;

import com.nornerix.microbanking.model.ServiceDetail;

import java.util.ArrayList;

/**
 * Answer of NetworkService.getServices: the payment services and the categories they are shown under.
 */
public class ServicesResponse {
    private ArrayList<ServiceDetail> details;
    private ArrayList<ServiceCategory> categories;

    public ArrayList<ServiceDetail> getDetails() {
        return details;
    }

    public ArrayList<ServiceCategory> getCategories() {
        return categories;
    }
}
