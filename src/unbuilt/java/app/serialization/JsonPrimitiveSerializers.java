/*
 * Holds one G_2 value, built once at class initialization by c0_2.a from a name and r0_2.a.
 */
package app.serialization;

import Sb.G_2;
import Sb.c0_2;
import Sb.r0_2;

public abstract class JsonPrimitiveSerializers {
    public static final G_2 UnquotedLiteralDescriptor = c0_2.a("kotlinx.serialization.json.JsonUnquotedLiteral", r0_2.a);

}
