/*
 * Implements five registration steps in one class, selected by kind: company, demo-mode notice,
 * documents, success and vehicle info. getName, isReady, onEnter, onExit and execute each switch
 * on kind. isReady derives its answer from model, preference or controller state. execute resolves
 * a source once the step is enabled and subscribes kind-specific handlers, which set the
 * controller's transition direction before completing or opening a route. resetDirection rewinds
 * the flow by resetting the profile and vehicle steps under a lock.
 */
package app.registration;

import app.presentation.ActionCallback;
import app.presentation.ErrorCallback;

import app.serverurl.ResultSupplier;

import app.controller.Request;

import app.driver.DriverStepAction;

import app.flow.CompletionAction;
import app.flow.TransitionType;

import app.payment.AccountStatus;
import app.model.RequiredDocument;

import app.profile.CompanySettings;
import app.profile.DriverPlanType;
import app.profile.DriverProfile;

import app.rx.ErrorLogger;

import app.stepflow.StepList;

import app.steps.BaseStep;
import app.steps.CompanyResultHandler;

import app.store.RegistrationModel;

import app.card.ListUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class RegistrationStep extends BaseStep
{
    /**
     * 0 company, 1 demo-mode notice, 2 documents, 3 registration success; 4 and any other value
     * take the vehicle info branches.
     */
    public final int kind;

    public RegistrationStep(RegistrationController controller,
                            int kind)
    {
        super(controller);
        this.kind = kind;
    }

    @Override
    public final String getName()
    {
        switch(kind)
        {
            case 0:
                return "CompanyStep";

            case 1:
                return "DemoModeEnabledStep";

            case 2:
                return "DocumentsStep";

            case 3:
                return "RegistrationSuccessStep";

            default:
                return "VehicleInfoStep";
        }
    }

    @Override
    public boolean isReady()
    {
        switch(kind)
        {
            case 1:
            {
                Request request = this.controller;

                DriverProfile driverProfile =
                    (DriverProfile) request.model().profile;

                String shown = request.environment.
                    preferences.
                    get("DEMO_MODE_STEP_WAS_SHOWN");

                // Example: a preference of "true" gives true. An absent preference parses as
                // false, and then the result is true unless a profile exists with plan DEMO.
                return Boolean.parseBoolean(shown) ||
                    driverProfile == null ||
                    driverProfile.planType != DriverPlanType.DEMO;
            }

            case 2:
            {
                boolean ready = false;

                RegistrationModel model = this.controller.model();

                DriverProfile driverProfile =
                    (DriverProfile) model.profile;

                // The model's profile must be set here; only the documents list may be null.
                List<RequiredDocument> list = driverProfile.documents;

                if(list == null)
                {
                    list = Collections.emptyList();
                }

                HashMap k1 = model.uploadedDocuments;

                // Optional documents that are still missing
                for(Object object_ : ListUtils.orEmpty(list))
                {
                    RequiredDocument document = (RequiredDocument) object_;

                    // A document counts as missing when it has no version and uploadedDocuments
                    // holds nothing under its id.
                    if(document.version == null &&
                        !document.required &&
                        k1.get(document.id) == null)
                    {
                        ready = true;
                        break;
                    }
                }

                // Any missing optional document keeps the step not ready, even when required
                // documents are waived.
                if(ready)
                    return false;

                // Required documents that are still missing, unless the company waives them
                if(((CompanySettings) model.companySettings).requiredDocumentsOptional)
                {
                    ready = false;
                }
                else
                {
                    for(Object object_2 : ListUtils.orEmpty(list))
                    {
                        RequiredDocument document = (RequiredDocument) object_2;

                        if(document.version == null &&
                            document.required &&
                            k1.get(document.id) == null)
                        {
                            ready = true;
                            break;
                        }
                    }
                }

                // Here ready means a missing document was found, hence the negation. Example:
                // required A missing with requiredDocumentsOptional false gives false; the same
                // list with the flag true gives true.
                return !ready;
            }

            case 3:
            {
                RegistrationController owner = this.controller;
                AccountStatus status = owner.model().accountStatus;

                // NOT_ACTIVATED always gives false; any other status needs wasShown.
                return status != AccountStatus.NOT_ACTIVATED
                    && owner.wasShown;
            }

            case 4:
                return this.controller.wasShown;

            default:
                return super.isReady();
        }
    }

    @Override
    public void onEnter()
    {
        switch(kind)
        {
            case 2:
            case 4:
                // Only the documents and vehicle info steps open their primary route on entry.
                primaryRoute().open();
        }
    }

    @Override
    public void onExit()
    {
        switch(kind)
        {
            case 1:
                // The demo-mode step skips BaseStep's exit handling.
                return;

            default:
                super.onExit();
        }
    }

    @Override
    public final void execute()
    {
        switch(kind)
        {
            case 0:
                if(!isEnabled())
                    return;

                resolve(
                    new ActionCallback(this, 15),
                    new ErrorCallback(this, 23)
                ).
                doOnError(new ErrorLogger(logger, 6)).
                subscribe(
                    new CompanyResultHandler(this, 0),
                    new CompanyResultHandler(this, 1),
                    new CompletionAction(this, 9)
                );

                return;

            case 1:
                if(!isEnabled())
                    return;

                resolveSingle(
                    new ActionCallback(this, 16),
                    new ErrorCallback(this, 24)
                ).
                subscribe(new CompletionAction(this, 10));

                break;

            case 2:
                if(!isEnabled())
                    return;

                resolve(
                    new ResultSupplier(this, 7),
                    new StepErrorCallback(this, 0)
                ).
                subscribe(
                    new DocumentsResultHandler(this, 0),
                    new DocumentsResultHandler(this, 1),
                    new DriverStepAction(this, 19)
                );

                return;

            case 3:
                if(!isEnabled())
                    break;

                // Subscribing with no consumers starts the source, but nothing here reacts to its
                // value.
                resolveSingle(
                    new ResultSupplier(this, 8),
                    new StepErrorCallback(this, 1)
                ).
                subscribe();

                break;

            default:
                if(!isEnabled())
                    break;

                // The vehicle info result goes to VehicleInfoResultHandler's confirmed and error
                // sides.
                resolve(
                    new ResultSupplier(this, 9),
                    new StepErrorCallback(this, 2)
                ).
                subscribe(
                    new VehicleInfoResultHandler(this, 0),
                    new VehicleInfoResultHandler(this, 1),
                    new DriverStepAction(this, 20)
                );
        }
    }

    public void resetDirection()
    {
        TransitionType direction =
            TransitionType.LEFT_TO_RIGHT;

        RegistrationController owner = this.controller;

        owner.transitionDirection = direction;

        StepList steps = owner.stepList;
        // As in RegistrationController.onDestroy, the list is locked during resets. Here it ends
        // with update(true) instead of update(false).
        steps.locked = true;

        owner.profileStep.reset();

        owner.vehicleStep.reset();

        steps.update(true);
    }
}
