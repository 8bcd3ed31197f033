/*
 * Drives the profile edit that starts from the Mine tab, from start to finish. A logged-in user
 * opens ProfileActivity and picks a picture by feeding a prepared PictureSelector result back to
 * the screen. The test waits until the avatar shows a URL under the test server's files/ path,
 * then saves a new nickname. Finally it checks that the stored user and the Mine tab carry that
 * nickname and the same avatar URL.
 */
package cn.com.zalvara.module_shop

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.module_shop.ui.activity.ProfileActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.weltevex.jc.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class ProfileJobsTest : AppTestBase() {

    @Test
    fun pickedAvatarIsUploadedAndSavedWithNickname() {
        login("13800000004")
        val (_, mine) = openMine()
        val nickname = mine.findViewById<TextView>(R.id.tv_nickname)
        // The nickname appears only once the Mine tab has loaded the logged-in user, so waiting
        // for it makes sure the header is ready to be clicked.
        idleUntil { nickname.text.toString() == "用户0004" }
        mine.findViewById<View>(R.id.cl).performClick()
        val app = RuntimeEnvironment.getApplication()
        // Robolectric only records the intent the click produced, so ProfileActivity is built from
        // that intent by hand.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { profile.findViewById<EditText>(R.id.et_nickname).text.toString() == "用户0004" }

        // Granted before the click, so that no permission request comes between the avatar row and
        // the album choice.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        profile.findViewById<View>(R.id.rl_avatar).performClick()
        clickInDialog(profile.getString(R.string.album))
        // The picker is recorded too, not run; its intent is what the result below must answer.
        val picker = shadowOf(profile).nextStartedActivity
        // PictureSelector's result: one compressed picture on disk.
        val file = File(app.cacheDir, "avatar.png")
        // An 8×8 image written as a real PNG file gives the upload actual bytes to send.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply {
            // path and compressPath both name the same file, so the app uploads this PNG whichever
            // of the two it reads.
            path = file.path; compressPath = file.path; isCompressed = true; fileName = file.name; mimeType = "image/png"
        }
        // Delivers onActivityResult to the profile screen as if the picker had returned this one
        // picture.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        val avatar = profile.findViewById<ImageView>(R.id.siv)
        // The upload runs off the main thread; the avatar's Glide model turns into a server files/
        // URL only after the server has answered.
        idleUntil { glideUrl(avatar).toString().startsWith(server.baseUrl() + "files/") }
        val url = glideUrl(avatar).toString()

        profile.findViewById<EditText>(R.id.et_nickname).setText("小明")
        profile.findViewById<View>(R.id.btn).performClick()
        // Saving closes the screen first; the stored user and the Mine tab are then polled,
        // because they update later.
        idleUntil { profile.isFinishing }
        idleUntil { DbHelper.queryUser()!!.nickName == "小明" }
        assertEquals(url, DbHelper.queryUser()!!.avatar)
        idleUntil { nickname.text.toString() == "小明" }
        assertEquals(url, glideUrl(mine.findViewById(R.id.siv)))
    }
}
