/*
 * Declares an empty public final class with no fields or methods.
 */
package com.obdenex.manager;

public final class VibratorManager$$ExternalSyntheticApiModelOutline0
{
}
