package com.nornerix.microbanking.model;

import com.google.gson.annotations.SerializedName;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The OAuth token the login answer carries; the first row is the session. Utility.getToken builds the
 * Authorization value from its type and access token.
 */
@Entity
public class TokenResponse {

    @Id(autoincrement = true)
    Long id;
    @SerializedName("access_token")
    String accessToken;
    @SerializedName("token_type")
    String tokenType;

    public TokenResponse(Long id, String accessToken, String tokenType) {
        this.id = id;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
    }

    public TokenResponse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
