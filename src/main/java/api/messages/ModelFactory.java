/*
 * Builds empty message objects from a small integer kind that is fixed when the factory is
 * constructed. Each call to create() switches on that kind and returns a new instance, so one
 * factory keeps producing the same message class. Kinds 0 to 28 each map to one class. Any other
 * value, negative or above 28, falls to the unknown-message class instead of failing.
 */
package api.messages;

import app.proto.Message;
import app.proto.MessageSource;

public final class ModelFactory implements MessageSource {
    /**
     * Read by create() on every call; it is final, so a factory never changes which class it
     * produces.
     */
    public final int type;

    public ModelFactory(int modelType) {
        this.type = modelType;
    }

    @Override
    public final Message create() {
        // Every call builds a new object, so callers get distinct instances; for example, type 19
        // yields a fresh ApiGeoPoint each time.
        switch (type) {
            case 0:
                return new ApiAddPaymentAccountInfo();
            case 1:
                return new ApiAddPaymentAccountInfoRequest();
            case 2:
                return new ApiAddPaymentAccountInfoResponse();
            case 3:
                return new ApiAddPaymentAccountRequest();
            case 4:
                return new ApiAddPaymentAccountResponse();
            case 5:
                return new ApiApplePayAccount();
            case 6:
                return new ApiBankTransfer();
            case 7:
                return new ApiCardDetails();
            case 8:
                return new ApiCashPayment();
            case 9:
                return new ApiCheckoutOrder();
            case 10:
                return new ApiCommission();
            case 11:
                return new CardTopUpRequest();
            case 12:
                return new ApiDeliveryPoint();
            case 13:
                return new ApiDeviceInfo();
            case 14:
                return new ApiDriverProfile();
            case 15:
                return new ApiDisposeObject();
            case 16:
                return new ApiEstimateTripOperatorRequest();
            case 17:
                return new ApiEstimateTripOperatorResponse();
            case 18:
                return new ApiFareRoute();
            case 19:
                return new ApiGeoPoint();
            case 20:
                return new TransactionalFee();
            case 21:
                return new ApiHistoryItem();
            case 22:
                return new ApiInvoice();
            case 23:
                return new ApiLocation();
            case 24:
                return new ApiMenuItem();
            case 25:
                // Kind 25 is the only case that sets a field before returning: the quote's price
                // starts at 0.0f explicitly.
                ApiPriceQuote item = new ApiPriceQuote();
                item.price = 0.0f;
                return item;
            case 26:
                return new ApiRating();
            case 27:
                return new ApiReceipt();
            case 28:
                return new ApiRefund();
            // Unmatched kinds such as 29 or -1 produce ApiUnknownMessage instead of throwing.
            default:
                return new ApiUnknownMessage();
        }
    }
}
