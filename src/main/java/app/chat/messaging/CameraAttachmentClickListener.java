/*
 * Handles taps on the attachment button. When belvedere.i0 is set, the tap only dismisses it.
 * Otherwise a k8 session supplies request ids while a camera entry and then a gallery entry are
 * built into belvedereBuilder.b, along with a copy of the current attachments and the ids of the
 * input box controls. The permissions those entries and storage need decide how the click ends: an
 * immediate callback, or a request routed through the permission manager.
 */
package app.chat.messaging;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import obravik.smartteeam.gdt.com.livechat.R;

public final class CameraAttachmentClickListener implements View.OnClickListener {


    /**
     * Activity the picker is built for; it seeds the builder and is passed to c.a.
     */
    public final AppCompatActivity host;
    public final zendesk.belvedere.d_2 belvedere;
    public final l8.e_2 attachmentsModel;


    public CameraAttachmentClickListener(AppCompatActivity host, zendesk.belvedere.d_2 belvedere, l8.e_2 attachmentsModel) {
        this.host = host;
        this.belvedere = belvedere;
        this.attachmentsModel = attachmentsModel;
    }

    @Override
    public void onClick(View v) {
        // A non-null belvedere.i0 turns the whole click into a dismiss of it, and nothing else is
        // built.
        zendesk.belvedere.n_2 dialog = belvedere.i0;
        if (dialog == null) {


            final zendesk.belvedere.c.a_2 belvedereBuilder = new zendesk.belvedere.c.a_2(host);

            k8.a_2 session = k8.a_2.a(belvedereBuilder.a);
            int requestId = session.c.j();
            k8.r_2 cameraIntent;
            k8.t_2 provider = session.d;


            Context ctx = provider.c;
            Intent cameraQuery = new Intent();
            cameraQuery.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            PackageManager pm = ctx.getPackageManager();
            // Either the back or the front camera feature counts as camera hardware. The camera
            // entry is only built when hardware is present and at least one activity answers
            // ACTION_IMAGE_CAPTURE.
            boolean hasCameraHardware = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                    pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
            List<ResolveInfo> cameraApps = ctx.getPackageManager()
                    .queryIntentActivities(cameraQuery, 0);
            boolean hasCameraApp = cameraApps.size() > 0;
            k8.q_2.a("Belvedere", String.format(Locale.US, "Camera present: %b, Camera App present: %b", hasCameraHardware, hasCameraApp));
            Pair<k8.r_2, k8.s_2> fileUriPair;
            if (hasCameraHardware && hasCameraApp) {

                File cameraImage = null;
                Context context = provider.c;
                String suffix = ".jpg";

                // The capture target is a .jpg in the media cache directory. If that directory or
                // the file cannot be made, or no Uri comes back for the file, fileUriPair ends
                // null and is replaced by the -1 entry below.
                File cacheDirectory = k8.v.b(context, "media");
                if (cacheDirectory == null) {
                    k8.q_2.c("Error creating cache directory");
                } else {


                    // The name carries the current time to the millisecond, so two captures get
                    // distinct names unless they start within the same millisecond.
                    String imageName = String.format(Locale.US, "camera_image_%s", new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(System.currentTimeMillis())));
                    cameraImage = k8.v.a(cacheDirectory, imageName, suffix);
                }

                if (cameraImage == null) {
                    k8.q_2.c("Camera Intent: Image path is null. There's something wrong with the storage.");
                    fileUriPair = null;
                } else {
                    Uri uri = k8.v.d(context, cameraImage);

                    if (uri != null) {
                        k8.q_2.a("Belvedere", String.format(Locale.US, "Camera Intent: Request Id: %s - File: %s - Uri: %s", requestId, cameraImage, uri));
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // The camera app writes to EXTRA_OUTPUT, so it is granted read and write
                        // access to that Uri.
                        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                        String packageName = context.getPackageName();
                        boolean requireCameraPermission = false;
                        // CAMERA is only asked for at run time if this app's manifest declares it,
                        // because Android throws a SecurityException for ACTION_IMAGE_CAPTURE from
                        // an app that declares CAMERA without holding it. Any exception while
                        // reading the package info leaves the flag false.
                        try {
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
                                    PackageManager.GET_PERMISSIONS);

                            if (packageInfo.requestedPermissions != null && packageInfo.requestedPermissions.length > 0) {
                                for (String permission : packageInfo.requestedPermissions) {
                                    if (permission.equals(Manifest.permission.CAMERA)) {
                                        requireCameraPermission = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception ignored) {

                        }


                        // The permission string goes into the entry only when CAMERA is declared
                        // and not yet granted. A null there keeps it out of permissionsToAsk
                        // later.
                        boolean requestRuntimePermission = false;
                        if (requireCameraPermission) {
                            boolean hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                            requestRuntimePermission = !hasCameraPermission;
                        }

                        k8.s_2 action = k8.v.e(context, uri);

                        k8.s_2 file = new k8.s_2(cameraImage, uri, uri,
                                cameraImage.getName(),
                                action.o,
                                action.p, -1, -1);
                        cameraIntent = new k8.r_2(requestId, captureIntent, requestRuntimePermission ? Manifest.permission.CAMERA : null, true, 2);
                        fileUriPair = new Pair<>(cameraIntent, file);
                    } else {
                        k8.q_2.c("Camera Intent: Uri to file is null. There's something wrong with the storage or FileProvider configuration.");
                        fileUriPair = null;
                    }
                }
            } else {
                // With no camera hardware or no camera app, the entry is built with id -1, no
                // intent, no permission and no file.
                fileUriPair = new Pair<>(new k8.r_2(-1, null, null, false, -1), null);
            }
            if (fileUriPair == null) {
                // No file for the camera to write to, so it is left out as when there is no camera.
                fileUriPair = new Pair<>(new k8.r_2(-1, null, null, false, -1), null);
            }
            cameraIntent = fileUriPair.first;
            k8.s_2 cameraFile = fileUriPair.second;
            // The file is kept under requestId only when cameraIntent.k is true. The put happens
            // inside a lock on session.c, so it is serialized with other code holding that lock.
            if (cameraIntent.k) {
                k4.h_2 cameraStore = session.c;
                synchronized (cameraStore) {
                    cameraStore.l.put(requestId, cameraFile);
                }
            }

            // The camera entry is added first, so mediaIntents lists it before the gallery entry.
            belvedereBuilder.b.add(cameraIntent);


            // A second id is taken from session.c.j() for the gallery entry.
            session = k8.a_2.a(belvedereBuilder.a);
            requestId = session.c.j();
            provider = session.d;
            ArrayList<String> typeWhiteList = new ArrayList<>();
            Context context = provider.c;
            Intent galleryQuery = k8.t_2.a("*/*", false, new ArrayList<>());
            List<ResolveInfo> galleryApps = context.getPackageManager().queryIntentActivities(galleryQuery, 0);
            boolean hasGalleryApp = galleryApps.size() > 0;
            k8.r_2 galleryIntent;
            if (hasGalleryApp) {
                galleryIntent = new k8.r_2(requestId, k8.t_2.a("*/*", true, typeWhiteList), null, true, 1);
            } else {
                galleryIntent = new k8.r_2(-1, null, null, false, -1);
            }
            belvedereBuilder.b.add(galleryIntent);


            // The builder gets its own copy of attachmentsModel.a, so later changes to that list
            // do not reach it.
            belvedereBuilder.c = new ArrayList<>(this.attachmentsModel.a);
            int[] ids = {R.id.input_box_attachments_indicator, R.id.input_box_send_btn};
            ArrayList<Integer> touchableIds = new ArrayList<>(2);
            for (int id : ids) {
                touchableIds.add(id);
            }
            belvedereBuilder.e = touchableIds;
            belvedereBuilder.g = true;
            // This local belvedere, from c.a(host), hides the field of the same name for the rest
            // of the method; the permission manager and picker context come from it.
            zendesk.belvedere.d_2 belvedere = zendesk.belvedere.c.a(this.host);
            zendesk.belvedere.b_2 callback = new zendesk.belvedere.b_2(belvedereBuilder, belvedere);
            ArrayList<k8.r_2> mediaIntents = belvedereBuilder.b;

            zendesk.belvedere.r_2 permissionManager = belvedere.k0;
            Context pickerContext = belvedere.k();
            ArrayList<String> permissionsToAsk = new ArrayList<>();
            ArrayList<String> requiredStoragePermissions = new ArrayList<>();
            // Storage permissions are needed only when r_2.b(pickerContext) is false: API 33+ adds
            // the set in r_2.b, older versions READ_EXTERNAL_STORAGE.
            if (!zendesk.belvedere.r_2.b(pickerContext)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Collections.addAll(requiredStoragePermissions, zendesk.belvedere.r_2.b);
                } else {
                    requiredStoragePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            permissionsToAsk.addAll(requiredStoragePermissions);

            ArrayList<String> requiredCameraPermissions = new ArrayList<>();
            for (k8.r_2 entity : mediaIntents) {
                // An entry adds its permission only when the string is non-empty and entity.k is
                // true, so the -1 entries and an already granted camera add nothing.
                if (!TextUtils.isEmpty(entity.n) && entity.k) {
                    requiredCameraPermissions.add(entity.n);
                }
            }
            permissionsToAsk.addAll(requiredCameraPermissions);

            // With nothing to ask, r_2.b decides between callback.b, given the result of r_2.c,
            // and callback.a. Any permission to ask hands the choice to permissionManager.a, with
            // a p_2 built from the same context, entries and callback.
            if (zendesk.belvedere.r_2.b(pickerContext) && permissionsToAsk.isEmpty()) {
                callback.b(zendesk.belvedere.r_2.c(pickerContext, mediaIntents));
            } else if (!zendesk.belvedere.r_2.b(pickerContext) && permissionsToAsk.isEmpty()) {
                callback.a();
            } else {
                permissionManager.a(belvedere, permissionsToAsk, new zendesk.belvedere.p_2(permissionManager, pickerContext, mediaIntents, callback));
            }

        } else {
            dialog.dismiss();
        }

    }
}
