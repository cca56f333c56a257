// Stand-in for the AndPermission library's AndPermission (not served by any registry here): asks
// Android for runtime permissions through the activity and calls back onGranted (with all the
// permissions asked for) or onDenied (with those Android refused) as Android answers; opens the
// app's system settings page.
//   AndPermission.with(context).runtime().permission(...).onGranted(a).onDenied(b).start();
//   AndPermission.with(context).runtime().setting().start();
// and hands an APK file to Android's package installer:
//   AndPermission.with(context).install().file(apk).start();
// (through the FileProvider with authority <package>.andpermission.provider, paths in
// res/xml/andpermission_file_paths.xml, which the manifest declares).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AndPermission {

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static Options with(Fragment fragment) {
        return new Options(fragment.getActivity());
    }

    /** Whether one of these permissions is refused and Android will no longer ask the user for it. */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        Activity activity = findActivity(context);
        for (String permission : permissions) {
            if (!isGranted(context, permission) && (activity == null
                    || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> permissions) {
        return hasAlwaysDeniedPermission(fragment.getActivity(), permissions);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final class Options {
        private final Context mContext;

        Options(Context context) {
            this.mContext = context;
        }

        public Runtime runtime() {
            return new Runtime(mContext);
        }

        public Install install() {
            return new Install(mContext);
        }
    }

    /** Opens Android's package installer on an APK file. */
    public static final class Install {
        private final Context mContext;
        private File mFile;

        Install(Context context) {
            this.mContext = context;
        }

        public Install file(File apk) {
            this.mFile = apk;
            return this;
        }

        public void start() {
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".andpermission.provider", mFile)
                    : Uri.fromFile(mFile);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (findActivity(mContext) == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    public static final class Runtime {
        private final Context mContext;

        Runtime(Context context) {
            this.mContext = context;
        }

        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(mContext, permissions);
        }

        public Setting setting() {
            return new Setting(mContext);
        }
    }

    /** Opens the system settings page of this app, where the user can grant what was refused. */
    public static final class Setting {
        private final Context mContext;

        Setting(Context context) {
            this.mContext = context;
        }

        public void start() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", mContext.getPackageName(), null));
            if (findActivity(mContext) == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    public static final class PermissionRequest {
        private final Context mContext;
        private final String[] mPermissions;
        private Action<List<String>> mGranted;
        private Action<List<String>> mDenied;

        PermissionRequest(Context context, String[] permissions) {
            this.mContext = context;
            this.mPermissions = permissions;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            this.mGranted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            this.mDenied = denied;
            return this;
        }

        /** Answers at once when all are granted; otherwise asks Android and answers with its reply. */
        public void start() {
            if (denied().isEmpty()) {
                deliver();
                return;
            }
            // Unlike the AndPermission library, which asks through a screen of its own and so can
            // ask from any context, this stub can ask only through a FragmentActivity found by
            // unwrapping the context, to which it adds an invisible fragment.
            Activity activity = findActivity(mContext);
            if (!(activity instanceof FragmentActivity)) {
                // Nothing to ask through: answer with the current state.
                deliver();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.mRequest = this;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        }

        private List<String> denied() {
            List<String> denied = new ArrayList<>();
            for (String permission : mPermissions) {
                if (!isGranted(mContext, permission)) {
                    denied.add(permission);
                }
            }
            return denied;
        }

        void deliver() {
            List<String> denied = denied();
            if (denied.isEmpty()) {
                if (mGranted != null) {
                    mGranted.onAction(new ArrayList<>(Arrays.asList(mPermissions)));
                }
            } else if (mDenied != null) {
                mDenied.onAction(denied);
            }
        }
    }

    /** Invisible fragment that makes the request and receives Android's answer. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1;
        PermissionRequest mRequest;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest == null) {
                // Recreated after the request was lost: nothing to answer.
                finish();
                return;
            }
            requestPermissions(mRequest.mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mRequest == null) {
                return;
            }
            PermissionRequest request = mRequest;
            mRequest = null;
            finish();
            request.deliver();
        }

        private void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
