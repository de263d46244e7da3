/*
 * Tests the payment-methods screen, which is reached through the wallet's first section: it lists,
 * selects, binds and deletes cards against the server stub. Each step first replaces the canned
 * replies with put. It then waits with the wallet test's await until the list or the message
 * changes, and checks the request bodies the stub recorded. A row is a view group: its first child
 * holds the text and takes the select click, and its second child deletes the card.
 */
package com.lanviren.taxi.driver.view.account;

import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {
    private AppServerStub server;

    @Before
    public void start() throws Exception {
        server = AppServerStub.startForApp();
    }

    @After
    public void stop() {
        server.close();
    }

    private static String row(ViewGroup list, int index) {
        // Reads the text of a row's first child, which is the card label.
        return ((TextView) ((ViewGroup) list.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    @Test
    public void walletSectionListsAddsSelectsAndDeletesCards() throws Exception {
        // An empty account reply still gives the payment-methods section at index 0.
        server.put("wallet/account", "{}");
        server.put("wallet/cards", "[{\"id\":\"c1\",\"number\":\"**** 1111\",\"expiry\":\"01/29\"},"
                + "{\"id\":\"c2\",\"number\":\"**** 2222\",\"status\":\"EXPIRED\"},"
                + "{\"id\":\"c3\",\"number\":\"**** 3333\",\"blocked\":true}]");
        DriverCreditInfoActivity wallet = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
        await(() -> wallet.itemList.getChildCount() > 0);
        // The first section is the payment methods.
        wallet.itemList.getChildAt(0).performClick();
        Intent opened = shadowOf(wallet).getNextStartedActivity();
        DriverCreditInfoActivity screen = Robolectric.buildActivity(DriverCreditInfoActivity.class, opened).setup().get();
        ViewGroup list = screen.cards.list;
        // The later waits all read this same ViewGroup, so they pass only if the screen refreshes
        // it in place.
        await(() -> list.getChildCount() > 0);
        // Expired and blocked cards are left out.
        assertEquals(1, list.getChildCount());
        assertEquals("**** 1111 01/29", row(list, 0));

        // Clicking the row sends only the card id and, once the reply arrives, the row's text ends
        // with a check mark.
        server.put("wallet/cards/select", "{\"id\":\"c1\",\"number\":\"**** 1111\"}");
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        await(() -> row(list, 0).endsWith("\u2713"));
        assertEquals("{\"id\":\"c1\"}", server.requests("wallet/cards/select").get(0));

        server.put("wallet/cards/bind", "{\"id\":\"c4\",\"number\":\"**** 4444\"}");
        // The card list is replaced before the click, so the reload after binding sees two cards.
        server.put("wallet/cards", "[{\"id\":\"c1\",\"number\":\"**** 1111\"},{\"id\":\"c4\",\"number\":\"**** 4444\"}]");
        // The typed token is sent as "id" in the bind request body.
        screen.cards.cardToken.setText("tok_4444");
        screen.cards.addButton.performClick();
        await(() -> list.getChildCount() == 2);
        assertEquals("{\"id\":\"tok_4444\"}", server.requests("wallet/cards/bind").get(0));

        // The first delete is answered with an error code: the list keeps both cards and the
        // message shows the active-payments text.
        server.put("wallet/cards/delete", "[\"CARD_HAS_ACTIVE_PAYMENTS\"]");
        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        await(() -> screen.cards.message.getText().length() > 0);
        String activePayments = screen.cards.message.getText().toString();
        assertEquals(2, list.getChildCount());

        // The second delete succeeds and the reload returns one card.
        server.put("wallet/cards/delete", "[\"OK\"]");
        server.put("wallet/cards", "[{\"id\":\"c1\",\"number\":\"**** 1111\"}]");
        ((ViewGroup) list.getChildAt(1)).getChildAt(1).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals(2, server.requests("wallet/cards/delete").size());
        // The message must change between the refused delete and the successful one.
        assertTrue(!activePayments.equals(screen.cards.message.getText().toString()));
        assertEquals(screen.getString(com.lanviren.taxi.driver.view.R.string.msp_card_deleted), screen.cards.message.getText().toString());
        assertEquals(screen.getString(com.lanviren.taxi.driver.view.R.string.msp_card_has_active_payments), activePayments);
    }
}
