/*
 * Only reflection can fill these private fields; left unset, the strings stay null and canPay is
 * false.
 */
package com.gs.android.commonweb;

/**
 * The pay server's answer for a currency: its pay area and whether web pay is open for it.
 */
public class CommonPDataEntity {
    private String payArea;
    private boolean canPay;
    private String currency;

    public String getPayArea() {
        return payArea;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public String getCurrency() {
        return currency;
    }
}
