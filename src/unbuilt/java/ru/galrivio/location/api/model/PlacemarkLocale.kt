package ru.galrivio.location.api.model

import kotlinx.serialization.Serializable

/**
 * Строки местоположения из геоданных.
 *
 * Поля в этом объекте могут быть `null`.
 *
 * @param name Название точки.
 * @param country Страна.
 * @param administrativeArea Административный округ.
 * @param subAdministrativeArea Подадминистративный округ.
 * @param locality Населённый пункт.
 * @param subLocality Подлокальный район.
 * @param thoroughfare Дорога или улица.
 * @param subThoroughfare Номер дома.
 */
@Serializable
@Suppress("LongParameterList")
data class PlacemarkLocale(
    val name: String? = null,
    val country: String? = null,
    val administrativeArea: String? = null,
    val subAdministrativeArea: String? = null,
    val locality: String? = null,
    val subLocality: String? = null,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
)
