/*
 * Response for a login reply: a message plus the user id, name, token, group name and group site
 * id, each read through its own getter.
 */
package com.example.phone_app.responses_data;

public class LoginResponse extends BaseResponse {
    private final String name;
    private final String group_name;
    private final String group_site_id;
    private final String user_id;
    private final String token;

    /**
     * Message-only replies leave all five fields null.
     */
    public LoginResponse(String message) {
        super(message);
        this.user_id = null;
        this.name = null;
        this.token = null;
        this.group_name = null;
        this.group_site_id = null;
    }

    /**
     * The parameter order is user_id, name, token, group_name, group_site_id, which differs from
     * the field order. Positional callers must follow this signature.
     */
    public LoginResponse(String message, String user_id, String name, String token, String group_name, String group_site_id) {
        super(message);
        this.user_id = user_id;
        this.name = name;
        this.token = token;
        this.group_name = group_name;
        this.group_site_id = group_site_id;
    }

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getGroup_name() { return group_name; }

    public String getGroup_site_id() { return group_site_id; }
}
