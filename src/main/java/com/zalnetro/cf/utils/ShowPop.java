/*
 * Declares an empty class with no fields or methods.
 */
package com.zalnetro.cf.utils;

public class ShowPop {

}
