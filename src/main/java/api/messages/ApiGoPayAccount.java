/*
 * Protocol message for one payment account subtype that adds no fields of its own. Writing and
 * debug rendering delegate to PaymentAccount. writeWithId tags the output with type id 1358 in
 * field 1 before the inherited fields. The base class argument selects whose fields are written,
 * and naming this class is treated like null.
 */
package api.messages;

import app.core.ValueHolder;
import app.debug.DebugWriter;
import logging.LogFactory;
import app.log.MessageWriter;
import app.proto.MessageHelper;
import app.render.RenderContext;
import java.io.IOException;

public final class ApiGoPayAccount extends PaymentAccount
{
  @Override
  public final void writeFields( ValueHolder output, boolean packed, Class base ) throws IOException
  {
    // A base equal to this class is turned into null before delegating, because this class has no
    // fields of its own to separate out.
    if ( base != null && base.equals( ApiGoPayAccount.class ) )
    {
      base = null;
    }
    super.writeFields( output, packed, base );
  }

  @Override
  public final int getId()
  {
    return 1358;
  }

  @Override
  public final void appendTo( DebugWriter writer, RenderContext context )
  {
    writer.str( "ApiGoPayAccount{" );
    if ( !context.isTruncated() )
    {
      super.appendTo( writer, context );
      writer.str( ", " );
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
    if ( base != null && !base.equals( ApiGoPayAccount.class ) )
    {
      super.writeWithId( output, packed, base );
    }
    else
    {
      output.writeIntField( 1, 1358 );
      writeFields( output, packed, base );
    }
  }

  @Override
  public final String toString()
  {
    MessageWriter extref = new MessageWriter( 28, this );
    int flags = MessageHelper.FLAGS;
    return LogFactory.format( extref );
  }
}
