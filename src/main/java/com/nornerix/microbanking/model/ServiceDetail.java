/*
 * Holds one payable service as a greenDAO entity, which ServiceDetailDao stores in SERVICE_DETAIL,
 * and as a Parceler parcel so it can travel in Android intents and bundles. ServiceDetailDao
 * builds objects through the ten-argument constructor in column order and writes the generated row
 * id back through setId after insert.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.parceler.Parcel;

/**
 * A payable service (top-up, ride, insurance ...) as the services answer lists it; favourite is kept locally.
 */
@Entity
@Parcel
public class ServiceDetail {

    /**
     * Null until inserted; AUTOINCREMENT then assigns the value and the DAO copies it back.
     */
    @Id(autoincrement = true)
    Long id;
    String service;
    String instructions;
    String icon;
    String uniqueIdentifier;
    String labelName;
    /**
     * The label length limits are stored as text, so a caller that needs numbers must parse them
     * and allow for null.
     */
    String labelMinLength;
    String labelMaxLength;
    /**
     * Nullable, unlike favourite; the DAO leaves its column NULL when it is null.
     */
    Long categoryId;
    /**
     * A primitive, so it defaults to false and always has a value for the NOT NULL FAVOURITE
     * column.
     */
    boolean favourite;

    /**
     * Argument order matches the table's column order, which ServiceDetailDao.readEntity relies
     * on.
     */
    public ServiceDetail(Long id, String service, String instructions, String icon, String uniqueIdentifier, String labelName, String labelMinLength, String labelMaxLength, Long categoryId, boolean favourite) {
        this.id = id;
        this.service = service;
        this.instructions = instructions;
        this.icon = icon;
        this.uniqueIdentifier = uniqueIdentifier;
        this.labelName = labelName;
        this.labelMinLength = labelMinLength;
        this.labelMaxLength = labelMaxLength;
        this.categoryId = categoryId;
        this.favourite = favourite;
    }

    public ServiceDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelMinLength() {
        return labelMinLength;
    }

    public void setLabelMinLength(String labelMinLength) {
        this.labelMinLength = labelMinLength;
    }

    public String getLabelMaxLength() {
        return labelMaxLength;
    }

    public void setLabelMaxLength(String labelMaxLength) {
        this.labelMaxLength = labelMaxLength;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
