package com.GALLEDOR.PhotoEditor.util;

public final class QuoteIntentKeys {
    /**
     * Typed Object although it holds a String; callers that need a String key must cast it.
     */
    public static final Object quoteIntentKey = "quote intent";
}
