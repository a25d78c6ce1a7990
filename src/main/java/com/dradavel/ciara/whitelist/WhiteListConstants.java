/*
 * Declares an empty final class that holds no members of its own.
 */
package com.dradavel.ciara.whitelist;

public final class WhiteListConstants {
}
