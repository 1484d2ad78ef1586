package com.nornerix.microbanking.topupAll.ride.pathao.pojo;

/**
 * Answer of the Pathao rider check: whether the id or mobile belongs to a rider, and who it is.
 */
public class PathaoValidationResponseMain {
    private String message;
    private Details details;

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    public static class Details {
        private String exists;
        private String fullName;
        private String imageUrl;

        public String getExists() {
            return exists;
        }

        public String getFullName() {
            return fullName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
