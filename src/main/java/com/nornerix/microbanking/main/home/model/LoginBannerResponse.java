package com.nornerix.microbanking.main.home.model;

import java.util.ArrayList;

/**
 * Answer of NetworkService.getLoginBanner: the paths (under the server's base URL) of the offer images
 * to show the customer on the home.
 */
public class LoginBannerResponse {
    private ArrayList<String> details;

    public ArrayList<String> getDetails() {
        return details;
    }
}
