/*
 * Uses the same index-to-class printing scheme as EntityWriterDispatch, but over its own table of
 * classes, so the same index names a different type here: index 0 casts to AltEntityMessageZero,
 * not PassengerRecentPlaces. write casts the stored target to the class for its index and calls
 * that class's print with RenderContext.DEFAULT. Callers must pair each target with the index of
 * its own class in this table, not in the other one.
 */
package app.messages;

public final class EntityWriterDispatchAlt implements debugtext.Writable {
   /**
    * 0 to 28 have their own case; any other value, negative included, goes to the default case.
    */
   public final int index;
   /**
    * Must be an instance of the class that the index selects in write, or the cast there throws
    * ClassCastException.
    */
   public final app.proto.Message target;

   /**
    * Nothing is checked at construction; a wrong pairing only fails later, when write is called.
    */
   public EntityWriterDispatchAlt(app.proto.Message target, int index) {
      this.index = index;
      this.target = target;
   }

   // The index tells which message type the target is; it is printed with the default render context.
   @Override
   public final void write(debugtext.DebugWriter writer) {
      renderconfig.WriterConfig config;
      // The case order is the lookup table: inserting a class in the middle would shift the
      // meaning of every later index that callers hold.
      switch(this.index) {
      // Each branch repeats the same DEFAULT context, so the output differs only in which print
      // runs.
      case 0:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageZero)this.target).print(writer, config);
         break;
      case 1:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageOne)this.target).print(writer, config);
         break;
      case 2:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwo)this.target).print(writer, config);
         break;
      case 3:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageThree)this.target).print(writer, config);
         break;
      case 4:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageFour)this.target).print(writer, config);
         break;
      case 5:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageFive)this.target).print(writer, config);
         break;
      case 6:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageSix)this.target).print(writer, config);
         break;
      case 7:
         config = rendering.RenderContext.DEFAULT;
         ((ModelEvent)this.target).print(writer, config);
         break;
      case 8:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageEight)this.target).print(writer, config);
         break;
      case 9:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageNine)this.target).print(writer, config);
         break;
      case 10:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTen)this.target).print(writer, config);
         break;
      case 11:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageEleven)this.target).print(writer, config);
         break;
      case 12:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwelve)this.target).print(writer, config);
         break;
      case 13:
         config = rendering.RenderContext.DEFAULT;
         ((ObsoleteCompanyManagerUser)this.target).print(writer, config);
         break;
      case 14:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageFourteen)this.target).print(writer, config);
         break;
      case 15:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageFifteen)this.target).print(writer, config);
         break;
      case 16:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageSixteen)this.target).print(writer, config);
         break;
      case 17:
         config = rendering.RenderContext.DEFAULT;
         ((DumpHelper)this.target).print(writer, config);
         break;
      case 18:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageEighteen)this.target).print(writer, config);
         break;
      case 19:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageNineteen)this.target).print(writer, config);
         break;
      case 20:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwenty)this.target).print(writer, config);
         break;
      case 21:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwentyOne)this.target).print(writer, config);
         break;
      case 22:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwentyTwo)this.target).print(writer, config);
         break;
      case 23:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwentyThree)this.target).print(writer, config);
         break;
      case 24:
         config = rendering.RenderContext.DEFAULT;
         ((AuthPermit)this.target).print(writer, config);
         break;
      case 25:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwentyFive)this.target).print(writer, config);
         break;
      case 26:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwentySix)this.target).print(writer, config);
         break;
      case 27:
         config = rendering.RenderContext.DEFAULT;
         ((AccountRequestBase)this.target).print(writer, config);
         break;
      case 28:
         config = rendering.RenderContext.DEFAULT;
         ((AccountResponseBase)this.target).print(writer, config);
         break;
      // Catches 29 and every out-of-range index alike, so an invalid index surfaces as a failed
      // cast to AltEntityMessageTwentyNine, not as an index error.
      default:
         config = rendering.RenderContext.DEFAULT;
         ((AltEntityMessageTwentyNine)this.target).print(writer, config);
      }

   }
}
