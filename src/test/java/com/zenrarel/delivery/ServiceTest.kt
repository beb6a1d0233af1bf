/*
 * Drives the customer service, PC info, invite poster, store editing, shop binding and photo
 * picker screens through taps, then checks what they show, start, save or return. Most tests enter
 * through fromMine, which logs in, switches to the Mine tab and asserts which activity the tapped
 * entry starts before opening it. Two Robolectric hooks sit beside the tests. ShadowGallery
 * replaces MediaStore's image insert and records every path it is given. The Gallery provider
 * serves two generated pictures to the photo picker. Taps that queue work on the main looper are
 * followed by an idle, through clickRow, before anything is asserted.
 */
package com.zenrarel.delivery

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.MediaStore
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.order.ui.MineFragment
import app.ui.listener.PhoneCallFragment
import app.ui.listener.ShopCheckPopup
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.zenrarel.common.photos.ui.PhotoActivity
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.ui.user.ComputerActivity
import com.zenrarel.delivery.ui.user.DeliveryBindFNActivity
import com.zenrarel.delivery.ui.user.InviteActivity
import com.zenrarel.delivery.ui.user.SearchAddressActivity
import com.zenrarel.delivery.ui.user.ServiceActivity
import com.zenrarel.delivery.ui.user.ServiceQrActivity
import com.zenrarel.delivery.ui.user.ShopInfoActivity
import com.zenrarel.delivery.ui.user.ShopManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.mediaUrl
import stubs.backend.plainPng
import stubs.backend.shopStores
import java.io.File
import java.io.FileNotFoundException
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Customer service, PC info, invite poster, store info, and the screens nothing starts (J86-J89, J94). */
class ServiceTest : AppTest() {
    /**
     * Grant results passed to onRequestPermissionsResult in both permission flows below, next to
     * the permission list the screen actually requested.
     */
    private val granted = intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)

    /** Logs in, opens the Mine tab, taps [id] there and opens the screen it starts. */
    private fun <T : Activity> fromMine(id: Int, cls: Class<T>): T {
        // The Mine tab sits at index 3 in both the bottom bar's children and the activity's
        // fragments list, so both lookups use 3.
        loggedIn()
        val main = launchApp() as MainActivity
        main.findViewById<ViewGroup>(R.id.layout_bottom_bar).getChildAt(3).tap()
        (main.fragments[3] as MineFragment).requireView().findViewById<View>(id).tap()
        // Reading nextStartedActivity also removes that intent from the shadow's queue, so the
        // caller's later reads see only what the opened screen starts.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }


    /** Taps row [position] of a shown list, scrolled into view. */
    private fun clickRow(rv: RecyclerView, position: Int) {
        row(rv, position).tap()
        // Runs whatever the tap posted to the main thread, such as a dialog commit or a result
        // callback, so the caller's checks see its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun j86ServiceListAndCall() {
        val service = fromMine(R.id.tv_service, ServiceActivity::class.java)
        // The list arrives asynchronously, so the section titles are only checked once the adapter
        // holds data.
        waitFor { service.contentAdapter.data.isNotEmpty() }
        assertEquals("配送客服", text(service, R.id.tv_title_other))
        assertEquals("平台客服", text(service, R.id.tv_title_sys))
        clickRow(service.findViewById(R.id.rv_content), 0)
        // A row without a QR code shows a PhoneCallFragment tagged "phone", and its button text
        // carries the number that the dial intent must use.
        val call = (service.supportFragmentManager.findFragmentByTag("phone") as PhoneCallFragment)
            .requireView().findViewById<TextView>(R.id.tv_call)
        assertEquals("呼叫 400-000-1001", call.text.toString())
        call.tap()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-1001", dial.dataString)
    }

    @Test
    fun j86ServiceWithQrCodeOpensItsQrScreenInsteadOfACall() {
        val service = fromMine(R.id.tv_service, ServiceActivity::class.java)
        waitFor { service.sysContentAdapter.data.isNotEmpty() }
        clickRow(service.findViewById(R.id.rv_sys_content), 0)
        // A QR row must not open the call dialog, so the tag lookup is expected to find nothing.
        assertEquals(null, service.supportFragmentManager.findFragmentByTag("phone"))
        val qr = open(ServiceQrActivity::class.java, shadowOf(service).nextStartedActivity)
        assertEquals("平台客服", text(qr, R.id.tv_title))
        // The QR image is loaded asynchronously; it counts as loaded once the ImageView holds a
        // BitmapDrawable.
        waitFor { qr.findViewById<ImageView>(R.id.img_qr).drawable is BitmapDrawable }
    }

    @Test
    fun j87PcInfoShownAndUrlCopied() {
        val pc = fromMine(R.id.tv_pc, ComputerActivity::class.java)
        waitFor { text(pc, R.id.tv_pc_title) == "电脑版商家后台" }
        assertTrue(text(pc, R.id.tv_desc).startsWith("▪ 在电脑浏览器中打开上面的网址\n\n▪ 使用账号"))
        pc.findViewById<View>(R.id.tv_pc_url).tap()
        // The tap is expected to put the backend's page URL on the system clipboard as the first
        // clip item and to confirm with a toast.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(backend.mediaUrl("page/pc"), clip)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    private fun openInvite(): InviteActivity {
        val invite = fromMine(R.id.tv_invite, InviteActivity::class.java)
        // The poster and share tests need the QR bitmap in place before they tap, because both
        // work from the rendered image.
        waitFor { invite.findViewById<ImageView>(R.id.img_qr).drawable is BitmapDrawable }
        return invite
    }

    /**
     * The system gallery's insertImage as API 28 and earlier ran it: Robolectric's SDK 35 can't decode a file
     * through ImageDecoder (its legacy graphics have no file decoder), which insertImage uses from API 29 on.
     */
    @Implements(MediaStore.Images.Media::class)
    class ShadowGallery {
        companion object {
            /**
             * Shared by every test that installs this shadow, and read back by the poster test,
             * which expects exactly one entry.
             */
            val inserted = ArrayList<String>()

            @JvmStatic @Implementation
            fun insertImage(cr: ContentResolver, imagePath: String, name: String, description: String?): String {
                // A file BitmapFactory cannot decode is refused with FileNotFoundException, so the
                // test fails on an unreadable poster rather than recording it.
                if (BitmapFactory.decodeFile(imagePath) == null) throw FileNotFoundException(imagePath)
                inserted += imagePath
                // The returned URI is numbered by insert count, so the first saved poster gets
                // .../media/1.
                return "content://media/external/images/media/${inserted.size}"
            }
        }
    }

    @Test
    @Config(shadows = [ShadowGallery::class])
    fun j88InviteQrFromShopHostThenPosterSavedAfterStoragePermission() {
        val invite = openInvite()
        assertEquals("旺铺小馆(天河店)", text(invite, R.id.tv_shop_info))
        // The ImageView's image_url_tag records which URL was loaded, which is how the test tells
        // the first shop's QR (shop-101) from another's.
        assertEquals(backend.mediaUrl("media/qr/shop-101.png"), invite.findViewById<ImageView>(R.id.img_qr).getTag(R.id.image_url_tag))
        assertEquals(View.VISIBLE, invite.findViewById<View>(R.id.tv_h5_desc).visibility)
        invite.findViewById<View>(R.id.tv_save_qr).tap()
        // Saving first asks for storage permission with request code 104, and nothing is written
        // until that callback reports it granted.
        val asked = shadowOf(invite).lastRequestedPermission
        assertEquals(104, asked.requestCode)
        // The shadow app is granted the same permissions before the callback runs, so any
        // permission check made inside the callback also passes.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        invite.onRequestPermissionsResult(104, asked.requestedPermissions, granted)
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // Exactly one .jpg is expected in the external files directory, and that same path must be
        // the one handed to the gallery insert.
        val poster = invite.getExternalFilesDir(null)!!.listFiles()!!.single { it.name.endsWith(".jpg") }
        assertEquals(listOf(poster.path), ShadowGallery.inserted)
        assertEquals(132, BitmapFactory.decodeFile(poster.path).width)
        // The last broadcast is expected to carry the poster's file URI, which is how the file is
        // announced to the media scanner.
        assertEquals(Uri.fromFile(poster), shadowOf(app).broadcastIntents.last().data) // the media scanner is told
    }

    @Test
    fun j88PickingAnotherShopLoadsItsQr() {
        val invite = openInvite()
        invite.findViewById<View>(R.id.tv_shop_info).tap()
        // Tapping the shop name opens a ShopCheckPopup; row 1 holds the second store, so choosing
        // it should relabel the header and load shop-102's QR.
        val popup = shadowOf(app).latestPopupWindow as ShopCheckPopup
        clickRow(popup.contentView.findViewById(R.id.rv_content), 1)
        assertEquals("旺铺小馆(越秀店)", text(invite, R.id.tv_shop_info))
        val qr = invite.findViewById<ImageView>(R.id.img_qr)
        waitFor { qr.getTag(R.id.image_url_tag) == backend.mediaUrl("media/qr/shop-102.png") }
    }

    @Test
    fun j88InvitePosterSharedByIntent() {
        val invite = openInvite()
        invite.findViewById<View>(R.id.tv_share_qr).tap()
        // Sharing first renders the poster off the main thread, so the test waits until some
        // activity has been started before taking it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image goes out as a content URI under the app's FileProvider authority, and reading
        // it back through the content resolver must yield the 132-pixel-high poster.
        assertEquals("com.zenrarel.delivery.fileprovider", uri.authority)
        val image = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(132, image.height)
    }

    @Test
    fun j89StoreEditedWithAddressPickedOnAddressScreen() {
        val me = loggedIn()
        val list = open(ShopManagerActivity::class.java)
        // The store list shows two stores; row 0 is the store with id 101 that is edited and then
        // looked up in the backend.
        waitFor { list.adapter.data.size == 2 }
        clickRow(list.findViewById(R.id.rv_content), 0)
        val info = open(ShopInfoActivity::class.java, shadowOf(list).nextStartedActivity)
        waitFor { info.findViewById<EditText>(R.id.et_name).text.toString() == "旺铺小馆(天河店)" }
        info.findViewById<View>(R.id.layout_address).tap()
        // Location, storage and phone-state permissions are granted before the search screen
        // opens, so it finds them granted as soon as it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        val search = open(SearchAddressActivity::class.java, shadowOf(info).nextStartedActivity)
        // Feeding a GPS fix into the map makes the search screen look up nearby places, which
        // fills its adapter.
        search.aMap.deliverMyLocation(Location("gps").apply { longitude = 113.32; latitude = 23.13 })
        waitFor { search.adapter.data.isNotEmpty() }
        val picked = search.adapter.data[0]
        clickRow(search.findViewById(R.id.rv_content), 0)
        // Picking a place closes the search screen and hands the choice back, so the info screen's
        // address row shows that place's name.
        assertEquals(picked.name, text(info, R.id.tv_address))
        info.findViewById<EditText>(R.id.et_name).setText("旺铺小馆(新店)")
        info.findViewById<View>(R.id.tv_ok).tap()
        waitFor { info.isFinishing }
        val store = backend.shopStores(me).first { it.id == "101" }
        // The backend must hold the new name, the picked place's name as address, and
        // "longitude,latitude" matching the place's location string.
        assertEquals(listOf("旺铺小馆(新店)", picked.name, picked.location), listOf(store.name, store.addr, "${store.longitude},${store.latitude}"))
    }

    @Test
    fun j89StoreEditChecksNameThenPhoneThenDetailAddress() {
        loggedIn()
        // Opened directly with business_id 102, the store the list test does not edit.
        val info = open(ShopInfoActivity::class.java, Intent(app, ShopInfoActivity::class.java).putExtra("business_id", "102"))
        waitFor { info.findViewById<EditText>(R.id.et_name).text.isNotEmpty() }
        val errors = listOf(R.id.img_del_name to "请输入门店信息", R.id.img_del_phone to "请输入手机号", R.id.img_del_address to "请输入详细地址")
        // Runs the list in reverse, clearing one more field per round. Round 1 leaves only the
        // detail address empty and expects its error. Round 2 adds the phone and expects the phone
        // error. Round 3 clears the name too and expects the name error. This passes only if save
        // checks name, then phone, then detail address, and reports the first empty one.
        for ((clear, error) in errors.reversed()) {
            info.findViewById<View>(clear).tap()
            info.findViewById<View>(R.id.tv_ok).tap()
            assertEquals(error, ShadowToast.getTextOfLatestToast())
        }
        assertEquals(false, info.isFinishing)
    }

    @Test
    fun j94DeliveryBindFNShowsItsPlaceholderLists() {
        loggedIn()
        val fn = open(DeliveryBindFNActivity::class.java)
        // No backend data is waited for: the type list shows 4 rows and the shop list 3 as soon as
        // the screen opens.
        assertEquals(4, fn.findViewById<RecyclerView>(R.id.rv_type).adapter!!.itemCount)
        assertEquals(3, fn.findViewById<RecyclerView>(R.id.rv_shop).adapter!!.itemCount)
    }

    /** The device's image store as MediaStore answers it: two pictures in the camera folder. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query writes b.png and a.png into filesDir/DCIM/Camera and returns both, whatever
         * projection, selection or sort order is asked for. DATE_ADDED is 2000 for b.png and 1999
         * for a.png.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val dir = File(context!!.filesDir, "DCIM/Camera").apply { mkdirs() }
            val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED))
            for ((i, name) in listOf("b.png", "a.png").withIndex()) {
                File(dir, name).writeBytes(plainPng(name))
                cursor.addRow(arrayOf(File(dir, name).path, 2000 - i))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Opens the picker with [extras], grants storage, and picks the second picture it found. */
    private fun pickSecondPhoto(extras: android.os.Bundle): PhotoActivity {
        // Registering under MediaStore.AUTHORITY makes the picker's MediaStore queries reach the
        // Gallery provider above.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val photo = open(PhotoActivity::class.java, Intent(app, PhotoActivity::class.java).putExtras(extras))
        val asked = shadowOf(photo).lastRequestedPermission
        assertEquals(PhotoActivity.PERMISSION_STORAGE, asked.requestCode)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        photo.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted)
        val grid = photo.findViewById<RecyclerView>(R.id.rv_photos)
        waitFor { grid.adapter != null }
        assertEquals(3, grid.adapter!!.itemCount) // the take-photo cell, then the two pictures
        // Position 0 is the take-photo cell, so position 2 is the second picture; the tests expect
        // it to be a.png, the one with the older DATE_ADDED.
        clickRow(grid, 2)
        // With a limit of one picture, the select button counts the choice as 1 of 1.
        assertEquals("完成(1/1)", text(photo, R.id.tv_select))
        photo.findViewById<View>(R.id.tv_select).tap()
        return photo
    }

    private fun picked(photo: PhotoActivity): String {
        assertEquals(PhotoActivity.SELECT_PHOTO, shadowOf(photo).resultCode)
        // The picker returns the chosen file paths as a string list under SELECTED, and each test
        // expects exactly one path.
        return shadowOf(photo).resultIntent.getStringArrayListExtra(PhotoActivity.SELECTED)!!.single()
    }

    @Test
    fun j94PhotoPickerCropsThePickedPictureThroughUCrop() {
        val photo = pickSecondPhoto(PhotoActivity.buildPhotoBundle(crop = true))
        val cropIntent = shadowOf(photo).nextStartedActivityForResult
        // Cropping is done by UCrop, which is started for a result with the copied a.png as its
        // input URI.
        assertTrue(cropIntent.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!.path!!.endsWith("/a.png"))
        val crop = open(UCropActivity::class.java, cropIntent.intent)
        // UCrop's confirm control is found by its visible text, and exactly one such view is
        // expected in the window.
        val done = ArrayList<View>().also { crop.window.decorView.findViewsWithText(it, "完成", View.FIND_VIEWS_WITH_TEXT) }
        done.single().tap() // crops and saves
        // UCrop's result is fed back into the picker by hand, which makes the picker deliver the
        // cropped file and finish.
        shadowOf(photo).receiveResult(cropIntent.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val path = picked(photo)
        // The cropped output lands under a /crop/ path and is expected to decode at 48 pixels
        // wide.
        assertTrue(path.contains("/crop/") && BitmapFactory.decodeFile(path).width == 48)
        assertTrue(photo.isFinishing)
    }

    @Test
    fun j94PhotoPickerWithoutCropReturnsACopyOfThePicture() {
        val photo = pickSecondPhoto(PhotoActivity.buildPhotoBundle())
        val path = picked(photo)
        assertTrue(path.contains("/crop/"))
        // Without cropping, the returned file is still a copy under /crop/, byte for byte the same
        // as the camera folder's a.png.
        assertEquals(File(app.filesDir, "DCIM/Camera/a.png").readBytes().toList(), File(path).readBytes().toList())
    }
}
