// Stand-in for the Belvedere media picker (absent here): its permission step. b: the storage permissions from API 33;
// b(context): whether storage may be read; c: the intents that can run; a: asks for permissions.
package zendesk.belvedere;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public static final String[] b = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    public static boolean b(Context context) {
        String[] storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? b : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : storage) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static List<k8.r_2> c(Context context, List<k8.r_2> intents) {
        List<k8.r_2> runnable = new ArrayList<>();
        for (k8.r_2 media : intents) {
            if (media.k && (TextUtils.isEmpty(media.n)
                    || ContextCompat.checkSelfPermission(context, media.n) == PackageManager.PERMISSION_GRANTED)) {
                runnable.add(media);
            }
        }
        return runnable;
    }

    public void a(d_2 ui, List<String> permissions, p_2 callback) {
        ui.activity.getActivityResultRegistry()
                .register("belvedere_permissions", new ActivityResultContracts.RequestMultiplePermissions(), callback)
                .launch(permissions.toArray(new String[0]));
    }
}
