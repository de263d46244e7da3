/*
 * Registration step for choosing an account profile. isReady is true only when a loaded profile
 * list holds zero profiles, and then it also clears the selection flags. execute auto-selects a
 * lone profile when it differs from the current one and sign-up is not public. Otherwise it
 * resolves a FlowSupplier and hands the outcome to ProfileResultHandler and CompletionAction.
 * selectProfile stores the chosen id, clears company and details, reloads the account state and
 * completes the step.
 */
package app.registration;

import app.presentation.ErrorCallback;

import app.account.AccountState;

import app.flow.CompletionAction;

import app.model.AccountProfile;
import app.payment.FormState;
import app.payment.ProfilesAndCompanies;

import app.steps.ProfileResultHandler;
import app.steps.BaseStep;

import app.navigation.FlowSupplier;

import java.util.Objects;

public final class ProfileStep extends BaseStep
{
	public ProfileStep(RegistrationController controller)
	{
		super(controller);
	}

	public boolean profileSelected;
	public boolean pendingReady;
	public boolean submitted;

	@Override
	public final String getName()
	{
		return "ProfileStep";
	}

	@Override
	public final void onEnter()
	{
		submitted = false;
	}

	@Override
	public final void onAttach()
	{
		// The controller also sets this at construction; execute passes the value into
		// FlowSupplier.
		pendingReady = true;
	}

	@Override
	public final void onExit()
	{
	}

	@Override
	public final boolean isReady()
	{
		ProfilesAndCompanies profilesAndCompanies =
			profile().profilesAndCompanies;

		// A list that is still null counts as not ready. Example: 0 profiles gives true, 2
		// profiles gives false.
		boolean zero = false;

		if(profilesAndCompanies != null)
		{
			int size = profilesAndCompanies.profileCount();

			if(size == 0)
			{
				zero = true;
			}
		}

		if(zero)
		{
			profileSelected = false;

			submitted = false;
		}

		return zero;
	}

	@Override
	public final void execute()
	{
		AccountState g_ = profile();

		// Nothing happens until the step is enabled and the profile list has loaded.
		if(!isEnabled() || g_.profilesAndCompanies == null)
		{
			return;
		}

		ProfilesAndCompanies profilesAndCompanies =
			profile().profilesAndCompanies;

		AccountProfile profile = null;

		int countOne = profilesAndCompanies.profileCount();

		// A profile is only picked when there is exactly one; with 0 or 2+ profiles it stays null
		// and the flow is resolved instead.
		if(countOne == 1)
		{
			profile = (AccountProfile)
				profilesAndCompanies.
				profiles.
				get(0);
		}

		// A single profile other than the current one is selected directly
		if(profile != null)
		{
			FormState passportProfileId =
				g_.currentProfileId;

			FormState formState = profile.id;

			// Example: with one profile whose id differs from currentProfileId and publicSignUp
			// false, that profile is selected directly. If publicSignUp is true or the ids match,
			// execution falls through to resolve.
			if(!g_.profilesAndCompanies.publicSignUp &&
				!Objects.equals(formState, passportProfileId))
			{
				submitted = false;

				selectProfile(formState);

				return;
			}
		}

		// The flag is read when execute runs, not when the flow emits.
		boolean ready = pendingReady;

		resolve(
			new FlowSupplier(3, this, ready),
			new ErrorCallback(this, 27)
		).
			subscribe(
			new ProfileResultHandler(this, 0),
			new ProfileResultHandler(this, 1),
			new CompletionAction(this, 11)
		);

		return;
	}

	public final void selectProfile(FormState passportProfileId)
	{
		profileSelected = true;

		AccountState g_ = profile();

		if(passportProfileId != null)
		{
			// Company and details are cleared together with the new id, so reload starts with
			// neither chosen.
			g_.selectedProfileId = passportProfileId;
			g_.selectedCompany = null;
			g_.selectedDetails = null;

			g_.reload();
		}
		else
		{
			// By this point profileSelected has already been set to true.
			throw new IllegalArgumentException("profileId");
		}

		complete();
	}
}
