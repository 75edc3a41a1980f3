package com.eltator.gamebox.api;

/**
 * The game-token server's requests. ApiService names its absolute URLs, so they share Api's client.
 */
public class ApiToken {

    public static ApiService getDefault() {
        return Api.getDefault();
    }
}
