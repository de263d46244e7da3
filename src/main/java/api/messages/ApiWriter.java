/*
 * Deferred debug-text renderer that pairs a message with an index picking how it is printed.
 * Message toString methods build one and hand it to LogFactory.format; ApiMoney uses index 0,
 * ApiMtnAccount 1 and ApiMtnPaymentOrder 2. Every index except 6, including ones outside 0 to 28,
 * falls back to the message's own appendTo with the full render context. Index 6 prints an
 * ApiPaymentChangeResponse inline instead.
 */
package api.messages;

import app.codec.WriterConfig;
import app.debug.DebugWriter;
import app.debug.Writable;
import app.proto.Message;
import app.render.RenderContext;

public final class ApiWriter implements Writable
{
	/**
	 * The message to render, stored by reference, so write shows its field values at the time
	 * write runs. With index 6 it must be an ApiPaymentChangeResponse, or the cast in write throws
	 * ClassCastException.
	 */
	public final Message target;
	
	@Override
	public final void write( DebugWriter writer )
	{
		// Cases 0 to 5 and 7 to 28 are identical to the default branch, so a new index needs its
		// own case only when it renders differently.
		switch ( index )
		{
			case 0:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
			case 1:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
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
				// Prints only the error field, as ApiPaymentChangeResponse{error=...}, without
				// consulting any render context, so this index has no truncated ..} form.
				ApiPaymentChangeResponse response = (ApiPaymentChangeResponse)target;
				writer.str( "ApiPaymentChangeResponse{" );
				final PaymentChangeErrorCode error = response.error;
				writer.builder.append( "error" );
				writer.str( "=" );
				writer.obj( error );
				writer.str( "}" );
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
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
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
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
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
			// Unknown indices, negative ones included, render the same way as most numbered cases.
			default:
			{
				final WriterConfig config = RenderContext.FULL;
				target.appendTo( writer, config );
				break;
			}
		}
	}
	
	/**
	 * Selector read by write; it is final, so a writer's rendering choice is fixed at
	 * construction.
	 */
	public final int index;
	
	/**
	 * Stores both values without checks; a null target fails only when write runs.
	 */
	public ApiWriter( Message target, int index )
	{
		this.index = index;
		this.target = target;
	}
}
