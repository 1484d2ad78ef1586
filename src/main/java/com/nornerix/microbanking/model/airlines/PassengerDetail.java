/*
 * Groups a booking's contact person with its passenger list so the whole set travels between
 * screens as one Parceler object. Both nested types are plain holders with setters, so a form can
 * fill them field by field before they are attached here. Each passenger holds a full
 * AirlinesNationality object, with code and name, rather than a bare string.
 */
package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

import java.util.List;

/**
 * The contact person and the passengers of a booking.
 */
@Parcel
public class PassengerDetail {
    /**
     * Stays null until setContactPerson is called; no default instance is created.
     */
    ContactPerson contactPerson;
    /**
     * The list is kept by reference, so passengers added to the caller's list after
     * setPassengerList also show up here.
     */
    List<Passenger> passengerList;

    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(ContactPerson contactPerson) {
        this.contactPerson = contactPerson;
    }

    public List<Passenger> getPassengerList() {
        return passengerList;
    }

    public void setPassengerList(List<Passenger> passengerList) {
        this.passengerList = passengerList;
    }

    @Parcel
    public static class Passenger {
        String seatFor;
        String title;
        String firstName;
        String lastName;
        String remarks;
        /**
         * Holds the same nationality type the search form uses, so one object can serve both.
         */
        AirlinesNationality nationality;

        public String getSeatFor() {
            return seatFor;
        }

        public void setSeatFor(String seatFor) {
            this.seatFor = seatFor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public AirlinesNationality getNationality() {
            return nationality;
        }

        public void setNationality(AirlinesNationality nationality) {
            this.nationality = nationality;
        }
    }

    @Parcel
    public static class ContactPerson {
        String fullName;
        String email;
        String mobile;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
