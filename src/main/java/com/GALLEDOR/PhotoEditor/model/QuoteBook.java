/*
 * Holds a mutable, initially empty list of quotes in one public field.
 */
package com.GALLEDOR.PhotoEditor.model;

import java.util.ArrayList;
import java.util.List;

public class QuoteBook {
    public List<Quote> quotes = new ArrayList<>();
}
