package com.ixlavo.retrobeautycamera.data.bean

/**
 * 拍摄规格：名称和像素宽高。宽高之比用作相机画面的比例。
 */
data class Specification(
    val specificationName: String,
    val width: Int,
    val height: Int
)
