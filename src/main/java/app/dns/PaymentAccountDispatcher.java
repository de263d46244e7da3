/*
 * Routes one payment account to one of ten routers based on the ordinal of its payment type. The
 * router's result is pushed into the matching PublishSubject on the owning PaymentService.
 * Accounts with a null type are dropped silently, and ordinals above 9 are only logged.
 * PaymentAccountsHandler creates one instance per response and applies it to each account in the
 * list, so events are emitted in list order.
 */
package app.dns;

import api.messages.PaymentAccount;
import api.messages.PaymentMethodType;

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

import java.util.function.Consumer;

public final class PaymentAccountDispatcher implements Consumer<PaymentAccount> {

	/**
	 * The owner whose subjects receive routed results. Its routers are passed to this class
	 * separately rather than read from it.
	 */
	public final PaymentService service;

	//------------------------------------------

	public final StorageRouter paymentFactory;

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

	public PaymentAccountDispatcher(
			PaymentService paymentService,
			StorageRouter accountFactory,
			NetworkRouter accountMapper,
			CacheRouter accountAdapter,
			RemoteConfigRouter accountCreator,
			UpdateRouter accountUpdater,
			RemoveRouter accountRemover,
			SelectorRouter accountSelector,
			ValidatorRouter accountValidator,
			LinkRouter accountProvider,
			AnalyticsRouter accountSorter
	) {
		this.service = paymentService;
		this.paymentFactory = accountFactory;
		this.accountMapper = accountMapper;
		this.accountAdapter = accountAdapter;
		this.accountCreator = accountCreator;
		this.accountUpdater = accountUpdater;
		this.accountRemover = accountRemover;
		this.accountSelector = accountSelector;
		this.accountValidator = accountValidator;
		this.accountLinker = accountProvider;
		this.accountSorter = accountSorter;
	}

	@Override
	public final void accept(PaymentAccount paymentAccount) {

		PaymentMethodType paymentType = paymentAccount.paymentType;
		// Without a type no case can be chosen, so the account is skipped and nothing is logged.
		if (paymentType == null) {
			return;
		}

		// dispatched by the declaration order of the payment type
		switch (paymentType.ordinal()) {

			// Inserting or reordering PaymentMethodType constants moves every case below to a
			// different router with no compile error.
			case 0:
				// The router's result goes straight to onNext; a null result would make the RxJava
				// subject throw NullPointerException.
				service.factoryEvents.onNext(this.paymentFactory.route(paymentAccount));
				break;

			case 1:
				service.mappingEvents.onNext(this.accountMapper.route(paymentAccount));
				break;

			// Cases do not follow field order: the creator is ordinal 2, the adapter 5 and the
			// remover 9.
			case 2:
				service.creationEvents.onNext(this.accountCreator.route(paymentAccount));
				break;

			case 3:
				service.updateEvents.onNext(this.accountUpdater.route(paymentAccount));
				break;

			case 4:
				service.selectionEvents.onNext(this.accountSelector.route(paymentAccount));
				break;

			case 5:
				// Subscribers to mappingEvents receive results from both accountMapper and
				// accountAdapter.
				service.mappingEvents.onNext(this.accountAdapter.route(paymentAccount));
				break;

			case 6:
				// Validation results have their own subject; validationEvents receives nothing
				// from any other case.
				service.validationEvents.onNext(this.accountValidator.route(paymentAccount));
				break;

			case 7:
				service.linkEvents.onNext(this.accountLinker.route(paymentAccount));
				break;

			case 8:
				service.sortEvents.onNext(this.accountSorter.route(paymentAccount));
				break;

			case 9:
				// Removal is the highest ordinal handled; ordinal 10 and above fall through to the
				// log.
				service.removalEvents.onNext(this.accountRemover.route(paymentAccount));
				break;

			default:
				Object[] arg = {paymentAccount};
				// The account is wrapped in an Object array so it fills the single placeholder in
				// the message.
				PaymentService.log.info("Received not supported payment account {}", arg);
		}
	}
}
