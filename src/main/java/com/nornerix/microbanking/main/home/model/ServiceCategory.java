package com.nornerix.microbanking.main.home.model;

/**
 * A category of payment services; ServiceDetail.getCategoryId() points at its id.
 */
public class ServiceCategory {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
