/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package com.obdenex.process_phoenix;

public final class PhoenixProcessHolder {}
