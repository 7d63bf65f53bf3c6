package com.example.phone_app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.phone_app.R;
import com.example.phone_app.enums.ToastType;

/**
 * Helper class for displaying custom toast messages with different types.
 */
public class ToastHelper {

    /**
     * Displays a custom toast with a message and type.
     *
     * @param context   the context in which to display the toast
     * @param message   the message to display in the toast
     * @param toastType the type of the toast (INFO, WARNING, SUCCESS)
     */
    public static void showCustomToast(Context context, String message, ToastType toastType) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> showToast(context, message, toastType));
        } else {
            showToast(context, message, toastType);
        }
    }

    /**
     * Private method to display the toast.
     *
     * @param context   the context in which to display the toast
     * @param message   the message to display in the toast
     * @param toastType the type of the toast (INFO, WARNING, SUCCESS)
     */
    private static void showToast(Context context, String message, ToastType toastType) {
        // Inflate the custom toast layout using the LayoutInflater of the provided context
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastLayout = inflater.inflate(R.layout.custom_toast, null, false);

        ImageView image = toastLayout.findViewById(R.id.toast_ic);
        // Set the appropriate drawable based on the toast type
        if (toastType == ToastType.WARNING) {
            image.setImageResource(R.drawable.ic_warning_96);
        } else if (toastType == ToastType.INFO) {
            image.setImageResource(R.drawable.ic_info_96);
        } else if (toastType == ToastType.SUCCESS) {
            image.setImageResource(R.drawable.ic_success_96);
        }

        // Set the toast text
        TextView text = toastLayout.findViewById(R.id.toast_text);
        text.setText(message);

        // Create and configure the toast
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);

        toast.show();
    }
}
