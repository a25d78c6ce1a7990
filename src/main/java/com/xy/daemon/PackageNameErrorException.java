/*
 * Defines a checked exception whose only state is the detail message passed to its single
 * constructor, with no cause attached.
 */
package com.xy.daemon;

public class PackageNameErrorException extends Exception {
    public PackageNameErrorException(String message) {
        super(message);
    }
}
