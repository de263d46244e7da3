/*
 * Presents the registration success screen. The constructor captures the account status and
 * contact info from the model, tracks the screen opening, and sets the active and contact-button
 * flags from that status. onEvent maps the action ordinal to one of several outcomes: closing the
 * whole controller, logging out, opening a contact route, or closing this screen and completing
 * the parent step. createView binds the card's close icon, title, message and both button labels.
 */
package app.registration;

import app.rx.Sink;

import app.model.ContactInfo;
import app.payment.AccountStatus;

import app.analytics.Analytics;

import app.build.BuildInfo;

import app.card.CardPresenter;

import app.check.Checks;

import app.contact.ContactModule;

import app.core.Controller;

import app.flow.TransitionType;

import app.layout.CardLayout;

import app.controller.ViewState;
import app.controller.StateFactory;

import app.screen.ScreenFlag;

import app.driver.PairMapper;

import app.store.RegistrationModel;

import app.support.ContactRouteSupplier;
import app.navigation.GetInTouchRouteSupplier;
import app.navigation.RouteConsumer;

import app.text.Source;

import app.ui.Event;
import app.ui.ViewParent;

import io.reactivex.rxjava3.disposables.Disposable;

import app.success.SuccessAction;
import app.success.SuccessEvent;

public final class RegistrationSuccessPresenter
	extends StateFactory
{
	public final RegistrationStep parentStep;

	public final ContactRouteSupplier contactController;

	public final ContactInfo contactInfo;
	/**
	 * Captured at construction; later model changes do not change the flags or the branches in
	 * onEvent.
	 */
	public final AccountStatus accountStatus;

	public RegistrationSuccessPresenter(
		RegistrationStep controller, Controller config)
	{
		super(config);

		this.parentStep = controller;

		RegistrationModel p_ = model();
		AccountStatus e0 = p_.accountStatus;

		this.accountStatus = e0;

		ContactInfo i0 = p_.contactInfo;

		contactInfo = i0;

		ContactModule module = (ContactModule)
			p_.components.
			contactModule;

		ContactRouteSupplier b_ = module.routes();

		Checks.checkNotNull(b_);

		contactController = b_;

		TransitionType_ = TransitionType.LEFT_TO_RIGHT;

		int level = BuildInfo.level;

		Analytics.track("DriverRegistration_Success_ScreenOpened");

		mapper = new PairMapper(0);

		// Example: ACTIVE sets SET_ACTIVE to true; NOT_ACTIVATED and every other status set it to
		// false.
		setState(ScreenFlag.SET_ACTIVE,
			accountStatus == AccountStatus.ACTIVE);

		boolean isTrue;

		// The contact button is only offered to accounts that are not activated yet
		if(ViewState.isAvailable(contactInfo) &&
			accountStatus == AccountStatus.NOT_ACTIVATED)
		{
			isTrue = true;
		}
		else
		{
			isTrue = false;
		}

		setState(ScreenFlag.SHOW_CONTACT_BUTTON, isTrue);
	}

	@Override
	public final void onEvent(Event b_)
	{
		SuccessEvent event = (SuccessEvent) b_;

		SuccessAction action = (SuccessAction) event.type;

		int ordinal = action.ordinal();

		RegistrationStep parentStep = this.parentStep;

		TransitionType RightToLeft = TransitionType.RIGHT_TO_LEFT;

		switch(ordinal)
		{
			case 0:
			{
				AccountStatus NUL = AccountStatus.NOT_ACTIVATED;

				// Any status other than NOT_ACTIVATED falls to the shared close-and-complete path
				// below.
				if(accountStatus != NUL)
				{
					break;
				}

				int level = BuildInfo.level;

				Analytics.track("DriverRegistration_Success_CloseClick");

				TransitionType_ = TransitionType.DEFAULT_SYSTEM;

				// For NOT_ACTIVATED, the whole registration controller is closed instead of
				// completing the step.
				parentStep.controller.close();

				return;
			}

			case 1:
			{
				int level = BuildInfo.level;

				Analytics.track("DriverRegistration_Success_LogoutClick");

				TransitionType_ = TransitionType.LEFT_TO_RIGHT;

				// Progress is turned on before logout starts.
				setState(ScreenFlag.SHOW_PROGRESS,
					Boolean.TRUE);

				parentStep.controller.environment.
					logout();

				return;
			}

			case 2:
				break;

			case 3:
			{
				int level = BuildInfo.level;

				Analytics.track("DriverRegistration_ContactUsClick");

				ContactRouteSupplier supplier = contactController;

				Disposable disposable = supplier.openRoute(
					this,
					new GetInTouchRouteSupplier(
						supplier,
						contactInfo,
						1
					),
					new RouteConsumer(supplier, 26)
				).subscribe();

				Disposable[] disposables = new Disposable[] {
					disposable
				};

				// The route subscription is kept with the presenter's other subscriptions.
				subscriptions.addAll(disposables);

				return;
			}

			default:
				return;
		}

		// Reached from ordinal 2, and from ordinal 0 when the status is not NOT_ACTIVATED. The
		// screen closes before the step completes.
		TransitionType_ = RightToLeft;

		close();

		parentStep.complete();
	}

	@Override
	public final Sink createView(ViewParent n_)
	{
		// Title and primary label come from the presenter's own strings; message and secondary
		// label come from commonStrings.
		CardPresenter presenter = new CardPresenter(n_, 8);

		CardLayout b1 = (CardLayout) presenter.layout;
		Source source = presenter.source;

		b1.closeButton.bind(
			presenter.icons.get("CROSS"));

		b1.title.bind(
			source.
			strings().
			title());

		b1.message.bind(
			presenter.commonStrings().
			message());

		b1.actionButton.bind(
			source.
			strings().
			primaryLabel());

		b1.secondaryButton.bind(
			presenter.commonStrings().
			secondaryLabel());

		return presenter;
	}

}
