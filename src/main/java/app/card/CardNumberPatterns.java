/*
 * Builds one shared lookup table from CardType constants to compiled regular expressions that
 * describe the digit layout of card numbers for each type. The static initializer fills the table
 * once, when the class first loads, and callers read it through patternsByType; nothing here does
 * any matching itself. Every pattern works on bare digits only, so a number containing spaces or
 * dashes will not match any entry.
 */
package app.card;

import app.payment.CardType;

import java.util.HashMap;
import java.util.regex.Pattern;

public abstract class CardNumberPatterns {
    /**
     * Raw HashMap keyed by CardType with Pattern values; a number can match more than one entry,
     * since prefixes such as 6304 and 6759 each appear in two patterns.
     */
    public static final HashMap patternsByType;

    static {
        HashMap patterns = new HashMap();
        // The field is bound to the map before any entry is added, so it refers to the same map
        // that the puts below fill.
        patternsByType = patterns;
        CardType visa = CardType.VISA;
        // A leading 4 then 12 digits, with an optional group of 3 more, so 13 or 16 digits in all:
        // 4 plus 12 digits passes, 4 plus 14 fails.
        Pattern visaPattern = Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$");
        patterns.put(visa, visaPattern);
        CardType masterCard = CardType.MASTER_CARD;
        // Two alternatives of 16 digits each: prefixes 51 through 55, or a four-digit prefix from
        // 2221 up to 2720.
        Pattern masterCardPattern = Pattern.compile("^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d\\d|7(?:[01]\\d|20))\\d{12}$");
        patterns.put(masterCard, masterCardPattern);
        CardType americanExpress = CardType.AMERICAN_EXPRESS;
        Pattern americanExpressPattern = Pattern.compile("^3[47][0-9]{13}$");
        patterns.put(americanExpress, americanExpressPattern);
        CardType dinersClub = CardType.DINERS_CLUB_INTERNATIONAL;
        Pattern dinersClubPattern = Pattern.compile("^3(?:0[0-5]|[68][0-9])[0-9]{11}$");
        patterns.put(dinersClub, dinersClubPattern);
        CardType discover = CardType.DISCOVER;
        Pattern discoverPattern = Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$");
        patterns.put(discover, discoverPattern);
        CardType jcb = CardType.JCB;
        Pattern jcbPattern = Pattern.compile("^35(?:2[89]|[3-8][0-9])[0-9]{12}$");
        patterns.put(jcb, jcbPattern);
        CardType carteBlanche = CardType.CARTE_BLANCHE;
        Pattern carteBlanchePattern = Pattern.compile("^389[0-9]{11}$");
        patterns.put(carteBlanche, carteBlanchePattern);
        CardType maestro = CardType.MAESTRO;
        // A four-digit prefix followed by 8 to 15 digits, so lengths 12 through 19 are accepted.
        Pattern maestroPattern = Pattern.compile("^(5018|5020|5038|6304|6759|6761|6763)[0-9]{8,15}$");
        patterns.put(maestro, maestroPattern);
        CardType laser = CardType.LASER;
        Pattern laserPattern = Pattern.compile("^(6304|6706|6709|6771)[0-9]{12,15}$");
        patterns.put(laser, laserPattern);
        CardType solo = CardType.SOLO;
        Pattern soloPattern = Pattern.compile("^(6334|6767)[0-9]{12}(?:[0-9]{2,3})?$");
        patterns.put(solo, soloPattern);
        CardType switchCard = CardType.SWITCH;
        Pattern switchPattern = Pattern.compile("^(4903|4905|4911|4936|6333|6759)[0-9]{12}(?:[0-9]{2,3})?|(564182|633110)[0-9]{10}(?:[0-9]{2,3})?$");
        patterns.put(switchCard, switchPattern);
        CardType unionPay = CardType.UNIONPAY;
        Pattern unionPayPattern = Pattern.compile("^(62[0-9]{14,17})$");
        patterns.put(unionPay, unionPayPattern);
        CardType uatp = CardType.UATP;
        Pattern uatpPattern = Pattern.compile("^(1[0-9]{14})$");
        patterns.put(uatp, uatpPattern);
        CardType rupay = CardType.RUPAY;
        Pattern rupayPattern = Pattern.compile("^(508[5-9][0-9]{12})|(607[0-8][0-9]{12})|(6079[0-8][0-9]{11})|(6069[89][0-9]{11})|(6521[5-9][0-9]{11})|(652[2-5][0-9]{12})|(6531[0-4][0-9]{11})|(6530[0-9]{12})|(608[0-3][0-9]{12})|(6950[0-9]{12})$");
        patterns.put(rupay, rupayPattern);
        CardType hipercard = CardType.HIPERCARD;
        Pattern hipercardPattern = Pattern.compile("^(606282\\d{10}(\\d{3})?)|(3841([046])0\\d{13})$");
        patterns.put(hipercard, hipercardPattern);
        CardType elo = CardType.ELO;
        Pattern eloPattern = Pattern.compile("^((((636368)|(438935)|(636369)|(504175)|(451416)|(636297)|(506699))\\d{0,10})|((5067)|(4576)|(4011))\\d{0,12})$");
        patterns.put(elo, eloPattern);
        CardType codensa = CardType.CODENSA;
        Pattern codensaPattern = Pattern.compile("^590712(\\d{10})$");
        patterns.put(codensa, codensaPattern);
    }
}
