/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.zalnetro.cf.ui;

public class AddressResolutionUtil {
}
