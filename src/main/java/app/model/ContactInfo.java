/*
 * Page data holding the value that support is reached by.
 */
package app.model;

import model.PageData;

/** How to reach support. */
public class ContactInfo extends PageData {
    public final String value;

    public ContactInfo(String value) {
        this.value = value;
    }
}
