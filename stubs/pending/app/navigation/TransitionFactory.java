/* PENDING compile stand-in for src/main/java/app/navigation/TransitionFactory.java, owned by H4 */
package app.navigation;

import java.util.function.Supplier;

public final class TransitionFactory implements Supplier {
  public final int kind;
  public final CaptchaListener host;

  public TransitionFactory(CaptchaListener host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final Object get() {
    throw new UnsupportedOperationException("pending");
  }
}
