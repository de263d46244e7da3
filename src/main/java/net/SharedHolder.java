/*
 * A class with a single eagerly created shared instance and no other members.
 */
package net;

public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();

}
