/*
 * Turns the app's string resources into ready texts for the screens through the Context it is
 * given. Each method looks its resource up again on every call and caches nothing, so the text
 * follows the Context's current resources and locale. Methods with arguments pass them into the
 * resource's format placeholders. The count method picks a plural form, and two methods map enum
 * constants to string-array entries by position.
 */
package app.common;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** Texts shared by the screens: buttons, common dialogs (res/values/screencontroller.xml). */
public final class CommonStrings {
    /**
     * Every lookup goes through this Context, and holding it keeps that Context reachable for as
     * long as this object lives.
     */
    public final Context context;

    public CommonStrings(Context context) {
        this.context = context;
    }

    public String close() {
        // The no-argument methods return the text as stored. A resource with no entry for the
        // current configuration and no default makes getString throw Resources.NotFoundException.
        return context.getString(R.string.scc_close);
    }

    public String ok() {
        return context.getString(R.string.scc_ok);
    }

    public String changePhoto() {
        return context.getString(R.string.scc_changePhoto);
    }

    public String addPhoto() {
        return context.getString(R.string.scc_addPhoto);
    }

    public String errorTitle() {
        return context.getString(R.string.scc_errorTitle);
    }

    public String cancel() {
        return context.getString(R.string.scc_cancel);
    }

    public String retryMessage() {
        return context.getString(R.string.scc_retryMessage);
    }

    public String retry() {
        return context.getString(R.string.scc_retry);
    }

    public String sessionExpiredTitle() {
        return context.getString(R.string.scc_sessionExpiredTitle);
    }

    public String sessionExpiredMessage() {
        return context.getString(R.string.scc_sessionExpiredMessage);
    }

    public String paymentErrorTitle() {
        return context.getString(R.string.scc_paymentErrorTitle);
    }

    public String paymentErrorGeneric() {
        return context.getString(R.string.scc_paymentErrorGeneric);
    }

    public String cardPaymentError() {
        return context.getString(R.string.scc_cardPaymentError);
    }

    public String notNow() {
        return context.getString(R.string.scc_notNow);
    }

    public String blockedUntil(String arg0) {
        // arg0 is put into the resource's format placeholder under String.format rules, and the
        // wording around it comes from the resource.
        return context.getString(R.string.scc_blockedUntil, arg0);
    }

    public String batterySettings() {
        return context.getString(R.string.scc_batterySettings);
    }

    public String allow() {
        return context.getString(R.string.scc_allow);
    }

    public String later() {
        return context.getString(R.string.scc_later);
    }

    public String locationServicesTitle() {
        return context.getString(R.string.scc_locationServicesTitle);
    }

    public String locationServicesMessage() {
        return context.getString(R.string.scc_locationServicesMessage);
    }

    public String takePhoto() {
        return context.getString(R.string.scc_takePhoto);
    }

    public String chooseFromGallery() {
        return context.getString(R.string.scc_chooseFromGallery);
    }

    public String removePhoto() {
        return context.getString(R.string.scc_removePhoto);
    }

    public String permissionTitle() {
        return context.getString(R.string.scc_permissionTitle);
    }

    public String cameraPermissionMessage() {
        return context.getString(R.string.scc_cameraPermissionMessage);
    }

    public String storagePermissionMessage() {
        return context.getString(R.string.scc_storagePermissionMessage);
    }

    public String deleteTitle() {
        return context.getString(R.string.scc_deleteTitle);
    }

    public String deleteMessage() {
        return context.getString(R.string.scc_deleteMessage);
    }

    public String delete() {
        return context.getString(R.string.scc_delete);
    }

    public String keep() {
        return context.getString(R.string.scc_keep);
    }

    public String progressOf(String arg0, String arg1) {
        // Both strings fill the resource's placeholders in the order given, so swapping the
        // arguments swaps their places in the text.
        return context.getString(R.string.scc_progressOf, arg0, arg1);
    }

    public String tooManyCancellations() {
        return context.getString(R.string.scc_tooManyCancellations);
    }

    public String accountBlockedReason() {
        return context.getString(R.string.scc_accountBlockedReason);
    }

    public String settingsAction() {
        return context.getString(R.string.scc_settingsAction);
    }

    public String pleaseWait() {
        return context.getString(R.string.scc_pleaseWait);
    }

    public String serverErrorMessage() {
        return context.getString(R.string.scc_serverErrorMessage);
    }

    // The order details screen's labels (OrderDetailsPresenter; res/values/orderdetails_labels.xml).
    public String getFareLabel() {
        return context.getString(R.string.od_fare);
    }

    public String getDurationLabel() {
        return context.getString(R.string.od_duration);
    }

    public String getDistanceLabel() {
        return context.getString(R.string.od_distance);
    }

    public String getExtrasLabel() {
        return context.getString(R.string.od_extras);
    }

    public String getTipLabel() {
        return context.getString(R.string.od_tip);
    }

    public String getBonusLabel() {
        return context.getString(R.string.od_bonus);
    }

    public String getBookingFeeLabel() {
        return context.getString(R.string.od_booking_fee);
    }

    public String getExtraFeeLabel() {
        return context.getString(R.string.od_extra_fee);
    }

    public String getServiceFeeLabel() {
        return context.getString(R.string.od_service_fee);
    }

    public String getFeeLabel(String arg0) {
        return context.getString(R.string.od_fee, arg0);
    }

    public String getOkLabel() {
        return context.getString(R.string.od_ok);
    }

    public String getPickupTitle() {
        return context.getString(R.string.od_pickup);
    }

    public String getDropOffTitle() {
        return context.getString(R.string.od_drop_off);
    }

    public String getStopTitle() {
        return context.getString(R.string.od_stop);
    }

    public String getTimeRange(String arg0, String arg1) {
        // The two strings fill the range text's placeholders in argument order. Nothing is
        // formatted here, so callers pass values that are already formatted.
        return context.getString(R.string.od_time_range, arg0, arg1);
    }

    public String getStopsCount(int arg0) {
        // arg0 is passed twice: first to pick the plural form under the locale's rules, then as
        // the format argument. So getStopsCount(3) chooses the form for 3 and writes 3 into it,
        // and zero or negative counts are passed on unchanged.
        return context.getResources().getQuantityString(R.plurals.od_stops_count, arg0, arg0);
    }

    public String getPaymentLabel(String arg0) {
        return context.getString(R.string.od_payment, arg0);
    }

    /** An order's stage as the driver reads it ("Started"). */
    public String getStageName(app.messages.OrderStage stage) {
        // Null yields an empty string. Otherwise the stage's ordinal indexes the array, so the
        // array's entries must follow the enum's declaration order: the third constant reads entry
        // 2. A constant beyond the array's end throws ArrayIndexOutOfBoundsException.
        return stage == null ? "" : context.getResources().getStringArray(R.array.order_stages)[stage.ordinal()];
    }

    /** A payment method as the driver reads it ("Cash"). */
    public String getPaymentMethodName(app.payment.PaymentMethod method) {
        // Same lookup by ordinal as getStageName: null gives an empty string. Adding or reordering
        // PaymentMethod constants without changing the array shifts the names or throws.
        return method == null ? "" : context.getResources().getStringArray(R.array.payment_methods)[method.ordinal()];
    }
}
