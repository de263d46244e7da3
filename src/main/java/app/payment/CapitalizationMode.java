/*
 * Four capitalization modes, each with a fixed integer value from 1 to 4.
 */
package app.payment;

public enum CapitalizationMode {
  NORMAL(1),
  CAPITALIZE_SENTENCE(2),
  CAPITALIZE_WORDS(3),
  CAPITALIZE_ALL(4);

  CapitalizationMode(int value) {
    this.value = value;
  }

  public final int value;
}
