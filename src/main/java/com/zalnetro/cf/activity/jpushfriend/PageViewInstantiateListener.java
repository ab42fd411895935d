package com.zalnetro.cf.activity.jpushfriend;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the view for the page at position inside container.
 */
public interface PageViewInstantiateListener<T extends PageEntity> {

    /**
     * 实例化item回调
     *
     * @param container
     * @param position
     * @param pageEntity
     * @return
     */
    View instantiateItem(ViewGroup container, int position, T pageEntity);

}
