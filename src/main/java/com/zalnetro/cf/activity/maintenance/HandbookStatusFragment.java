/*
 * Fragment that inflates fragment_handbook_status and loads no data, since its lifecycle, event
 * and request hooks are left empty. Its only other effect comes when it becomes visible to the
 * user: it then writes 2 to the static MaintenanceHandbookActivity.fragmentNum.
 */
package com.zalnetro.cf.activity.maintenance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnetro.cf.R;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;

import okhttp3.FormBody;

public class HandbookStatusFragment extends LazyLoadBaseFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_handbook_status, container, false);
        return root;
    }

    @Override
    protected void unregisterEvent() {

    }

    @Override
    protected void onFragmentResume(boolean isImmediate) {

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the fragment becomes visible. Nothing here changes fragmentNum when it is
        // hidden, so another fragment must set its own value.
        if (isVisibleToUser) {
            MaintenanceHandbookActivity.fragmentNum = 2;
        }
    }
}
