/*
 * Process-wide holder for one token string, created lazily by getInstance and starting empty.
 * setToken replaces the value and getToken returns the current one.
 */
package app.util;

public class TokenHolder {
    private static TokenHolder instance;
    private String token;

    private TokenHolder() {
        this.token = "";
    }

    public static TokenHolder getInstance() {
        if (instance == null) {
            instance = new TokenHolder();
        }
        return instance;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
