/*
 * Two content formats, image and text, with integer values 1 and 2.
 */
package app.payment;

public enum ContentFormat {
  IMAGE(1),
  TEXT(2);

  ContentFormat(int value) {
    this.value = value;
  }

  public final int value;
}
