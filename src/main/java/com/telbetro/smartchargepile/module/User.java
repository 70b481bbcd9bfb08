package com.telbetro.smartchargepile.module;

import alnolin.lib.onecode.base.BaseModule;

/**
 * 登录用户, as SPUtil keeps it (JSON); its token goes with the API requests.
 */
public class User extends BaseModule {
    /**
     * Serialized with the user. It stays null until setToken is called.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
