package com.example.lib_navannotation

/**
 * Marks a fragment as a destination of the app's navigation, under [pageUrl].
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentDestination(val pageUrl: String, val asStarter: Boolean = false)
