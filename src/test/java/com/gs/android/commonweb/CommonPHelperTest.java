/*
 * Checks how CommonPHelper decides on web pay. With the commonWPSwitch flag on, syncProductSwitch
 * looks up the chosen product in the in-memory billing store and sends its currency to the
 * pay-info endpoint. It then sets sCanPay, sPayArea and sCurrency, and each step is sent as
 * tracked text. The tests poll for that text rather than wait on callbacks, because the steps may
 * finish after syncProductSwitch returns.
 */
package com.gs.android.commonweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.gs.android.base.SdkTestBase;
import com.gs.android.base.featureflags.FeatureFlagsManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class CommonPHelperTest extends SdkTestBase {

    @Before
    public void setUpStore() throws Exception {
        // canPay also reads this flag. Clearing the flag later therefore turns canPay false, even
        // after a successful sync.
        FeatureFlagsManager.getInstance().setFlags(new JSONObject().put("commonWPSwitch", true));
        // Each entry is productId:currency, split on the colon. Both products cost 990000 micros,
        // so the two differ only in currency.
        for (String sku : new String[]{"gem_usd:USD", "gem_jpy:JPY"}) {
            BillingClient.addStoreProduct(new SkuDetails("{\"productId\":\"" + sku.split(":")[0]
                    + "\",\"type\":\"inapp\",\"price_amount_micros\":990000,\"price_currency_code\":\"" + sku.split(":")[1] + "\"}"));
        }
    }

    private boolean tracked(String text) throws InterruptedException {
        // Matches a substring of any recorded request's params. Each call checks one logged step,
        // whatever order the steps were recorded in.
        return waitFor(() -> server.received.stream().anyMatch(r -> String.valueOf(r.get("params")).contains(text)));
    }

    @Test
    public void syncOpensWebPayForTheProductsCurrency() throws Exception {
        CommonPHelper.setQuerySKUProductId("gem_usd");
        CommonPHelper.syncProductSwitch();
        assertTrue(waitFor(() -> CommonPHelper.sCanPay));
        assertTrue(CommonPHelper.canPay());
        // The pay area comes from the server's answer, as the tracked onRequestSuccess payArea: US
        // shows.
        assertEquals("US", CommonPHelper.sPayArea);
        assertEquals("USD", CommonPHelper.sCurrency);
        assertEquals("USD", server.await("/papi/client/pay/info", "currency", "USD").get("currency"));
        assertTrue(tracked("setQuerySKUProductId: gem_usd") && tracked("price: 990000, currency: USD")
                && tracked("onRequestSuccess payArea: US") && tracked("isCanPay: true, isSwitchOn: true"));

        FeatureFlagsManager.getInstance().setFlags(new JSONObject());
        assertFalse(CommonPHelper.canPay());
    }

    @Test
    public void failedStepsLeaveCanPayFalse() throws Exception {
        // Each case stops at a different step: an empty id fails before the store lookup, an
        // unknown id fails at the lookup, and JPY is refused by the server.
        CommonPHelper.setQuerySKUProductId("");
        CommonPHelper.syncProductSwitch();
        assertTrue(tracked("productId is empty"));

        CommonPHelper.setQuerySKUProductId("not_in_store");
        CommonPHelper.syncProductSwitch();
        assertTrue(tracked("onQuerySkuFailed"));

        CommonPHelper.setQuerySKUProductId("gem_jpy");
        CommonPHelper.syncProductSwitch();
        assertTrue(tracked("onRequestFailed message: currency not supported: JPY"));
        assertFalse(CommonPHelper.canPay());

        // With the flag cleared, the sync stops at the switch check before anything else.
        FeatureFlagsManager.getInstance().setFlags(new JSONObject());
        CommonPHelper.syncProductSwitch();
        assertTrue(tracked("CommonWPSwitch is off"));
    }
}
