/*
 * A message with id 418 naming an order, a waypoint index and an optional driver address;
 * readField parses it, writeTo serializes it and appendFields prints it. Only orderId and
 * waypointIndex are required. When driverAddress is null it is not written and isInitialized
 * ignores it. toString renders directly through appendFields with default settings rather than
 * going through LogFactory.
 */
package app.messages;

import codec.ExtensionRegistry;
import codec.Message;
import codec.MessageHelper;
import codec.MissingFieldException;
import codec.ProtoReader;
import render.RenderContext;
import debug.DebugWriter;
import app.core.ValueHolder;
import app.payment.ActionEvent;
import app.payment.FormState;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class ReachWaypointMessage implements Message
{
  public FormState orderId;
  
  /**
   * Boxed so that null marks it unset; a waypoint index of 0 still counts as set and is written.
   */
  public Integer waypointIndex;
  
  public ActionEvent driverAddress;
  
  @Override
  public final boolean isInitialized()
  {
    if ((orderId != null) && (waypointIndex != null)) {
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry, int fieldNumber)
    throws IOException
  {
    // Numbers 1 to 3 fill fields, and a repeated number overwrites the earlier value; any other
    // number returns false.
    switch (fieldNumber)
    {
    case 1: 
      orderId = ((FormState)in.readMessage(extensionRegistry));
      return true;
    case 2: 
      waypointIndex = in.readInt32();
      return true;
    case 3: 
      driverAddress = ((ActionEvent)in.readMessage(extensionRegistry));
      return true;
    }
    return false;
  }
  
  @Override
  public final int getId()
  {
    return 418;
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
    out.append("ReachWaypointMessage{");
    if (context.shouldAbbreviate())
    {
      out.append("..}");
      return;
    }
    FieldPrinter p = new FieldPrinter(out, context);
    
    p.printMessage(1, "orderId*", orderId);
    p.printValue(waypointIndex, 2, "waypointIndex*");
    p.printMessage(3, "driverAddress", driverAddress);
    
    out.append("}");
  }
  
  @Override
  public final void writeTo(ValueHolder oos, boolean _builder, Class _clazz)
    throws IOException
  {
    // Only null or this exact class is accepted; anything else throws before the id is written.
    if ((_clazz != null) && (!_clazz.equals(ReachWaypointMessage.class))) {
      throw new RuntimeException(ReachWaypointMessage.class + " does not extends " + _clazz);
    }
    oos.writeIntField(1, 418);
    if ((_clazz == null) || (_clazz.equals(ReachWaypointMessage.class))) {
      _clazz = null;
    }
    if (_clazz == null)
    {
      // A null orderId throws after the id has gone out; a null waypointIndex throws after both
      // the id and orderId are in oos.
      if (orderId == null) {
        throw new MissingFieldException("ReachWaypointMessage", "orderId");
      }
      oos.writeNestedMessage(1, _builder, _builder ? FormState.class : null, orderId);
      if (waypointIndex == null) {
        throw new MissingFieldException("ReachWaypointMessage", "waypointIndex");
      }
      oos.writeIntField(2, waypointIndex);
      if (driverAddress != null) {
        oos.writeNestedMessage(3, _builder, _builder ? ActionEvent.class : null, driverAddress);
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
    // Builds a fresh DebugWriter on each call, so repeated toString calls share no output buffer.
    DebugWriter out = new DebugWriter();
    appendFields(out, RenderContext.defaults);
    
    return out.toString();
  }
}
