/*
 * Payment order subtype that adds one optional string, paymentLink, under field number 19. Reading
 * passes unknown field numbers to PaymentOrder. Writing emits the inherited fields first and then
 * field 19, and writeTo prefixes everything with type id 1360 in field 1. The debug form wraps the
 * inherited fields and paymentLink in the class name, or prints a short ..} when the render
 * context is truncated.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.layout.LayoutHelper;
import logging.LogFactory;
import app.log.MessageWriter;
import api.proto.ExtensionRegistry;
import api.proto.ProtoReader;
import app.proto.MessageHelper;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class ApiGoPayPaymentOrder extends PaymentOrder
{
  @Override
  public final void writeFields( ValueHolder output, boolean packed, Class base ) throws IOException
  {
    if ( base != null && base.equals( ApiGoPayPaymentOrder.class ) )
    {
      base = null;
    }
    super.writeFields( output, packed, base );
    // Field 19 is written only when base ended up null, meaning it was null or this class; passing
    // any other class writes just the superclass part.
    if ( base == null )
    {
      // A null link is left out entirely, and readField then leaves it null on the receiving side.
      if ( (String) this.paymentLink != null )
      {
        output.writeStringField( 19, (String) this.paymentLink );
      }
    }
  }

  @Override
  public final boolean readField( ProtoReader reader, ExtensionRegistry registry, int fieldNumber ) throws IOException
  {
    switch ( fieldNumber )
    {
      case 19:
        this.paymentLink = reader.readString();
        break;
      default:
        return super.readField( reader, registry, fieldNumber );
    }
    return true;
  }

  @Override
  public final int getId()
  {
    return 1360;
  }

  @Override
  public final void appendFields( DebugWriter writer, RenderContext context )
  {
    writer.str( "ApiGoPayPaymentOrder{" );
    if ( !context.isTruncated() )
    {
      super.appendFields( writer, context );
      FieldPrinter field = LayoutHelper.separatorPrinter( writer, ", ", writer, context );
      field.printString( 19, "paymentLink", (String) this.paymentLink );
      writer.str( "}" );
    }
    else
    {
      writer.str( "..}" );
    }
  }

  @Override
  public final void writeTo( ValueHolder output, boolean packed, Class base ) throws IOException
  {
    if ( base != null && !base.equals( ApiGoPayPaymentOrder.class ) )
    {
      super.writeTo( output, packed, base );
    }
    else
    {
      output.writeIntField( 1, 1360 );
      writeFields( output, packed, base );
    }
  }

  @Override
  public final String toString()
  {
    MessageWriter extref = new MessageWriter( 29, this );
    int flags = MessageHelper.FLAGS;
    return LogFactory.format( extref );
  }

  public String paymentLink;

}
