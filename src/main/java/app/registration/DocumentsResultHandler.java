/*
 * Consumes the result of the documents step's subscription in RegistrationStep.execute. Kind 0 is
 * the onNext side and every other kind is the onError side. An accepted result sets RIGHT_TO_LEFT
 * on the shared RegistrationController and completes the step. A rejected result or an error sets
 * LEFT_TO_RIGHT and opens the step's fallback route. The direction is always written before
 * complete or open runs.
 */
package app.registration;

import app.driver.DriverSessionCallback;

import app.flow.TransitionType;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentsResultHandler implements Consumer
{
    public final int kind;

    public final RegistrationStep controller;

    public DocumentsResultHandler(RegistrationStep controller, int kind)
    {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(Object object)
    {
        switch(kind)
        {
            case 0:
                DriverSessionCallback callback =
                    (DriverSessionCallback) object;

                RegistrationStep step = controller;

                boolean accepted = callback.accepted;

                RegistrationController owner = step.controller;

                // Example: accepted true leads to RIGHT_TO_LEFT and complete(); false leads to
                // LEFT_TO_RIGHT and the fallback route.
                if(accepted)
                {
                    TransitionType transitionType =
                        TransitionType.RIGHT_TO_LEFT;

                    owner.transitionDirection = transitionType;

                    step.complete();

                    break;
                }

                TransitionType direction =
                    TransitionType.LEFT_TO_RIGHT;

                owner.transitionDirection = direction;

                step.fallbackRoute().open();

                break;

            default:
                // The error path is logged and then sent down the same fallback path as a rejected
                // result.
                Throwable e = (Throwable) object;

                RegistrationStep failedStep = controller;

                failedStep.logger.error("Error on DriverDocumentsController.", e);

                TransitionType type = TransitionType.LEFT_TO_RIGHT;

                failedStep.controller.transitionDirection = type;

                failedStep.fallbackRoute().open();
        }
    }
}
