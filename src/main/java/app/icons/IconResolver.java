/*
 * Turns a string icon key into a DrawableIcon that wraps the matching Android drawable resource
 * id, using one exact, case-sensitive string switch. The key is first checked for null, then the
 * switch fills a boxed Integer, and only a filled value is wrapped. Every other input yields null,
 * so callers must handle a missing icon themselves. No state is kept between calls, and each hit
 * builds a new DrawableIcon.
 */
package app.icons;

import com.lanviren.taxi.driver.view.R;
import kb.DrawableIcon;

/**
 * Has no fields, so a result depends only on the argument and the generated R.drawable ids, and
 * calls can come in any order from any number of instances.
 */
public final class IconResolver {
    // Maps an icon key to its drawable resource; unknown or null keys give null
    public final DrawableIcon iconResIdFor(String name) {
        // Kept boxed so that null can stand for "no case matched"; the check before returning
        // tests for that null, not for any particular id value.
        Integer resId = null;
        // A switch on a null String throws NullPointerException in Java, so this guard is what
        // lets a null key reach the null return instead of crashing.
        if (name != null) {
            // Matching uses String.hashCode and equals, so it is exact and case-sensitive with no
            // trimming: "IC_ARROW_RIGHT" yields icon_ic_arrow_right, while "ic_arrow_right" or "
            // IC_ARROW_RIGHT" match no case and leave resId null. Labels must be unique (a
            // duplicate is a compile error), and their order has no effect on the result.
            switch (name) {
                // This key has no IC_ prefix, unlike its right-pointing neighbours, so
                // "IC_ARROW_LEFT" matches nothing and returns null.
                case "ARROW_LEFT":
                    // Every case follows one naming rule: the drawable is the key in lower case
                    // with an icon_ prefix, so ARROW_LEFT gives icon_arrow_left. The rule is kept
                    // by hand, not derived, so a new key needs both a case here and a matching
                    // drawable resource, or the R reference fails to compile.
                    resId = Integer.valueOf(R.drawable.icon_arrow_left);
                    // Each case ends in break; dropping one would fall through and overwrite resId
                    // with the next case's drawable, so ARROW_LEFT would come back as
                    // icon_ic_arrow_right.
                    break;
                case "IC_ARROW_RIGHT":
                    resId = Integer.valueOf(R.drawable.icon_ic_arrow_right);
                    break;
                // Size variants are separate keys: "IC_ARROW_RIGHT_SMALL" does not fall back to
                // the plain arrow, and the plain key does not match this one.
                case "IC_ARROW_RIGHT_SMALL":
                    resId = Integer.valueOf(R.drawable.icon_ic_arrow_right_small);
                    break;
                case "IC_FLOATING_BUTTON":
                    resId = Integer.valueOf(R.drawable.icon_ic_floating_button);
                    break;
                case "IC_BOOK":
                    resId = Integer.valueOf(R.drawable.icon_ic_book);
                    break;
                // The bare card key is its own entry; a card key with an unlisted suffix, such as
                // "CREDIT_CARD_OTHER", matches neither this nor any brand case and returns null
                // rather than this generic drawable.
                case "CREDIT_CARD":
                    resId = Integer.valueOf(R.drawable.icon_credit_card);
                    break;
                case "IC_SETTINGS":
                    resId = Integer.valueOf(R.drawable.icon_ic_settings);
                    break;
                case "IC_MY_ORDERS":
                    resId = Integer.valueOf(R.drawable.icon_ic_my_orders);
                    break;
                case "IC_LEVEL":
                    resId = Integer.valueOf(R.drawable.icon_ic_level);
                    break;
                case "LIKE":
                    resId = Integer.valueOf(R.drawable.icon_like);
                    break;
                case "INSTAGRAM":
                    resId = Integer.valueOf(R.drawable.icon_instagram);
                    break;
                case "TWITTER":
                    resId = Integer.valueOf(R.drawable.icon_twitter);
                    break;
                case "VK":
                    resId = Integer.valueOf(R.drawable.icon_vk);
                    break;
                case "FACEBOOK":
                    resId = Integer.valueOf(R.drawable.icon_facebook);
                    break;
                // Small-size keys put SMALL at the end here but at the front in "IC_SMALL_SUCCESS"
                // and "IC_SMALL_WARNING", so callers must use each spelling exactly as written.
                case "IC_ALERT_SMALL":
                    resId = Integer.valueOf(R.drawable.icon_ic_alert_small);
                    break;
                case "IC_SHARE":
                    resId = Integer.valueOf(R.drawable.icon_ic_share);
                    break;
                case "IC_TICK_SMALL":
                    resId = Integer.valueOf(R.drawable.icon_ic_tick_small);
                    break;
                case "APPLE_PAY":
                    resId = Integer.valueOf(R.drawable.icon_apple_pay);
                    break;
                case "CREDIT_CARD_DINERS_CLUB_INTERNATIONAL":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_diners_club_international);
                    break;
                case "CREDIT_CARD_JCB":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_jcb);
                    break;
                // Placeholder keys are plain entries too; an unknown key never gets a placeholder
                // substituted for it and returns null instead.
                case "AVATAR_PLACEHOLDER":
                    resId = Integer.valueOf(R.drawable.icon_avatar_placeholder);
                    break;
                case "PIC_PERFORMER":
                    resId = Integer.valueOf(R.drawable.icon_pic_performer);
                    break;
                case "PIC_CAR":
                    resId = Integer.valueOf(R.drawable.icon_pic_car);
                    break;
                case "PIC_TIME_TOGETHER":
                    resId = Integer.valueOf(R.drawable.icon_pic_time_together);
                    break;
                case "IC_UPDATE":
                    resId = Integer.valueOf(R.drawable.icon_ic_update);
                    break;
                case "DIALOG_ATTENTION":
                    resId = Integer.valueOf(R.drawable.icon_dialog_attention);
                    break;
                case "IC_ATTACHMENT":
                    resId = Integer.valueOf(R.drawable.icon_ic_attachment);
                    break;
                // IC_SUCCESS and IC_SMALL_SUCCESS are separate entries with separate drawables;
                // neither stands in for the other.
                case "IC_SUCCESS":
                    resId = Integer.valueOf(R.drawable.icon_ic_success);
                    break;
                case "IC_SECURE":
                    resId = Integer.valueOf(R.drawable.icon_ic_secure);
                    break;
                case "PIC_BIG_GIFT":
                    resId = Integer.valueOf(R.drawable.icon_pic_big_gift);
                    break;
                case "IC_LAUNCHER":
                    resId = Integer.valueOf(R.drawable.icon_ic_launcher);
                    break;
                case "LOCATION_INFO":
                    resId = Integer.valueOf(R.drawable.icon_location_info);
                    break;
                case "IC_PLUS_SMALL":
                    resId = Integer.valueOf(R.drawable.icon_ic_plus_small);
                    break;
                case "PAYMENT_MPESA":
                    resId = Integer.valueOf(R.drawable.icon_payment_mpesa);
                    break;
                case "IC_APP_FEEDBACK":
                    resId = Integer.valueOf(R.drawable.icon_ic_app_feedback);
                    break;
                case "PUSH_NOTIFICATIONS_INFO":
                    resId = Integer.valueOf(R.drawable.icon_push_notifications_info);
                    break;
                // HIGH_DEMAND_BIG and the later HIGH_DEMAND are distinct labels; because the
                // switch compares whole strings, the longer key never matches the shorter case,
                // and the shorter key never matches this one.
                case "HIGH_DEMAND_BIG":
                    resId = Integer.valueOf(R.drawable.icon_high_demand_big);
                    break;
                case "IC_CHEVRON_RIGHT":
                    resId = Integer.valueOf(R.drawable.icon_ic_chevron_right);
                    break;
                case "IC_LOGOUT":
                    resId = Integer.valueOf(R.drawable.icon_ic_logout);
                    break;
                case "PIC_TIME_DISTANCE":
                    resId = Integer.valueOf(R.drawable.icon_pic_time_distance);
                    break;
                case "PIC_HELLO":
                    resId = Integer.valueOf(R.drawable.icon_pic_hello);
                    break;
                case "IC_STRIPE_CONNECT":
                    resId = Integer.valueOf(R.drawable.icon_ic_stripe_connect);
                    break;
                case "PAYMENT_FAWRY":
                    resId = Integer.valueOf(R.drawable.icon_payment_fawry);
                    break;
                case "CREDIT_CARD_MAESTRO":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_maestro);
                    break;
                case "CREDIT_CARD_AMERICAN_EXPRESS":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_american_express);
                    break;
                case "CREDIT_CARD_DISCOVER":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_discover);
                    break;
                case "IC_DRIVER":
                    resId = Integer.valueOf(R.drawable.icon_ic_driver);
                    break;
                case "IC_COPY":
                    resId = Integer.valueOf(R.drawable.icon_ic_copy);
                    break;
                case "IC_BILLING_PLAN":
                    resId = Integer.valueOf(R.drawable.icon_ic_billing_plan);
                    break;
                case "PAYMENT_DANA":
                    resId = Integer.valueOf(R.drawable.icon_payment_dana);
                    break;
                case "HIGH_DEMAND":
                    resId = Integer.valueOf(R.drawable.icon_high_demand);
                    break;
                // The two wallet top-up keys differ only in their last word, CARD here and COUPON
                // further down, and each is bound to its own drawable.
                case "WALLET_STATUS_TOP_UP_BY_CARD":
                    resId = Integer.valueOf(R.drawable.icon_wallet_status_top_up_by_card);
                    break;
                case "IC_CALL":
                    resId = Integer.valueOf(R.drawable.icon_ic_call);
                    break;
                case "IC_WALLET_SMALL":
                    resId = Integer.valueOf(R.drawable.icon_ic_wallet_small);
                    break;
                case "VEHICLE_PLACEHOLDER":
                    resId = Integer.valueOf(R.drawable.icon_vehicle_placeholder);
                    break;
                case "CREDIT_CARD_CARTE_BLANCHE":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_carte_blanche);
                    break;
                case "CREDIT_CARD_MASTERCARD":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_mastercard);
                    break;
                case "PAYMENT_WALLET":
                    resId = Integer.valueOf(R.drawable.icon_payment_wallet);
                    break;
                case "IC_BUSINESS_CARD":
                    resId = Integer.valueOf(R.drawable.icon_ic_business_card);
                    break;
                case "TRACKING_TRANSPARENCY_INFO":
                    resId = Integer.valueOf(R.drawable.icon_tracking_transparency_info);
                    break;
                case "IC_BACKGROUND_RESTRICTIONS":
                    resId = Integer.valueOf(R.drawable.icon_ic_background_restrictions);
                    break;
                case "WALLET_STATUS_TOP_UP_BY_COUPON":
                    resId = Integer.valueOf(R.drawable.icon_wallet_status_top_up_by_coupon);
                    break;
                case "IC_HISTORY":
                    resId = Integer.valueOf(R.drawable.icon_ic_history);
                    break;
                case "IC_SMALL_SUCCESS":
                    resId = Integer.valueOf(R.drawable.icon_ic_small_success);
                    break;
                case "IC_SERVICE_TYPES":
                    resId = Integer.valueOf(R.drawable.icon_ic_service_types);
                    break;
                // Payment-method keys are spread through the switch rather than grouped; since
                // order is irrelevant, a new one can go anywhere, but searching for the exact key
                // string before adding it avoids a duplicate-label compile error.
                case "PAYMENT_CASH":
                    resId = Integer.valueOf(R.drawable.icon_payment_cash);
                    break;
                case "PAY_PAL":
                    resId = Integer.valueOf(R.drawable.icon_pay_pal);
                    break;
                case "IC_COINS":
                    resId = Integer.valueOf(R.drawable.icon_ic_coins);
                    break;
                case "CREDIT_CARD_LASER":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_laser);
                    break;
                case "IC_STAR_STROKE":
                    resId = Integer.valueOf(R.drawable.icon_ic_star_stroke);
                    break;
                case "PAYMENT_TERMINAL":
                    resId = Integer.valueOf(R.drawable.icon_payment_terminal);
                    break;
                case "PAYMENT_CORPORATE":
                    resId = Integer.valueOf(R.drawable.icon_payment_corporate);
                    break;
                case "IC_ORDERS_HISTORY":
                    resId = Integer.valueOf(R.drawable.icon_ic_orders_history);
                    break;
                case "CROSS":
                    resId = Integer.valueOf(R.drawable.icon_cross);
                    break;
                case "CREDIT_CARD_SOLO":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_solo);
                    break;
                case "IC_INFO":
                    resId = Integer.valueOf(R.drawable.icon_ic_info);
                    break;
                case "IC_ROUND_ARROW":
                    resId = Integer.valueOf(R.drawable.icon_ic_round_arrow);
                    break;
                case "CREDIT_CARD_SWITCH":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_switch);
                    break;
                case "IC_SMALL_WARNING":
                    resId = Integer.valueOf(R.drawable.icon_ic_small_warning);
                    break;
                case "IC_TRASH":
                    resId = Integer.valueOf(R.drawable.icon_ic_trash);
                    break;
                case "CREDIT_CARD_UNIONPAY":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_unionpay);
                    break;
                case "PIC_RATING":
                    resId = Integer.valueOf(R.drawable.icon_pic_rating);
                    break;
                case "PIC_SEASONS":
                    resId = Integer.valueOf(R.drawable.icon_pic_seasons);
                    break;
                // PAYMENT_FAILED shares the PAYMENT_ prefix with the method keys but is just
                // another exact label; no prefix logic exists.
                case "PAYMENT_FAILED":
                    resId = Integer.valueOf(R.drawable.icon_payment_failed);
                    break;
                case "PAYMENT_PIX":
                    resId = Integer.valueOf(R.drawable.icon_payment_pix);
                    break;
                case "IC_MESSAGE":
                    resId = Integer.valueOf(R.drawable.icon_ic_message);
                    break;
                case "IC_PHONE_VERIFICATION":
                    resId = Integer.valueOf(R.drawable.icon_ic_phone_verification);
                    break;
                case "PIC_RIDES":
                    resId = Integer.valueOf(R.drawable.icon_pic_rides);
                    break;
                case "PAYMENT_ZAIN_CASH":
                    resId = Integer.valueOf(R.drawable.icon_payment_zain_cash);
                    break;
                case "IC_GIFT":
                    resId = Integer.valueOf(R.drawable.icon_ic_gift);
                    break;
                case "PAYMENT_MTN":
                    resId = Integer.valueOf(R.drawable.icon_payment_mtn);
                    break;
                case "CREDIT_CARD_RUPAY":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_rupay);
                    break;
                case "IC_USER":
                    resId = Integer.valueOf(R.drawable.icon_ic_user);
                    break;
                case "IC_CARD_SMALL":
                    resId = Integer.valueOf(R.drawable.icon_ic_card_small);
                    break;
                case "IC_APPEARANCE":
                    resId = Integer.valueOf(R.drawable.icon_ic_appearance);
                    break;
                case "CREDIT_CARD_BELKART":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_belkart);
                    break;
                case "CREDIT_CARD_UATP":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_uatp);
                    break;
                // This is the last listed key, and there is no default branch, so any string not
                // matched above leaves the switch with resId still null, the same outcome as a
                // null key.
                case "CREDIT_CARD_VISA":
                    resId = Integer.valueOf(R.drawable.icon_credit_card_visa);
                    break;
            }
        }
        // Only a matched key reaches the constructor; the null path skips object creation
        // entirely.
        if (resId != null) {
            // Unboxes the id and wraps it in a new DrawableIcon on each call, so two lookups of
            // the same key return distinct objects; compare them by id, not by reference.
            return new DrawableIcon(resId.intValue());
        }
        // Reached for a null key, for keys that differ only in case or spacing, and for any
        // unlisted key alike, so callers cannot tell these apart from the result.
        return null;
    }
}
