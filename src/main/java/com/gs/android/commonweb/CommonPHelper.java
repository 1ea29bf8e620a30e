/*
 * Works out whether a payment option is available through an asynchronous chain. First,
 * setQuerySKUProductId stores a product ID. Next, syncProductSwitch checks a feature flag and
 * queries Google Play SKU details for that ID. The currency returned by the store is then sent to
 * a pay-info request, whose response fills the shared static fields. canPay combines the feature
 * flag with the cached flag from that response, so it reports false until the chain has finished
 * successfully. Each step is logged through GoogleTrack.
 */
package com.gs.android.commonweb;

import android.text.TextUtils;

import com.gs.android.base.config.GameModel;
import com.gs.android.base.featureflags.FeatureFlagsManager;
import com.gs.android.base.net.Host;
import com.gs.android.base.net.NetworkUtil;
import com.gs.android.base.net.model.SimpleHttpCallback;
import com.gs.android.base.utils.LogUtils;
import com.gs.android.googlepaylib.GoogleSkuHelper;
import com.gs.android.googlepaylib.QuerySkuDetailListener;

import java.util.HashMap;
import java.util.Map;

public class CommonPHelper {
    /**
     * These hold the results of the last pay-info response that returned data, shared across the
     * whole process.
     */
    public static String sPayArea = "";
    public static String sCurrency = "";
    public static String sProductId = "";
    public static Boolean sCanPay = false;

    public static void syncProductSwitch() {
        // Resetting first makes canPay report false after any early return, on any failed step,
        // and while the asynchronous queries are still running.
        sCanPay = false;
        // Without an application context, no GoogleSkuHelper can be built for the query.
        if (GameModel.getApplicationContext() == null) return;
        GoogleTrack.trackData("syncProductSwitch", 0, "start syncProductSwitch");
        boolean commoWPSwitchOn = FeatureFlagsManager.getInstance().isCommonWPSwitchOn();
        if (!commoWPSwitchOn) {
            GoogleTrack.trackData("syncProductSwitch", 0, "CommonWPSwitch is off");
            return;
        }

        if (TextUtils.isEmpty(sProductId)) {
            GoogleTrack.trackData("syncProductSwitch", 0, "productId is empty");
            return;
        }
        querySkuDetails();
    }

    private static void querySkuDetails() {
        GoogleSkuHelper googleSkuHelper = new GoogleSkuHelper(GameModel.getApplicationContext());
        // Of the SKU result, only the store currency is passed on; the price is logged only.
        googleSkuHelper.querySkuDetail(sProductId, false, new QuerySkuDetailListener() {
            @Override
            public void onQuerySkuSuccess(String details, long priceAmountMicros, String currency) {
                GoogleTrack.trackData("syncProductSwitch", 0, "onQuerySkuSuccess price: " + priceAmountMicros + ", currency: " + currency);
                fetchPmentInfo(currency);
            }

            @Override
            public void onQuerySkuFailed() {
                // On failure nothing is requested, so sCanPay stays false from the reset.
                LogUtils.d("GooglePayServiceImpl", "onQuerySkuFailed");
                GoogleTrack.trackData("syncProductSwitch", 0, "onQuerySkuFailed");
            }
        });
    }

    private static void fetchPmentInfo(String currency) {
        HashMap<String, String> args = new HashMap<>();
        args.put("currency", currency);
        // The currency is sent to the pay host. The response is parsed into CommonPDataEntity, and
        // on success it replaces all three cached fields.
        NetworkUtil.execute(Host.payHost, "/papi/client/pay/info", args, new SimpleHttpCallback<CommonPDataEntity>(CommonPDataEntity.class) {
            @Override
            public void onRequestSuccess(CommonPDataEntity dataEntity) {
                if(dataEntity != null) {
                    GoogleTrack.trackData("syncProductSwitch", 0, "onRequestSuccess payArea: " + dataEntity.getPayArea() + ", canPay: " + dataEntity.isCanPay() + ", currency: " + dataEntity.getCurrency());
                    sPayArea = dataEntity.getPayArea();
                    sCurrency = dataEntity.getCurrency();
                    sCanPay = dataEntity.isCanPay();
                } else {
                    // sCanPay stays false from the reset, but sPayArea and sCurrency keep any
                    // earlier values.
                    GoogleTrack.trackData("syncProductSwitch", 0, "onRequestSuccess data is null");
                }
            }

            @Override
            public void onRequestFailed(int code, String message, Map<String, Object> data) {
                LogUtils.d("GooglePayServiceImpl", "onRequestFailed code:"+code+",message:"+message);
                GoogleTrack.trackData("syncProductSwitch", code, "onRequestFailed message: " + message);
            }
        });

    }

    /**
     * This only stores the ID. syncProductSwitch has to be called afterwards for the ID to take
     * effect.
     */
    public static void setQuerySKUProductId(String productId) {
        GoogleTrack.trackData("setQuerySKUProductId", 0, "setQuerySKUProductId: " + productId);
        sProductId = productId;
    }

    /**
     * The flag is read again here because it may have been switched off after a sync. For example,
     * if sCanPay is true but the flag is now off, the result is false.
     */
    public static boolean canPay() {
        boolean commoWPSwitchOn = FeatureFlagsManager.getInstance().isCommonWPSwitchOn();
        GoogleTrack.trackData("query_can_pay", 0, "isCanPay: " + sCanPay + ", isSwitchOn: " + commoWPSwitchOn);
        return commoWPSwitchOn && sCanPay;
    }
}
