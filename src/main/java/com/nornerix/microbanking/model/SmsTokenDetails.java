package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The client id issued to a goodwill customer; used in place of Constant.CLIENT_ID when Constant.IS_GOODWILL.
 */
@Entity
public class SmsTokenDetails {

    @Id(autoincrement = true)
    Long id;
    String client;

    public SmsTokenDetails(Long id, String client) {
        this.id = id;
        this.client = client;
    }

    public SmsTokenDetails() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
