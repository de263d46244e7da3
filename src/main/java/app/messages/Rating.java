/*
 * A message with id 257 holding an author reference, a rating, a creation time and an optional
 * comment; readField fills the fields, writeTo emits them and appendFields prints them. Author,
 * rating and creation time are required: isInitialized checks them, appendFields stars them, and
 * writeTo throws if any of them is null.
 */
package app.messages;

import codec.ExtensionRegistry;
import codec.Message;
import codec.MessageHelper;
import codec.MissingFieldException;
import codec.ProtoReader;
import render.RenderContext;
import debug.DebugWriter;
import logging.LogFactory;
import app.core.ValueHolder;
import app.payment.FormState;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class Rating implements Message
{
  public FormState authorProfileId;
  
  public Integer rating;
  
  /**
   * Read as a 64-bit integer and boxed, so null means unset.
   */
  public Long createdAt;
  
  /**
   * Optional; writeTo skips null, but an empty string is not null and is written.
   */
  public String comment;
  
  @Override
  public final boolean isInitialized()
  {
    if ((authorProfileId != null) && (rating != null) && (createdAt != null)) {
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry, int fieldNumber)
    throws IOException
  {
    // Accepts numbers 2 to 5 only; number 1, which writeTo uses for the id, returns false here, as
    // does any other number.
    switch (fieldNumber)
    {
    case 2: 
      authorProfileId = ((FormState)in.readMessage(extensionRegistry));
      return true;
    case 3: 
      rating = in.readInt32();
      return true;
    case 4: 
      createdAt = in.readInt64();
      return true;
    case 5: 
      comment = in.readString();
      return true;
    }
    return false;
  }
  
  @Override
  public final int getId()
  {
    return 257;
  }
  
  @Override
  public final DebugWriter appendUnknown(DebugWriter out)
  {
    MessageHelper.appendUnknown(this, out);
    return out;
  }
  
  @Override
  public final void appendFields(DebugWriter out, RenderContext context)
  {
    out.append("Rating{");
    if (context.shouldAbbreviate())
    {
      out.append("..}");
      return;
    }
    FieldPrinter p = new FieldPrinter(out, context);
    
    p.printMessage(2, "authorProfileId*", authorProfileId);
    p.printValue(rating, 3, "rating*");
    p.printValue(createdAt, 4, "createdAt*");
    p.printString(5, "comment", comment);
    
    out.append("}");
  }
  
  @Override
  public final void writeTo(ValueHolder oos, boolean _builder, Class _clazz)
    throws IOException
  {
    if ((_clazz != null) && (!_clazz.equals(Rating.class))) {
      throw new RuntimeException(Rating.class + " does not extends " + _clazz);
    }
    // Field 1 carries the id 257, and the data fields that follow use 2 to 5, so the id and the
    // data never share a number.
    oos.writeIntField(1, 257);
    if ((_clazz == null) || (_clazz.equals(Rating.class))) {
      _clazz = null;
    }
    if (_clazz == null)
    {
      // Each required field is checked just before it is written, so a null createdAt throws after
      // fields 1 to 3 are already in oos.
      if (authorProfileId == null) {
        throw new MissingFieldException("Rating", "authorProfileId");
      }
      oos.writeNestedMessage(2, _builder, _builder ? FormState.class : null, authorProfileId);
      if (rating == null) {
        throw new MissingFieldException("Rating", "rating");
      }
      oos.writeIntField(3, rating);
      if (createdAt == null) {
        throw new MissingFieldException("Rating", "createdAt");
      }
      oos.writeInt64(4, createdAt);
      if (comment != null) {
        oos.writeStringField(5, comment);
      }
    }
  }
  
  @Override
  public final void parseFrom(ProtoReader in, ExtensionRegistry extensionRegistry)
    throws IOException
  {
    MessageHelper.mergeFrom(this, in, extensionRegistry);
  }
  
  @Override
  public final String toString()
  {
    return LogFactory.toDebugString(new EntityWriterDispatch(this, 16));
  }
}
