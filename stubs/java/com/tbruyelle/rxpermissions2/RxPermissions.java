// Stand-in for RxPermissions 0.10's RxPermissions: answers each request from the activity's current permission state
// (ContextCompat.checkSelfPermission), as RxJava 2 Observables.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private FragmentActivity mActivity;
    private Fragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mFragment = fragment;
    }

    /** Emits true when every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** Emits one Permission per name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            Activity activity = mActivity != null ? mActivity : mFragment.requireActivity();
            List<Permission> list = new ArrayList<>();
            for (String name : permissions) {
                boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
                boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                list.add(new Permission(name, granted, rationale));
            }
            return Observable.fromIterable(list);
        });
    }
}
