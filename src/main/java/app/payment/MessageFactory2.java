/*
 * Creates a fresh, empty message of the numeric type fixed at construction; create can be called
 * repeatedly and returns a new instance each time.
 */
package app.payment;

import app.proto.Message;
import app.proto.MessageSource;

public final class MessageFactory2 implements MessageSource {

    /**
     * Final, so one factory always builds the same class.
     */
    public final int messageType;

    public MessageFactory2(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Types 0 to 28 each map to one class, for example 0 to Envelope and 15 to Location2. Any
     * other value, whether negative or above 28, yields a FallbackSlotMessage instead of failing.
     */
    @Override
    public Message create() {
        switch (messageType) { 
        case 0: return new Envelope();
        case 1: return new SlotOneMessage();
        case 2: return new SlotTwoMessage();
        case 3: return new SlotThreeMessage();
        case 4: return new SlotFourMessage();
        case 5: return new SlotFiveMessage();
        case 6: return new SlotSixMessage();
        case 7: return new SlotSevenMessage();
        case 8: return new SlotEightMessage();
        case 9: return new SlotNineMessage();
        case 10: return new SlotTenMessage();
        case 11: return new SlotElevenMessage();
        case 12: return new SlotTwelveMessage();
        case 13: return new SlotThirteenMessage();
        case 14: return new SlotFourteenMessage();
        case 15: return new Location2();
        case 16: return new PlaceRef();
        case 17: return new Waypoint();
        case 18: return new Polygon();
        case 19: return new Region();
        case 20: return new FareBreakdown();
        case 21: return new FareItem();
        case 22: return new SlotTwentyTwoMessage();
        case 23: return new SlotTwentyThreeMessage();
        case 24: return new SlotTwentyFourMessage();
        case 25: return new SlotTwentyFiveMessage();
        case 26: return new GeoResponse();
        case 27: return new SlotTwentySevenMessage();
        case 28: return new SlotTwentyEightMessage();
        default: return new FallbackSlotMessage();
        }
    }

}
