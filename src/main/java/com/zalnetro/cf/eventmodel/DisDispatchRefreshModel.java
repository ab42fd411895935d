/*
 * Holds no state; an instance carries meaning only through its type.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 全部刷新经销商派工页面
 */

public class DisDispatchRefreshModel {

    public DisDispatchRefreshModel(){

    }
}
