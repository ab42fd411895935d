/*
 * Declares an interface with no methods or constants.
 */
package com.zalnetro.cf.utils;

public interface ApiService {
}
