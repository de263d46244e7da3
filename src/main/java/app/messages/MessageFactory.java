package app.messages;

/**
 * Makes new, empty message instances chosen by a fixed index.
 */
public final class MessageFactory implements messaging.MessageSource {
   public final int index;

   public MessageFactory(int index) {
      this.index = index;
   }

   // The index selects which message type a new empty instance is made of.
   @Override
   public final app.proto.Message create() {
      Object message;
      // Indexes outside 0 to 28, including negative ones, all produce a ConnectivityEvent.
      switch(this.index) {
      case 0:
         message = new CouponTemplate();
         break;
      case 1:
         message = new FactoryMessageOne();
         break;
      case 2:
         message = new FactoryMessageTwo();
         break;
      case 3:
         message = new FactoryMessageThree();
         break;
      case 4:
         message = new Currency();
         break;
      case 5:
         message = new FactoryMessageFive();
         break;
      case 6:
         message = new FactoryMessageSix();
         break;
      case 7:
         message = new FactoryMessageSeven();
         break;
      case 8:
         message = new FactoryMessageEight();
         break;
      case 9:
         message = new FactoryMessageNine();
         break;
      case 10:
         message = new FactoryMessageTen();
         break;
      case 11:
         message = new FactoryMessageEleven();
         break;
      case 12:
         message = new FactoryMessageTwelve();
         break;
      case 13:
         message = new SafeDumper();
         break;
      case 14:
         message = new FactoryMessageFourteen();
         break;
      case 15:
         message = new DispatcherSession();
         break;
      case 16:
         message = new DeviceInfo();
         break;
      case 17:
         message = new FactoryMessageSeventeen();
         break;
      case 18:
         message = new FactoryMessageEighteen();
         break;
      case 19:
         message = new DriverLadderLevel();
         break;
      case 20:
         message = new FactoryMessageTwenty();
         break;
      case 21:
         message = new ResponseBody();
         break;
      case 22:
         message = new Envelope();
         break;
      case 23:
         message = new FactoryMessageTwentyThree();
         break;
      case 24:
         message = new FactoryMessageTwentyFour();
         break;
      case 25:
         message = new FactoryMessageTwentyFive();
         break;
      case 26:
         message = new FactoryMessageTwentySix();
         break;
      case 27:
         // Only this type has fields set after construction. firstValue and secondValue start at 0
         // explicitly, and every other type is returned as constructed.
         FactoryMessageTwentySeven created = new FactoryMessageTwentySeven();
         created.firstValue = 0L;
         created.secondValue = 0L;
         message = created;
         break;
      case 28:
         message = new FactoryMessageTwentyEight();
         break;
      default:
         message = new ConnectivityEvent();
      }

      // Every class created above must implement messaging.Message. One that does not would fail
      // this cast at runtime with ClassCastException.
      return (app.proto.Message)message;
   }
}
