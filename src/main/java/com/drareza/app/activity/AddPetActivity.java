/*
 * Screen for entering a new pet: radio groups set four boolean flags, a date dialog fills the
 * birthday text, and a chooser dialog offers the camera or the gallery for a head photo. Either
 * source runs a permission check, then an external activity whose result reaches onActivityResult,
 * then a uCrop step. The cropped image is re-encoded as a JPEG in the cache directory and its path
 * is kept in headString. Saving appends a MyAnimalBean built from these fields to the list held by
 * SharePreUtils, sets result code 108 and finishes. imageUri is shared between takePhoto and the
 * capture result, and it survives recreation through the saved state.
 */
package com.drareza.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareza.app.R;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.glide.utils.ImageLoadUtils;
import com.drareza.app.utils.CacheFileUtils;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.StatusBarUtil;
import com.drareza.app.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddPetActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	@BindView(R.id.iv_main)
	CircleImageView ivMain;
	@BindView(R.id.et_name)
	AppCompatEditText etName;
	@BindView(R.id.rg_type)
	RadioGroup rgType;
	@BindView(R.id.tv_birthday)
	AppCompatTextView tvBirthday;
	@BindView(R.id.rg_sex)
	RadioGroup rgSex;
	@BindView(R.id.rg_injection)
	RadioGroup rgInjection;
	@BindView(R.id.rg_sterilization)
	RadioGroup rgSterilization;

	/**
	 * Absolute path of the re-encoded head image; it stays empty when no photo was picked, and
	 * save then stores that empty string.
	 */
	String headString = "";

	/**
	 * Defaults apply when the user leaves a group untouched: dog, male, injected and sterilized.
	 * Only onCheckedChanged changes them; the groups' checked state is never read directly.
	 */
	private boolean isCat = false;
	private boolean isWoman = false;
	private boolean injectioned = true;
	private boolean sterilizationed = true;

	/**
	 * Only used to prefill today's birthday; dates picked in the dialog are built by hand without
	 * zero padding, so the stored birthday text can come in either shape.
	 */
	public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Each code is used twice, as the permission request code and as the activity request code,
	 * and the matching switch cases handle both uses.
	 */
	private final int REQUEST_GALLERY = 101;
	private final int REQUEST_CAPTURE = 103;
	/**
	 * images is the cache directory; imageUri is where the camera writes, and onActivityResult
	 * reads it back.
	 */
	private File images;
	private Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored before anything else so that a REQUEST_CAPTURE result delivered to a recreated
		// activity still finds the photo's URI.
		if (savedInstanceState != null) {
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
		setContentView(R.layout.add_pet_layout);
		StatusBarUtil.setLightMode(this);
		StatusBarUtil.setColor(this, Color.WHITE, 0);
		ButterKnife.bind(this);
		rgType.setOnCheckedChangeListener(this);
		rgSex.setOnCheckedChangeListener(this);
		rgInjection.setOnCheckedChangeListener(this);
		rgSterilization.setOnCheckedChangeListener(this);
		tvBirthday.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
	}

	@OnClick({R.id.ib_back, R.id.iv_main, R.id.tv_set, R.id.tv_save, R.id.ll_birthday})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
				onBackPressed();
				break;
			case R.id.iv_main:
			case R.id.tv_set:
				showHeadDialog();
				break;
			case R.id.ll_birthday:
				showDateDialog();
				break;
			case R.id.tv_save:
				// Only an empty name is rejected; whitespace-only text passes, because
				// TextUtils.isEmpty checks length alone.
				String name = etName.getText().toString();
				if (TextUtils.isEmpty(name)) {
					ToastUtils.toast(getString(R.string.input_pet_name));
					return;
				}
				String birthday = tvBirthday.getText().toString();
				if (TextUtils.isEmpty(birthday)) {
					ToastUtils.toast(getString(R.string.select_birthday2));
					return;
				}
				save(name, birthday);
				break;
		}
	}

	private void showDateDialog() {
		// DatePickerDialog reports a zero-based month, hence month + 1; with month index 2 and day
		// 5 the text becomes year-3-5, unpadded. The picker always opens on today, not on the date
		// already shown.
		new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> tvBirthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth), Calendar.getInstance().get(Calendar.YEAR),
				Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).show();
	}

	/**
	 * Reads, changes and writes back the whole stored list: the new bean goes at the end, with the
	 * current time in milliseconds as its id. Result code 108 is set before finish() so the caller
	 * receives it.
	 */
	private void save(String name, String birthday) {
		List<MyAnimalBean> animal = SharePreUtils.getAnimal();
		animal.add(new MyAnimalBean(System.currentTimeMillis(), name, headString, isWoman, isCat, birthday, injectioned, sterilizationed));
		SharePreUtils.setAnimal(animal);
		setResult(108);
		finish();
	}

	/**
	 * One listener serves all four groups and only the checked id decides which flag changes, so
	 * each id must belong to exactly one group. Ids not listed, including -1 when a group is
	 * cleared, change nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case (R.id.rb_cat):
				isCat = true;
				break;
			case (R.id.rb_dog):
				isCat = false;
				break;
			case (R.id.rb_have_injection):
				injectioned = true;
				break;
			case (R.id.rb_no_injection):
				injectioned = false;
				break;
			case (R.id.rb_have_sterilization):
				sterilizationed = true;
				break;
			case (R.id.rb_no_sterilization):
				sterilizationed = false;
				break;
			case (R.id.rb_man):
				isWoman = false;
				break;
			case (R.id.rb_woman):
				isWoman = true;
				break;
		}
	}

	/**
	 * Bottom chooser dialog; each action button dismisses the dialog before starting its flow, so
	 * it does not stay open behind the camera or the gallery.
	 */
	private void showHeadDialog() {
		View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
		Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// A y offset equal to the display height, with a match-parent width, pushes the window
		// toward the bottom edge.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		Button gallery = view.findViewById(R.id.gallery_pup);
		Button photograph = view.findViewById(R.id.photograph_pup);
		Button cancel = view.findViewById(R.id.cancel_pup);
		cancel.setOnClickListener(v -> dialog.dismiss());
		photograph.setOnClickListener(v -> {
			dialog.dismiss();
			checkCameraPermission();
		});
		gallery.setOnClickListener(v -> {
			dialog.dismiss();
			checkWritePermission();
		});
	}

	/**
	 * On API 23 and above, collects only the permissions not yet held. If none are missing it goes
	 * straight to takePhoto; otherwise the answer comes back through onRequestPermissionsResult
	 * under REQUEST_CAPTURE. Below API 23 permissions are granted at install, so it calls
	 * takePhoto directly.
	 */
	private void checkCameraPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			final List<String> permissionsList = new ArrayList<>();
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.CAMERA);
			}

			if (permissionsList.size() > 0) {
				final String[] permissions = new String[permissionsList.size()];
				for (int i = 0; i < permissionsList.size(); i++) {
					permissions[i] = permissionsList.get(i);
				}
				requestPermissions(permissions, REQUEST_CAPTURE);
			} else {
				takePhoto();
			}
		} else {
			takePhoto();
		}
	}

	/**
	 * Same pattern for the gallery with the single read permission, which is why the
	 * REQUEST_GALLERY case checks only the first grant result.
	 */
	private void checkWritePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GALLERY);
			} else {
				openGallery();
			}
		} else {
			openGallery();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_GALLERY: {
				// An empty result array, as when the request is interrupted, neither opens the
				// gallery nor shows a message.
				if (grantResults.length > 0) {
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						openGallery();
					} else {
						ToastUtils.toast(getResources().getString(R.string.info));
					}
				}
			}
			break;
			case REQUEST_CAPTURE: {
				// Every requested permission must be granted. Any denial returns here and skips
				// the super call below; an interrupted request delivers none and takes no photo.
				if (grantResults.length == 0) {
					break;
				}
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						ToastUtils.toast(getResources().getString(R.string.info));
						return;
					}
				}
				takePhoto();
			}
			break;
			default:
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Creates the cache directory first, since the crop step later writes its output there.
	 * Picking needs mounted external storage; without it only a toast is shown.
	 */
	public void openGallery() {
		images = new File(CacheFileUtils.cachePath);
		if (!images.exists()) {
			images.mkdirs();
		}
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
			intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intentFromGallery, REQUEST_GALLERY);
		} else {
			ToastUtils.toast(getResources().getString(R.string.storage_error));
		}
	}

	/**
	 * Names the photo by the current milliseconds inside the cache directory and stores its URI in
	 * imageUri, because a camera given EXTRA_OUTPUT writes to that URI and the result intent need
	 * not carry it back.
	 */
	public void takePhoto() {
		images = new File(CacheFileUtils.cachePath);
		if (!images.exists()) {
			images.mkdirs();
		}
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File headImagePath = new File(images, System.currentTimeMillis() + ".jpg");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				/*此处参数authority为xml中定义的provider节点中的android:authorities的值*/
				imageUri = FileProvider.getUriForFile(this, "com.drareza.app.fileprovider", headImagePath);
			} else {
				imageUri = Uri.fromFile(headImagePath);
			}
			Intent intent = new Intent();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				//给目标应用一个临时授权
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, REQUEST_CAPTURE);
		} else {
			ToastUtils.toast(getResources().getString(R.string.storage_error));
		}
	}

	public void startPhotoZoom(Activity activity, Uri sourceUri) {
		UCrop.Options options = new UCrop.Options();
		options.setToolbarColor(getResources().getColor(R.color.pink));
		options.setStatusBarColor(getResources().getColor(R.color.pink));
		//是否隐藏下方控制条
		options.setHideBottomControls(true);
		//设置图片圆形
		options.setCircleDimmedLayer(true);
		options.setFreeStyleCropEnabled(true);

		Uri destinationUri = Uri.fromFile(new File(CacheFileUtils.cachePath, System.currentTimeMillis() + ".png"));
		UCrop.of(sourceUri, destinationUri)
				.withMaxResultSize(400, 400)
				.withOptions(options)
				.start(activity);
	}

	/** The camera may outlive this activity, so the photo's URI is kept for the one it returns to. */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	/**
	 * Gallery results are judged by the presence of data, since the pick returns the chosen URI;
	 * capture results are judged by RESULT_OK alone, because the photo is already at imageUri.
	 * Both branches lead to the crop, and only the crop result changes headString.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_GALLERY:
				if (data != null && data.getData() != null) {
					startPhotoZoom(this, data.getData());
				}
				break;
			case REQUEST_CAPTURE:
				if (resultCode == RESULT_OK) {
					startPhotoZoom(this, imageUri);
				}
				break;
			case UCrop.REQUEST_CROP:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						Uri resultUri = UCrop.getOutput(data);
						if (resultUri != null) {
							setPicToView(resultUri);
						}
					}
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Turns the crop output URI into a File, which needs the file scheme produced in
	 * startPhotoZoom, decodes it, writes a JPEG copy through getFile and keeps that path, then
	 * deletes the crop PNG. A malformed URI is only logged and leaves headString unchanged.
	 */
	private void setPicToView(Uri resultUri) {
		try {
			URI url = new URI(resultUri.toString());
			File file = new File(url);
			Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
			headString = getFile(b).getAbsolutePath();
			if (file.exists()) {
				file.delete();
			}
			ImageLoadUtils.loadImage(this, headString, ivMain);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compresses to JPEG at quality 60 in memory, then copies the bytes in 100 KB chunks into a
	 * new millisecond-named file in the cache directory. On any exception it still returns the
	 * file, which may then be empty or partial.
	 */
	public File getFile(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		File file = new File(CacheFileUtils.cachePath + "/" + System.currentTimeMillis() + ".jpg");
		try {
			file.createNewFile();
			try (FileOutputStream fos = new FileOutputStream(file)) {
				InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
				byte[] buffer = new byte[1024 * 100];
				int len = 0;
				while ((len = isBm.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
			}
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return file;
		}
	}
}
