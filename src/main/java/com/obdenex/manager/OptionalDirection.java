/*
 * A mutable holder that pairs a presence flag with a text value, built only through the three
 * static factories because the constructor is private. empty() leaves the text null, withText()
 * always marks the holder present, and create() sets both values freely, so the holder can be
 * present with null text. The four diagonal direction constants are not checked against the text
 * anywhere in this class.
 */
package com.obdenex.manager;

public class OptionalDirection {

    public static final String NORTH_WEST = "NORTH_WEST";
    public static final String NORTH_EAST = "NORTH_EAST";
    public static final String SOUTH_WEST = "SOUTH_WEST";
    public static final String SOUTH_EAST = "SOUTH_EAST";

    private boolean present;
    private String text;

    private OptionalDirection() {
    }

    public static OptionalDirection empty() {
        OptionalDirection wrapper = new OptionalDirection();
        wrapper.present = false;
        return wrapper;
    }

    public static OptionalDirection withText(String text) {
        OptionalDirection wrapper = new OptionalDirection();
        wrapper.present = true;
        wrapper.text = text;
        return wrapper;
    }

    public static OptionalDirection create(boolean present, String text) {
        OptionalDirection wrapper = new OptionalDirection();
        wrapper.present = present;
        wrapper.text = text;
        return wrapper;
    }

    public String getText() {
        return text;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public void setText(String text) {
        this.text = text;
    }
}
