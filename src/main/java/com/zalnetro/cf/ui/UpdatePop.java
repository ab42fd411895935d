/*
 * Declares an empty class with no fields or methods.
 */
package com.zalnetro.cf.ui;

public class UpdatePop {
}
