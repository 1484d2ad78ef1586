package com.nornerix.microbanking.base;

/**
 * Marks the classes that talk to the server and the local database for a presenter.
 */
public interface BaseModel {
}
