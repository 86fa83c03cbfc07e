// Stand-in for com.ahzy.common.data.bean.PayChannel: the payment channels of the com.ahzy billing.
package com.ahzy.common.data.bean

enum class PayChannel {
    WEPAY, ALIPAY
}
