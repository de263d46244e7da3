/*
 * Supplies a form screen for one form state, built on demand with the host's context. Kind 0 and
 * every unlisted kind return a view screen, kinds 1 and 2 return an edit screen, and each branch
 * sets the transition to TO_BOTTOM.
 */
package app.navigation;

import transitions.Transition;
import app.formedit.FormEditScreen;
import app.formview.FormViewScreen;
import app.payment.FormState;

import java.util.function.Supplier;

public final class ScreenFactory implements Supplier {
  public final int kind;
  public final CaptchaListener host;
  public final FormState request;

  public ScreenFactory(CaptchaListener host, FormState request, int kind) {
    this.kind = kind;
    this.host = host;
    this.request = request;
  }

  @Override
  public final Object get() {
    CaptchaListener captchaListener = host;
    // A new screen is built on every get() call; no instance is cached or reused.
    switch (kind) {
      case 0:
        FormViewScreen local = new FormViewScreen(captchaListener.context, request);
        local.transition = Transition.TO_BOTTOM;
        return local;
      case 1:
        FormEditScreen editScreen = new FormEditScreen(captchaListener.context, request);
        editScreen.transition = Transition.TO_BOTTOM;
        return editScreen;
      case 2:
        FormEditScreen editScreen2 = new FormEditScreen(captchaListener.context, request);
        editScreen2.transition = Transition.TO_BOTTOM;
        return editScreen2;
      default:
        FormViewScreen remote = new FormViewScreen(captchaListener.context, request);
        remote.transition = Transition.TO_BOTTOM;
        return remote;
    }
  }
}
