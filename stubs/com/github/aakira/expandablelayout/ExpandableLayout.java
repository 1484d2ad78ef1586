/*
 * Stand-in for com.github.aakira:expandable-layout (not served): only the member the app calls.
 */
package com.github.aakira.expandablelayout;

/** A layout that opens and closes its content. */
public interface ExpandableLayout {

    /** Opens the content if it is closed, closes it if it is open. */
    void toggle();
}
