/*
 * Handles an accounts response delivered through the bus subscription that PaymentService sets up.
 * When the response carries an account list, it builds a PaymentAccountDispatcher from its stored
 * routers and applies it to each account in order. When the list is null it logs a warning
 * instead. It returns true in both cases, so the return value does not show which path ran.
 */
package app.dns;

import api.messages.AccountsResponse;

import db.AnalyticsRouter;
import db.CacheRouter;
import db.LinkRouter;
import db.NetworkRouter;
import db.RemoteConfigRouter;
import db.RemoveRouter;
import db.SelectorRouter;
import db.StorageRouter;
import db.UpdateRouter;
import db.ValidatorRouter;

import java.util.function.Function;

public final class PaymentAccountsHandler implements Function<AccountsResponse, Boolean> {

	/**
	 * The service whose subjects the dispatcher emits into, passed as the dispatcher's first
	 * argument.
	 */
	public final PaymentService payingService;

	//------------------------------------------

	public final StorageRouter accountFactory;

	public final NetworkRouter accountMapper;

	public final CacheRouter accountAdapter;

	public final RemoteConfigRouter accountCreator;

	public final UpdateRouter accountUpdater;

	public final RemoveRouter accountRemover;

	public final SelectorRouter accountSelector;

	public final ValidatorRouter accountValidator;

	public final LinkRouter accountLinker;

	public final AnalyticsRouter accountSorter;

	//------------------------------------------

	public PaymentAccountsHandler(
			PaymentService paymentService,
			StorageRouter accountFactory,
			NetworkRouter accountMapper,
			CacheRouter accountAdapter,
			RemoteConfigRouter accountCreator,
			UpdateRouter accountUpdater,
			RemoveRouter accountRemover,
			SelectorRouter accountSelector,
			ValidatorRouter accountValidator,
			LinkRouter accountLinker,
			AnalyticsRouter accountSorter
	) {
		this.payingService = paymentService;
		this.accountFactory = accountFactory;
		this.accountMapper = accountMapper;
		this.accountAdapter = accountAdapter;
		this.accountCreator = accountCreator;
		this.accountUpdater = accountUpdater;
		this.accountRemover = accountRemover;
		this.accountSelector = accountSelector;
		this.accountValidator = accountValidator;
		this.accountLinker = accountLinker;
		this.accountSorter = accountSorter;
	}

	@Override
	public final Boolean apply(AccountsResponse accountsResponse) {

		//handling payment accounts

		if (accountsResponse.accounts != null) {

			// These locals hold the same references as the fields, so the dispatcher receives
			// exactly what this handler was built with.
			final LinkRouter provider = accountLinker;
			
			final AnalyticsRouter mapper = accountSorter;

			// A new dispatcher is built for each response. Every router parameter has a distinct
			// type, so the compiler checks the argument order. An empty list emits nothing and
			// logs nothing.
			accountsResponse.accounts.forEach(new PaymentAccountDispatcher(
					payingService,
					accountFactory,
					accountMapper,
					accountAdapter,
					accountCreator,
					accountUpdater,
					accountRemover,
					accountSelector,
					accountValidator,
					provider,
					mapper
			));

		} else {
			// Only a null list reaches this warning; an empty list takes the branch above.
			PaymentService.log.warn("There are not payment accounts.");
		}
		// True is returned whether or not any accounts were dispatched.
		return true;
	}
}
