/*
 * Serializable quote record whose text, author and source all start as empty strings.
 */
package com.GALLEDOR.PhotoEditor.model;

import java.io.Serializable;

public final class Quote
        implements Serializable {

    public String text = "";
    private String author = "";
    private String source = "";
}
