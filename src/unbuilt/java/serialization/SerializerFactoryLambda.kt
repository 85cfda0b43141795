/*
 * A two-argument function object that finds a serializer for a generic class. It first resolves
 * serializers for the type arguments from the default module, then looks up the class serializer,
 * passing a lambda that gives the first type argument's classifier. Variant 0 returns the result
 * as it is. Any other variant wraps a non-null result in a nullable serializer. The companion
 * holds one shared instance for each variant.
 */
package serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import app.cache.AppUtils
import modules.TypeSerializerResolver
import app.util.AppUtils as UtilAppUtils

class SerializerFactoryLambda(private val variant: Int) : Function2<KClass<Any>, List<KType>, KSerializer<Any>?> {
    override fun invoke(clazz: KClass<Any>, types: List<KType>): KSerializer<Any>? = when (variant) {
        0 -> {
            // The !! throws NullPointerException if the type-argument serializers come back null.
            val serializers = AppUtils.typeArgumentSerializers(TypeSerializerResolver.defaultModule, types, true)!!
            AppUtils.serializerForClass(clazz, serializers) { types[0].classifier }
        }
        else -> {
            val serializers = AppUtils.typeArgumentSerializers(TypeSerializerResolver.defaultModule, types, true)!!
            AppUtils.serializerForClass(clazz, serializers) { types[0].classifier }?.let { UtilAppUtils.nullableSerializer(it) as KSerializer<Any> }
        }
    }

    companion object {
        val plain: SerializerFactoryLambda = SerializerFactoryLambda(0)
        val nullable: SerializerFactoryLambda = SerializerFactoryLambda(1)
    }
}
