/*
 * Owns the payment-account routers and one PublishSubject per kind of routed result, and connects
 * itself to the event bus when constructed. It subscribes a PaymentAccountsHandler under bus key
 * 1110, which dispatches each account in a response into these subjects. It also registers an
 * ActionConsumer in mode 10 for payment-account objects. Because the subjects are PublishSubjects,
 * a subscriber receives only items emitted after it attaches.
 */
package app.dns;

import api.messages.ObjectType;

import app.bus.EventBus;
import logging.LogFactory;
import app.session.SessionListener;
import app.ui.actions.ActionConsumer;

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

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PaymentService implements SessionListener {

//--------------------------------------------------------------------------------

	public static final LogFactory log = LogFactory.getLogger(PaymentService.class);

//--------------------------------------------------------------------------------

	public final EventBus bus;

	/**
	 * Called factoryStore here, accountFactory in the handler and paymentFactory in the
	 * dispatcher; all three names refer to the same StorageRouter.
	 */
	public final StorageRouter factoryStore;

	public final ValidatorRouter accountValidator;

	public final SelectorRouter accountSelector;

	public final NetworkRouter accountMapper;

	public final CacheRouter accountAdapter;

	public final RemoteConfigRouter accountCreator;

	public final AnalyticsRouter accountSorter;

	public final LinkRouter accountLinker;

	/**
	 * ProviderSelector reads accountRemover, accountLinker and accountUpdater directly from this
	 * service's fields.
	 */
	public final UpdateRouter accountUpdater;

	public final RemoveRouter accountRemover;

//--------------------------------------------------------------------------------

	public final PublishSubject factoryEvents = PublishSubject.create();

	public final PublishSubject mappingEvents = PublishSubject.create();

	public final PublishSubject creationEvents = PublishSubject.create();

	public final PublishSubject updateEvents = PublishSubject.create();

	public final PublishSubject removalEvents = PublishSubject.create();

	public final PublishSubject selectionEvents = PublishSubject.create();

	public final PublishSubject sortEvents = PublishSubject.create();

	public final PublishSubject linkEvents = PublishSubject.create();

	/**
	 * There are nine subjects in all, and each of the ten dispatcher cases emits to exactly one of
	 * them.
	 */
	public final PublishSubject validationEvents = PublishSubject.create();


	public PaymentService(
			EventBus bus,
			StorageRouter accountFactory,
			ValidatorRouter accountValidator,
			SelectorRouter accountSelector,
			NetworkRouter accountMapper,
			CacheRouter accountAdapter,
			RemoteConfigRouter accountCreation,
			AnalyticsRouter accountSorter,
			LinkRouter accountLinker,
			UpdateRouter accountUpdater,
			RemoveRouter accountRemover
	) {
		// Every field is assigned before the bus calls below, so the handler and consumer, which
		// capture this service, only see a fully set service.
		this.bus = bus;
		this.factoryStore = accountFactory;
		this.accountValidator = accountValidator;
		this.accountSelector = accountSelector;
		this.accountMapper = accountMapper;
		this.accountAdapter = accountAdapter;
		this.accountCreator = accountCreation;
		this.accountSorter = accountSorter;
		this.accountLinker = accountLinker;
		this.accountUpdater = accountUpdater;
		this.accountRemover = accountRemover;

		//subscribing for account responses
		bus.subscribe(
				1110,
				new PaymentAccountsHandler(
						this,
						factoryStore,
						accountMapper,
						accountAdapter,
						accountCreation,
						accountUpdater,
						accountRemover,
						accountSelector,
						accountValidator,
						accountLinker,
						accountSorter
				)
		);

		//registering for payment account changes
		bus.register(ObjectType.PAYMENT_ACCOUNT, new ActionConsumer(this, 10));
	}
}
