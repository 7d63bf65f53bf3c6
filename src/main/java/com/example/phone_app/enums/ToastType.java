/*
 * Three toast kinds, passed to ToastHelper.showCustomToast alongside the message text.
 */
package com.example.phone_app.enums;

public enum ToastType {
    WARNING,
    SUCCESS,
    INFO
}
