package com.zalnetro.cf.model;

/** Declared as a field of ThreePackerRepairctivity and never read. */
public class MaLocationList {
}
