/*
 * Four trigger constants, each carrying an int code from 0 to 3 in declaration order.
 */
package app.messages;

public enum PopupTrigger {
   ALWAYS(0),
   AFTER_STARTED(1),
   AFTER_FINISHED(2),
   AT_MANUAL_PAYMENT(3);

   public final int value;

   private PopupTrigger(int value) {
      this.value = value;
   }
}
