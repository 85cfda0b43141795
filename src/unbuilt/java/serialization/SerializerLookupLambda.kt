/*
 * A one-argument function object that looks up a serializer for a class. Variant 0 returns the
 * lookup as it is, and other variants wrap a found serializer as nullable. A failed lookup stays
 * null in both variants.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import app.cache.AppUtils
import app.util.AppUtils as UtilAppUtils

class SerializerLookupLambda(private val variant: Int) : Function1<KClass<Any>, KSerializer<Any>?> {
    override fun invoke(clazz: KClass<Any>): KSerializer<Any>? = when (variant) {
        0 -> clazz.let { AppUtils.serializerOrNull(it) }
        else -> {
            clazz.let { AppUtils.serializerOrNull(it) }?.let { UtilAppUtils.nullableSerializer(it) as KSerializer<Any> }
        }
    }

    companion object {
        val plain: SerializerLookupLambda = SerializerLookupLambda(0)
        val nullable: SerializerLookupLambda = SerializerLookupLambda(1)
    }
}
