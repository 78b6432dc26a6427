/*
 * Static helpers for attachments: picking an icon from an app that could open a file, launching a
 * viewer for an attachment URL, and formatting byte counts. The methods share no state and can be
 * called in any order.
 */
package app.chat.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import obravik.smartteeam.gdt.com.livechat.R;

public final class AttachmentUtils {

    public static Drawable getAttachmentIcon(Context context, String fileUrl, Drawable fallback) {
        PackageManager packageManager = context.getPackageManager();

        k8.s_2 attachment = k8.a_2.a(context).b(fileUrl);

        // Returns null, not fallback, when k8.a_2 has no attachment for fileUrl.
        if (attachment == null) {
            return null;
        }

        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(attachment.l);
        List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(viewIntent,
                PackageManager.MATCH_DEFAULT_ONLY);

        // When w6.a_2.c is false for the resolved list, the first match supplies the icon, or the
        // platform default app icon if it loads none. Otherwise fallback is returned.
        if (!w6.a_2.c(resolvedActivities)) {

            ResolveInfo info = resolvedActivities.get(0);
            Drawable icon = info != null ? info.loadIcon(context.getPackageManager()) : null;

            if (icon == null) {
                icon = ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon);
            }

            return icon;
        } else {
            return fallback;
        }
    }

    public static void openAttachment(final View view, final String attachmentUrl) {
        Context context = view.getContext();
        Uri uri = Uri.parse(attachmentUrl);
        String extension = k4.r_2.s(attachmentUrl);
        String mimeType = w6.b_2.b(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(uri, mimeType);

        // The MIME type comes from the URL's extension. Image types are started without checking
        // for a receiving app. Other types are checked first, and if none resolves, a log line and
        // a short Snackbar are shown instead.
        if (mimeType.startsWith("image")) {
            context.startActivity(intent);
        } else {
            intent.setData(uri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                u6.a_2.a("Unable to open attachment. No app found that can receive the implicit intent");
                Snackbar.make(view,
                        view.getResources().getText(R.string.zui_unable_open_file),
                        Snackbar.LENGTH_SHORT).show();

            }
        }

    }

    public static String formatFileSize(Context context, long size){
        long fileSize = size;
        // From Android O, Formatter counts in units of 1000, so the size is rescaled to show
        // binary units: 1048576 bytes becomes 1000000 and is shown as 1 MB rather than about 1.05
        // MB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fileSize = size * 1000 * 1000 / 1024 / 1024;
        }
        return Formatter.formatFileSize(context, fileSize);
    }
}
