/*
 * Reads typed Parcelable and Serializable values from a Bundle. API 33 and above use the
 * class-checked getters, and older releases use the untyped getters plus a cast to T?. The Extra
 * variants take a nullable Bundle and throw IllegalArgumentException via requireNotNull when it is
 * null.
 */
package ru.galrivio.prayertimes.internal.presentation.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

@Suppress("DEPRECATION")
internal inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> getParcelable(key)
}

@Suppress("DEPRECATION")
internal inline fun <reified T : Parcelable> Bundle?.parcelableExtra(key: String): T? {
    val bundle = requireNotNull(this)
    return when {
        Build.VERSION.SDK_INT >= 33 -> bundle.getParcelable(key, T::class.java)
        else -> bundle.getParcelable<Parcelable>(key) as T?
    }
}

@Suppress("DEPRECATION")
internal inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> getSerializable(key) as T?
}

@Suppress("DEPRECATION")
internal inline fun <reified T : Serializable> Bundle?.serializableExtra(key: String): T? {
    val bundle = requireNotNull(this)
    return when {
        Build.VERSION.SDK_INT >= 33 -> bundle.getSerializable(key, T::class.java)
        else -> bundle.getSerializable(key) as T?
    }
}
