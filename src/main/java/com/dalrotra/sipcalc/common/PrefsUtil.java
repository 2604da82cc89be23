package com.dalrotra.sipcalc.common;

import android.content.Context;

import java.util.Currency;
import java.util.Locale;

/**
 * Locale-dependent display settings.
 */
public final class PrefsUtil {

    private static PrefsUtil instance;

    public static PrefsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsUtil();
        }
        return instance;
    }

    /**
     * The currency symbol of the default locale, e.g. "$" for en_US; empty for a locale without
     * a country.
     */
    public String getCurrencyOfCurrentLocale() {
        try {
            return Currency.getInstance(Locale.getDefault()).getSymbol();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
