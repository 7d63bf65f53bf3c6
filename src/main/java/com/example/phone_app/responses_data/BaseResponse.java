package com.example.phone_app.responses_data;

/**
 * Common part of every server response: its message, "success" when the request went well.
 */
public class BaseResponse {
    private final String message;

    public BaseResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
