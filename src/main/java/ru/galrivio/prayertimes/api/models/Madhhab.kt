/*
 * Lists the juristic schools; each SerialName equals its value, so the serialized name and value
 * string agree.
 */
package ru.galrivio.prayertimes.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Madhhab(
    val value: String,
) {

    @SerialName("Shafii")
    SHAFII("Shafii"),

    @SerialName("Hanafi")
    HANAFI("Hanafi"),

    @SerialName("Maliki")
    MALIKI("Maliki"),

    @SerialName("Hanbali")
    HANBALI("Hanbali"),

    @SerialName("Jafari")
    JAFARI("Jafari");
}
