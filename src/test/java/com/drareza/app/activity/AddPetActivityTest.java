/*
 * Drives AddPetActivity's avatar flow end to end under Robolectric. The photo dialog starts a
 * gallery or camera request, the test answers it, and the activity must pass the image on to the
 * UCrop screen. The test then runs UCropActivity itself, presses its confirm button and hands the
 * crop result back, so the stored avatar path is the file the crop wrote. For the camera branch it
 * only checks that the capture output URI becomes the crop input. Saving the pet shows that the
 * cropped gallery path is what gets persisted.
 */
package com.drareza.app.activity;

import static com.drareza.app.page.DiaryPageTest.click;
import static com.drareza.app.page.DiaryPageTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.utils.CacheFileUtils;
import com.drareza.app.utils.SharePreUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class AddPetActivityTest extends AppTest {

    /** Chooses the avatar source in AddPetActivity's photo dialog and returns the request made. */
    private static IntentForResult choose(AddPetActivity activity, int button) {
        // Opens the avatar dialog. The next click reads the latest dialog, so no other dialog may
        // be shown between these two steps.
        click(activity.findViewById(R.id.tv_set));
        click(ShadowDialog.getLatestDialog().findViewById(button));
        // Robolectric returns null here when the click started nothing, so a caller's next access
        // to the request fails at once.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void avatarFromGalleryOrCameraComesBackCropped() throws Exception {
        // Granted on the shadow application before the screen exists, so any permission check made
        // during the flow sees both as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Makes code that checks the external storage state see it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder is fixed once per process; each test has a cache folder of its own.
        CacheFileUtils.cachePath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images").getPath();
        AddPetActivity activity = Robolectric.buildActivity(AddPetActivity.class).setup().get();

        IntentForResult pick = choose(activity, R.id.gallery_pup);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Writes a real 800x600 PNG so the picked URI points to a file UCrop can decode. Being
        // larger than the 400 px bound checked below, it shows that the crop scaled the image
        // down.
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering with the request's own intent keeps its request code, so the activity routes
        // the result to its gallery branch.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        IntentForResult cropRequest = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, cropRequest.requestCode);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest.intent).setup().get();
        // The first Button's parent is taken as UCrop's bottom bar, and its last child as the
        // confirm control. This depends on UCrop's layout order.
        ViewGroup bar = (ViewGroup) find(crop.getWindow().getDecorView(), Button.class::isInstance).getParent();
        click(bar.getChildAt(bar.getChildCount() - 1)); // OK
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result intent is passed back under the crop request, so the activity handles
        // it as UCrop.REQUEST_CROP.
        shadowOf(activity).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // headString holds the avatar path that the activity took from the crop result.
        String avatar = activity.headString;
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds only the size is read. decodeFile returns no bitmap but fills
        // outWidth and outHeight, and a failed decode leaves outWidth at -1. A positive width
        // therefore proves that a decodable file exists, and 800x600 reduced to at most 400 on
        // each side proves the resize.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(avatar, size);
        assertTrue(size.outWidth > 0 && size.outWidth <= 400 && size.outHeight <= 400);

        // A photo from the camera goes to the crop screen the same way.
        IntentForResult capture = choose(activity, R.id.photograph_pup);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The output URI the camera would write to. The result below carries no data, so the
        // activity has to rely on this URI.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Null data, as a capture with EXTRA_OUTPUT returns its picture through the file rather
        // than the intent.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        IntentForResult cropPhoto = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), cropPhoto.intent.getComponent().getClassName());
        // UCrop reads its source image from this extra key, so equality shows the captured photo
        // is what gets cropped.
        assertEquals(photo, cropPhoto.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));

        ((TextView) activity.findViewById(R.id.et_name)).setText("Kit");
        // A name is entered first so that saving goes through.
        click(activity.findViewById(R.id.tv_save));
        // The first stored pet's head is still the gallery crop's path, because the camera crop
        // was never completed.
        assertEquals(avatar, SharePreUtils.getAnimal().get(0).head);
    }
}
