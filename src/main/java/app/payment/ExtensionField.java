/*
 * Subclasses ExtensionRegistry only to expose its int-coded constructor unchanged.
 */
package app.payment;

import app.protocol.ExtensionRegistry;

public final class ExtensionField extends ExtensionRegistry {
   public ExtensionField(int factoryCode) {
      super(factoryCode);
   }
}
