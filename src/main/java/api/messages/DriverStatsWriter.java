/*
 * Deferred debug-text renderer for a message, with the rendering chosen by an index fixed at
 * construction. Indices 1, 18 and 26 cast the target to Ack, ClientAddAppFeedbackResponse and
 * DeleteCardResponse respectively and print a compact form inline. Every other index, including
 * values outside 0 to 28, calls the message's appendTo with the full render context.
 * DriverNewYearStats.toString uses index 0.
 */
package api.messages;

import app.codec.WriterConfig;
import app.debug.DebugWriter;
import app.debug.Writable;
import app.payment.Ack;
import app.payment.ClientAddAppFeedbackResponse;
import app.payment.DeleteCardResponse;
import app.payment.DeleteCardResult;
import app.proto.Message;
import app.render.RenderContext;

public final class DriverStatsWriter implements Writable
{
	/**
	 * The message being rendered, stored by reference, so write shows its field values at the time
	 * write is called rather than at construction.
	 */
	public final Message target;
	
	@Override
	public final void write( DebugWriter writer )
	{
		switch ( index )
		{
			// Used by DriverNewYearStats.toString and identical to the default branch.
			case 0:
			{
				final WriterConfig newYearConfig = RenderContext.FULL;
				target.appendTo( writer, newYearConfig );
				break;
			}
			case 1:
			{
				// Renders just ack# followed by the id value, with no class name, braces or
				// render-context check.
				Ack ack = (Ack)target;
				writer.builder.append( "ack#" );
				long id = ack.id;
				writer.builder.append( id );
				break;
			}
			case 2:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 3:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 4:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 5:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 6:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 7:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 8:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 9:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 10:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 11:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 12:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 13:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 14:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 15:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 16:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 17:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 18:
			{
				// Prints only the success field as ClientAddAppFeedbackResponse{success*=...},
				// with the asterisk included in the key text.
				ClientAddAppFeedbackResponse response = (ClientAddAppFeedbackResponse)target;
				writer.str( "ClientAddAppFeedbackResponse{" );
				// success is a boxed Boolean, so it can be null and is passed to obj as an object.
				final Boolean success = response.success;
				writer.builder.append( "success*" );
				writer.str( "=" );
				writer.obj( success );
				writer.str( "}" );
				break;
			}
			case 19:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 20:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 21:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 22:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 23:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 24:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 25:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 26:
			{
				// Same compact pattern as case 18, for the result field of DeleteCardResponse;
				// none of these inline cases checks for truncation.
				DeleteCardResponse response = (DeleteCardResponse)target;
				writer.str( "DeleteCardResponse{" );
				final DeleteCardResult result = response.result;
				writer.builder.append( "result*" );
				writer.str( "=" );
				writer.obj( result );
				writer.str( "}" );
				break;
			}
			case 27:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 28:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			// Unknown or negative indices fall through to appendTo, the same as the numbered
			// generic cases.
			default:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
		}
	}
	
	/**
	 * Chooses the branch in write and never changes after construction.
	 */
	public final int index;
	
	/**
	 * Neither argument is checked. A null target, or one whose type does not match index 1, 18 or
	 * 26, fails only when write runs, with NullPointerException or ClassCastException.
	 */
	public DriverStatsWriter( Message target, int index )
	{
		this.index = index;
		this.target = target;
	}
}
