/*
 * Holds no fields or methods; any meaning comes only from its type.
 */
package com.zalnetro.cf.eventmodel;

public class RefreshMachinist {
}
