/*
 * Payment account subtype that adds four optional strings (first name, last name, email and phone
 * number) under field numbers 21 to 24. readField claims those numbers and passes all others to
 * PaymentAccount. writeFields writes the inherited fields and then each non-null string in number
 * order. writeWithId prefixes type id 1388 in field 1 unless an ancestor class is requested.
 * appendTo nests the inherited rendering inside ApiMtnAccount{...}, and toString goes through
 * ApiWriter index 1.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import app.layout.LayoutHelper;
import logging.LogFactory;
import app.proto.ExtensionRegistry;
import app.proto.MessageHelper;
import app.proto.ProtoReader;
import app.render.RenderContext;
import app.update.flow.FieldPrinter;
import java.io.IOException;

public final class ApiMtnAccount extends PaymentAccount
{
  @Override
  public final void writeFields( ValueHolder output, boolean packed, Class base ) throws IOException
  {
    // Treating this class like null means the four own fields below are included; any other
    // non-null base limits output to what the superclass writes.
    if ( base != null && base.equals( ApiMtnAccount.class ) )
    {
      base = null;
    }
    super.writeFields( output, packed, base );
    if ( base == null )
    {
      // Each string is independent: a null one is omitted and on reading simply stays null, so an
      // account with only email set produces just field 23 after the inherited ones.
      if ( (String) this.firstName != null )
      {
        output.writeStringField( 21, (String) this.firstName );
      }
      if ( (String) this.lastName != null )
      {
        output.writeStringField( 22, (String) this.lastName );
      }
      if ( (String) this.email != null )
      {
        output.writeStringField( 23, (String) this.email );
      }
      if ( (String) this.phoneNumber != null )
      {
        output.writeStringField( 24, (String) this.phoneNumber );
      }
    }
  }

  @Override
  public final boolean readField( ProtoReader reader, ExtensionRegistry registry, int fieldNumber ) throws IOException
  {
    switch ( fieldNumber )
    {
      case 21:
        this.firstName = reader.readString();
        break;
      case 22:
        this.lastName = reader.readString();
        break;
      case 23:
        this.email = reader.readString();
        break;
      case 24:
        this.phoneNumber = reader.readString();
        break;
      default:
        return super.readField( reader, registry, fieldNumber );
    }
    return true;
  }

  @Override
  public final int getId()
  {
    return 1388;
  }

  @Override
  public final void appendTo( DebugWriter writer, RenderContext context )
  {
    writer.str( "ApiMtnAccount{" );
    if ( !context.isTruncated() )
    {
      super.appendTo( writer, context );
      FieldPrinter field = LayoutHelper.separatorPrinter( writer, ", ", writer, context );
      field.printString( 21, "firstName", (String) this.firstName );
      field.printString( 22, "lastName", (String) this.lastName );
      field.printString( 23, "email", (String) this.email );
      field.printString( 24, "phoneNumber", (String) this.phoneNumber );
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
    // Requesting an ancestor class hands the whole write, including its type id, to the
    // superclass.
    if ( base != null && !base.equals( ApiMtnAccount.class ) )
    {
      super.writeWithId( output, packed, base );
    }
    else
    {
      output.writeIntField( 1, 1388 );
      writeFields( output, packed, base );
    }
  }

  @Override
  public final String toString()
  {
    ApiWriter extref = new ApiWriter( this, 1 );
    int flags = MessageHelper.FLAGS;
    return LogFactory.format( extref );
  }

  public String firstName;

  public String lastName;

  public String email;

  public String phoneNumber;

}
