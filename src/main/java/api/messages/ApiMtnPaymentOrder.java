/*
 * Payment order subtype carrying one optional paymentInstruction string under field 19, layered on
 * top of PaymentOrder. Reads route field 19 here and every other number to the superclass. Writes
 * emit the inherited fields, then field 19 when it is set. writeTo tags the message with type id
 * 1390, and toString renders via ApiWriter index 2.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.layout.LayoutHelper;
import logging.LogFactory;
import api.proto.ExtensionRegistry;
import app.proto.MessageHelper;
import api.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class ApiMtnPaymentOrder extends PaymentOrder
{
  @Override
  public final void writeFields( ValueHolder output, boolean packed, Class base ) throws IOException
  {
    if ( base != null && base.equals( ApiMtnPaymentOrder.class ) )
    {
      base = null;
    }
    super.writeFields( output, packed, base );
    // The own field is skipped when base names a class other than this one, because base was reset
    // to null above only for this class.
    if ( base == null )
    {
      if ( (String) this.paymentInstruction != null )
      {
        output.writeStringField( 19, (String) this.paymentInstruction );
      }
    }
  }

  @Override
  public final boolean readField( ProtoReader reader, ExtensionRegistry registry, int fieldNumber ) throws IOException
  {
    switch ( fieldNumber )
    {
      case 19:
        this.paymentInstruction = reader.readString();
        break;
      default:
        return super.readField( reader, registry, fieldNumber );
    }
    return true;
  }

  @Override
  public final int getId()
  {
    return 1390;
  }

  @Override
  public final void appendFields( DebugWriter writer, RenderContext context )
  {
    writer.str( "ApiMtnPaymentOrder{" );
    if ( !context.isTruncated() )
    {
      super.appendFields( writer, context );
      FieldPrinter field = LayoutHelper.separatorPrinter( writer, ", ", writer, context );
      field.printString( 19, "paymentInstruction", (String) this.paymentInstruction );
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
    // For an ancestor base, the superclass writes its own id and fields; otherwise id 1390 is
    // followed by writeFields with base still null or this class.
    if ( base != null && !base.equals( ApiMtnPaymentOrder.class ) )
    {
      super.writeTo( output, packed, base );
    }
    else
    {
      output.writeIntField( 1, 1390 );
      writeFields( output, packed, base );
    }
  }

  @Override
  public final String toString()
  {
    ApiWriter extref = new ApiWriter( this, 2 );
    int flags = MessageHelper.FLAGS;
    return LogFactory.format( extref );
  }

  public String paymentInstruction;

}
