/*
 * Empty class with no fields or methods, so nothing in it runs.
 */
package com.belvelix.samriddhifinance;

public class DataBindingTriggerClass {
}
