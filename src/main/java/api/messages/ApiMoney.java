/*
 * Self-contained money message with a required amount in field 2, a required currency stored as
 * its integer code in field 3, and an optional formatted name in field 4. isValid, writeWithId and
 * the starred names in appendTo agree that amount and currency must be set, and writeWithId
 * enforces this by throwing MissingFieldException. readField fills one field per call and reports
 * unknown numbers with false, while mergeFrom hands the reading loop to MessageHelper.merge.
 * toString renders through ApiWriter index 0, which calls appendTo with the full render context.
 */
package api.messages;

import app.debug.DebugWriter;
import logging.LogFactory;
import app.layout.LayoutHelper;
import app.proto.ExtensionRegistry;
import app.proto.MessageHelper;
import app.proto.Message;
import app.proto.MissingFieldException;
import app.proto.ProtoReader;
import app.core.ValueHolder;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class ApiMoney implements Message
{
  @Override
  public final boolean isValid()
  {
    boolean ok;
    // Both required fields must be non-null; formattedName plays no part in validity.
    ok = this.amount != null;
    if ( ok )
    {
      ok = this.currency != null;
    }
    return ok;
  }

  @Override
  public final boolean readField( ProtoReader reader, ExtensionRegistry registry, int fieldNumber ) throws IOException
  {
    switch ( fieldNumber )
    {
      case 2:
        this.amount = reader.readLong();
        break;
      case 3:
        // The enum comes from app.payment.Currency.fromCode, and writeWithId writes currency.code
        // back, so the two mappings must agree for a round trip.
        this.currency = app.payment.Currency.fromCode( reader.readInt() );
        break;
      case 4:
        this.formattedName = reader.readString();
        break;
      default:
        return false;
    }
    return true;
  }

  @Override
  public final int getId()
  {
    return 1119;
  }

  @Override
  public final DebugWriter writeJson( DebugWriter writer )
  {
    MessageHelper.appendJson( this, writer );
    return writer;
  }

  @Override
  public final void appendTo( DebugWriter writer, RenderContext context )
  {
    writer.str( "ApiMoney{" );
    if ( !context.isTruncated() )
    {
      FieldPrinter field = new FieldPrinter( writer, context );
      field.print( this.amount, 2, "amount*" );
      field.print( this.currency, 3, "currency*" );
      field.printString( 4, "formattedName", (String) this.formattedName );
      writer.str( "}" );
    }
    else
    {
      writer.str( "..}" );
    }
  }

  @Override
  public final void writeWithId( ValueHolder output, boolean packed, Class base ) throws IOException
  {
    // Only null or this class is accepted as base, because ApiMoney implements Message directly
    // and has no message superclass whose part could be written alone.
    if ( base == null || base.equals( ApiMoney.class ) )
    {
      base = null;
    }
    else
    {
      throw new RuntimeException( LayoutHelper.concat( String.valueOf( ApiMoney.class ), " does not extends ", String.valueOf( base ) ) );
    }
    // The type id goes out before the required checks, so a missing amount or currency throws
    // after field 1, and possibly field 2, is already in output.
    output.writeIntField( 1, 1119 );
    if ( base == null )
    {
      if ( this.amount == null )
      {
        throw new MissingFieldException( "ApiMoney", "amount" );
      }
      output.writeInt64( 2, this.amount );
      if ( this.currency == null )
      {
        throw new MissingFieldException( "ApiMoney", "currency" );
      }
      output.writeInt32( 3, this.currency.code );
      if ( (String) this.formattedName != null )
      {
        output.writeStringField( 4, (String) this.formattedName );
      }
    }
  }

  @Override
  public final void mergeFrom( ProtoReader reader, ExtensionRegistry registry ) throws IOException
  {
    MessageHelper.merge( this, reader, registry );
  }

  @Override
  public final String toString()
  {
    ApiWriter extref = new ApiWriter( this, 0 );
    int flags = MessageHelper.FLAGS;
    return LogFactory.format( extref );
  }

  public Long amount;

  public app.payment.Currency currency;

  public String formattedName;

  public ApiMoney()
  {
    this.amount = null;
    this.currency = null;
  }

  /**
   * Sets the two required fields; formattedName stays null and is skipped when written.
   */
  public ApiMoney(Long amount, app.payment.Currency currency)
  {
    this.amount = amount;
    this.currency = currency;
  }
}
