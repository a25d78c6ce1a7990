/*
 * Concatenates title, name and manufacturer in that order with no separator, so ("A", "B", "C")
 * gives "ABC".
 */
package com.dradavel.ciara.whitelist;

public abstract class StringConcat {

    public static String join(String title, String name, String manufacturer) {
        return new StringBuilder(title).append(name).append(manufacturer).toString();
    }
}
