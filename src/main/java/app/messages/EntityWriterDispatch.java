/*
 * Pairs a message with an index that names its concrete class, so the pair can be passed around as
 * a debugtext.Writable and printed when asked. write switches on the index, casts the target to
 * the class for that index and calls that class's print with RenderContext.DEFAULT. The index and
 * the target must agree: PassengerRecentPlaces.toString builds one with index 0, which is the case
 * that casts back to PassengerRecentPlaces. Both fields are final, so a pairing is fixed at
 * construction.
 */
package app.messages;

public final class EntityWriterDispatch implements debugtext.Writable {
   /**
    * Selects the switch case in write; the values 0 to 28 each have their own class, and every
    * other value, negative ones included, falls to the default case.
    */
   public final int index;
   /**
    * Its runtime class must be the one the index selects, or the cast in write fails.
    */
   public final app.proto.Message target;

   /**
    * No check here that target matches index; a mismatch shows up only when write runs, as a
    * ClassCastException from the cast.
    */
   public EntityWriterDispatch(app.proto.Message target, int index) {
      this.index = index;
      this.target = target;
   }

   // The index tells which message type the target is; it is printed with the default render context.
   @Override
   public final void write(debugtext.DebugWriter writer) {
      renderconfig.WriterConfig config;
      // Every case passes the same DEFAULT context; only the class in the cast differs from case
      // to case.
      switch(this.index) {
      // Index 0 is what PassengerRecentPlaces.toString passes, so its own print runs here.
      case 0:
         config = rendering.RenderContext.DEFAULT;
         ((PassengerRecentPlaces)this.target).print(writer, config);
         break;
      case 1:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageOne)this.target).print(writer, config);
         break;
      case 2:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwo)this.target).print(writer, config);
         break;
      case 3:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageThree)this.target).print(writer, config);
         break;
      case 4:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageFour)this.target).print(writer, config);
         break;
      case 5:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageFive)this.target).print(writer, config);
         break;
      case 6:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageSix)this.target).print(writer, config);
         break;
      case 7:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageSeven)this.target).print(writer, config);
         break;
      case 8:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageEight)this.target).print(writer, config);
         break;
      case 9:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageNine)this.target).print(writer, config);
         break;
      case 10:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTen)this.target).print(writer, config);
         break;
      case 11:
         config = rendering.RenderContext.DEFAULT;
         ((Profile)this.target).print(writer, config);
         break;
      case 12:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwelve)this.target).print(writer, config);
         break;
      case 13:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageThirteen)this.target).print(writer, config);
         break;
      case 14:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageFourteen)this.target).print(writer, config);
         break;
      case 15:
         config = rendering.RenderContext.DEFAULT;
         ((PrimaryOperatorOrderDetails)this.target).print(writer, config);
         break;
      case 16:
         config = rendering.RenderContext.DEFAULT;
         ((Rating)this.target).print(writer, config);
         break;
      case 17:
         config = rendering.RenderContext.DEFAULT;
         ((RecentPlace)this.target).print(writer, config);
         break;
      case 18:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageEighteen)this.target).print(writer, config);
         break;
      case 19:
         config = rendering.RenderContext.DEFAULT;
         ((AvoidType)this.target).print(writer, config);
         break;
      case 20:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwenty)this.target).print(writer, config);
         break;
      case 21:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentyOne)this.target).print(writer, config);
         break;
      case 22:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentyTwo)this.target).print(writer, config);
         break;
      case 23:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentyThree)this.target).print(writer, config);
         break;
      case 24:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentyFour)this.target).print(writer, config);
         break;
      case 25:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentyFive)this.target).print(writer, config);
         break;
      case 26:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentySix)this.target).print(writer, config);
         break;
      case 27:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentySeven)this.target).print(writer, config);
         break;
      case 28:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentyEight)this.target).print(writer, config);
         break;
      // Reached for 29 and for any out-of-range index, so a bad index is not reported as such; it
      // fails the cast unless the target really is an EntityMessageTwentyNine.
      default:
         config = rendering.RenderContext.DEFAULT;
         ((EntityMessageTwentyNine)this.target).print(writer, config);
      }

   }
}
