// Stands in for com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented (analytics SDK marker annotation).
package com.sensorsdata.analytics.android.sdk

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class SensorsDataInstrumented
