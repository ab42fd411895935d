/*
 * An empty class with no fields; only its type carries meaning.
 */
package com.zalnetro.cf.eventmodel;

public class DistributorDisModel {
}
