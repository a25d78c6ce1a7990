/*
 * Declares an empty final class with no fields or methods.
 */
package com.obdenex.utils.record;

public final class RecordStubC {}
