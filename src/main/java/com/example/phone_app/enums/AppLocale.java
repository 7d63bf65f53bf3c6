/*
 * Maps the app's two supported languages to java.util.Locale values and offers lookups by position
 * or by constant name. getAllLocales builds a fresh list in EN, RU order on each call, and the
 * other two helpers rely on that order.
 */
package com.example.phone_app.enums;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public enum AppLocale {
    EN(new Locale("EN", "EN")),
    RU(new Locale("ru", "RU"));

    private final Locale locale;

    AppLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public static List<AppLocale> getAllLocales() {
        List<AppLocale> locales = new ArrayList<>();
        locales.add(EN);
        locales.add(RU);
        return locales;
    }

    public static List<String> getAllLocalesStr() {
        List<String> localesStr = new ArrayList<>();
        for (AppLocale locale : getAllLocales()) {
            localesStr.add(locale.name());
        }
        return localesStr;
    }

    /**
     * Index 0 gives EN and 1 gives RU; any other id makes List.get throw
     * IndexOutOfBoundsException.
     */
    public static AppLocale getLocaleById(int localeId) {
        return getAllLocales().get(localeId);
    }
}
