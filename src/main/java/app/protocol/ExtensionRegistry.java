package app.protocol;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Maps a message type id (the value a message writes in field 1) to a factory of empty messages
 * of that type, so a reader can build the right class for a nested group. Filled from the slot
 * factories (MessageFactory, MessageFactory2, ModelFactory, ...): each slot's message tells its
 * own id. Messages of every form share it.
 */
public class ExtensionRegistry implements protocol.ExtensionRegistry, api.proto.ExtensionRegistry,
        app.proto.ExtensionRegistry, app.proto.TypeRegistry, app.messages.wire.ExtensionRegistry,
        codec.ExtensionRegistry, messaging.ExtensionRegistry {
    /** The number of factory slots this registry was made for; 0 when built empty. */
    public final int factoryCode;
    private final Map<Integer, Supplier<Object>> factories = new HashMap<>();

    public ExtensionRegistry() {
        this(0);
    }

    public ExtensionRegistry(int factoryCode) {
        this.factoryCode = factoryCode;
    }

    /**
     * A registry of every message the slot factories make (slots 0-28 and their fallback) and of
     * every message class of this fragment.
     */
    public static ExtensionRegistry standard() {
        ExtensionRegistry registry = new ExtensionRegistry(29);
        for (int slot = 0; slot <= 29; slot++) {
            int kind = slot;
            registry.register(() -> new app.payment.MessageFactory(kind).create());
            registry.register(() -> new app.payment.MessageFactory2(kind).create());
            registry.register(() -> new api.messages.ModelFactory(kind).create());
            registry.register(() -> new app.messages.MessageFactory(kind).create());
            registry.register(() -> new app.messages.MessageFactory2(kind).create());
        }
        // The messages of this fragment that the slot factories do not make (their slots hold
        // other names), and the id messages.
        registry.register(api.messages.ApiAddPaymentAccountInfo::new);
        registry.register(api.messages.ApiAddPaymentAccountInfoRequest::new);
        registry.register(api.messages.ApiAddPaymentAccountInfoResponse::new);
        registry.register(api.messages.ApiAddPaymentAccountRequest::new);
        registry.register(api.messages.ApiAddPaymentAccountResponse::new);
        registry.register(api.messages.ApiApplePayAccount::new);
        registry.register(api.messages.ApiDisposeObject::new);
        registry.register(api.messages.ApiEstimateTripOperatorRequest::new);
        registry.register(api.messages.ApiEstimateTripOperatorResponse::new);
        registry.register(api.messages.ApiGoPayAccount::new);
        registry.register(api.messages.ApiGoPayPaymentOrder::new);
        registry.register(api.messages.ApiMoney::new);
        registry.register(api.messages.ApiMtnAccount::new);
        registry.register(api.messages.ApiMtnPaymentOrder::new);
        registry.register(api.messages.ApiPaymentChangeRequest::new);
        registry.register(api.messages.ApiPaymentChangeResponse::new);
        registry.register(api.messages.ApiSpecialTripPrice::new);
        registry.register(api.messages.ApiStripeConnectLinkRequest::new);
        registry.register(api.messages.ApiStripeConnectLinkResponse::new);
        registry.register(api.messages.ApiTopUpRequest::new);
        registry.register(api.messages.CardTopUpRequest::new);
        registry.register(api.messages.DriverNewYearStats::new);
        registry.register(api.messages.PayGateAddPaymentAccountInfo::new);
        registry.register(api.messages.PaymentAccount::new);
        registry.register(api.messages.PaymentAccountDataTuple::new);
        registry.register(api.messages.PaymentOrder::new);
        registry.register(api.messages.PixAccount::new);
        registry.register(app.messages.BaseCoupon::new);
        registry.register(app.messages.CouponTemplate::new);
        registry.register(app.messages.DispatcherSession::new);
        registry.register(app.messages.DriverLadderLevel::new);
        registry.register(app.messages.ObsoleteCompanyManagerUser::new);
        registry.register(app.messages.PassengerRecentPlaces::new);
        registry.register(app.messages.PrimaryOperatorOrderDetails::new);
        registry.register(app.messages.Rating::new);
        registry.register(app.messages.ReachWaypointMessage::new);
        registry.register(app.messages.SpecialTripDiscount::new);
        registry.register(app.messages.TripEstimation::new);
        registry.register(app.messages.TripFee::new);
        registry.register(app.messages.TripSummary::new);
        registry.register(app.messages.UpdateDispatcherMessage::new);
        registry.register(app.messages.UpdateWalletTransactions::new);
        registry.register(app.messages.UpdateWalletTransactionsOld::new);
        registry.register(app.messages.Dispatcher::new);
        registry.register(app.payment.AuthFailedResponse::new);
        registry.register(app.payment.AuthenticationPasswordRequest::new);
        registry.register(app.payment.ClientAddAppFeedbackRequest::new);
        registry.register(app.payment.ClientAddAppFeedbackResponse::new);
        registry.register(app.payment.CreditCardError::new);
        registry.register(app.payment.CreditCardInfo::new);
        registry.register(app.payment.DistanceMatrixRequest::new);
        registry.register(app.payment.Envelope::new);
        registry.register(app.payment.GeoApiRequest::new);
        registry.register(app.payment.GeoResponse::new);
        registry.register(app.payment.LogoutInvocation::new);
        registry.register(app.payment.LogoutRequest::new);
        registry.register(app.payment.MeteredLocationsMessage::new);
        registry.register(app.payment.Money::new);
        registry.register(app.payment.MpesaAccountRequestData::new);
        registry.register(app.payment.MpesaAccountResponseData::new);
        registry.register(app.payment.Payment::new);
        registry.register(app.payment.PhoneVerificationTypesRequest::new);
        registry.register(app.payment.Point2::new);
        registry.register(app.payment.Polygon::new);
        registry.register(app.payment.ProfilesAndCompanies::new);
        registry.register(app.payment.Region::new);
        registry.register(app.payment.RemoteDisconnect::new);
        registry.register(app.payment.TopUpRequest::new);
        registry.register(app.payment.UpdateProfileRequest::new);
        registry.register(app.payment.UpdateProfileResponse::new);
        registry.register(app.payment.FormState::new);
        registry.register(app.payment.AuthPermit::new);
        return registry;
    }

    /** Registers a factory under the id of the message it makes; an id of 0 (unknown) is skipped. */
    public ExtensionRegistry register(Supplier<Object> factory) {
        Object message = factory.get();
        int id = app.proto.MessageHelper.idOf(message);
        Supplier<Object> known = factories.get(id);
        if (known != null && known.get().getClass() != message.getClass()) {
            throw new IllegalStateException("Type id " + id + " of " + message.getClass() + " is taken by " + known.get().getClass());
        }
        if (id != 0) {
            factories.put(id, factory);
        }
        return this;
    }

    /** A new empty message for the type id, or null when the id is not registered. */
    public Object create(int id) {
        Supplier<Object> factory = factories.get(id);
        return factory == null ? null : factory.get();
    }

    public boolean contains(int id) {
        return factories.containsKey(id);
    }
}
