/*
 * Serializable account holder. Login and password are fixed at construction, while name, token,
 * user id and group fields start from constructor values and are replaced together by setData from
 * a LoginResponse.
 */
package com.example.phone_app.models;

import android.util.Log;

import com.example.phone_app.responses_data.LoginResponse;

import java.io.Serializable;

public class User implements Serializable {
    private final String login;
    private final String password;
    private String name;
    private String token;
    private String user_id;
    private String groupName;
    private String groupSiteId;

    /**
     * Parameters come as name, user_id, then token, which differs from the field order; callers
     * must pass them in this order.
     */
    public User(String login, String password, String name, String user_id, String token, String groupName, String groupSiteId) {
        this.login = login;
        this.password = password;
        this.name = name;
        this.token = token;
        this.user_id = user_id;
        this.groupName = groupName;
        this.groupSiteId = groupSiteId;
    }

    public String getLogin() {
        return login;
    }
    public String getPassword() { return password; }
    public String getToken() {
        return token;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getUser_id() {
        return user_id;
    }
    public String getGroupName() { return groupName; }
    public String getGroupSiteId() {
        return groupSiteId;
    }
    /**
     * Copies whatever the response getters return into all five mutable fields, replacing earlier
     * values.
     */
    public void setData(LoginResponse response) {
        this.name = response.getName();
        this.token = response.getToken();
        this.user_id = response.getUser_id();
        this.groupName = response.getGroup_name();
        this.groupSiteId = response.getGroup_site_id();
        Log.d("SET DATA", response.getGroup_site_id() + " ");
    }
}
