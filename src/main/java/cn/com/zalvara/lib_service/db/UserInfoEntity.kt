/*
 * Room row for the userInfo table. It is keyed by dbId, which the DAO queries default to 0.
 */
package cn.com.zalvara.lib_service.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "userInfo")
class UserInfoEntity(
    @PrimaryKey
    val dbId: Int,
    val id: Int,
    var phoneNumber: String?,
    var nickName: String?,
    var avatar: String?,
    val lastLoginTime: Long,
    val isMember: Int//用户是否为会员 0-否 1-是
)
