/*
 * Renders a Message for debug output according to an integer kind set at construction. print
 * switches on kind, casts the payload to the class that kind stands for, and calls its appendTo
 * with RenderContext.DEFAULT. Kind 4 walks an Envelope's message list itself and prints one line
 * per message. The caller must pair kind with the right payload type;
 * DistanceMatrixRequest.toString, for example, passes kind 0.
 */
package app.payment;

import java.util.List;
import app.debug.DebugWriter;
import app.debug.Writable;
import app.printing.RenderContext;
import app.proto.Message;

public final class PayloadDispatcher implements Writable {
  /**
   * kind picks the class the payload is cast to, so a kind that does not match the payload fails
   * with ClassCastException when print runs.
   */
  public final int kind;
  public final Message payload;

  public PayloadDispatcher(Message payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public void print(DebugWriter debugWriter) {
    // Each case returns, so control never reaches a later cast or the WalletBalance rendering
    // after the switch.
    switch (kind) {
      case 0: {
          RenderContext config = RenderContext.DEFAULT;
          ((DistanceMatrixRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 1: {
          RenderContext config = RenderContext.DEFAULT;
          ((DistanceMatrixResponse)payload).appendTo(debugWriter, config);
      }
      return;

      case 2: {
          RenderContext config = RenderContext.DEFAULT;
          ((DistanceMatrixRow)payload).appendTo(debugWriter, config);
      }
      return;

      case 3: {
          RenderContext config = RenderContext.DEFAULT;
          ((DistanceMatrixElement)payload).appendTo(debugWriter, config);
      }
      return;

      case 4: {
          // Each message gets a label made from env#, its position offset by startIndex, and -req
          // or -msg depending on isRequest; for example startIndex 10 with two non-request
          // messages prints "env#10-msg: " and "env#11-msg: ".
          Envelope res = (Envelope)payload;
          List<Message> messages = res.messages;
          // A null message list counts as empty, which prints just "Envelope: {\n}".
          int size = messages == null ? 0 : messages.size();
          debugWriter.append("Envelope: {\n");
          for (int i = 0; i < size; ++i) {
            debugWriter.builder.append("env#").append(res.startIndex + i);
            debugWriter.append(res.isRequest ? "-req: " : "-msg: ");
            Message m = res.messages.get(i);
            // A null element prints as <null> instead of being rendered.
            if (m == null) {
              debugWriter.append("<null>");
            } else {
              m.appendTo(debugWriter, RenderContext.DEFAULT);
            }
            debugWriter.append("\n");
          }
          debugWriter.append("}");
      }
      return;

      case 5: {
          RenderContext config = RenderContext.DEFAULT;
          ((ErrorResponse)payload).appendTo(debugWriter, config);
      }
      return;

      case 6: {
          RenderContext config = RenderContext.DEFAULT;
          ((EventNotification)payload).appendTo(debugWriter, config);
      }
      return;

      case 7: {
          RenderContext config = RenderContext.DEFAULT;
          ((FeedbackRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 8: {
          RenderContext config = RenderContext.DEFAULT;
          ((GeocodeRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 9: {
          RenderContext config = RenderContext.DEFAULT;
          ((GeocodeResponse)payload).appendTo(debugWriter, config);
      }
      return;

      case 10: {
          RenderContext config = RenderContext.DEFAULT;
          ((HeartbeatRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 11: {
          RenderContext config = RenderContext.DEFAULT;
          ((HeartbeatResponse)payload).appendTo(debugWriter, config);
      }
      return;

      case 12: {
          RenderContext config = RenderContext.DEFAULT;
          ((LocationUpdate)payload).appendTo(debugWriter, config);
      }
      return;

      case 13: {
          RenderContext config = RenderContext.DEFAULT;
          ((MapTileRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 14: {
          RenderContext config = RenderContext.DEFAULT;
          ((Polygon)payload).appendTo(debugWriter, config);
      }
      return;

      case 15: {
          RenderContext config = RenderContext.DEFAULT;
          ((Region)payload).appendTo(debugWriter, config);
      }
      return;

      case 16: {
          RenderContext config = RenderContext.DEFAULT;
          ((RouteRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 17: {
          RenderContext config = RenderContext.DEFAULT;
          ((RouteResponse)payload).appendTo(debugWriter, config);
      }
      return;

      case 18: {
          RenderContext config = RenderContext.DEFAULT;
          ((SearchRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 19: {
          RenderContext config = RenderContext.DEFAULT;
          ((SearchResponse)payload).appendTo(debugWriter, config);
      }
      return;

      case 20: {
          RenderContext config = RenderContext.DEFAULT;
          ((SessionInfo)payload).appendTo(debugWriter, config);
      }
      return;

      case 21: {
          RenderContext config = RenderContext.DEFAULT;
          ((SettingsRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 22: {
          RenderContext config = RenderContext.DEFAULT;
          ((SettingsResponse)payload).appendTo(debugWriter, config);
      }
      return;

      case 23: {
          RenderContext config = RenderContext.DEFAULT;
          ((StatusNotification)payload).appendTo(debugWriter, config);
      }
      return;

      case 24: {
          RenderContext config = RenderContext.DEFAULT;
          ((TariffRequest)payload).appendTo(debugWriter, config);
      }
      return;

      case 25: {
          RenderContext config = RenderContext.DEFAULT;
          ((TariffResponse)payload).appendTo(debugWriter, config);
      }
      return;

      case 26: {
          RenderContext config = RenderContext.DEFAULT;
          ((TripInfo)payload).appendTo(debugWriter, config);
      }
      return;

      case 27: {
          RenderContext config = RenderContext.DEFAULT;
          ((Money)payload).appendTo(debugWriter, config);
      }
      return;

      case 28: {
          RenderContext config = RenderContext.DEFAULT;
          ((MpesaAccountResponseData)payload).appendTo(debugWriter, config);
      }
      return;

    }
    // Any kind outside 0 through 28, negatives included, is rendered as a WalletBalance.
    RenderContext config = RenderContext.DEFAULT;
    ((WalletBalance)payload).appendTo(debugWriter, config);
  }
}
