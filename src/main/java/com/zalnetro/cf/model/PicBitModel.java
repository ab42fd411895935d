/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.zalnetro.cf.model;

public class PicBitModel {
}
