package app.icons;

import kb.DrawableIcon;

/**
 * Resolves string icon keys to drawable resources. Keys not listed here have no icon.
 */
public final class IconResolver {
    // Maps an icon key to its drawable resource; unknown or null keys give null
    public final DrawableIcon iconResIdFor(String name) {
        Integer resId = null;
        // This guard is required because a switch on a null String throws NullPointerException.
        if (name != null) {
            // Matching uses String.equals, so it is exact and case-sensitive: "ic_info" or
            // "IC_INFO " with a trailing space gives null. A repeated case label does not compile,
            // so each key appears once, but two keys may share one id.
            switch (name) {
                // Prefixes are not uniform. This key has no IC_ prefix while "IC_ARROW_RIGHT" has
                // one, so "IC_ARROW_LEFT" resolves to null.
                case "ARROW_LEFT":
                    resId = Integer.valueOf(2131165660);
                    break;
                case "IC_ARROW_RIGHT":
                    resId = Integer.valueOf(2131165661);
                    break;
                case "IC_ARROW_RIGHT_SMALL":
                    resId = Integer.valueOf(2131165662);
                    break;
                case "IC_FLOATING_BUTTON":
                    resId = Integer.valueOf(2131165724);
                    break;
                case "IC_BOOK":
                    resId = Integer.valueOf(2131165671);
                    break;
                // This is the generic card key. Brand keys such as "CREDIT_CARD_VISA" have their
                // own ids and never fall back to this one, and an unlisted brand gives null.
                case "CREDIT_CARD":
                    resId = Integer.valueOf(2131165686);
                    break;
                case "IC_SETTINGS":
                    resId = Integer.valueOf(2131165825);
                    break;
                case "IC_MY_ORDERS":
                    resId = Integer.valueOf(2131165765);
                    break;
                case "IC_LEVEL":
                    resId = Integer.valueOf(2131165741);
                    break;
                case "LIKE":
                    resId = Integer.valueOf(2131165742);
                    break;
                case "INSTAGRAM":
                    resId = Integer.valueOf(2131165831);
                    break;
                case "TWITTER":
                    resId = Integer.valueOf(2131165832);
                    break;
                case "VK":
                    resId = Integer.valueOf(2131165833);
                    break;
                case "FACEBOOK":
                    resId = Integer.valueOf(2131165830);
                    break;
                case "IC_ALERT_SMALL":
                    resId = Integer.valueOf(2131165652);
                    break;
                case "IC_SHARE":
                    resId = Integer.valueOf(2131165826);
                    break;
                case "IC_TICK_SMALL":
                    resId = Integer.valueOf(2131165853);
                    break;
                // Some payment keys lack the PAYMENT_ prefix ("APPLE_PAY", "PAY_PAL"), so
                // "PAYMENT_APPLE_PAY" gives null.
                case "APPLE_PAY":
                    resId = Integer.valueOf(2131165656);
                    break;
                case "CREDIT_CARD_DINERS_CLUB_INTERNATIONAL":
                    resId = Integer.valueOf(2131165714);
                    break;
                case "CREDIT_CARD_JCB":
                    resId = Integer.valueOf(2131165735);
                    break;
                case "AVATAR_PLACEHOLDER":
                    resId = Integer.valueOf(2131165665);
                    break;
                case "PIC_PERFORMER":
                    resId = Integer.valueOf(2131165962);
                    break;
                case "PIC_CAR":
                    resId = Integer.valueOf(2131165959);
                    break;
                case "PIC_TIME_TOGETHER":
                    resId = Integer.valueOf(2131165967);
                    break;
                case "IC_UPDATE":
                    resId = Integer.valueOf(2131165859);
                    break;
                case "DIALOG_ATTENTION":
                    resId = Integer.valueOf(2131165664);
                    break;
                case "IC_ATTACHMENT":
                    resId = Integer.valueOf(2131165663);
                    break;
                // "IC_SUCCESS" and "IC_SMALL_SUCCESS" map to different resources; size variants
                // are separate keys, not aliases.
                case "IC_SUCCESS":
                    resId = Integer.valueOf(2131165845);
                    break;
                case "IC_SECURE":
                    resId = Integer.valueOf(2131165822);
                    break;
                case "PIC_BIG_GIFT":
                    resId = Integer.valueOf(2131165958);
                    break;
                case "IC_LAUNCHER":
                    resId = Integer.valueOf(2131165738);
                    break;
                case "LOCATION_INFO":
                    resId = Integer.valueOf(2131165744);
                    break;
                case "IC_PLUS_SMALL":
                    resId = Integer.valueOf(2131165792);
                    break;
                case "PAYMENT_MPESA":
                    resId = Integer.valueOf(2131165758);
                    break;
                case "IC_APP_FEEDBACK":
                    resId = Integer.valueOf(2131165654);
                    break;
                case "PUSH_NOTIFICATIONS_INFO":
                    resId = Integer.valueOf(2131165800);
                    break;
                // "HIGH_DEMAND_BIG" and "HIGH_DEMAND" resolve to different ids, and the shorter
                // key is not a prefix match for the longer one.
                case "HIGH_DEMAND_BIG":
                    resId = Integer.valueOf(2131165647);
                    break;
                case "IC_CHEVRON_RIGHT":
                    resId = Integer.valueOf(2131165695);
                    break;
                case "IC_LOGOUT":
                    resId = Integer.valueOf(2131165745);
                    break;
                case "PIC_TIME_DISTANCE":
                    resId = Integer.valueOf(2131165966);
                    break;
                case "PIC_HELLO":
                    resId = Integer.valueOf(2131165961);
                    break;
                case "IC_STRIPE_CONNECT":
                    resId = Integer.valueOf(2131165844);
                    break;
                case "PAYMENT_FAWRY":
                    resId = Integer.valueOf(2131165722);
                    break;
                case "CREDIT_CARD_MAESTRO":
                    resId = Integer.valueOf(2131165749);
                    break;
                case "CREDIT_CARD_AMERICAN_EXPRESS":
                    resId = Integer.valueOf(2131165653);
                    break;
                case "CREDIT_CARD_DISCOVER":
                    resId = Integer.valueOf(2131165715);
                    break;
                case "IC_DRIVER":
                    resId = Integer.valueOf(2131165716);
                    break;
                case "IC_COPY":
                    resId = Integer.valueOf(2131165703);
                    break;
                case "IC_BILLING_PLAN":
                    resId = Integer.valueOf(2131165670);
                    break;
                case "PAYMENT_DANA":
                    resId = Integer.valueOf(2131165710);
                    break;
                case "HIGH_DEMAND":
                    resId = Integer.valueOf(2131165730);
                    break;
                case "WALLET_STATUS_TOP_UP_BY_CARD":
                    resId = Integer.valueOf(2131165865);
                    break;
                case "IC_CALL":
                    resId = Integer.valueOf(2131165674);
                    break;
                case "IC_WALLET_SMALL":
                    resId = Integer.valueOf(2131165864);
                    break;
                case "VEHICLE_PLACEHOLDER":
                    resId = Integer.valueOf(2131165861);
                    break;
                case "CREDIT_CARD_CARTE_BLANCHE":
                    resId = Integer.valueOf(2131165690);
                    break;
                case "CREDIT_CARD_MASTERCARD":
                    resId = Integer.valueOf(2131165750);
                    break;
                case "PAYMENT_WALLET":
                    resId = Integer.valueOf(2131165863);
                    break;
                case "IC_BUSINESS_CARD":
                    resId = Integer.valueOf(2131165673);
                    break;
                case "TRACKING_TRANSPARENCY_INFO":
                    resId = Integer.valueOf(2131165854);
                    break;
                case "IC_BACKGROUND_RESTRICTIONS":
                    resId = Integer.valueOf(2131165667);
                    break;
                case "WALLET_STATUS_TOP_UP_BY_COUPON":
                    resId = Integer.valueOf(2131165866);
                    break;
                case "IC_HISTORY":
                    resId = Integer.valueOf(2131165731);
                    break;
                case "IC_SMALL_SUCCESS":
                    resId = Integer.valueOf(2131165828);
                    break;
                case "IC_SERVICE_TYPES":
                    resId = Integer.valueOf(2131165824);
                    break;
                case "PAYMENT_CASH":
                    resId = Integer.valueOf(2131165691);
                    break;
                case "PAY_PAL":
                    resId = Integer.valueOf(2131165774);
                    break;
                case "IC_COINS":
                    resId = Integer.valueOf(2131165702);
                    break;
                case "CREDIT_CARD_LASER":
                    resId = Integer.valueOf(2131165737);
                    break;
                case "IC_STAR_STROKE":
                    resId = Integer.valueOf(2131165840);
                    break;
                case "PAYMENT_TERMINAL":
                    resId = Integer.valueOf(2131165850);
                    break;
                case "PAYMENT_CORPORATE":
                    resId = Integer.valueOf(2131165704);
                    break;
                case "IC_ORDERS_HISTORY":
                    resId = Integer.valueOf(2131165772);
                    break;
                case "CROSS":
                    resId = Integer.valueOf(2131165708);
                    break;
                case "CREDIT_CARD_SOLO":
                    resId = Integer.valueOf(2131165834);
                    break;
                case "IC_INFO":
                    resId = Integer.valueOf(2131165732);
                    break;
                case "IC_ROUND_ARROW":
                    resId = Integer.valueOf(2131165815);
                    break;
                case "CREDIT_CARD_SWITCH":
                    resId = Integer.valueOf(2131165849);
                    break;
                case "IC_SMALL_WARNING":
                    resId = Integer.valueOf(2131165829);
                    break;
                case "IC_TRASH":
                    resId = Integer.valueOf(2131165856);
                    break;
                case "CREDIT_CARD_UNIONPAY":
                    resId = Integer.valueOf(2131165858);
                    break;
                case "PIC_RATING":
                    resId = Integer.valueOf(2131165963);
                    break;
                case "PIC_SEASONS":
                    resId = Integer.valueOf(2131165965);
                    break;
                case "PAYMENT_FAILED":
                    resId = Integer.valueOf(2131165773);
                    break;
                case "PAYMENT_PIX":
                    resId = Integer.valueOf(2131165790);
                    break;
                case "IC_MESSAGE":
                    resId = Integer.valueOf(2131165752);
                    break;
                case "IC_PHONE_VERIFICATION":
                    resId = Integer.valueOf(2131165775);
                    break;
                case "PIC_RIDES":
                    resId = Integer.valueOf(2131165964);
                    break;
                case "PAYMENT_ZAIN_CASH":
                    resId = Integer.valueOf(2131165867);
                    break;
                case "IC_GIFT":
                    resId = Integer.valueOf(2131165726);
                    break;
                case "PAYMENT_MTN":
                    resId = Integer.valueOf(2131165759);
                    break;
                case "CREDIT_CARD_RUPAY":
                    resId = Integer.valueOf(2131165817);
                    break;
                case "IC_USER":
                    resId = Integer.valueOf(2131165860);
                    break;
                case "IC_CARD_SMALL":
                    resId = Integer.valueOf(2131165687);
                    break;
                case "IC_APPEARANCE":
                    resId = Integer.valueOf(2131165655);
                    break;
                case "CREDIT_CARD_BELKART":
                    resId = Integer.valueOf(2131165669);
                    break;
                case "CREDIT_CARD_UATP":
                    resId = Integer.valueOf(2131165857);
                    break;
                case "CREDIT_CARD_VISA":
                    resId = Integer.valueOf(2131165862);
                    break;
            }
        }
        // A null resId marks no match. Each hit builds a new DrawableIcon, so two lookups of the
        // same key carry the same id but are distinct objects.
        if (resId != null) {
            return new DrawableIcon(resId.intValue());
        }
        return null;
    }
}
