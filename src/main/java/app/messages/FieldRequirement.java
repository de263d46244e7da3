/*
 * Three requirement levels, each carrying a fixed integer code from 1 to 3.
 */
package app.messages;

public enum FieldRequirement {
    HIDDEN(1),
    OPTIONAL(2),
    REQUIRED(3);
    public final int value;
    FieldRequirement(int id) { this.value = id; }
}
