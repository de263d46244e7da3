/*
 * Consumes the result of the vehicle info step's subscription in RegistrationStep.execute. Kind 0
 * is the onNext side and every other kind is the onError side. Confirmed info sets RIGHT_TO_LEFT
 * on the shared RegistrationController and completes the step. Unconfirmed info or an error sets
 * LEFT_TO_RIGHT and opens the fallback route. The direction is always written before the step
 * moves.
 */
package app.registration;

import app.flow.TransitionType;

import app.driver.DriverVehicleInfo;

import io.reactivex.rxjava3.functions.Consumer;

public final class VehicleInfoResultHandler implements Consumer
{
    public final int kind;

    public final RegistrationStep controller;

    public VehicleInfoResultHandler(RegistrationStep controller, int kind)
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
                DriverVehicleInfo info =
                    (DriverVehicleInfo) object;

                RegistrationStep step = controller;

                boolean confirmed = info.confirmed;

                RegistrationController owner = step.controller;

                // Example: confirmed true completes the step; false sends it down the same
                // fallback path as an error.
                if(confirmed)
                {
                    TransitionType forward =
                        TransitionType.RIGHT_TO_LEFT;

                    owner.transitionDirection = forward;

                    step.complete();

                    break;
                }

                TransitionType direction =
                    TransitionType.LEFT_TO_RIGHT;

                owner.transitionDirection = direction;

                step.fallbackRoute().open();

                break;

            default:
                Throwable e = (Throwable) object;

                RegistrationStep failedStep = controller;

                // The error is logged before the fallback route opens.
                failedStep.logger.error("Error on DriverVehicleInfoController.", e);

                TransitionType type = TransitionType.LEFT_TO_RIGHT;

                failedStep.controller.transitionDirection = type;

                failedStep.fallbackRoute().open();
        }
    }
}
