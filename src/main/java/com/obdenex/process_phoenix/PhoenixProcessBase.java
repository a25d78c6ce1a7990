/*
 * Declares an empty public class with no fields or methods, which other classes can extend.
 */
package com.obdenex.process_phoenix;

public class PhoenixProcessBase {}
