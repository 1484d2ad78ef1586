/*
 * A nationality record that is both a greenDAO entity, stored locally with an auto-incremented id,
 * and a Parceler type that can travel between screens inside search and passenger data.
 */
package com.nornerix.microbanking.model.airlines;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.parceler.Parcel;

/**
 * A nationality offered for airline passengers.
 */
@Entity
@Parcel
public class AirlinesNationality {

    /**
     * Null until the row is inserted; the database then assigns it.
     */
    @Id(autoincrement = true)
    Long id;
    String code;
    String name;

    public AirlinesNationality(Long id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    /**
     * The empty constructor lets code create an instance first and fill it through the setters.
     */
    public AirlinesNationality() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
