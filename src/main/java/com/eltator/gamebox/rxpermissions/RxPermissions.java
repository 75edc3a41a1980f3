/*
 * Checks each requested permission first and asks the system only for the ones not yet granted.
 * The asking goes through a view-less PermissionsFragment that is added to the host activity once
 * and found again by TAG. The fragment keeps a ReplaySubject for each request and fills it from
 * onRequestPermissionsResult. The caller's Observable therefore emits the already-granted ones,
 * then one Permission per asked name, then completes. The host must be a FragmentActivity, because
 * requestFragment casts it.
 */
package com.eltator.gamebox.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Asks for runtime permissions through the Android permission API and reports each one as a
 * Permission: granted ones at once, the others after the user answers.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Splits the names by the current check, keeping request order. If none are missing, the
     * result completes without touching any fragment or showing a dialog.
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(permission, true));
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.fromIterable(granted);
        }
        // concat subscribes to the fragment's subject only after the granted list has finished.
        // Results that arrive earlier are not lost, because a ReplaySubject keeps them.
        return Observable.concat(Observable.fromIterable(granted),
                requestFragment().request(missing.toArray(new String[0])));
    }

    /** Whether the system would explain any of these permissions before asking again. */
    public boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reuses the fragment found under TAG, so repeated requests share one fragment. commitNow adds
     * a new one synchronously, so request can call requestPermissions on it right away.
     */
    private PermissionsFragment requestFragment() {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** A fragment without a view that asks and receives the answer. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private ReplaySubject<Permission> subject;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained, so the same instance and its subject survive a configuration change while
            // the system dialog is open.
            setRetainInstance(true);
        }

        Observable<Permission> request(String[] permissions) {
            // Creates a new subject for each call. A later request replaces this field, and
            // results then reach only the newest subject.
            subject = ReplaySubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Ignores results for other request codes, and results that reach a fragment that
            // never made a request.
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            // grantResults is read in step with permissions. The third value says whether the
            // system would show a rationale now; it is false once the user has chosen not to be
            // asked again.
            for (int i = 0; i < permissions.length; i++) {
                subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onComplete();
        }
    }
}
