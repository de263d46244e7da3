/*
 * Wraps a single required Dispatcher as a message with id 616, carried in field 3. Its
 * appendFields prints the nested dispatcher inline and uses a per-field child context to decide
 * whether to show it, abbreviate it or recurse into it.
 */
package app.messages;

import app.shared.MessagePrinter;
import codec.ExtensionRegistry;
import codec.Message;
import codec.MessageHelper;
import codec.MissingFieldException;
import codec.ProtoReader;
import render.ChildRenderContexts;
import render.RenderContext;
import debug.DebugWriter;
import logging.LogFactory;
import app.core.ValueHolder;
import java.io.IOException;

public final class UpdateDispatcherMessage implements Message
{
  public Dispatcher dispatcher;
  
  @Override
  public final boolean isInitialized()
  {
    if (dispatcher != null) {
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean readField(ProtoReader in, ExtensionRegistry extensionRegistry, int fieldNumber)
    throws IOException
  {
    // Only field 3 is recognised; every other number, including 1, which writeTo uses for the id,
    // returns false.
    switch (fieldNumber)
    {
    case 3: 
      dispatcher = ((Dispatcher)in.readMessage(extensionRegistry));
      return true;
    }
    return false;
  }
  
  @Override
  public final int getId()
  {
    return 616;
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
    out.append("UpdateDispatcherMessage{");
    if (context.shouldAbbreviate())
    {
      out.append("..}");
      return;
    }
    Dispatcher value = dispatcher;
    // The child context for field 3 governs the nested output. The field is skipped entirely when
    // hidden, and also when the value is null unless showDefault asks for defaults.
    ChildRenderContexts c = context.forField(3);
    if ((!c.isHidden()) && ((value != null) || (c.showDefault())))
    {
      out.builder.append("dispatcher*");
      out.append("=");
      // A null value prints as "null". Otherwise the dispatcher recurses with a nested context
      // when not abbreviated, or prints "{..}" when it is, giving for example "dispatcher*={..}".
      if (value == null) {
        out.append("null");
      } else if (!c.isAbbreviated()) {
        value.appendFields(out, c.nested(240));
      } else {
        out.append("{..}");
      }
    }
    out.append("}");
  }
  
  @Override
  public final void writeTo(ValueHolder oos, boolean _builder, Class _clazz)
    throws IOException
  {
    if ((_clazz != null) && (!_clazz.equals(UpdateDispatcherMessage.class))) {
      throw new RuntimeException(UpdateDispatcherMessage.class + " does not extends " + _clazz);
    }
    oos.writeIntField(1, 616);
    if ((_clazz == null) || (_clazz.equals(UpdateDispatcherMessage.class))) {
      _clazz = null;
    }
    if (_clazz == null)
    {
      // Throws after the id has already been written, so oos is left holding a partial message.
      if (dispatcher == null) {
        throw new MissingFieldException("UpdateDispatcherMessage", "dispatcher");
      }
      oos.writeNestedMessage(3, _builder, _builder ? Dispatcher.class : null, dispatcher);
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
    return LogFactory.toDebugString(new MessagePrinter(this, 18));
  }
}
