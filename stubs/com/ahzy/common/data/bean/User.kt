// Stand-in for com.ahzy.common.data.bean.User: the signed-in user of the com.ahzy account service.
package com.ahzy.common.data.bean

/** mStatus: the user is a VIP member. expireTime: "yyyy-MM-dd ..." end of the membership. */
data class User(
    var mStatus: Boolean = false,
    var expireTime: String? = null,
    var nickName: String? = null,
    var username: String? = null,
    var avatarUrl: String? = null
)
