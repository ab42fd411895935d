/*
 * Page model that keeps a root view and can hand view creation to an optional listener. When a
 * listener is set, instantiateItem passes this entity to it and returns the listener's view. When
 * none is set, it returns the stored root view.
 */
package com.zalnetro.cf.activity.jpushfriend;

import android.view.View;
import android.view.ViewGroup;

public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {

    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener pageViewInstantiateListener) {
        mPageViewInstantiateListener = pageViewInstantiateListener;
    }

    protected View mRootView;

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    public PageEntity() {
    }

    public PageEntity(View rootView) {
        mRootView = rootView;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position, T pageEntity) {
        // The pageEntity argument is not used; the listener always receives this instance.
        return mPageViewInstantiateListener != null ? mPageViewInstantiateListener.instantiateItem(container, position, this) : getRootView();
    }
}
