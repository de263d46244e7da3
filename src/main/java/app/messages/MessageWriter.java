/*
 * Renders a message for debugging by using a type number that comes with the message to choose a
 * printable class, casting the message to it and calling its appendFields. The number and the
 * message are paired at construction and never change, so write always renders the same way. The
 * caller must pair them correctly: the cast is checked only when it runs, and a mismatch throws
 * ClassCastException from write.
 */
package app.messages;

import codec.Message;
import render.RenderContext;
import debug.DebugWriter;
import debug.Writable;

public final class MessageWriter
  implements Writable
{
  /**
   * Selects the cast in write; 0 to 28 name specific classes and any other value uses
   * PrintableFallbackMessage.
   */
  public final int messageType;
  /**
   * Must be an instance of the printable class that matches messageType.
   */
  public final Message message;
  
  public MessageWriter(Message message, int messageType)
  {
    this.messageType = messageType;
    this.message = message;
  }
  
  @Override
  public final void write(DebugWriter out)
  {
    // Each branch passes RenderContext.defaults rather than any context from the caller, so
    // abbreviation and hiding follow the defaults only; for example, a messageType of 5 casts to
    // PrintableMessage5 and returns right after its fields are appended.
    switch (messageType)
    {
    case 0: 
      ((PrintableMessage0)message).appendFields(out, RenderContext.defaults);
      return;
    case 1: 
      ((PrintableMessage1)message).appendFields(out, RenderContext.defaults);
      return;
    case 2: 
      ((PrintableMessage2)message).appendFields(out, RenderContext.defaults);
      return;
    case 3: 
      ((PrintableMessage3)message).appendFields(out, RenderContext.defaults);
      return;
    case 4: 
      ((PrintableMessage4)message).appendFields(out, RenderContext.defaults);
      return;
    case 5: 
      ((PrintableMessage5)message).appendFields(out, RenderContext.defaults);
      return;
    case 6: 
      ((PrintableMessage6)message).appendFields(out, RenderContext.defaults);
      return;
    case 7: 
      ((PrintableMessage7)message).appendFields(out, RenderContext.defaults);
      return;
    case 8: 
      ((PrintableMessage8)message).appendFields(out, RenderContext.defaults);
      return;
    case 9: 
      ((PrintableMessage9)message).appendFields(out, RenderContext.defaults);
      return;
    case 10: 
      ((PrintableMessage10)message).appendFields(out, RenderContext.defaults);
      return;
    case 11: 
      ((PrintableMessage11)message).appendFields(out, RenderContext.defaults);
      return;
    case 12: 
      ((PrintableMessage12)message).appendFields(out, RenderContext.defaults);
      return;
    case 13: 
      ((PrintableMessage13)message).appendFields(out, RenderContext.defaults);
      return;
    case 14: 
      ((PrintableMessage14)message).appendFields(out, RenderContext.defaults);
      return;
    case 15: 
      ((PrintableMessage15)message).appendFields(out, RenderContext.defaults);
      return;
    case 16: 
      ((PrintableMessage16)message).appendFields(out, RenderContext.defaults);
      return;
    case 17: 
      ((PrintableMessage17)message).appendFields(out, RenderContext.defaults);
      return;
    case 18: 
      ((PrintableMessage18)message).appendFields(out, RenderContext.defaults);
      return;
    case 19: 
      ((PrintableMessage19)message).appendFields(out, RenderContext.defaults);
      return;
    case 20: 
      ((PrintableMessage20)message).appendFields(out, RenderContext.defaults);
      return;
    case 21: 
      ((PrintableMessage21)message).appendFields(out, RenderContext.defaults);
      return;
    case 22: 
      ((PrintableMessage22)message).appendFields(out, RenderContext.defaults);
      return;
    case 23: 
      ((PrintableMessage23)message).appendFields(out, RenderContext.defaults);
      return;
    case 24: 
      ((PrintableMessage24)message).appendFields(out, RenderContext.defaults);
      return;
    case 25: 
      ((PrintableMessage25)message).appendFields(out, RenderContext.defaults);
      return;
    case 26: 
      ((PrintableMessage26)message).appendFields(out, RenderContext.defaults);
      return;
    case 27: 
      ((PrintableMessage27)message).appendFields(out, RenderContext.defaults);
      return;
    case 28: 
      ((PrintableMessage28)message).appendFields(out, RenderContext.defaults);
      return;
    // Values outside 0 to 28, including negatives, land here, so the message must then be a
    // PrintableFallbackMessage.
    default: 
      ((PrintableFallbackMessage)message).appendFields(out, RenderContext.defaults);
      return;
    }
  }
}
