package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Kotlin's default charset, as the app's Java names it: {@code DEFAULT_CHARSET} is {@code Charsets.UTF_8}.
 */
public final class CharsetConstants {
    public static final Charset DEFAULT_CHARSET = Charsets.UTF_8;

    private CharsetConstants() {
    }
}
