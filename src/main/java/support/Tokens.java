package support;

import com.google.gson.stream.JsonToken;

/**
 * Compares a JSON token with a token code: the token's ordinal plus one (5 is NAME).
 */
public final class Tokens {
    private Tokens() {
    }

    public static boolean matches(JsonToken token, int code) {
        return token != null && token.ordinal() + 1 == code;
    }
}
