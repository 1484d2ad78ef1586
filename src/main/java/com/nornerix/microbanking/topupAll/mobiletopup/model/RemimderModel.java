/*
 * Plain holder filled through setters; of its six fields only the service can be read back here,
 * through getService, and every field stays null until its setter runs.
 */
package com.nornerix.microbanking.topupAll.mobiletopup.model;

/**
 * A payment reminder: the service it reminds of, and when it repeats.
 */
public class RemimderModel {
    private String service;
    private String uniqueIdentifier;
    /**
     * Boxed Long, so an id that was never set reads as null rather than 0.
     */
    private Long service_id;
    private String repeatStatus;
    private String date;
    private String time;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public void setService_id(Long service_id) {
        this.service_id = service_id;
    }

    public void setRepeatStatus(String repeatStatus) {
        this.repeatStatus = repeatStatus;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
