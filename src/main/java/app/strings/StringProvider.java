/*
 * Turns string resource ids into text for several driver screens through one Context: the sc_
 * group for ScreenController screens, the as_ group for account settings and the od_ group for
 * order details. Each getter makes a single Context.getString call, and getters that take String
 * arguments pass them on as format arguments. primary() and secondary() return this same instance,
 * so both reach every getter.
 */
package app.strings;

import android.content.Context;

import com.lanviren.taxi.driver.view.R;

/** The texts of the ScreenController screens (res/values/screencontroller.xml). */
public final class StringProvider {
    /**
     * Every getter resolves through this Context, so the text follows the locale and configuration
     * of its resources at the moment of the call.
     */
    public final Context context;

    public StringProvider(Context context) {
        this.context = context;
    }

    public String paymentFailedTitle() {
        // Nothing is cached: each call looks the resource up again, so a configuration change
        // shows on the next call.
        return context.getString(R.string.sc_paymentFailedTitle);
    }

    public String likeTitle() {
        return context.getString(R.string.sc_likeTitle);
    }

    public String stripeErrorTitle() {
        // The title and the message of the same error are separate resources, so callers fetch
        // each one.
        return context.getString(R.string.sc_stripeErrorTitle);
    }

    public String stripeErrorMessage() {
        return context.getString(R.string.sc_stripeErrorMessage);
    }

    public String numberedLabel(String arg0) {
        // getString(int, Object...) places arg0 into the resource's format specifier using
        // String.format rules for the current locale; a resource without a specifier ignores it.
        return context.getString(R.string.sc_numberedLabel, arg0);
    }

    public String serverTimeLabel(String arg0) {
        // Formatted like numberedLabel; arg0 arrives as text already, so any time formatting
        // happens before this call.
        return context.getString(R.string.sc_serverTimeLabel, arg0);
    }

    public String deviceTimeLabel(String arg0) {
        // The device-time variant of the same pattern; the server, device and zone labels are
        // three separate resources.
        return context.getString(R.string.sc_deviceTimeLabel, arg0);
    }

    public String zoneTimeLabel(String arg0) {
        // If the resource's specifier is %s, a null arg0 appears as the word null.
        return context.getString(R.string.sc_zoneTimeLabel, arg0);
    }

    public String manualTimeMode() {
        // manualTimeMode and automaticTimeMode are two resources, and the caller chooses which one
        // to show.
        return context.getString(R.string.sc_manualTimeMode);
    }

    public String automaticTimeMode() {
        return context.getString(R.string.sc_automaticTimeMode);
    }

    public String invalidLicense() {
        return context.getString(R.string.sc_invalidLicense);
    }

    public String withdrawTitle() {
        // withdrawTitle and topUpTitle are read from separate resources, so each can be translated
        // on its own.
        return context.getString(R.string.sc_withdrawTitle);
    }

    public String topUpTitle() {
        return context.getString(R.string.sc_topUpTitle);
    }

    public String openSettings() {
        return context.getString(R.string.sc_openSettings);
    }

    public String locationTitle() {
        return context.getString(R.string.sc_locationTitle);
    }

    public String locationMessage() {
        return context.getString(R.string.sc_locationMessage);
    }

    public String sosSentTitle() {
        // sosSentTitle and sosSentMessage pair up the same way as the location texts above.
        return context.getString(R.string.sc_sosSentTitle);
    }

    public String sosSentMessage() {
        return context.getString(R.string.sc_sosSentMessage);
    }

    public String safetyAlertText() {
        // safetyAlertText and emergencyAlertText are distinct resources, and neither takes
        // arguments.
        return context.getString(R.string.sc_safetyAlertText);
    }

    public String emergencyAlertText() {
        return context.getString(R.string.sc_emergencyAlertText);
    }

    public String alertTitle() {
        return context.getString(R.string.sc_alertTitle);
    }

    public String balanceBlockMessage(String arg0) {
        // balanceBlockMessage fills arg0 into its resource; balanceBlockGeneric below reads a
        // separate resource that takes no argument.
        return context.getString(R.string.sc_balanceBlockMessage, arg0);
    }

    public String balanceBlockGeneric() {
        return context.getString(R.string.sc_balanceBlockGeneric);
    }

    public String debtBlockMessage(String arg0) {
        // The debt pair mirrors the balance pair: debtBlockMessage formats arg0, and
        // debtBlockGeneric takes none.
        return context.getString(R.string.sc_debtBlockMessage, arg0);
    }

    public String debtBlockGeneric() {
        return context.getString(R.string.sc_debtBlockGeneric);
    }

    public String accountBlockedMessage() {
        return context.getString(R.string.sc_accountBlockedMessage);
    }

    public String blockedTitle() {
        return context.getString(R.string.sc_blockedTitle);
    }

    public String lowBalanceMessage(String arg0) {
        // arg0 is passed on unchanged as a String, so any currency formatting must be done by the
        // caller.
        return context.getString(R.string.sc_lowBalanceMessage, arg0);
    }

    public String batteryOptimizationMessage() {
        return context.getString(R.string.sc_batteryOptimizationMessage);
    }

    public String noChannelsMessage() {
        return context.getString(R.string.sc_noChannelsMessage);
    }

    public String backgroundRestrictedTitle() {
        // backgroundRestrictedTitle and backgroundRestrictedMessage are looked up separately, like
        // the other title and message pairs.
        return context.getString(R.string.sc_backgroundRestrictedTitle);
    }

    public String backgroundRestrictedMessage() {
        return context.getString(R.string.sc_backgroundRestrictedMessage);
    }

    public String updateTitle() {
        // updateTitle and updateMessage take no version or other argument.
        return context.getString(R.string.sc_updateTitle);
    }

    public String updateMessage() {
        return context.getString(R.string.sc_updateMessage);
    }

    public String topUpFeeNote() {
        return context.getString(R.string.sc_topUpFeeNote);
    }

    public String submitRatingLabel() {
        return context.getString(R.string.sc_submitRatingLabel);
    }

    public String scheduleEnabledMessage() {
        // The enabled and disabled schedule messages are two resources, chosen by the caller from
        // the schedule state.
        return context.getString(R.string.sc_scheduleEnabledMessage);
    }

    public String scheduleDisabledMessage() {
        return context.getString(R.string.sc_scheduleDisabledMessage);
    }

    public String processingErrorReason() {
        // The four reason getters from here to declinedReason each return one fixed text; none
        // takes the error details as an argument.
        return context.getString(R.string.sc_processingErrorReason);
    }

    public String expiredCardReason() {
        return context.getString(R.string.sc_expiredCardReason);
    }

    public String insufficientFundsReason() {
        return context.getString(R.string.sc_insufficientFundsReason);
    }

    public String declinedReason() {
        return context.getString(R.string.sc_declinedReason);
    }

    public String currencyLabel(String arg0) {
        // currencyLabel formats arg0 into its resource, so the caller supplies the currency
        // already as text.
        return context.getString(R.string.sc_currencyLabel, arg0);
    }

    public String stripeConnectedTitle() {
        // The four getters from stripeConnectedTitle to stripeConnectLabel take no arguments.
        return context.getString(R.string.sc_stripeConnectedTitle);
    }

    public String stripeDashboardLabel() {
        return context.getString(R.string.sc_stripeDashboardLabel);
    }

    public String stripeConnectTitle() {
        return context.getString(R.string.sc_stripeConnectTitle);
    }

    public String stripeConnectLabel() {
        return context.getString(R.string.sc_stripeConnectLabel);
    }

    public String startsOnLabel(String arg0) {
        // arg0 is inserted as given; getString does not parse or reformat it as a date.
        return context.getString(R.string.sc_startsOnLabel, arg0);
    }

    public String tierPassedStatus() {
        // Of the three tier status texts only tierCurrentStatus takes an argument; the passed and
        // locked texts are fixed.
        return context.getString(R.string.sc_tierPassedStatus);
    }

    public String tierCurrentStatus(String arg0) {
        return context.getString(R.string.sc_tierCurrentStatus, arg0);
    }

    public String tierLockedStatus() {
        return context.getString(R.string.sc_tierLockedStatus);
    }

    public String tierPassedBadge() {
        // The badge texts for passed, current and locked tiers are three separate resources with
        // no arguments.
        return context.getString(R.string.sc_tierPassedBadge);
    }

    public String tierCurrentBadge() {
        return context.getString(R.string.sc_tierCurrentBadge);
    }

    public String tierLockedBadge() {
        return context.getString(R.string.sc_tierLockedBadge);
    }

    public String bonusPeriodLabel(String arg0, String arg1) {
        // arg0 and arg1 are the first and second format arguments; which place each fills depends
        // on the resource's specifiers, such as %1$s and %2$s.
        return context.getString(R.string.sc_bonusPeriodLabel, arg0, arg1);
    }

    public String ridesBonusLabel() {
        return context.getString(R.string.sc_ridesBonusLabel);
    }

    public String firstBonusLabel() {
        // firstBonusLabel and secondBonusLabel are fixed texts, and neither is numbered by an
        // argument.
        return context.getString(R.string.sc_firstBonusLabel);
    }

    public String secondBonusLabel() {
        return context.getString(R.string.sc_secondBonusLabel);
    }

    public String firstTierTitle() {
        // Each tier level has a title getter and a description getter; of the descriptions only
        // passed and next take an argument.
        return context.getString(R.string.sc_firstTierTitle);
    }

    public String firstTierDescription() {
        return context.getString(R.string.sc_firstTierDescription);
    }

    public String passedTierTitle() {
        return context.getString(R.string.sc_passedTierTitle);
    }

    public String passedTierDescription(String arg0) {
        return context.getString(R.string.sc_passedTierDescription, arg0);
    }

    public String topTierTitle() {
        return context.getString(R.string.sc_topTierTitle);
    }

    public String topTierDescription() {
        return context.getString(R.string.sc_topTierDescription);
    }

    public String currentTierTitle() {
        return context.getString(R.string.sc_currentTierTitle);
    }

    public String currentTierDescription() {
        return context.getString(R.string.sc_currentTierDescription);
    }

    public String nextTierTitle() {
        return context.getString(R.string.sc_nextTierTitle);
    }

    public String nextTierDescription(String arg0) {
        // Like passedTierDescription, this formats a single argument into the text.
        return context.getString(R.string.sc_nextTierDescription, arg0);
    }

    public String requirementsTitle() {
        // requirementsTitle and the four requirement getters after it take no arguments.
        return context.getString(R.string.sc_requirementsTitle);
    }

    public String ratingRequirement() {
        return context.getString(R.string.sc_ratingRequirement);
    }

    public String tripsRequirement() {
        return context.getString(R.string.sc_tripsRequirement);
    }

    public String hoursRequirement() {
        return context.getString(R.string.sc_hoursRequirement);
    }

    public String cancellationRequirement() {
        return context.getString(R.string.sc_cancellationRequirement);
    }

    public String ratingLabel(String arg0) {
        // ratingLabel and debtLabel each format one argument; because arg0 is a String, the caller
        // converts numbers to text first.
        return context.getString(R.string.sc_ratingLabel, arg0);
    }

    public String debtLabel(String arg0) {
        return context.getString(R.string.sc_debtLabel, arg0);
    }

    public String onlineTimeLabel(String arg0, String arg1) {
        // Two arguments, passed in order as the first and second format arguments of the resource.
        return context.getString(R.string.sc_onlineTimeLabel, arg0, arg1);
    }

    public String dailyLimitLabel(String arg0) {
        return context.getString(R.string.sc_dailyLimitLabel, arg0);
    }

    public String pendingJobsLabel(String arg0, String arg1) {
        // Same two-argument pattern as onlineTimeLabel.
        return context.getString(R.string.sc_pendingJobsLabel, arg0, arg1);
    }

    public String searchByPhone() {
        // Phone search and name search each have a label resource and a hint resource, giving four
        // getters plus searchTypeTitle.
        return context.getString(R.string.sc_searchByPhone);
    }

    public String phoneHint() {
        return context.getString(R.string.sc_phoneHint);
    }

    public String searchByName() {
        return context.getString(R.string.sc_searchByName);
    }

    public String nameHint() {
        return context.getString(R.string.sc_nameHint);
    }

    public String searchTypeTitle() {
        return context.getString(R.string.sc_searchTypeTitle);
    }

    public String subscriptionRenewalLabel() {
        // The subscription label getters through subscriptionDurationLabel take no arguments.
        return context.getString(R.string.sc_subscriptionRenewalLabel);
    }

    public String subscriptionRenewsLabel() {
        return context.getString(R.string.sc_subscriptionRenewsLabel);
    }

    public String subscriptionPriceLabel() {
        return context.getString(R.string.sc_subscriptionPriceLabel);
    }

    public String subscriptionGapLabel() {
        return context.getString(R.string.sc_subscriptionGapLabel);
    }

    public String subscriptionStartLabel() {
        return context.getString(R.string.sc_subscriptionStartLabel);
    }

    public String subscriptionDurationLabel() {
        return context.getString(R.string.sc_subscriptionDurationLabel);
    }

    public String daysValue(String arg0) {
        // daysValue and hoursValue format the count given as text; any plural form must come from
        // the resource text, since getString does not choose plurals.
        return context.getString(R.string.sc_daysValue, arg0);
    }

    public String hoursValue(String arg0) {
        return context.getString(R.string.sc_hoursValue, arg0);
    }

    public String subscriptionNotRenewed() {
        // Unlike the getters above, this reads subscription_not_renewed rather than an sc_ id.
        return context.getString(R.string.subscription_not_renewed);
    }

    /** The account settings' texts (AccountSettingsPresenter reads them as primary and secondary). */
    public StringProvider primary() {
        // primary() and secondary() both return this instance, so either one reaches the same as_
        // getters below.
        return this;
    }

    public StringProvider secondary() {
        return this;
    }

    public String errorDismissLabel() {
        // From here to imageErrorMessage every getter reads an as_ resource and takes no
        // arguments.
        return context.getString(R.string.as_errorDismissLabel);
    }

    public String closeDescription() {
        return context.getString(R.string.as_closeDescription);
    }

    public String backDescription() {
        return context.getString(R.string.as_backDescription);
    }

    public String headerText() {
        return context.getString(R.string.as_headerText);
    }

    public String addAvatarText() {
        return context.getString(R.string.as_addAvatarText);
    }

    public String changeAvatarText() {
        // addAvatarText and changeAvatarText are separate resources, and the caller picks one.
        return context.getString(R.string.as_changeAvatarText);
    }

    public String dismissLabel() {
        return context.getString(R.string.as_dismissLabel);
    }

    public String cancelLabel() {
        return context.getString(R.string.as_cancelLabel);
    }

    public String discardTitle() {
        // The discard title, message and confirm texts are three resources read by three calls.
        return context.getString(R.string.as_discardTitle);
    }

    public String discardMessage() {
        return context.getString(R.string.as_discardMessage);
    }

    public String discardConfirm() {
        return context.getString(R.string.as_discardConfirm);
    }

    public String infoTitle() {
        return context.getString(R.string.as_infoTitle);
    }

    public String infoMessage() {
        return context.getString(R.string.as_infoMessage);
    }

    public String nameError() {
        // Each field error (name, phone, email, and licenseFieldError further down) has its own
        // resource, independent of the others.
        return context.getString(R.string.as_nameError);
    }

    public String phoneError() {
        return context.getString(R.string.as_phoneError);
    }

    public String emailError() {
        return context.getString(R.string.as_emailError);
    }

    public String deleteTitle() {
        // The four delete getters read four resources: title, message, confirm and cancel.
        return context.getString(R.string.as_deleteTitle);
    }

    public String deleteMessage() {
        return context.getString(R.string.as_deleteMessage);
    }

    public String deleteConfirm() {
        return context.getString(R.string.as_deleteConfirm);
    }

    public String deleteCancel() {
        return context.getString(R.string.as_deleteCancel);
    }

    public String signOutConfirm() {
        // Sign-out has four separate resources (confirm, an alternate confirm, secondary and
        // extra), and each getter reads one of them.
        return context.getString(R.string.as_signOutConfirm);
    }

    public String signOutConfirmAlt() {
        return context.getString(R.string.as_signOutConfirmAlt);
    }

    public String signOutSecondary() {
        return context.getString(R.string.as_signOutSecondary);
    }

    public String signOutExtra() {
        return context.getString(R.string.as_signOutExtra);
    }

    public String imageAccessTitle() {
        return context.getString(R.string.as_imageAccessTitle);
    }

    public String imageAccessMessage() {
        return context.getString(R.string.as_imageAccessMessage);
    }

    public String imageAccessMessageFirst() {
        // imageAccessMessageFirst reads its own resource, separate from imageAccessMessage.
        return context.getString(R.string.as_imageAccessMessageFirst);
    }

    public String licenseFieldError() {
        return context.getString(R.string.as_licenseFieldError);
    }

    public String customErrorMessage() {
        return context.getString(R.string.as_customErrorMessage);
    }

    public String actionText() {
        return context.getString(R.string.as_actionText);
    }

    public String savingText() {
        return context.getString(R.string.as_savingText);
    }

    public String imageErrorTitle() {
        return context.getString(R.string.as_imageErrorTitle);
    }

    public String imageErrorMessage() {
        return context.getString(R.string.as_imageErrorMessage);
    }

    // The order details screen's labels (OrderDetailsPresenter; res/values/orderdetails_labels.xml).
    public String getSubtitle() {
        // From here to getAddressLabel every getter reads an od_ resource, and only
        // getStageErrorMessage and getCancelFeeMessage take an argument.
        return context.getString(R.string.od_subtitle);
    }

    public String getAvatarUrl() {
        return context.getString(R.string.od_rider);
    }

    public String getPlaceholder() {
        return context.getString(R.string.od_placeholder);
    }

    public String getPendingText() {
        // The pending, failed and completed payment texts are three resources; the caller picks
        // one by the payment state.
        return context.getString(R.string.od_payment_pending);
    }

    public String getFailedText() {
        return context.getString(R.string.od_payment_failed);
    }

    public String getCompletedText() {
        return context.getString(R.string.od_payment_completed);
    }

    public String getTimeRangeLabel() {
        return context.getString(R.string.od_time_range_label);
    }

    public String getNoticeLabel() {
        return context.getString(R.string.od_notice);
    }

    public String getDiscountLabel() {
        // getDiscountLabel and getSurchargeLabel take no amount, and neither resource is
        // formatted.
        return context.getString(R.string.od_discount);
    }

    public String getSurchargeLabel() {
        return context.getString(R.string.od_surcharge);
    }

    public String getTripDistanceLabel() {
        return context.getString(R.string.od_trip_distance);
    }

    public String getCancelLabel() {
        return context.getString(R.string.od_cancel);
    }

    public String getErrorTitle() {
        return context.getString(R.string.od_error_title);
    }

    public String getActionBlockedMessage() {
        // The blocked and unavailable action messages come from two resources with no arguments.
        return context.getString(R.string.od_action_blocked);
    }

    public String getActionUnavailableMessage() {
        return context.getString(R.string.od_action_unavailable);
    }

    public String getStageErrorTitle() {
        return context.getString(R.string.od_stage_error_title);
    }

    public String getStageErrorMessage(String arg0) {
        // arg0 fills the format specifier of od_stage_error; the title comes from
        // getStageErrorTitle.
        return context.getString(R.string.od_stage_error, arg0);
    }

    public String getCancellingTitle() {
        // getCancellingTitle, getCancelWarningTitle and getKeepOrderLabel read od_cancelling,
        // od_cancel_warning and od_keep_order, so the method names and resource names differ.
        return context.getString(R.string.od_cancelling);
    }

    public String getCancelWarningTitle() {
        return context.getString(R.string.od_cancel_warning);
    }

    public String getKeepOrderLabel() {
        return context.getString(R.string.od_keep_order);
    }

    public String getCancelReasonTitle() {
        return context.getString(R.string.od_cancel_reason);
    }

    public String getCancelFeeMessage(String arg0) {
        // arg0 is put into od_cancel_fee as given, so any fee amount must already be formatted
        // text.
        return context.getString(R.string.od_cancel_fee, arg0);
    }

    public String getStatusLabel() {
        // getStatusLabel and getAddressLabel are the last od_ getters, and both take no arguments.
        return context.getString(R.string.od_status);
    }

    public String getAddressLabel() {
        return context.getString(R.string.od_address);
    }
}
