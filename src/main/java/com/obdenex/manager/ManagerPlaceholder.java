/*
 * Declares an empty final class with no members or behaviour.
 */
package com.obdenex.manager;

public final class ManagerPlaceholder {
}
