/*
 * Checks DbHelper's single user row through insert, replace and delete, and reads the raw table to
 * confirm the row's location. The test does not assert right after each write; it polls with
 * idleUntil until the change is visible.
 */
package cn.com.zalvara.lib_service

import cn.com.zalvara.lib_service.db.DbHelper
import cn.com.zalvara.lib_service.db.MyDatabase
import cn.com.zalvara.lib_service.db.UserInfoEntity
import com.weltevex.jc.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class DbHelperTest : AppTestBase() {

    @Test
    fun userRowIsInsertedReplacedAndDeleted() {
        assertNull(DbHelper.queryUser())
        DbHelper.insertUser(UserInfoEntity(0, 7, "13800000000", "a", null, 1L, 0))
        idleUntil { DbHelper.queryUser() != null }
        assertEquals(7, DbHelper.queryUser()!!.id)
        // The row lives in the table the entity names.
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
            .query("select phoneNumber from userInfo").use { it.moveToFirst(); assertEquals("13800000000", it.getString(0)) }
        // Same id 7 as before, so this insert replaces the row rather than adding a second one, as
        // the later queryUser values show.
        DbHelper.insertUser(UserInfoEntity(0, 7, "13800000000", "b", "u", 2L, 1))
        idleUntil { DbHelper.queryUser()!!.nickName == "b" }
        assertEquals(1, DbHelper.queryUser()!!.isMember)
        DbHelper.deleteUser()
        idleUntil { DbHelper.queryUser() == null }
    }
}
