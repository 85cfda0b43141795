package testing

import java.lang.reflect.Proxy
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.location.api.model.IPlacemark

/** A place in the given country. */
fun place(isoCountryCode: String, country: String = isoCountryCode) = IPlacemark(
    isoCountryCode = isoCountryCode, country = country, administrativeArea = "Area", locality = "City",
    zoneId = "Europe/Moscow", iLocation = ILocation(55.75, 37.62, null)
)

/** A location facade that knows only the stored place. */
fun locationAt(placemark: IPlacemark?): LocationFacadeApi =
    Proxy.newProxyInstance(LocationFacadeApi::class.java.classLoader, arrayOf(LocationFacadeApi::class.java)) { _, method, _ ->
        if (method.name == "getPlacemark") placemark else throw UnsupportedOperationException(method.name)
    } as LocationFacadeApi
