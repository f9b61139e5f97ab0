package com.GALLEDOR.PhotoEditor.util;

public final class QuoteIntentKeys {
    /**
     * The intent extra that carries a quote's text.
     */
    public static final String quoteIntentKey = "quote intent";
}
