/*
 * Shares eleven Serializer instances as static constants, each built once at class load from its
 * own integer selector. Their names pair a serializer with a deserializer, and the last,
 * flagSerializer, has no deserializer partner here.
 */
package app.chat.store;

import serialization.Serializer;

public abstract class StoreKeys {
    public static final Serializer messageSerializer = new Serializer(16);
    public static final Serializer messageDeserializer = new Serializer(17);
    public static final Serializer tagSerializer = new Serializer(18);
    public static final Serializer tagDeserializer = new Serializer(19);
    public static final Serializer idSerializer = new Serializer(20);
    public static final Serializer idDeserializer = new Serializer(21);
    public static final Serializer timestampSerializer = new Serializer(22);
    public static final Serializer timestampDeserializer = new Serializer(23);
    public static final Serializer stateSerializer = new Serializer(24);
    public static final Serializer stateDeserializer = new Serializer(25);
    public static final Serializer flagSerializer = new Serializer(26);
}
