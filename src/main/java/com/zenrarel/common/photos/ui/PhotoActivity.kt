/*
 * Lets the user pick images or videos from device folders, or take a camera photo, optionally
 * crops the first pick with UCrop, and returns the chosen paths to the caller in an Intent.
 * initView reads the launch extras and wires the clicks, and initData either starts the camera at
 * once or loads media through ImageDataSource, whose onImagesLoaded callback fills the grid and
 * folder list. EventBus events drive folder switching, camera start and the selection count; the
 * activity registers in initView and unregisters in onDestroy. Every confirmed selection passes
 * through handlerSelect, either to UCrop or to copies in the cache, before returnBack delivers it.
 */
package com.zenrarel.common.photos.ui

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zenrarel.common.R
import com.zenrarel.common.base.BaseActivity
import com.zenrarel.common.photos.bean.FolderSelectEvent
import com.zenrarel.common.photos.bean.ImageFolder
import com.zenrarel.common.photos.bean.ImageItem
import com.zenrarel.common.photos.bean.PhotoSelectEvent
import com.zenrarel.common.photos.bean.StartCameraEvent
import com.zenrarel.common.photos.model.ImageDataSource
import com.zenrarel.common.photos.model.ItemMarginDecoration
import com.zenrarel.common.photos.model.MediaAdapter
import com.zenrarel.common.photos.model.PhotoCategoryAdapter
import com.zenrarel.common.photos.model.PhotoUtils
import com.yalantis.ucrop.UCrop
import app.util.AppUtils
import java.io.File
import java.io.IOException
import kotlinx.android.synthetic.main.activity_photo.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 图片选择页面
 */
open class PhotoActivity : BaseActivity(), ImageDataSource.OnImagesLoadedListener {
	/* 图片需要裁剪 */
	private var crop: Boolean = false
	/* 是视频 */
	private var isVideo: Boolean = false
	/* 自由裁剪 */
	private var freeStyle: Boolean = false
	/**
	 * Aspect ratio handed to UCrop. The 0.65 : 1 default applies only when no extras arrive,
	 * because buildPhotoBundle always writes both values (1 : 1 unless told otherwise).
	 */
	private var ratioX = 0.65f
	private var ratioY = 1.0f

	/* 相册是否取到图片 */
	private var isPhotoSuccess: Boolean = false

	/**
	 * Assigned only once storage permission is held. It receives this activity as its listener,
	 * and its last argument is 1 for video and 0 for images.
	 */
	lateinit var dataSource: ImageDataSource

	/**
	 * Set from the "type" extra. When true (and not video), initData opens the camera instead of
	 * the gallery, and a cancelled result then finishes the activity.
	 */
	private var isTakePhoto = false
	/**
	 * Camera output file, created in startTakePhoto and read back when the TAKE_PHOTO result
	 * arrives.
	 */
	private var takeImageFile: File? = null
	/* 最大支持图片数量 */
	private var maxSupport = 1
	/**
	 * Holds URI strings sent by PhotoSelectEvent until handlerSelect or the crop result replaces
	 * them with file paths for returnBack.
	 */
	private lateinit var selectItems: ArrayList<String>

	/**
	 * Switches on the circular crop overlay in advancedConfig and is echoed back in the result.
	 * buildPhotoBundle never sets it, so it stays false unless the caller adds it.
	 */
	private var profilePhoto = false
	private var mediaAdapter: MediaAdapter? = null

	override fun getLayoutId(): Int {
		return R.layout.activity_photo
	}

	override fun initData() {
		// Video mode always goes to the gallery, even if "type" asked for the camera.
		if (isTakePhoto && !isVideo) {
			val startCamera = StartCameraEvent()
			onStartCamera(startCamera)
		} else {
			initPhotos()
		}
	}

	override fun initView() {
		rv_photos.addItemDecoration(ItemMarginDecoration())
		EventBus.getDefault().register(this)
		val bundle = intent.extras

		if (bundle != null) {
			if (bundle.containsKey("type")) {
				isTakePhoto = bundle.getBoolean("type")
			}

			// The count defaults to 1. In single-select mode, addTakePhoto also prepends an extra
			// grid item.
			maxSupport = bundle.getInt("num", 1)
			crop = bundle.getBoolean("crop")
			isVideo = bundle.getBoolean("isVideo")
			freeStyle = bundle.getBoolean("freeStyle")
			profilePhoto = bundle.getBoolean("profilePhoto", false)
			ratioX = bundle.getFloat("ratioX", 0.65f)
			ratioY = bundle.getFloat("ratioY", 1.0f)
		}

		// Initialised here, so the select button, events and activity results that later read this
		// lateinit field find a list.
		selectItems = arrayListOf()

		tv_select.text = getString(R.string.photo_select, selectItems.size, maxSupport)
		iv_back.setOnClickListener { finish() }

		tv_select.setOnClickListener {
			/* 保存选中的图片 */
			handlerSelect(selectItems)
		}

		iv_drop.setOnClickListener { showOrHideFolder() }
		tv_title.setOnClickListener { showOrHideFolder() }
		masking.setOnClickListener {
			rv_category.visibility = View.GONE
			masking.visibility = View.GONE
		}

		if (isVideo) {
			tv_title.text = "All Videos"
		}
	}

	private fun initPhotos() {
		// Without the permission, loading waits for onRequestPermissionsResult.
		if (checkPermission(WRITE_EXTERNAL_STORAGE)) {
			dataSource = ImageDataSource(this, null, this, if (isVideo) 1 else 0)
		} else {
			val permission = Array(1) { WRITE_EXTERNAL_STORAGE }
			ActivityCompat.requestPermissions(this, permission, PERMISSION_STORAGE)
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		when (requestCode) {
			// Each request asks for one permission, so only the first result is checked. A denial
			// leaves the grid empty, with no retry.
			PERMISSION_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				dataSource = ImageDataSource(this, null, this, if (isVideo) 1 else 0)
			}
			PERMISSION_CAMERA -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Once camera access is granted, the camera start is retried.
				onStartCamera(StartCameraEvent())
			}
		}
	}

	/**
	 * 检查权限
	 */
	private fun checkPermission(permission: String): Boolean {
		return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onFolderSelectEvent(event: FolderSelectEvent) {
		rv_category.visibility = View.GONE
		masking.visibility = View.GONE

		tv_title.text = event.folder.name
		// The list is rebuilt with the same extra leading item that the first load used.
		val list = addTakePhoto(event.folder)
		mediaAdapter?.setList(list)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onStartCamera(event: StartCameraEvent) {
		if (checkPermission(CAMERA)) {
			startTakePhoto()
		} else {
			val permission = Array(1) { CAMERA }
			ActivityCompat.requestPermissions(this, permission, PERMISSION_CAMERA)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onPhotoSelect(photoSelectEvent: PhotoSelectEvent) {
		selectItems = photoSelectEvent.selects
		// The confirm button is hidden while nothing is selected.
		tv_select.visibility = if (selectItems.isEmpty()) View.GONE else View.VISIBLE
		tv_select.text = getString(R.string.photo_select, selectItems.size, maxSupport)
	}

	/**
	 * 将拍摄结果放入列表中作为数据源
	 */
	private fun addTakePhoto(folder: ImageFolder): ArrayList<ImageItem> {
		val images = arrayListOf<ImageItem>()
		// A blank ImageItem is prepended only for single, non-video picking. For example,
		// maxSupport 1 and a folder of 5 images gives the adapter 6 items.
		if (maxSupport == 1 && !isVideo) images.add(ImageItem())
		images.addAll(folder.images)
		return images
	}

	private fun startTakePhoto() {
		val outputFileUri: Uri
		takeImageFile = File(createFile())
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			var appPackageName: String?
			try {
				val appInfo = packageManager.getPackageInfo(packageName, 0)
				appPackageName = appInfo.packageName
			} catch (e: Exception) {
				e.printStackTrace()
				appPackageName = null
			}

			outputFileUri = FileProvider.getUriForFile(this, "$appPackageName.fileprovider", takeImageFile!!)
		} else {
			outputFileUri = Uri.fromFile(takeImageFile)
		}

		PhotoUtils.takePicture(this, outputFileUri, TAKE_PHOTO)
	}

	override fun onImagesLoaded(imageFolders: List<ImageFolder>?) {
		// Only the first non-empty load builds the adapters, and later callbacks are ignored. The
		// first folder is shown initially.
		if (!isPhotoSuccess && imageFolders != null && !imageFolders.isEmpty()) {
			isPhotoSuccess = true
			val images = addTakePhoto(imageFolders[0])

			mediaAdapter = createMediaAdapter(images)
			rv_photos.adapter = mediaAdapter

			// The folder list adapter is attached once and kept.
			if (rv_category.adapter == null) {
				rv_category.adapter = createFolderAdapter(imageFolders)
			}
		}
	}

	/**
	 * Open, so subclasses can supply their own grid adapter.
	 */
	open fun createMediaAdapter(images: ArrayList<ImageItem>): MediaAdapter {
		return MediaAdapter(images, maxSupport)
	}

	/**
	 * Open, so subclasses can supply their own folder adapter.
	 */
	open fun createFolderAdapter(imageFolders: List<ImageFolder>): PhotoCategoryAdapter {
		return PhotoCategoryAdapter(imageFolders.toMutableList())
	}

	private fun showOrHideFolder() {
		if (rv_category.visibility == View.VISIBLE) {
			rv_category.visibility = View.GONE
			masking.visibility = View.GONE
		} else {
			val adapter = rv_category.adapter
			// The folder list opens only when there are folders to show. The masking view covers
			// the grid, and tapping it closes the list.
			if (adapter != null && adapter.itemCount > 0) {
				rv_category.visibility = View.VISIBLE
				masking.visibility = View.VISIBLE
			}
		}
	}

	private fun createFile(): String {
		// mkdir creates only the last level, so this relies on the cache directory already
		// existing.
		val path = externalCacheDir?.absolutePath + "/tmp"
		val folderF = File(path)
		if (!folderF.exists()) {
			folderF.mkdir()
		}

		// The name is the current time in milliseconds, e.g. "<millis>.jpg".
		val fileImagePath = "$path/${System.currentTimeMillis()}.jpg"
		return fileImagePath
	}


	/**
	 * 处理图片的选择
	 */
	private fun handlerSelect(selectItems: List<String>) {
		// An empty selection makes confirming a no-op.
		if (selectItems.isEmpty()) {
			return
		}
		val cropDir = File("$externalCacheDir/crop")
		if (!cropDir.exists()) {
			cropDir.mkdirs()
		}

		/* 需要裁剪并且不是视频 */
		if (crop && !isVideo) {
			// Only the first selected item is cropped. The output is at most 1000 x 1000 px at
			// ratioX : ratioY and is written under cache/crop.
			val destination = Uri.fromFile(File(cropDir.absoluteFile, "${System.currentTimeMillis()}.jpg"))
			var uCrop = UCrop.of(Uri.parse(selectItems[0]), destination)
					.withAspectRatio(ratioX, ratioY)
			uCrop = uCrop.withMaxResultSize(1000, 1000)
			uCrop = advancedConfig(uCrop, profilePhoto)
			uCrop.start(this)
		} else {
			val list = arrayListOf<String>()
			selectItems.forEach {
				val src = it
				if(isVideo){
					list.add(src)
				}else{
					// The name adds the count of copies so far, e.g. "<millis>_0.jpg" then
					// "<millis>_1.jpg". A failed copy is logged and skipped, so the result can
					// hold fewer paths than were selected.
					val dstFile = File(cropDir.absoluteFile, "${System.currentTimeMillis()}_${list.size}.jpg")
					val dst = Uri.fromFile(dstFile)
					try {
						AppUtils.copyImage(this, Uri.parse(src), dst)
						list.add(dstFile.absolutePath)
					}catch (e: IOException){
						e.printStackTrace()
					}
				}
			}
			// The qualified this is needed because the parameter shadows the field.
			this@PhotoActivity.selectItems = list
			returnBack()
		}
	}

	/**
	 * 界面回传
	 */
	private fun returnBack() {
		val i = Intent()
		i.putExtra("profilePhoto", profilePhoto)
		i.putStringArrayListExtra(SELECTED, selectItems)
		// The result code is SELECT_PHOTO (103), not RESULT_OK, so callers must check for 103.
		setResult(SELECT_PHOTO, i)
		finish()
	}

	private fun advancedConfig(uCrop: UCrop, circleCrop: Boolean): UCrop {
		val options = UCrop.Options()
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
		options.setCompressionQuality(80)
		options.setHideBottomControls(true)
		options.setFreeStyleCropEnabled(freeStyle)

		// Profile photos get a round dimmed overlay and no rectangular frame.
		options.setCircleDimmedLayer(circleCrop)
		if(circleCrop) options.setShowCropFrame(false)

		return uCrop.withOptions(options)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (resultCode == Activity.RESULT_OK) {
			when (requestCode) {
				// 系统相机拍照后的回调
				TAKE_PHOTO -> {
					// The captured file's URI replaces the selection and then takes the same route
					// as confirming: a crop if crop is set, otherwise a copy into cache/crop.
					selectItems.clear()
					if (takeImageFile != null) {
						selectItems.add(Uri.fromFile(File(takeImageFile!!.absolutePath)).toString())
					}
					handlerSelect(selectItems)
				}
				UCrop.REQUEST_CROP -> {
					handleCropResult(data!!)
				}
			}
		} else {
			// A cancelled camera or crop closes the activity only in direct camera mode. In
			// gallery mode the user stays on the grid.
			if (isTakePhoto) {
				finish()
			}
		}

		// This is checked apart from the RESULT_OK branch, because a crop failure arrives with
		// UCrop.RESULT_ERROR.
		if (resultCode == UCrop.RESULT_ERROR) {
			handleCropError(data!!)
		}
	}

	private fun handleCropResult(result: Intent) {
		val resultUri = UCrop.getOutput(result)
		if (resultUri != null) {
			selectItems.clear()
			// The crop result is stored as a plain file path rather than a URI string.
			resultUri.path?.let { selectItems.add(it) }
			returnBack()
		} else {
			AppUtils.showToast(this, "Cannot retrieve cropped image")
		}
	}

	private fun handleCropError(result: Intent) {
		val cropError = UCrop.getError(result)
		if (cropError != null) {
			cropError.message?.let { AppUtils.showToast(this, it) }
		} else {
			AppUtils.showToast(this, getString(R.string.toast_unexpected_error))
		}
	}

	override fun onDestroy() {
		EventBus.getDefault().unregister(this)
		super.onDestroy()
	}

	companion object {
		/* 打开相册需要申请读写权限 */
		const val PERMISSION_STORAGE = 1
		const val PERMISSION_CAMERA = 2
		const val TAKE_PHOTO = 104
		const val SELECT_PHOTO = 103
		const val SELECTED = "selected"

		/**
		 * Writes every extra that initView reads except "profilePhoto". Its ratio defaults are 1f,
		 * unlike initView's 0.65f fallback.
		 */
		fun buildPhotoBundle(type: Boolean = false, isVideo: Boolean = false, num: Int = 1, crop: Boolean = false, freeStyle: Boolean = false, ratioX: Float = 1f, ratioY: Float = 1f): Bundle {
			val bundle = Bundle()
			bundle.putBoolean("type", type)
			bundle.putInt("num", num)
			bundle.putBoolean("crop", crop)
			bundle.putBoolean("freeStyle", freeStyle)
			bundle.putFloat("ratioX", ratioX)
			bundle.putFloat("ratioY", ratioY)
			bundle.putBoolean("isVideo", isVideo)
			return bundle
		}
	}
}
