package com.example.phone_app.interfaces;

import com.example.phone_app.enums.AppLocale;

/**
 * Интерфейс слушателя для взаимодействия с настройками приложения.
 */
public interface SettingsListener {

    /**
     * Устанавливает текущий язык.
     *
     * @param currentLocale Новый выбранный язык.
     */
    void setLocale(AppLocale currentLocale);
}
