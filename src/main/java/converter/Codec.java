/*
 * Contract to read a value from a Decoder, write one to an Encoder, and expose a Descriptor.
 */
package converter;

import coding.Decoder;
import coding.Encoder;

import descriptor.Descriptor;

public interface Codec {
    Object decode(Decoder jsonReader);
    void encode(Encoder writer, Object value);
    Descriptor getWriter();
}
